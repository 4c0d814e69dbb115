/*
 * Pairs a nullable integer id with a nullable description string.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class Features {

    var id: Int? = null
    var description: String? = null
}
