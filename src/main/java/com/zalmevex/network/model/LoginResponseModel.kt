/*
 * Extends BaseResponseModel with status, desc and a nullable LoginData payload.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class LoginResponseModel : BaseResponseModel() {

    var status: String? = null
    var desc: String? = null
    var data: LoginData? = null
}
