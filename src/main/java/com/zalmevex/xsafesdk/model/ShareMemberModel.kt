package com.zalmevex.xsafesdk.model

/**
 * A contact picked or typed in to share cameras with; isChecked marks it for the share request.
 */
class ShareMemberModel {
    var name: String? = null
    var phone: String? = null
    var isChecked: Boolean = false
}
