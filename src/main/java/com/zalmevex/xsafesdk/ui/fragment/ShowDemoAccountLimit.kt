/*
 * Shows a camera-limit snackbar, posts a false add result and resets HomeActivity navigation.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar

internal fun CameraAddedFragment.showDemoAccountLimit(){
    // If the fragment is detached, the snackbar is skipped but the false result still posts.
    activity?.let {
        CustomSnackBar.showSomethingWentWrong(it, getString(R.string.camera_limit_reached))
    }

    viewModel.cameraAddLiveData.postValue(false)
    isBackPress = false
    (activity as? HomeActivity)?.resetNavigation()
}
