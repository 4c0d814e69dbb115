/*
 * Stops playback first, then opens the verify dialog for the camera at that position.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.CameraDataModel

internal fun TodayVideosFragment.stopAndShowVerifyDialog(
    camera: CameraDataModel,
    playingItemPos: Int,
    isOptions: Boolean
) {
    setPlaying(false)
    showVerifyDialog(camera, playingItemPos, isOptions)
}
