/*
 * Copies a playback result flag into the fragment's isPlaying field when run.
 */
package com.zalmevex.xsafesdk.ui.fragment

data class StartPlayBackAction(private val fragment : TodayVideosFragment, private val success : Boolean) {
    fun run(){
        fragment.isPlaying = success
    }
}
