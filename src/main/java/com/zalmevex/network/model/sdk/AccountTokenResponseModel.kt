/*
 * Base response extended with a single TokenData payload.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

import com.zalmevex.network.model.BaseResponseModel

@Keep
class AccountTokenResponseModel : BaseResponseModel(){
    var data: TokenData? = null
}
