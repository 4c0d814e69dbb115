/*
 * Robolectric tests drive HomeActivity's add-camera flow by clicks against a local BackendServer,
 * waiting at each step for the nav controller to reach the next destination with its view created.
 * Each test gets a freshly started server from setUp, and tearDown stops it. The HomeActivity
 * helpers find the nav host, take its newest child fragment as the current screen, and lead from
 * home's add button to the serial-number sheet. The three tests cover a typed serial carried
 * through Wi-Fi to naming, scanned codes checked against stored and uploaded analytics events, and
 * a mistyped serial.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.net.wifi.WifiSsid
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import app.analytics2.AnalyticsRepository
import com.zalmevex.network.NetworkConstants
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import com.zalmevex.xsafesdk.utils.customViews.CustomItemInfo
import com.zalmevex.xsafesdk.utils.customViews.WifiSpinner
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.startHome
import com.zalmevex.xsafe.views
import com.zalmevex.xsafe.waitUntil
import server.BackendServer

/** Adding a camera from home's add button, against the backend and vendor SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AddCameraFlowTest {

    /**
     * Tests read this server's devices and telemetry to check what the app sent.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // These steps run before any test calls startHome, so the app starts with the server,
        // signature and keystore already in place.
        server = BackendServer.start()
        AppDriver.installSignature()
        com.zalmevex.database.TestAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the backend URL system property so that it does not carry over into a later test
        // in the same JVM.
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    /**
     * Sets the shared waitUntil's limit to 20,000 ms for this class and passes idleFirst = true.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) = waitUntil(what, 20_000, idleFirst = true, condition)

    /**
     * Expects a NavHostFragment at R.id.fragNavHost; any other fragment there makes the cast
     * throw.
     */
    private fun HomeActivity.host() = supportFragmentManager.findFragmentById(R.id.fragNavHost) as NavHostFragment
    /**
     * The newest child fragment counts as the current screen, so an open bottom sheet wins over
     * the screen beneath it; with no child fragments, last() throws.
     */
    private fun HomeActivity.screen(): Fragment = host().childFragmentManager.fragments.last()
    /**
     * Needs both the destination id and a created view, so callers never reach into a screen that
     * is still being inflated.
     */
    private fun HomeActivity.at(destination: Int) = host().navController.currentDestination?.id == destination &&
        screen().view != null
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)
    /**
     * The til id is a wrapper layout; the text goes into its EditText with id tie.
     */
    private fun Fragment.type(til: Int, text: String) = view(til).findViewById<EditText>(R.id.tie).setText(text)

    /** From home's add button through onboarding to the serial-number sheet. */
    private fun HomeActivity.openSerialSheet(): Fragment {
        waitUntil("the home screen") { at(R.id.homeFragment) }
        screen().view(R.id.add_device).performClick()
        waitUntil("the onboarding screen") { at(R.id.OnBoardingFragment) }
        val serialItem = screen().view(R.id.i_serial_code) as CustomItemInfo
        // Waits until the item has its onItemClicked handler before clicking its first child.
        waitUntil("the serial item") { serialItem.onItemClicked != null }
        serialItem.getChildAt(0).performClick()
        waitUntil("the serial sheet") { at(R.id.serialNumberBottomSheet) }
        return screen()
    }

    private fun settle() {
        // Measures wall-clock time and polls through waitUntil until 300 ms have passed.
        val end = System.currentTimeMillis() + 300
        waitUntil("the app to settle") { System.currentTimeMillis() > end }
    }

    @Test
    fun aNewCameraIsSwitchedOnJoinedToWifiNamedAndAddedToTheAccount() {
        // The account starts with camera BD2000031, so after the add, home should list two
        // serials.
        loggedIn(server, "BD2000031")
        val app = RuntimeEnvironment.getApplication()
        // Location permissions and an enabled GPS provider are set up before home starts, along
        // with a single scan result.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The shadow leaves the SSID of Android 13 and later (what the app reads) unset; the scan would have it.
        val homeNet = ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2437)
        // Calls setWifiSsid by reflection, using the bytes of the same name.
        ScanResult::class.java.getMethod("setWifiSsid", WifiSsid::class.java).invoke(homeNet, WifiSsid.fromBytes("HomeNet".toByteArray()))
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setScanResults(listOf(homeNet))
        val home = startHome()
        val sheet = home.openSerialSheet()
        sheet.type(R.id.til_lay, "BD7654321")
        sheet.type(R.id.til_verification, "QWERTY")
        sheet.view(R.id.btn_done).performClick()
        waitUntil("the switch-on screen") { home.at(R.id.SwitchOnDeviceFragment) }
        home.screen().view(R.id.btn_done).performClick()
        waitUntil("the blink screen") { home.at(R.id.blinkScreenFragment) }
        home.screen().view(R.id.btn_positive).performClick()
        waitUntil("the Wi-Fi screen") { home.at(R.id.WifiConfigFragment) }
        val spinner = home.screen().view(R.id.wifi_spinner) as WifiSpinner
        // The spinner must list exactly one network, HomeNet, so position 0 selects it.
        waitUntil("the Wi-Fi list") { spinner.wifiListNames == listOf("HomeNet") }
        spinner.setPosition(0)
        settle() // the screen looks up a password saved for the network (none here)
        home.screen().type(R.id.til_pass, "secret-pass")
        home.screen().view(R.id.btn_done).performClick()
        waitUntil("the connect screen") { home.at(R.id.connectWithNetworkFragment) }
        home.screen().view(R.id.btn_done).performClick()
        waitUntil("the camera-added screen") { home.at(R.id.cameraAddedFragment) }
        val chips = home.screen().view(R.id.chip_group) as ChipGroup
        // Needs more than one chip so that index 1 exists; the test picks the second suggestion
        // and remembers its text.
        waitUntil("the name suggestions") { chips.childCount > 1 }
        val chip = chips.getChildAt(1) as Chip
        chip.performClick()
        val name = chip.text.toString()
        assertTrue(home.screen().view(R.id.btn_done).isEnabled)
        home.screen().view(R.id.btn_done).performClick()
        waitUntil("home again") { home.at(R.id.homeFragment) }
        // getValue throws if the server has no record of BD7654321, so this line also checks that
        // the camera reached the account.
        assertEquals(name, server.devices.getValue("BD7654321").customName)
        val cameras = ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData
        // Compares the serials as a set, so the order of the list does not matter.
        waitUntil("the camera on home") { cameras.value?.map { it.deviceSerial }?.toSet() == setOf("BD2000031", "BD7654321") }
        // Opening the other camera's settings renames nothing: the add screen's rename result is not applied to it
        waitUntil("the other camera's card") { views(home.screen().requireView()).any { it is CameraCardView && it.cameraName == "Cam 0" } }
        // Selects the first card whose cameraName is "Cam 0" and opens its device screen.
        views(home.screen().requireView()).first { it is CameraCardView && it.cameraName == "Cam 0" }.performClick()
        waitUntil("the device screen") { home.at(R.id.deviceDetailFragment) }
        home.screen().view(R.id.iv_setting).performClick()
        waitUntil("the device tab") { views(home.window.decorView).any { it.id == R.id.tv_d_camera_name } }
        settle()
        // Reads the name suggestions on the IO dispatcher and asserts that none of them is an
        // empty string.
        assertFalse("" in runBlocking(Dispatchers.IO) { home.appViewModel.getNameSuggestion() })
    }

    /** The app's analytics events: those still stored and those already uploaded to the stand-in. */
    private fun events(): List<Map<*, *>> {
        // The DAO read runs on its own single-thread executor, and get() blocks until up to 1000
        // stored JSON rows come back.
        val stored = Executors.newSingleThreadExecutor().submit<List<String?>> {
            AnalyticsRepository.getDatabase(RuntimeEnvironment.getApplication()).analyticsDao().getJsonBatch(1000)
        }.get()
        // Telemetry is copied while holding its own lock, then each JSON string is parsed by Gson
        // into a Map keyed by the event fields, such as ed8 and ed9.
        return (stored + synchronized(server.telemetry) { server.telemetry.toList() }).map { Gson().fromJson(it, Map::class.java) }
    }

    @Test
    fun aScannedCodeHandsTheCameraOnAndAnEmptySerialLineIsAnError() {
        loggedIn(server)
        // Only the camera permission is granted here, which the scanner screen needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = startHome()
        waitUntil("the home screen") { home.at(R.id.homeFragment) }
        home.screen().view(R.id.add_device).performClick()
        waitUntil("the onboarding screen") { home.at(R.id.OnBoardingFragment) }
        home.screen().view(R.id.btn_start_scan).performClick()
        // Waits until the binding's clickHandler is set as well as for the destination.
        waitUntil("the scanner") { home.at(R.id.QRScannerFragment) && (home.screen() as QRScannerFragment).mBinding?.clickHandler != null }
        val scanner = home.screen() as QRScannerFragment
        // As the scanner's result callback hands on a decoded code: brand, serial, code, model
        scanner.cameraView!!.qrResult.postValue("EZVIZ\n\nQWERTY\nCS-C6N")
        // A code whose serial line is empty puts the scanner into its error state and keeps it
        // from going further.
        waitUntil("the error state") { scanner.mBinding?.isError == true }
        settle()
        // Makes sure no ezvizProbeDevice event was stored or uploaded for the rejected code.
        assertFalse(events().any { it["ed8"] == "ezvizProbeDevice" })
        // Clicks btn_scn before the next code is posted.
        scanner.view(R.id.btn_scn).performClick()
        // This code's lines end in CR LF.
        scanner.cameraView!!.qrResult.postValue("EZVIZ\r\nBD7654321\r\nQWERTY\r\nCS-C6N")
        waitUntil("the switch-on screen") { home.at(R.id.SwitchOnDeviceFragment) }
        // the camera's model data (its pictures) for the screens that follow
        assertEquals("CS-C6N", ViewModelProvider(home)[CameraAddViewModel::class.java].deviceDataModel.value?.ezvizDeviceType)
        // Waits until a Probe Device event whose ed9 is the scanned serial turns up, either stored
        // or uploaded.
        waitUntil("the probe step's log") { events().any { it["ed8"] == "Probe Device" && it["ed9"] == "BD7654321" } }
    }

    @Test
    fun aMistypedSerialIsMarkedOnTheSheet() {
        loggedIn(server)
        val home = startHome()
        val sheet = home.openSerialSheet()
        sheet.type(R.id.til_lay, "BD76543l1") // a small L for a one
        sheet.type(R.id.til_verification, "QWERTY")
        sheet.view(R.id.btn_done).performClick()
        // The error is read from the TextInputLayout with id til inside the serial wrapper.
        val serial = sheet.view(R.id.til_lay).findViewById<TextInputLayout>(R.id.til)
        waitUntil("the serial error") { serial.error?.toString() == home.getString(R.string.invalid_serial_num) }
        // The flow stays on the serial sheet and does not move on to the next screen.
        assertEquals(R.id.serialNumberBottomSheet, home.host().navController.currentDestination?.id)
    }
}
