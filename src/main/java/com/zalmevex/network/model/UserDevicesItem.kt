/*
 * Describes one device owned by the user, covering its identifiers, vendor and model, status,
 * onboarding and update times, verification codes, renewal permission and current Subscription.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class UserDevicesItem {
    var status: String? = null
    var lastUpdated: String? = null
    var lastOnBoardedOn: String? = null
    var localVC: String? = null
    var hardWareID: String? = null
    var vendor: String? = null
    var customName: String? = null
    var verificationCode: String? = null
    var id: Int? = null
    var baslId: String? = null
    var modelName: String? = null
    var serialId: String? = null
    var ezvizStatus: Int? = null
    var channelNumber: Int? = null
    var created: String? = null
    /**
     * Non-null and false by default, unlike the nullable fields, so it always reads as a plain
     * flag.
     */
    var isSelected: Boolean = false
    var renewAllowed: Boolean? = null
    var subscription: Subscription? = null
}
