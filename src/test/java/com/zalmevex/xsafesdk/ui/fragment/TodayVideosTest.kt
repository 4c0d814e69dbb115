/*
 * Opens a camera's first clip of today and checks the clip player: its time, progress and rewind,
 * playing to the end, and pausing while the network is lost. playTodaysClip is shared by both test
 * classes. It taps the first row of the camera screen's today list and returns the
 * TodayVideosFragment that opens. Both classes extend DeviceScreens and log in with their own
 * serial.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafe.clockInTheAfternoon
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.screen
import com.zalmevex.xsafe.touch
import com.zalmevex.xsafe.waitUntil
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.databinding.LayoutTodayVideoBinding
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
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
    // Fails unless the current screen is the camera screen with a data-bound view.
    val list = DataBindingUtil.getBinding<FragmentDeviceDetailsBinding>(home.screen()!!.requireView())!!.rvTodayVideo
    // Allows 30 seconds, longer than the other waits, for the clip list and the player.
    waitUntil("today's clips", 30_000) { list.childCount > 0 }
    list.getChildAt(0).performClick()
    // Waits for both the fragment type and its view, since the screen can change before the view
    // exists.
    waitUntil("the clip player", 30_000) { (home.screen() as? TodayVideosFragment)?.view != null }
    return home.screen() as TodayVideosFragment
}

/** The tapped clip plays: the clip player's time, progress and rewind follow its position, and its time goes back to the start when it ends. */
@RunWith(RobolectricTestRunner::class)
class TodayVideosTest : DeviceScreens() {

    @Test
    fun thePlayingClipsTimeMovesAndRewindEnables() {
        clockInTheAfternoon()
        // This serial is not used by the other test in this file.
        loggedIn(server, "BD2000012", plan = "ACTIVE")
        val home = openCamera()
        val camera = home.screen() as DeviceDetailsFragment
        // Waits for more than 20 clips before tapping, so more than one page of clips has loaded.
        waitUntil("more than a page of today's clips") { (camera.todayVideoAdapter?.itemCount ?: 0) > 20 }
        // Records the tapped clip's start and stop times to check the playing position against
        // them.
        val tapped = camera.todayVideoAdapter!!.peek(0)!!
        val fragment = playTodaysClip(home)
        val player = fragment.requireView()
        val time = player.findViewById<TextView>(R.id.tv_c_duration)
        val rewind = player.findViewById<View>(R.id.cl_over_back)
        // Rewind starts disabled, at position zero.
        assertFalse(rewind.isEnabled)
        // Becomes true once the clip's position shown reaches six seconds.
        waitUntil("six seconds of the clip") { time.text.toString() == "00:06" }
        // the clip that plays is the row that was tapped
        assertTrue(VendorManager.getCurrentPlay(DeviceType.EZVIZ, fragment.playerTag)!!.timeInMillis in tapped.startTime!!..tapped.stopTime!!)
        assertTrue(rewind.isEnabled)
        val seekBar = DataBindingUtil.getBinding<FragmentTodayVideosBinding>(player)!!.seekBar
        assertTrue(seekBar.progress!! > 0)
        // the first visit's tips closed, a touch near the seek bar's end: the clip plays out and its time goes back to the start
        home.closeTips()
        val track = seekBar.findViewById<SeekBar>(R.id.sbProgress)
        // The tap lands at 99% of the track's width and half its height, in window coordinates.
        val at = IntArray(2).also { track.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and then up are sent through the root view, so the touch reaches the seek bar
            // the way a real tap would.
            track.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + track.width * 0.99f, at[1] + track.height / 2f, 0))
        }
        waitUntil("the clip's end") { time.text.toString() == "00:00" }
        val ended = System.currentTimeMillis()
        // Lets two more seconds of real time pass, so the check below shows the time stays at
        // 00:00 and does not move on.
        waitUntil("two seconds after the end") { System.currentTimeMillis() - ended > 2000 }
        assertEquals("00:00", time.text.toString())
    }
}

/** The clip player pauses as the phone's network drops and plays on when it returns. */
@RunWith(RobolectricTestRunner::class)
class TodayVideosConnectivityTest : DeviceScreens() {

    @Test
    fun theClipPausesWhileTheNetworkIsGone() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as internet-capable and validated before the player opens, so
        // playback starts with a working connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        clockInTheAfternoon()
        loggedIn(server, "BD2000013", plan = "ACTIVE")
        val player = playTodaysClip(openCamera()).requireView()
        val video = DataBindingUtil.getBinding<FragmentTodayVideosBinding>(player)!!.tlVideoView
        val playPause = DataBindingUtil.getBinding<LayoutTodayVideoBinding>(video.getChildAt(0))!!.ivOverPlayPause
        // Reads the resource id the play/pause drawable was created from: ic_pause_new while
        // playing, ic_play_new while paused.
        fun icon() = shadowOf(playPause.drawable).createdFromResId
        waitUntil("the clip playing") { icon() == R.drawable.ic_pause_new }
        val network = cm.activeNetwork!!
        // Every registered callback is told the same network is lost, and the same network object
        // is later reported available again.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        waitUntil("the clip paused") { icon() == R.drawable.ic_play_new }
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        waitUntil("the clip playing again") { icon() == R.drawable.ic_pause_new }
    }
}
