/*
 * Holds four nullable strings: push_action, title, body and expired, all null by default.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class FirebaseNotificationModel {

    var push_action: String? = null
    var title: String? = null
    var body: String? = null
    var expired: String? = null
}
