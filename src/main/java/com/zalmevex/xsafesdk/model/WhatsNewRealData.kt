/*
 * Groups WhatsData entries with a release date string, and either field may be null.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class WhatsNewRealData {

    var data: List<WhatsData>? = null
    var release_date: String? = null

}
