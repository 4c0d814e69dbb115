/*
 * Hands a SurfaceTexture to VendorManager for the EZVIZ device type, keyed by the fragment's
 * playerTag.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.graphics.SurfaceTexture
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager

data class UpdateSurfaceViewAction(private val textureView: SurfaceTexture,private val fragment : TodayVideosFragment){
    fun run(){
            // playerTag is read when run is called, not when the action is built.
            VendorManager.setUpdateSurfaceTextureView(
                DeviceType.EZVIZ,
                textureView,
                fragment.playerTag
            )
    }
}
