/*
 * Serializable wrapper around a nullable list of release-note entries.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ReleaseNotesListModel : Serializable {
    var notes: List<ReleaseNotesModel>? = null
}
