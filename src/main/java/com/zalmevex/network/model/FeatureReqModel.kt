/*
 * Holds a nullable list of serial strings, null until assigned.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class FeatureReqModel {
    var serials: List<String>? = null
}
