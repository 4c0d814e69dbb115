/*
 * Three device groups, named like the base kinds of CameraType without PRO variants.
 */
package com.zalmevex.network.model.sdk

enum class DeviceGroup {
    STICKY_CAM, CAM_360, ACTIVE_DEFENCE
}
