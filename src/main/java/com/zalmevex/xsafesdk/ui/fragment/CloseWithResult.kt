/*
 * Posts a true add result, clears the back-press flag and resets HomeActivity navigation.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.ui.activity.HomeActivity

internal fun CameraAddedFragment.closeWithResult(){
    viewModel.cameraAddLiveData.postValue(true)
    isBackPress = false
    (activity as? HomeActivity)?.resetNavigation()
}
