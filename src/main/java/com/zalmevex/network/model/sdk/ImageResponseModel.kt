/*
 * Response model whose payload is an optional ImageData, null until filled.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep
import com.zalmevex.network.model.BaseResponseModel

@Keep
class ImageResponseModel : BaseResponseModel() {
    var data: ImageData? = null
}
