/*
 * Holds nullable status and desc strings around an optional ProfileData payload.
 */
package com.zalmevex.network.model

import androidx.annotation.Keep

@Keep
class GetProfileResponseModel {

    var desc: String? = null
    var status: String? = null
    var data: ProfileData? = null
}
