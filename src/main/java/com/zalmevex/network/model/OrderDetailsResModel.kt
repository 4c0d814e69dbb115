/*
 * Holds status and desc strings with a single nullable Order as data.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class OrderDetailsResModel {

    var status: String? = null
    var desc: String? = null
    var data: Order? = null
}
