/*
 * Holds status and desc strings with a nullable OrderData that carries orders and records.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class OrderHistoryResponseModel {

    var desc: String? = null
    var status: String? = null
    var data: OrderData? = null
}
