/*
 * Applies a quality picked in the quality dialog through the fragment's internet dialog callback,
 * and drops the change if the fragment is no longer active by then.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.ui.dialog.QualityLightDialogFragment

internal class DeviceTabQualityOptionListener(private val fragment: DeviceTabFragment) : QualityLightDialogFragment.OptionListener {
    private fun applyQualityChange(fragment: DeviceTabFragment, quality: Int) {
        if(!fragment.isActive) return
        fragment.handleQualityType(quality)
    }
    override fun onQualityChanged(quality: Int) {
        fragment.internetDialog?.internetCallback {
            applyQualityChange(fragment, quality)
        }
    }
}
