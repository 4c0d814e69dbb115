/*
 * Hands a SurfaceTexture to VendorManager for the EZVIZ player identified by this
 * DeviceDetailsFragment's playerTag.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.graphics.SurfaceTexture
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

suspend fun DeviceDetailsFragment.setUpdateSurfaceTexture(surfaceTexture: SurfaceTexture) {
    VendorManager.setUpdateSurfaceTextureView(
        DeviceType.EZVIZ,
        surfaceTexture,
        playerTag
    )
}
