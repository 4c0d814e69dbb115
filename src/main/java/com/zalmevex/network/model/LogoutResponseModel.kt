/*
 * Extends BaseResponseModel with only nullable status and desc strings.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class LogoutResponseModel : BaseResponseModel() {

    var status: String? = null
    var desc: String? = null
}
