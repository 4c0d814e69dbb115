package com.zalmevex.network.apiHelper

import com.zalmevex.network.model.LoginResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Collecting this flow always throws a [NullPointerException].
 */
internal fun BaseUrlApiHelper.getRefreshToken(): Flow<LoginResponseModel> = flow {
    // The exception is thrown only at collection; creating the flow never fails.
    throw NullPointerException()
}
