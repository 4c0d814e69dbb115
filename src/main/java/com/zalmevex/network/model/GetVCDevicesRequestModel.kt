/*
 * Pairs a nullable accountId and AuthModel with a devices list that starts empty.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class GetVCDevicesRequestModel {

    var accountId: String? = null
    var devices: ArrayList<String> = ArrayList()
    var auth: AuthModel? = null
}
