package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class ValueInfoBaseModel {
    var meta: EZMeta? = null
    /**
     * Raw String; any structure inside must be parsed separately.
     */
    var valueInfo: String? = null
}
