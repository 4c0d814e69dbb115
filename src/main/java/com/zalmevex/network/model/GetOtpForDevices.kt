/*
 * The devices list starts empty and contact stays null, while action and msgId get defaults.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class GetOtpForDevices {

    var contact: String? = null
    var action = "verify"
    var msgId = ""
    var devices: ArrayList<String> = ArrayList()
}
