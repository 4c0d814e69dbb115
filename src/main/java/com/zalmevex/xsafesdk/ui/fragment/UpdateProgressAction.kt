/*
 * Sets the current duration on tlVideoView; returns null if the binding or view is null.
 */
package com.zalmevex.xsafesdk.ui.fragment

data class UpdateProgressAction(private val fragment : TodayVideosFragment, private val duration:String) {
    fun run(): Unit? = fragment.mBinding?.tlVideoView?.run {
        setCurrentDuration(duration)

    }
}
