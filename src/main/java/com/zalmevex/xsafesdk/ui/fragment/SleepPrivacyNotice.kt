/*
 * Shows a snackbar saying a camera mode is enabled. The mode is named Privacy when the fragment's
 * camera data has privacy on, and Sleep otherwise.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar

internal class SleepPrivacyNotice(private val fragment: EventTabFragment) {
    fun show() {
        // A null camera data model counts as privacy off, so the message says Sleep.
        val isPrivacy = fragment.cameraDataModel?.isPrivacyOn == true
        val name = if (isPrivacy) "Privacy" else "Sleep"
        val message = fragment.getString(R.string.sleep_privacy_enab, name)
        // Nothing is shown while the fragment has no activity.
        fragment.activity?.let { activity->
            CustomSnackBar.showPriSleep(activity,message)
        }
    }
}
