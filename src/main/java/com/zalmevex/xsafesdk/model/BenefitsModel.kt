/*
 * Holds a benefit's title and subtitle, both null until set.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class BenefitsModel {
    var title: String? = null
    var subTitle: String? = null
}
