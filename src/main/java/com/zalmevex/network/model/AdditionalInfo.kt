/*
 * Holds a single nullable cloudStorageDays string, which is null until set.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class AdditionalInfo {
    var cloudStorageDays:String?=null
}
