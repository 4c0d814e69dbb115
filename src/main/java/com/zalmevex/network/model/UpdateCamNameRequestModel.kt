/*
 * Request body carrying only a new custom name, with equality and hashing both based on that name.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class UpdateCamNameRequestModel {
    var customName: String = ""

    /**
     * A null or different-typed argument gives false, because the safe cast yields null and
     * customName is never null.
     */
    override fun equals(other: Any?): Boolean {
        return (customName == (other as? UpdateCamNameRequestModel)?.customName)
    }

    override fun hashCode(): Int {
        return customName.hashCode()
    }
}
