/*
 * Groups a userType string with nullable ApiData and EZVIZData sections.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class LoginData {
    var userType: String? = null
    var surveillance: ApiData? = null
    var ezviz: EZVIZData? = null
}
