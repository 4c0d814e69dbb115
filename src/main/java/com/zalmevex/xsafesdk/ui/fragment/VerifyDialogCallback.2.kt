/*
 * Handles the verify dialog result. If saveLocalPlay is set it first calls handlePlayPause(true).
 * A non-null code then goes to handleVCCode with the camera, position and options flag.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.model.CameraDataModel

internal class VerifyDialogCallback(
    private val saveLocalPlay: Boolean,
    private val fragment: TodayVideosFragment,
    private val camera: CameraDataModel,
    private val pos: Int,
    private val isOptions: Boolean
) : Function1<String?, Unit>{
    override fun invoke(it: String?) {
        if (this.saveLocalPlay) {
            this.fragment.handlePlayPause(true)
        }
        if (it != null) {
            this.fragment.handleVCCode(camera, this.pos, this.isOptions, it)
        }
    }
}
