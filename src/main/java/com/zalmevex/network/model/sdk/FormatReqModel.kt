/*
 * Request fields on top of BaseEzModel, defaulting to disk index 0, camera number 1, isNewVersion
 * true and version 4.0.
 */
package com.zalmevex.network.model.sdk

import androidx.annotation.Keep

@Keep
class FormatReqModel : BaseEzModel() {
    var diskIndex = 0
    var isNewVersion = true
    var cameraNo = 1
    var appName = ""
    var version = 4.0f
}
