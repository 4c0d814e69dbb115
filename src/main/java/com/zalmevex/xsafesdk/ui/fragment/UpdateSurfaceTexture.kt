/*
 * Hands a new SurfaceTexture to the vendor manager for the fixed device type, passing this
 * fragment along with it.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.graphics.SurfaceTexture
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

internal fun CameraAddedFragment.updateSurfaceTexture(surfaceTexture: SurfaceTexture){
    VendorManager.setUpdateSurfaceTextureView(DeviceType.EZVIZ, surfaceTexture, this)
}
