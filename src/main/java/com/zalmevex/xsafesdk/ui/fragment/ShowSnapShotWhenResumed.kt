/*
 * Hiding the loader and showing the motion zone are deferred through safeLaunchOnResume until the
 * lifecycle is resumed.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.utils.safeLaunchOnResume

internal fun EventTabFragment.showSnapShotWhenResumed() {
    val localLifecycleScope = lifecycle
    localLifecycleScope.safeLaunchOnResume {
        handleLoader(false)
        showMotionZone()
    }
}
