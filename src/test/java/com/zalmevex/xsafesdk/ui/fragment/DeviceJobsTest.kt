package com.zalmevex.xsafesdk.ui.fragment

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.storage.IStorageManager
import android.os.storage.VolumeInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.videogo.openapi.StandInCloud
import com.zalmevex.coachmarkview.GifCoachView
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.NetworkConstants
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.dialog.CameraDetailDialog
import com.zalmevex.xsafesdk.ui.dialog.CommonLoader
import com.zalmevex.xsafesdk.ui.dialog.MotionSensitivityDialog
import com.zalmevex.xsafesdk.ui.dialog.MotionZoneDialog
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import com.zalmevex.xsafesdk.utils.customViews.Joystick
import com.zalmevex.xsafesdk.utils.customViews.PlottedDragProgress
import com.zalmevex.xsafesdk.utils.customViews.SdkCameraView
import com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout
import com.zalmevex.xsafesdk.utils.customViews.SwitchLayout
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.workManager.SdkDownloadWork
import com.zalmevex.xsafesdk.workManager.downloadManager.DownloadHelper
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import com.zalmevex.xsafe.clockInTheAfternoon
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.screen
import com.zalmevex.xsafe.startHome
import com.zalmevex.xsafe.touch
import com.zalmevex.xsafe.views
import com.zalmevex.xsafe.waitUntil
import server.BackendServer

/**
 * Logs in and drives a camera's screens by clicks against the stand-ins. The vendor SDK wrapper keeps the
 * first application's store for the process, so a test class holds at most one test that needs the
 * vendor cloud's token (each class runs in its own JVM).
 */
abstract class DeviceScreens {

    protected lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
        AppDriver.installSignature()
        com.zalmevex.database.TestAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    protected fun waitUntil(what: String, condition: () -> Boolean) = waitUntil(what, 30_000, condition = condition)

    protected fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /** The close icon of a first visit's tip lying over the screen, if one shows. */
    protected fun HomeActivity.tip(): View? = views(window.decorView).firstOrNull { it.id == R.id.iv_cancel && it.isShown }

    /** The user closes the first visit's tips that lie over the screen, one touch each. */
    protected fun HomeActivity.closeTips() = waitUntil("the tips closed") { tip()?.let(::touch) == null }

    /** A setting row or switch reacts to a tap on its inflated content. */
    protected fun Fragment.tap(id: Int) = (requireView().findViewById<View>(id) as ViewGroup).getChildAt(0).performClick()

    protected inline fun <reified T : Fragment> Fragment.child(what: String): T {
        var found: T? = null
        waitUntil(what) { childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.also { found = it }?.view != null }
        return found!!
    }

    /** Home → the camera's card → live view. */
    protected fun openCamera(home: HomeActivity = startHome()): HomeActivity {
        waitUntil("the camera card") {
            home.screen()?.view?.let { views(it).any { v -> v is CameraCardView && v.parent is RecyclerView } } == true
        }
        views(home.screen()!!.requireView()).first { it is CameraCardView && it.parent is RecyclerView }.performClick()
        waitUntil("the device screen") { home.screen() is DeviceDetailsFragment && home.screen()?.view != null }
        return home
    }

    /** Home → the camera's card → live view → the settings icon. */
    protected fun openSettings(): Pair<HomeActivity, Fragment> {
        val home = openCamera()
        home.screen()!!.click(R.id.iv_setting)
        waitUntil("the settings") { home.screen() is DeviceSettingsFragment && home.screen()?.view != null }
        return home to home.screen()!!
    }

    /** Settings → the event tab → detection zone (the camera's zone read), the first visit's zoning tip closed. */
    protected fun openZoneSheet(): Triple<HomeActivity, EventTabFragment, SettingItemLayout> {
        val (home, settings) = openSettings()
        settings.selectTab(1)
        val events = settings.child<EventTabFragment>("the event tab")
        val row = events.requireView().findViewById<SettingItemLayout>(R.id.si_detection_zone)
        waitUntil("the camera's zone read") { row.subTitle == home.getString(R.string.entire_screen) }
        events.tap(R.id.si_detection_zone)
        // The first visit shows the zoning coach mark; closing it opens the sheet.
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        waitUntil("the zoning coach mark") { views(content).any { it is GifCoachView } }
        views(content).first { it is GifCoachView }.findViewById<View>(R.id.iv_cancel).performClick()
        return Triple(home, events, row)
    }

    protected fun Fragment.selectTab(position: Int) {
        val tabs = views(requireView()).filterIsInstance<TabLayout>().first()
        waitUntil("tab $position") { tabs.tabCount > position }
        tabs.getTabAt(position)!!.view.performClick()
    }
}

/** A camera's settings tabs, firmware update and sharing. */
@RunWith(RobolectricTestRunner::class)
class DeviceJobsTest : DeviceScreens() {

    @Test
    fun motionSensitivityAndAlarmNotificationsRoundTrip() {
        val serial = "BD2000001"
        loggedIn(server, serial, plan = "ACTIVE")
        server.devices.getValue(serial).settings["sensitivity:0"] = "2"
        server.devices.getValue(serial).settings["key:Alarm_DetectHumanCar"] = """{"type":1}"""
        StandInCloud.find(serial)!!.offlineNotify = true
        val (home, settings) = openSettings()

        settings.selectTab(1)
        val events = settings.child<EventTabFragment>("the event tab")
        val sensitivity = events.requireView().findViewById<SettingItemLayout>(R.id.si_motion_sen)
        waitUntil("the stored sensitivity read") { sensitivity.subTitle == home.getString(R.string.low) }
        events.tap(R.id.si_motion_sen)
        val dialog = events.child<MotionSensitivityDialog>("the sensitivity sheet")
        val levels = dialog.requireView().findViewById<PlottedDragProgress>(R.id.plotted_progress)
        // A drag let go a little past the bar's end picks the highest level, not the lowest.
        levels.draw(Canvas(Bitmap.createBitmap(levels.width, levels.height, Bitmap.Config.ARGB_8888)))
        val y = levels.height / 2f
        listOf(MotionEvent.ACTION_DOWN to levels.width / 2f, MotionEvent.ACTION_MOVE to levels.width - 1f, MotionEvent.ACTION_UP to levels.width + 40f)
            .forEach { (action, x) -> levels.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)) }
        assertEquals(levels.noOfDots - 1, levels.selectedPos)
        levels.selectedPos = 4
        dialog.click(R.id.btn_save)
        waitUntil("the level at the camera") { server.devices.getValue(serial).settings["sensitivity:0"] == "5" }
        waitUntil("the new level shown") { sensitivity.subTitle != home.getString(R.string.low) }

        settings.selectTab(2)
        val alarms = settings.child<NotificationTabFragment>("the notification tab")
        val notify = alarms.requireView().findViewById<SwitchLayout>(R.id.sw_notification)
        waitUntil("the notification switch enabled") { notify.isEnabled }
        // The camera's own settings are read on opening: offline notices on, person detection.
        waitUntil("offline notices shown on") { alarms.requireView().findViewById<SwitchLayout>(R.id.sw_camera).isChecked }
        waitUntil("person detection shown") {
            alarms.requireView().findViewById<SettingItemLayout>(R.id.si_event_detection).subTitle == home.getString(R.string.person_intro_title)
        }
        val was = notify.isChecked
        alarms.tap(R.id.sw_notification)
        waitUntil("the alarm setting at the camera") { server.devices.getValue(serial).settings["defence"] == if (was) "0" else "1" }
        waitUntil("the switch showing it") { notify.isChecked == !was }
    }

    @Test
    fun aNewerFirmwareIsInstalledFromTheCameraDetails() {
        val serial = "BD2000002"
        loggedIn(server, serial)
        val (home, settings) = openSettings()
        val tab = settings.child<DeviceTabFragment>("the device tab")
        tab.click(R.id.cl_d_footer)
        val details = tab.child<CameraDetailDialog>("the camera details")
        val version = details.requireView().findViewById<TextView>(R.id.tv_firm_version)
        waitUntil("the current firmware") { version.text.isNotEmpty() }
        val old = version.text.toString()
        waitUntil("the update link") { details.requireView().findViewById<View>(R.id.tv_update).visibility == View.VISIBLE }
        details.click(R.id.tv_update)
        waitUntil("the update screen") { home.screen() is UpdateFirmwareFragment && home.screen()?.view != null }
        val update = home.screen()!!
        val progress = androidx.databinding.DataBindingUtil.getBinding<com.zalmevex.xsafesdk.databinding.FragmentUpgradeFirmwareBinding>(update.requireView())!!.tvProgress
        waitUntil("progress reported") { progress.text.toString().let { it.any(Char::isDigit) && !it.startsWith("0") } }
        waitUntil("the upgrade finished and the settings back") { home.screen() is DeviceSettingsFragment }
        // Back on the settings: the camera details (reopened if the sheet went with the tab's view) show the new version.
        val tab2 = home.screen()!!.child<DeviceTabFragment>("the device tab again")
        val again = tab2.childFragmentManager.fragments.filterIsInstance<CameraDetailDialog>().firstOrNull { it.view != null }
            ?: run { tab2.click(R.id.cl_d_footer); tab2.child<CameraDetailDialog>("the camera details again") }
        val shown = again.requireView().findViewById<TextView>(R.id.tv_firm_version)
        waitUntil("the new firmware shown") { shown.text.isNotEmpty() && shown.text.toString() != old }
        assertEquals(StandInCloud.find(serial)!!.firmware, shown.text.toString())
        waitUntil("no update offered") { again.requireView().findViewById<View>(R.id.tv_update).visibility == View.INVISIBLE }
        // the name the tab read with the camera's info is the camera's
        assertEquals(StandInCloud.find(serial)!!.name, tab2.requireView().findViewById<TextView>(R.id.tv_d_camera_name).text.toString())
    }

    @Test
    fun aCameraIsSharedWithAMemberAddedByHand() {
        val serial = "BD2000003"
        loggedIn(server, serial)
        val home = startHome()
        waitUntil("the camera list") { ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData.value?.size == 1 }
        home.findViewById<View>(R.id.accountFragment).performClick()
        waitUntil("the account screen") { home.screen() is AccountFragment && home.screen()?.view != null }
        home.screen()!!.tap(R.id.si_devices)
        waitUntil("devices and sharing") { home.screen() is DevicesSharingFragment && home.screen()?.view != null }
        val myDevices = home.screen()!!.child<MyDevicesFragment>("my devices")
        myDevices.click(R.id.btn_share_device)
        waitUntil("the share flow") { home.screen() is DeviceShareBaseFragment && home.screen()?.view != null }
        val host = home.screen()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun step() = host.childFragmentManager.primaryNavigationFragment

        waitUntil("the device list") { (step() as? DeviceSelectFragment)?.view?.findViewById<RecyclerView>(R.id.rv_devices)?.childCount == 1 }
        val select = step()!!
        select.requireView().findViewById<RecyclerView>(R.id.rv_devices).getChildAt(0).performClick()
        assertTrue(select.requireView().findViewById<View>(R.id.btn_continue).isEnabled)
        select.click(R.id.btn_continue)

        waitUntil("the members step") { step() is DeviceMemberFragment && step()?.view != null }
        val members = step()!!
        members.tap(R.id.add_manually)
        val add = members.child<com.zalmevex.xsafesdk.ui.dialog.AddMemberDialog>("the add-member sheet")
        add.requireView().findViewById<View>(R.id.til_name).findViewById<EditText>(R.id.tie).setText("Ravi")
        add.requireView().findViewById<View>(R.id.til_mobile).findViewById<EditText>(R.id.tie).setText("9123456780")
        add.click(R.id.btn_save)
        waitUntil("the member listed") { members.requireView().findViewById<View>(R.id.btn_continue).isEnabled }
        members.click(R.id.btn_continue)

        waitUntil("the permissions step") { step() is SharePermissionFragment && step()?.view != null }
        val permissions = step()!!
        val rows = permissions.requireView().findViewById<RecyclerView>(R.id.rv_users)
        waitUntil("the member's permissions") { rows.childCount == 1 }
        val texts = views(rows.getChildAt(0)).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Ravi" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("1 Devices") })
        // The member's edit sheet: the camera's share toggle keeps the user's choice when its row is bound again.
        (rows.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val sheet = permissions.child<com.zalmevex.xsafesdk.ui.dialog.SharingMemberEditPermissionsDialog>("the edit sheet")
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_list).apply { itemAnimator = null }
        fun share() = androidx.databinding.DataBindingUtil.getBinding<com.zalmevex.xsafesdk.databinding.AdapterItemsBinding>(list.getChildAt(0))!!
            .apply { executePendingBindings() }.tvPermissionShare
        waitUntil("the camera row") { list.childCount == 1 }
        val unchosen = share().text.toString()
        share().performClick()
        list.adapter!!.notifyItemChanged(0)
        waitUntil("the row bound again") { !list.hasPendingAdapterUpdates() }
        assertFalse(unchosen == share().text.toString())
        sheet.click(R.id.iv_edit_cancel)
        // Back to the members: the same number saved again, its name corrected, takes the first one's place.
        home.screen()!!.requireView().findViewById<View>(R.id.toolbar).findViewById<View>(R.id.iv_back).performClick()
        waitUntil("the members step again") { step() is DeviceMemberFragment && step()?.view != null }
        val again = step()!!
        again.tap(R.id.add_manually)
        val edit = again.child<com.zalmevex.xsafesdk.ui.dialog.AddMemberDialog>("the add-member sheet again")
        edit.requireView().findViewById<View>(R.id.til_name).findViewById<EditText>(R.id.tie).setText("Ravindra")
        edit.requireView().findViewById<View>(R.id.til_mobile).findViewById<EditText>(R.id.tie).setText("9123456780")
        edit.click(R.id.btn_save)
        again.click(R.id.btn_continue)
        waitUntil("the permissions step again") { step() is SharePermissionFragment && step() !== permissions && step()?.view != null }
        val corrected = step()!!.requireView().findViewById<RecyclerView>(R.id.rv_users)
        waitUntil("the corrected member's permissions") { corrected.childCount == 1 }
        val correctedTexts = views(corrected.getChildAt(0)).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(correctedTexts.toString(), "Ravindra" in correctedTexts)
        step()!!.click(R.id.btn_done)
        waitUntil("the flow closed") { home.screen() is DevicesSharingFragment }
    }
}

/** A live-view control: a camera in privacy mode turned on from its live view. */
@RunWith(RobolectricTestRunner::class)
class LiveViewPrivacyTest : DeviceScreens() {

    @Test
    fun aCameraInPrivacyModeIsTurnedOnFromItsLiveView() {
        val serial = "BD2000004"
        loggedIn(server, serial)
        server.devices.getValue(serial).settings["switch:7"] = "1"
        val home = startHome()
        waitUntil("the camera list") { ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData.value?.size == 1 }
        // A card in privacy mode answers a tap with its privacy button, so the camera is opened from the account's device list.
        home.findViewById<View>(R.id.accountFragment).performClick()
        waitUntil("the account screen") { home.screen() is AccountFragment && home.screen()?.view != null }
        home.screen()!!.tap(R.id.si_devices)
        waitUntil("devices and sharing") { home.screen() is DevicesSharingFragment && home.screen()?.view != null }
        val list = androidx.databinding.DataBindingUtil.getBinding<com.zalmevex.xsafesdk.databinding.FragmentMyDevicesBinding>(
            home.screen()!!.child<MyDevicesFragment>("my devices").requireView())!!.rvMyDevices
        waitUntil("the device row") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        waitUntil("the device screen") { home.screen() is DeviceDetailsFragment && home.screen()?.view != null }
        val player = views(home.screen()!!.requireView()).first { it is SdkCameraView } as SdkCameraView
        waitUntil("the privacy state") { player.camErrorType == 0 }
        assertFalse(player.isLive)
        player.findViewById<View>(R.id.tv_sleep_privacy).performClick()
        waitUntil("privacy off at the camera") { server.devices.getValue(serial).settings["switch:7"] == "0" }
        waitUntil("the live view") { player.isLive }
    }
}

/** The device tab's power switch: a sticky camera goes to sleep at the vendor. */
@RunWith(RobolectricTestRunner::class)
class DevicePowerTest : DeviceScreens() {

    @Test
    fun thePowerSwitchPutsTheCameraToSleep() {
        val serial = "BD2000005"
        loggedIn(server, serial)
        val (_, settings) = openSettings()
        val tab = settings.child<DeviceTabFragment>("the device tab")
        val power = tab.requireView().findViewById<CheckBox>(R.id.tgb_d_power)
        // A finger's tap: the switch is pressed while it turns.
        power.isPressed = true
        power.performClick()
        waitUntil("sleep at the camera") { server.devices.getValue(serial).settings["switch:21"] == "1" }
        waitUntil("the switch showing it") { power.isChecked && tab.cameraDataModel?.isSleepOn == true }
    }
}

/** The live view's controls: past the camera's range the joystick shows the limit; full screen turns the phone. */
@RunWith(RobolectricTestRunner::class)
class LiveViewPtzTest : DeviceScreens() {

    @Test
    fun theFullScreenButtonTurnsTheLiveViewToLandscape() {
        // A 360 camera (its full-screen band holds the tracking switch), its auto-tracking off.
        loggedIn(server, "BD2000012", model = "AVS-114111")
        server.devices.getValue("BD2000012").settings["switch:650"] = "0"
        val controller = org.robolectric.Robolectric.buildActivity(HomeActivity::class.java)
        val home = openCamera(startHome(controller))
        val player = views(home.screen()!!.requireView()).first { it is SdkCameraView } as SdkCameraView
        val button = player.findViewById<com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView>(R.id.iv_enter_full)
        waitUntil("the full-screen button on the live view") { player.isLive && button.isShown }
        waitUntil("the PTZ button's tip saying what it does") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.tv_tut)?.text?.toString() == home.getString(R.string.pan_tilt_title) }
        // the first visit's tips lie over the screen: the user closes them first (the card was clicked under home's
        // first tip, so home's next tip, on its camera list, comes up over this screen as the first one closes)
        home.closeTips()
        touch(button)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, home.requestedOrientation)
        // The phone turns as asked; the band says what the camera does.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        waitUntil("home's next tip") { home.tip() != null }
        home.closeTips()
        val band = views(player).first { it is com.zalmevex.xsafesdk.utils.customViews.FullScreenControl }
        waitUntil("the band saying tracking off") { views(band).any { it is TextView && it.isShown && it.text == home.getString(R.string.tracking_off) } }
        // The live view fills the window: nothing of the portrait screen (its renew banner under the video) shows.
        assertFalse(home.findViewById<View>(R.id.btn_expired_banner).getGlobalVisibleRect(android.graphics.Rect()))
        val video = player.findViewById<View>(R.id.surface_live)
        assertEquals(listOf(0, 0, home.window.decorView.width, home.window.decorView.height),
            IntArray(2).also(video::getLocationInWindow).toList() + listOf(video.width, video.height))
        // A tap on the picture hides the band, the next shows it; a double tap goes back to the portrait card.
        val picture = player.findViewById<View>(R.id.camera_view)
        touch(picture)
        waitUntil("the band hidden") { !band.isShown }
        touch(picture)
        waitUntil("the band shown") { band.isShown }
        touch(picture)
        touch(picture)
        waitUntil("portrait asked") { home.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        assertTrue(button.isShown && !button.isChecked)
        // back in portrait closes the camera screen
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil("home") { home.screen() is HomeFragment }
    }

    @Test
    fun leavingFullScreenTakesItsJoystickAway() {
        loggedIn(server, "BD2000015", model = "AVS-114111")
        val controller = org.robolectric.Robolectric.buildActivity(HomeActivity::class.java)
        val home = openCamera(startHome(controller))
        val player = views(home.screen()!!.requireView()).first { it is SdkCameraView } as SdkCameraView
        val button = player.findViewById<View>(R.id.iv_enter_full)
        waitUntil("the full-screen button on the live view") { player.isLive && button.isShown }
        home.closeTips()
        fun turn(to: String) = RuntimeEnvironment.setQualifiers(to).also { controller.configurationChange() }
        // Full screen, then PTZ on the band (closing a first visit's tip that comes over it): the joystick over the video.
        fun fullScreenJoystick(): View {
            touch(button)
            turn("+land")
            val ptz = views(player).first { it.id == R.id.cl_ptz }
            waitUntil("the full-screen joystick") {
                (home.tip() ?: ptz.takeIf { it.isShown })?.takeIf { !it.isLayoutRequested }?.let(::touch)
                player.findViewById<View>(R.id.ptz_full_screen)?.isShown == true
            }
            return player.findViewById(R.id.ptz_full_screen)
        }
        val joystick = fullScreenJoystick()
        // Back turns the phone to portrait; the joystick goes with full screen, and PTZ on the band brings it again.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.requestedOrientation)
        turn("+port")
        assertFalse(joystick.isShown)
        fullScreenJoystick()
    }

    @Test
    fun panningPastTheRangeShowsTheLimit() {
        val serial = "BD2000006"
        // A 360 camera: the catalogue's model the app treats as one.
        loggedIn(server, serial, model = "AVS-114111")
        val home = openCamera()
        val camera = home.screen() as DeviceDetailsFragment
        val player = views(camera.requireView()).first { it is SdkCameraView } as SdkCameraView
        waitUntil("the live view") { player.isLive }
        // An unpaid camera: its renewal banner shows, and the controls stay under the player, PTZ among them.
        waitUntil("the renewal banner") { camera.requireView().findViewById<View>(R.id.btn_expired_banner)?.isShown == true }
        waitUntil("the PTZ panel") { touch(home.tip() ?: camera.requireView().findViewById(R.id.cl_ptz)); camera.requireView().findViewById<View>(R.id.joystick)?.isShown == true }
        val joystick = camera.requireView().findViewById<Joystick>(R.id.joystick)
        val limit = home.getString(R.string.cam_swipe_limit, home.getString(R.string.ptz_up))
        fun shown() = views(home.window.decorView).any { it is TextView && it.text.toString() == limit }
        // The phone draws the joystick once laid out, before the user sees it (its disc takes its centre then).
        waitUntil("the joystick laid out") { joystick.findViewById<View>(R.id.bg_circle).width > 0 }
        AppDriver.screenshot(home)
        // Up, a touch on the up arrow at a time (closing a first visit's tip that lies over it), until the camera's range ends.
        waitUntil("the limit warning") {
            touch(home.tip() ?: joystick.findViewById(R.id.iv_ptz_up))
            shown()
        }
        assertTrue(joystick.setError)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tip's words laid out in lines as drawn
    fun theArrowsTipShowsItsWordsAboveTheArrows() {
        loggedIn(server, "BD2000014", model = "AVS-114111")
        val home = openCamera()
        val camera = home.screen() as DeviceDetailsFragment
        camera.click(R.id.cl_ptz)
        // The first visit's tip on the arrows: its words in lines across its card, above the up arrow, not over it.
        fun tip() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<TextView>(R.id.tv_tut)
        waitUntil("the tip on the arrows") { tip()?.text == home.getString(R.string.pan_arrows) }
        fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val words = tip()!!
        assertTrue(words.lineCount < words.text.split(" ").size && top(words) + words.height <= top(camera.requireView().findViewById(R.id.iv_ptz_up)))
    }
}

/** Camera screen, today's clips: "save" takes the clip through the app's download work to a file. */
@RunWith(RobolectricTestRunner::class)
class TodayClipSaveTest : DeviceScreens() {

    /** The phone has room: the storage service holds the app's files folder on its internal volume, 8 GB free. */
    private fun phoneWithRoom(app: android.app.Application) {
        val volume = VolumeInfo("emulated", VolumeInfo.TYPE_EMULATED, null, null).apply { path = app.getExternalFilesDir(null)!!.canonicalPath }
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IStorageManager::class.java)) { _, method, _ ->
            when (method.name) { "getVolumes" -> arrayOf(volume); "getAllocatableBytes" -> 8L shl 30; else -> null }
        } as IStorageManager
        ShadowServiceManager.addBinderService("mount", IStorageManager::class.java, service)
    }

    @Test
    fun savingATodaysClipDownloadsItToAFile() {
        val app = RuntimeEnvironment.getApplication()
        phoneWithRoom(app)
        // As in BackgroundWorkTest: the app runs in its own process, on a validated network (what the download work waits for).
        app.applicationInfo.processName = app.packageName
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val serial = "BD2000010"
        clockInTheAfternoon()
        loggedIn(server, serial, plan = "ACTIVE")
        val camera = openCamera().screen()!!
        val list = androidx.databinding.DataBindingUtil.getBinding<com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding>(camera.requireView())!!.rvTodayVideo
        waitUntil("today's clips") { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        val options = camera.child<TodayVideoOptionDialog>("the clip's options")
        val clip = options.requireArguments().getParcelable<TodayVideo>("TODAY_VIDEO")!!
        touch(options.requireView().findViewById(R.id.tv_download))
        fun download() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SdkDownloadWork::class.java.name).get().singleOrNull()
        waitUntil("the download work") { download()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, download()!!.state)
        val file = DownloadHelper.getFilePathForVideo(app, clip)
        assertTrue(file.readText(Charsets.US_ASCII).startsWith("stream $serial "))
    }
}

/** The event tab's zone sheet: a custom zone saved at the camera is drawn at its place when the sheet opens again. */
@RunWith(RobolectricTestRunner::class)
class MotionZoneTest : DeviceScreens() {

    @Test
    fun aSavedCustomZoneIsDrawnWhenTheSheetOpensAgain() {
        val serial = "BD2000008"
        loggedIn(server, serial, plan = "ACTIVE")
        val (home, events, row) = openZoneSheet()
        val sheet = events.child<MotionZoneDialog>("the zone sheet")
        val zone = androidx.databinding.DataBindingUtil.getBinding<com.zalmevex.xsafesdk.databinding.DialogMotionZoneBinding>(sheet.requireView())!!
        sheet.click(R.id.chip_2)
        assertEquals(R.id.chip_2, zone.chipGroup.checkedChipId)
        waitUntil("custom zones shown") { zone.isCustomZone == true }
        waitUntil("the first zone drawn") { zone.zone.zoneViewList.isNotEmpty() }
        sheet.click(R.id.btn_save)
        waitUntil("the camera's zone read again") { row.subTitle == home.getString(R.string.custom_zones) }
        // The camera's grid rows, each column a bit: the zone's first and last row and column.
        val area = server.devices.getValue(serial).settings["area"]!!.split(",").map { it.toInt() }
        val top = area.indexOfFirst { it != 0 }
        val cells = listOf(Integer.numberOfTrailingZeros(area[top]), top, 32 - Integer.numberOfLeadingZeros(area[top]), area.indexOfLast { it != 0 } + 1)

        waitUntil("the sheet closed") { events.childFragmentManager.fragments.none { it is MotionZoneDialog } }
        events.tap(R.id.si_detection_zone)
        val again = androidx.databinding.DataBindingUtil.getBinding<com.zalmevex.xsafesdk.databinding.DialogMotionZoneBinding>(
            events.child<MotionZoneDialog>("the zone sheet again").requireView())!!
        waitUntil("custom zones checked") { again.chipGroup.checkedChipId == R.id.chip_2 }
        fun loading() = home.supportFragmentManager.fragments.any { it is CommonLoader }
        waitUntil("the loader while the zone is read") { loading() }
        waitUntil("the loader gone") { !loading() }
        // The drawn zone's corners lie in the saved zone's first cell and just past its last.
        val drawn = again.zone.zoneViewList.single()
        val (columnWidth, rowHeight) = again.zone.columnWidth to again.zone.rowHeight
        assertEquals(cells, listOf(drawn.dotsArray[1].x / columnWidth, drawn.dotsArray[1].y / rowHeight, drawn.dotsArray[5].x / columnWidth, drawn.dotsArray[5].y / rowHeight))
    }
}

/** The zone sheet with the entire screen checked: its veil over the custom zone keeps a finger from moving the zone. */
@RunWith(RobolectricTestRunner::class)
class MotionZoneEntireScreenTest : DeviceScreens() {

    @Test
    fun aDragOnTheZoneChangesNoCellWhileTheEntireScreenIsChecked() {
        loggedIn(server, "BD2000013", plan = "ACTIVE")
        val (home, events) = openZoneSheet()
        val sheet = androidx.databinding.DataBindingUtil.getBinding<com.zalmevex.xsafesdk.databinding.DialogMotionZoneBinding>(
            events.child<MotionZoneDialog>("the zone sheet").requireView())!!
        waitUntil("the entire screen checked and the zone drawn") { sheet.chip1.isChecked && sheet.zone.zoneViewList.isNotEmpty() }
        val zone = sheet.zone.zoneViewList.single()
        fun cells() = zone.dotsArray.map { it.x / sheet.zone.columnWidth to it.y / sheet.zone.rowHeight }
        val before = cells()
        // A finger drags the zone's top-left corner three columns on, where the window shows it.
        val at = IntArray(2).also { sheet.zone.getLocationInWindow(it) }
        val (x, y) = at[0] + zone.dotsArray[1].x.toFloat() to at[1] + zone.dotsArray[1].y.toFloat()
        val time = android.os.SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 3, MotionEvent.ACTION_UP to 3)) {
            val event = MotionEvent.obtain(time, time, action, x + dx * sheet.zone.columnWidth, y, 0)
            sheet.zone.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(before, cells())
    }
}

/** The device tab's flip, which the screen confirms, delete sheet and reset: the camera restarts with reset and leaves the account. */
@RunWith(RobolectricTestRunner::class)
class DeviceResetTest : DeviceScreens() {

    @Test
    fun aFlipIsConfirmedAndAResetRemovesTheCameraFromTheAccount() {
        val serial = "BD2000009"
        // The flip needs a camera with a plan.
        loggedIn(server, serial, plan = "ACTIVE")
        val (home, settings) = openSettings()
        val tab = settings.child<DeviceTabFragment>("the device tab")
        tab.tap(R.id.si_d_flip)
        waitUntil("the picture flipped at the camera") { server.devices.getValue(serial).settings["switch:0"] == "1" }
        val flipped = home.getString(R.string.flip_camera_success)
        waitUntil("the flip message") { views(home.window.decorView).any { it is TextView && it.text.toString() == flipped } }
        // Delete in the details of the camera, its card read: the second button deletes without formatting, as its words say.
        waitUntil("the card read") { tab.requireView().findViewById<SettingItemLayout>(R.id.si_d_sdcard).subTitle == home.getString(R.string.normal_sd) }
        tab.click(R.id.cl_d_footer)
        val details = tab.child<CameraDetailDialog>("the camera details").apply { click(R.id.cl_delete) }
        val delete = details.child<com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog>("the delete sheet")
        assertTrue(delete.requireView().findViewById<TextView>(R.id.btn_negative).text.startsWith(home.getString(R.string.delete)))
        delete.click(R.id.iv_close)
        details.click(R.id.iv_cancel)
        tab.tap(R.id.si_d_reset)
        tab.child<com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog>("the reset sheet").click(R.id.btn_positive)
        waitUntil("the camera removed") { server.devices.getValue(serial).deleted }
        waitUntil("the settings closed") { home.screen() !is DeviceSettingsFragment }
    }
}
