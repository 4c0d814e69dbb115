/*
 * Response model extending BaseResponseModel with a status, a description and a RenewData payload.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class RenewResModel : BaseResponseModel() {

    var status: String? = null
    var data: RenewData? = null
    var desc: String? = null
}
