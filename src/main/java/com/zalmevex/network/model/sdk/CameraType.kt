/*
 * Six camera kinds, where each base kind has a matching PRO variant.
 */
package com.zalmevex.network.model.sdk

enum class CameraType {
    STICKY_CAM, CAM_360, ACTIVE_DEFENCE, STICKY_PRO, CAM_360_PRO, ACTIVE_DEFENCE_PRO
}
