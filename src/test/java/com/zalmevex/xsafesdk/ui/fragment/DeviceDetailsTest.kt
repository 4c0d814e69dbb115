package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.view.View
import android.widget.TextView
import com.videogo.openapi.StandInCloud
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.screen
import com.zalmevex.xsafe.touch
import com.zalmevex.xsafe.views
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.utils.customViews.SdkCameraView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Camera screen of an unpaid camera with no clips: the expired-plan banner, whose button opens the plans. */
@RunWith(RobolectricTestRunner::class)
class DeviceDetailsTest : DeviceScreens() {

    @Test
    fun anUnpaidCameraWithNoClipsShowsTheExpiredPlanBanner() {
        loggedIn(server, "BD5100001")
        val home = openCamera()
        val camera = home.screen()!!
        waitUntil("the expired-plan banner") { camera.requireView().findViewById<TextView>(R.id.tv_expired_banner)?.isShown == true }
        assertEquals(home.getString(R.string.banner_expired), camera.requireView().findViewById<TextView>(R.id.tv_expired_banner).text.toString())
        assertEquals(home.getString(R.string.subscribe), camera.requireView().findViewById<TextView>(R.id.btn_expired_banner).text.toString())
        camera.click(R.id.btn_expired_banner)
        waitUntil("the plans") { home.screen() is SubscriptionPlanFragment }
    }
}

/** The camera screen's talk button: a talk the camera refuses is tried twice more, then the user is told. */
@RunWith(RobolectricTestRunner::class)
class TwoWayTalkTest : DeviceScreens() {

    @Test
    fun aRefusedTalkIsRetriedTwiceThenReported() {
        val serial = "BD5100002"
        loggedIn(server, serial, plan = "ACTIVE")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = openCamera()
        val camera = home.screen()!!
        val player = views(camera.requireView()).first { it is SdkCameraView } as SdkCameraView
        waitUntil("the live view") { player.isLive }
        // The camera drops off the network while its live view still shows: each talk it is asked for fails.
        StandInCloud.find(serial)!!.online = false
        // the first visit's tips lie over the screen: the user closes them, then touches the mic
        home.closeTips()
        touch(camera.requireView().findViewById(R.id.cl_mic))
        val failed = home.getString(R.string.two_way_fail)
        waitUntil("the talk failure message") { views(home.window.decorView).any { it is TextView && it.text.toString() == failed } }
        assertFalse(androidx.databinding.DataBindingUtil.getBinding<FragmentDeviceDetailsBinding>(camera.requireView())!!.clControls.isMicOn)
    }
}

/** The camera screen's PTZ panel, opened again after a visit to the settings: its back arrow still closes it. */
@RunWith(RobolectricTestRunner::class)
class PtzAfterSettingsTest : DeviceScreens() {

    @Test
    fun thePtzPanelStillClosesAfterAVisitToTheSettings() {
        // A 360 camera: the catalogue's model the app treats as one.
        loggedIn(server, "BD5100003", model = "AVS-114111")
        val home = openCamera()
        fun camera() = home.screen() as DeviceDetailsFragment
        fun openPtz() = waitUntil("the PTZ panel") { touch(home.tip() ?: camera().requireView().findViewById(R.id.cl_ptz)); camera().requireView().findViewById<View>(R.id.joystick)?.isShown == true }
        fun closePtz() {
            camera().click(R.id.iv_ptz_back)
            assertFalse(camera().requireView().findViewById<View>(R.id.joystick).isShown)
        }
        openPtz()
        closePtz()
        camera().click(R.id.iv_setting)
        waitUntil("the settings") { home.screen() is DeviceSettingsFragment && home.screen()?.view != null }
        home.screen()!!.click(R.id.iv_settings_back)
        waitUntil("the camera screen again") { home.screen() is DeviceDetailsFragment && home.screen()?.view != null }
        openPtz()
        closePtz()
    }
}
