package com.zalmevex.xsafesdk.model

import androidx.annotation.Keep

/**
 * Handle device sharing feature here.
 * @property name - Feature name.
 * @property isShared - Feature share info. True if shared else false
 * @property isDefault - Feature is default or not.
 */
@Keep
class DeviceSharingFeatures(
    var name: String?,
    var isShared: Boolean?,
    var isDefault: Boolean?
)
