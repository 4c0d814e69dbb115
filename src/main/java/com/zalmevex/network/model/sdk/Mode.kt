package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class Mode {
    /**
     * Nullable; null means no mode value was set.
     */
    var mode: Int? = null
}
