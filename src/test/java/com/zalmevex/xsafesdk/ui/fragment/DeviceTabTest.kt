package com.zalmevex.xsafesdk.ui.fragment

import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.touch
import com.zalmevex.xsafe.views
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.dialog.SdCardDialog
import com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device tab's SD card: after a format the card's state comes back from the camera. */
@RunWith(RobolectricTestRunner::class)
class DeviceSdFormatTest : DeviceScreens() {

    @Test
    fun aFormattedCardShowsTheStateTheCameraReportsNext() {
        val serial = "BD2000021"
        loggedIn(server, serial, plan = "ACTIVE")
        val (home, settings) = openSettings()
        val tab = settings.child<DeviceTabFragment>("the device tab")
        val card = tab.requireView().findViewById<SettingItemLayout>(R.id.si_d_sdcard)
        waitUntil("the card's state") { card.subTitle == home.getString(R.string.normal_sd) }
        tab.tap(R.id.si_d_sdcard)
        tab.child<SdCardDialog>("the card sheet").click(R.id.tv_format)
        waitUntil("the card formatting") { card.subTitle == home.getString(R.string.sd_card_formatting) }
        waitUntil("the camera's state after the format") { card.subTitle == home.getString(R.string.normal_sd) }
    }
}

/** The device tab's status light and infrared light switches change the camera's setting. */
@RunWith(RobolectricTestRunner::class)
class DeviceLightsTest : DeviceScreens() {

    @Test
    fun theLightSwitchesReachTheCamera() {
        val serial = "BD2000022"
        loggedIn(server, serial, plan = "ACTIVE")
        val (home, settings) = openSettings()
        val tab = settings.child<DeviceTabFragment>("the device tab")
        tab.tap(R.id.sw_d_status)
        waitUntil("the status light at the camera") { server.devices.getValue(serial).settings["switch:3"] == "1" }
        // the first visit's tips lie over the screen: the user closes them, then touches the switch
        home.closeTips()
        val infra = tab.requireView().findViewById<View>(R.id.sw_d_infra_Light)
        touch(infra)
        waitUntil("the infrared light at the camera") { server.devices.getValue(serial).settings["switch:10"] == "1" }
        touch(infra)
        waitUntil("the infrared light off at the camera") { server.devices.getValue(serial).settings["switch:10"] == "0" }
    }
}

/** The settings of a camera that the device tab's power switch put to sleep: a greyed item tapped there says why. */
abstract class SleepingCameraScreens : DeviceScreens() {

    protected fun asleep(serial: String): Pair<HomeActivity, Fragment> {
        loggedIn(server, serial, plan = "ACTIVE")
        val (home, settings) = openSettings()
        val power = settings.child<DeviceTabFragment>("the device tab").requireView().findViewById<CheckBox>(R.id.tgb_d_power)
        power.isPressed = true
        power.performClick()
        waitUntil("sleep at the camera") { server.devices.getValue(serial).settings["switch:21"] == "1" }
        return home to settings
    }

    protected fun tapShowsTheNotice(home: HomeActivity, item: SettingItemLayout) {
        waitUntil("the item greyed") { !item.isEnabled }
        // the first visit's tips lie over the screen: the user closes them, scrolls to the row and touches it where it shows
        home.closeTips()
        item.requestRectangleOnScreen(Rect(0, 0, item.width, item.height), true)
        touch(item)
        val notice = home.getString(R.string.sleep_privacy_enab, "Sleep")
        waitUntil("the notice") { views(home.window.decorView).any { it is TextView && it.text.toString() == notice } }
    }
}

/** The event tab: a greyed item tapped while the camera sleeps tells why and keeps the list. */
@RunWith(RobolectricTestRunner::class)
class EventSleepNoticeTest : SleepingCameraScreens() {

    @Test
    fun aGreyedItemTappedWhileTheCameraSleepsShowsTheNotice() {
        val (home, settings) = asleep("BD2000023")
        settings.selectTab(1)
        val events = settings.child<EventTabFragment>("the event tab")
        tapShowsTheNotice(home, events.requireView().findViewById(R.id.si_motion_sen))
        assertTrue(events.requireView().visibility == View.VISIBLE)
    }
}

/** The device tab: a greyed item (flip) tapped while the camera sleeps tells why. */
@RunWith(RobolectricTestRunner::class)
class DeviceSleepNoticeTest : SleepingCameraScreens() {

    @Test
    fun theFlipItemTappedWhileTheCameraSleepsShowsTheNotice() {
        val (home, settings) = asleep("BD2000024")
        tapShowsTheNotice(home, settings.child<DeviceTabFragment>("the device tab").requireView().findViewById(R.id.si_d_flip))
    }
}
