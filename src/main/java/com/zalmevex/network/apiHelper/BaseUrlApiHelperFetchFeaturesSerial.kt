/*
 * Declares a flow of FeatureResModel whose failures are passed through NetworkUtils.wrapException
 * with no message table and then rethrown.
 */
package com.zalmevex.network.apiHelper

import app.error.NetworkUtils
import com.zalmevex.network.model.FeatureResModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun BaseUrlApiHelper.fetchFeaturesSerial() = flow<FeatureResModel> {
            throw NullPointerException()
        }.catch { throw NetworkUtils.wrapException(it, null) }
