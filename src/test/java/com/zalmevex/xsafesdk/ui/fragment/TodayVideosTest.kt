package com.zalmevex.xsafesdk.ui.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.screen
import com.zalmevex.xsafe.waitUntil
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.databinding.LayoutTodayVideoBinding
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Camera screen → a today's clip: the clip player opens and plays it. */
internal fun playTodaysClip(home: HomeActivity): TodayVideosFragment {
    val list = DataBindingUtil.getBinding<FragmentDeviceDetailsBinding>(home.screen()!!.requireView())!!.rvTodayVideo
    waitUntil("today's clips", 30_000) { list.childCount > 0 }
    list.getChildAt(0).performClick()
    waitUntil("the clip player", 30_000) { (home.screen() as? TodayVideosFragment)?.view != null }
    return home.screen() as TodayVideosFragment
}

/** The clip player's time, progress and rewind follow the clip's position as it plays. */
@RunWith(RobolectricTestRunner::class)
class TodayVideosTest : DeviceScreens() {

    @Test
    fun thePlayingClipsTimeMovesAndRewindEnables() {
        loggedIn(server, "BD2000012", plan = "ACTIVE")
        val player = playTodaysClip(openCamera()).requireView()
        val time = player.findViewById<TextView>(R.id.tv_c_duration)
        val rewind = player.findViewById<View>(R.id.cl_over_back)
        assertFalse(rewind.isEnabled)
        waitUntil("six seconds of the clip") { time.text.toString() == "00:06" }
        assertTrue(rewind.isEnabled)
        assertTrue(DataBindingUtil.getBinding<FragmentTodayVideosBinding>(player)!!.seekBar.progress!! > 0)
    }
}

/** The clip player pauses as the phone's network drops and plays on when it returns. */
@RunWith(RobolectricTestRunner::class)
class TodayVideosConnectivityTest : DeviceScreens() {

    @Test
    fun theClipPausesWhileTheNetworkIsGone() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        loggedIn(server, "BD2000013", plan = "ACTIVE")
        val player = playTodaysClip(openCamera()).requireView()
        val video = DataBindingUtil.getBinding<FragmentTodayVideosBinding>(player)!!.tlVideoView
        val playPause = DataBindingUtil.getBinding<LayoutTodayVideoBinding>(video.getChildAt(0))!!.ivOverPlayPause
        fun icon() = shadowOf(playPause.drawable).createdFromResId
        waitUntil("the clip playing") { icon() == R.drawable.ic_pause_new }
        val network = cm.activeNetwork!!
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        waitUntil("the clip paused") { icon() == R.drawable.ic_play_new }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        waitUntil("the clip playing again") { icon() == R.drawable.ic_pause_new }
    }
}
