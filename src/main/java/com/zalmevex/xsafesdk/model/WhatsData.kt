/*
 * Mutable holder for one entry's title, description and attachment strings, all nullable.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class WhatsData {
    var attachments: List<String>? = null
    var des: String? = null
    var title: String? = null
}
