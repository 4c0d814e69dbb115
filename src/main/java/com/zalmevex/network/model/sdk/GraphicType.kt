/*
 * Holds three optional Int settings: graphicType, duration and luminance.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class GraphicType {
    var graphicType: Int? = null
    var duration: Int? = null
    var luminance: Int? = null
}
