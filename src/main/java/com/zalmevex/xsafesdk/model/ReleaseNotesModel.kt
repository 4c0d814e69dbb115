/*
 * One Serializable release-notes entry, holding a date, a list of version strings and its detail
 * items.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ReleaseNotesModel : Serializable {
    var date: String? = null
    var versions: List<String>? = null
    var data: List<WhatsNewDataModel>? = null
}
