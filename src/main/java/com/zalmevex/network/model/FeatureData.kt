/*
 * Links a nullable serial id to a nullable list of Features.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class FeatureData{
    var serialId: String? = null
    var features: List<Features>? = null
}
