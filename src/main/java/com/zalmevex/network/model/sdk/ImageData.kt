/*
 * Holds a single optional picture URL string.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class ImageData {
    var picUrl: String? = null
}
