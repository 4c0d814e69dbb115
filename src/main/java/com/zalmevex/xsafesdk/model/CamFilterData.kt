/*
 * Pairs a camera serial with its name, and either may be null.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
data class CamFilterData(
    var serial: String?,
    var camName: String?
)
