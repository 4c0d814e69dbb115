/*
 * Pairs an integer number and color, both zero until assigned.
 */
package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

@Keep
class ZoneData {
    var number = 0
    var color = 0
}
