/*
 * Extends BaseResponseModel with a status, a description and an optional EstimateData payload.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class EstimateResModel : BaseResponseModel() {
    var status: String? = null
    var data: EstimateData? = null
    var desc: String? = null


}
