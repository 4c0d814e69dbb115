/*
 * Turns the camera torch on or off when the flash checkbox toggles, doing the work on the UI
 * thread.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.view.View
import androidx.camera.core.TorchState
import com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView

class TorchCheckedChangeListener(private val fragment: QRScannerFragment) : CheckBoxImageView.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
        // Nothing happens when the fragment has no activity.
        fragment.activity?.runOnUiThread {
            applyTorch(fragment, isChecked)
        }
    }

    private fun applyTorch(fragment: QRScannerFragment, enabled: Boolean) {
        fragment.cameraView?.camera?.cameraControl?.enableTorch(enabled)
        // The checkbox is set only if the current torch state already matches the request, for
        // example enabled true with state ON.
        fragment.cameraView?.camera?.cameraInfo?.torchState?.value?.let { state ->
            if (state == if (enabled) TorchState.ON else TorchState.OFF) {
                fragment.mBinding?.cbFlash?.isChecked = enabled
            }
        }
    }
}
