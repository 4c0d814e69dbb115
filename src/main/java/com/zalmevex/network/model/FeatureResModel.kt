/*
 * Extends BaseResponseModel with a nullable list of FeatureData entries, initially null.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class FeatureResModel : BaseResponseModel() {
    var data: List<FeatureData>? = null
}
