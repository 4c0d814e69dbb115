/*
 * Serializable holder for a nullable title, content and attachment list, kept by @Keep from being
 * stripped or renamed.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class WhatsNewDataModel : Serializable {

    var title: String? = null
    var content: String? = null
    var attachments: List<Attachment>? = null
}
