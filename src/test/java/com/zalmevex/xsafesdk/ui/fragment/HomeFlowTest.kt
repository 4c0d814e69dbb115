package com.zalmevex.xsafesdk.ui.fragment

import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.videogo.openapi.StandInCloud
import com.zalmevex.swipedragdroprecycler.view.BoardView
import com.zalmevex.network.NetworkConstants
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.views.ViewHost
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.dialog.UpdateCameraNameDialog
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import com.zalmevex.xsafesdk.utils.customViews.SdkCameraView
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.screen
import com.zalmevex.xsafe.views
import com.zalmevex.xsafe.waitUntil
import server.BackendServer

/** A logged-in user's home screen and a camera's screens, against the backend and vendor SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {

    /**
     * A fresh server per test, so cameras, names and settings written by one test never show in
     * another.
     */
    private lateinit var server: BackendServer
    /**
     * Set only by startHome; turn and the pause and resume cycle reuse it to act on that same
     * activity.
     */
    private lateinit var controller: ActivityController<HomeActivity>

    @Before
    fun setUp() {
        server = BackendServer.start()
        AppDriver.installSignature()
        com.zalmevex.database.TestAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        server.stop()
        // System properties are JVM-wide, so clearing the backend URL keeps one test's server
        // address from reaching the next test.
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    /** The home shell, on its [first] screen. */
    private fun startHome(first: Class<out Fragment> = HomeFragment::class.java): HomeActivity {
        controller = Robolectric.buildActivity(HomeActivity::class.java)
        val home = com.zalmevex.xsafe.startHome(controller)
        // Both checks are needed: the fragment can be the current screen before its view exists,
        // and the tests read views right after.
        waitUntil("the first screen") { first.isInstance(home.screen()) && home.screen()?.view != null }
        return home
    }

    /**
     * Null until the view model's live data holds a list; otherwise the cameras' serials in list
     * order.
     */
    private fun HomeActivity.cameras() =
        ViewModelProvider(this)[CameraViewModel::class.java].cameraListLiveData.value?.map { it.deviceSerial }

    /**
     * Only cards whose parent is a RecyclerView count, so any other CameraCardView on the screen
     * is left out of the names.
     */
    private fun HomeActivity.cardNames() =
        views(screen()!!.requireView()).filterIsInstance<CameraCardView>().filter { it.parent is RecyclerView }.map { it.cameraName }

    @Test
    fun homeListsTheAccountsCamerasAndAPullReloadsThem() {
        loggedIn(server, "BD1000001", "BD1000002")
        val home = startHome()
        waitUntil("the camera cards") { home.cardNames() == listOf("Cam 0", "Cam 1") }
        assertEquals(listOf("BD1000001", "BD1000002"), home.cameras())
        // Back on home from other screens: the drawer keeps home's one listener.
        val drawer = home.findViewById<View>(R.id.cl_main).parent as DrawerLayout
        // The drawer keeps its listeners in a private field, read here by reflection to count
        // them.
        fun listeners() = (DrawerLayout::class.java.getDeclaredField("mListeners").apply { isAccessible = true }.get(drawer) as List<*>).size
        val listenersAtStart = listeners()
        // Two pause and resume cycles; an equal count afterwards shows that resuming adds no
        // second listener.
        repeat(2) { controller.pause().resume() }
        assertEquals(listenersAtStart, listeners())

        // Renamed elsewhere; a pull on the home screen brings the new name.
        server.devices.getValue("BD1000002").customName = "Porch"
        val pull = views(home.screen()!!.requireView()).first { it is PullToRefreshView }
        // The drag on the pull view starts the reload, which must fetch the name changed on the
        // server.
        ViewHost.drag(pull, 100f, 10f, 800f)
        waitUntil("the reloaded cards") { home.cardNames() == listOf("Cam 0", "Porch") }
    }

    @Test
    fun theOrderADragLeftIsKeptWhenTheListReloads() {
        loggedIn(server, "BD1000005", "BD1000006")
        val home = startHome()
        waitUntil("the camera cards") { home.cardNames() == listOf("Cam 0", "Cam 1") }
        // Waiting for the loaded order to be stored first means the reversed order written next is
        // the one a reload finds.
        waitUntil("the loaded order stored") { runBlocking { home.appViewModel.getCameraDragPos() } == listOf("BD1000005", "BD1000006") }
        // A drag of the second card to the front stores the new order, as the home screen does on a drop.
        home.appViewModel.setCameraDragPosition(ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData.value!!.reversed())
        // With the stored order reversed, the reload must show BD1000006's card, Cam 1, ahead of
        // Cam 0.
        ViewHost.drag(views(home.screen()!!.requireView()).first { it is PullToRefreshView }, 100f, 10f, 800f)
        waitUntil("the cards in the dragged order") { home.cardNames() == listOf("Cam 1", "Cam 0") }
    }

    @Test
    fun aVersionBelowTheForcedMinimumGetsOnlyTheUpdateScreen() {
        loggedIn(server, "BD1000008")
        server.latestAppVersion = "2.0"
        server.forceUpdateMinVersion = "2.0"
        // With the forced minimum set, the shell's first screen is expected to be
        // ForceUpdateFragment instead of HomeFragment.
        val home = startHome(ForceUpdateFragment::class.java)
        assertFalse(home.findViewById<View>(R.id.bottomNavView).isShown)
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    @Test
    fun aCameraOpensInLiveViewAndARenameRoundTrips() {
        loggedIn(server, "BD1000003")
        val home = startHome()
        waitUntil("the camera card") { home.cardNames() == listOf("Cam 0") }
        // Tapping the only list card opens that camera's device screen.
        views(home.screen()!!.requireView()).first { it is CameraCardView && it.parent is RecyclerView }.performClick()
        waitUntil("the device screen") { home.screen() is DeviceDetailsFragment && home.screen()?.view != null }
        val player = views(home.screen()!!.requireView()).first { it is SdkCameraView } as SdkCameraView
        waitUntil("the live view") { player.isLive }

        home.screen()!!.click(R.id.iv_setting)
        waitUntil("the settings") { home.screen() is DeviceSettingsFragment && home.screen()?.view != null }
        // Home stays on the back stack beneath the settings screen it led to.
        assertTrue(home.checkFragmentInBackstack(R.id.homeFragment))
        lateinit var tab: DeviceTabFragment
        // The tab is a child of the settings fragment; the also block captures it once its view
        // exists so later steps use it.
        waitUntil("the device tab") { home.screen()!!.childFragmentManager.fragments.filterIsInstance<DeviceTabFragment>().firstOrNull()?.also { tab = it }?.view != null }
        tab.click(R.id.cl_d_header)
        lateinit var sheet: UpdateCameraNameDialog
        waitUntil("the name sheet") { tab.childFragmentManager.fragments.filterIsInstance<UpdateCameraNameDialog>().firstOrNull()?.also { sheet = it }?.view != null }
        sheet.requireView().findViewById<TilLayout>(R.id.til_lay).findViewById<EditText>(R.id.tie).setText("Porch")
        sheet.click(R.id.btn_done)
        waitUntil("the new name at the backend") { server.devices.getValue("BD1000003").customName == "Porch" }
        assertEquals("Porch", StandInCloud.find("BD1000003")!!.name)
        waitUntil("the new name on the tab") { tab.requireView().findViewById<TextView>(R.id.tv_d_camera_name).text == "Porch" }
    }

    @Test
    fun aCameraThatWentOfflineShowsAsOffline() {
        loggedIn(server, "BD1000004")
        // Marked offline before home starts, so the camera's first load already sees it offline.
        StandInCloud.find("BD1000004")!!.online = false
        val home = startHome()
        waitUntil("the camera card") { home.cardNames() == listOf("Cam 0") }
        views(home.screen()!!.requireView()).first { it is CameraCardView && it.parent is RecyclerView }.performClick()
        waitUntil("the device screen") { home.screen() is DeviceDetailsFragment && home.screen()?.view != null }
        val player = views(home.screen()!!.requireView()).first { it is SdkCameraView } as SdkCameraView
        waitUntil("the offline state") { player.isOffline }
        val offline = player.findViewById<TextView>(R.id.tv_offline)
        assertTrue(offline.isShown)
        assertEquals(home.getString(R.string.offline_text), offline.text)
        assertEquals("Cam 0", player.findViewById<TextView>(R.id.tv_name).text)
        assertFalse(player.isLive)
    }

    /** The phone turns as the activity asked: the new configuration reaches the activity, which handles orientation itself. */
    private fun turn(orientation: String) {
        // The leading plus adds the orientation to the current qualifiers instead of replacing
        // them all.
        RuntimeEnvironment.setQualifiers("+$orientation")
        controller.configurationChange()
    }

    /**
     * Each pass sends a down and an up at the same point, with the up 50 ms after the down, and
     * the two passes come back to back to make a double tap.
     */
    private fun doubleTap(view: View) = repeat(2) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /** Home's full-screen icon; the phone turns as the app asks, and home shows the board. */
    private fun HomeActivity.fullScreenBoard(): BoardView {
        screen()!!.click(R.id.iv_full)
        // The app only requests landscape; the test then turns the phone itself, as Robolectric
        // does not rotate on a request.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, requestedOrientation)
        turn("land")
        waitUntil("the board") { screen() is HomeLandscapeFragment && screen()?.view != null }
        return screen()!!.requireView().findViewById(R.id.board_view)
    }

    private fun BoardView.cards() = views(this).filterIsInstance<CameraCardView>().filter { it.parent is RecyclerView }

    @Test
    fun theFullScreenBoardShowsTheCamerasAndADoubleTapOpensOne() {
        loggedIn(server, "BD1000009", "BD1000010")
        val home = startHome()
        waitUntil("the camera cards") { home.cardNames() == listOf("Cam 0", "Cam 1") }
        var board = home.fullScreenBoard()
        // Four slots a page: the two cameras' cards and two empty slots.
        waitUntil("the board's cards with their names") {
            // Only shown, non-blank text views count, so the empty slots add no names and the list
            // holds just the two cameras' names.
            views(board).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() } == listOf("Cam 0", "Cam 1")
        }
        // Two shown empty slots fill the page beside the two cameras' cards.
        assertEquals(2, views(board).count { it.id == R.id.cv_empty && it.isShown })

        // Leaving full screen turns the phone back, to home's list.
        home.screen()!!.click(R.id.iv_exit_full)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.requestedOrientation)
        turn("port")
        // Home must come back with both its view and the same two card names after the turn to
        // portrait.
        waitUntil("home's list") { home.screen() is HomeFragment && home.screen()?.view != null && home.cardNames() == listOf("Cam 0", "Cam 1") }

        board = home.fullScreenBoard()
        waitUntil("the board's cards") { board.cards().size == 2 }
        // Index 1 is the second card, Cam 1, so the screen opened must be that camera's.
        doubleTap(board.cards()[1])
        waitUntil("the second camera's screen") { home.screen() is DeviceDetailsFragment && home.screen()?.view != null }
        val player = views(home.screen()!!.requireView()).first { it is SdkCameraView } as SdkCameraView
        // Checking the player's name shows the double tap opened the second camera and not the
        // first.
        waitUntil("the second camera's name on its player") { player.findViewById<TextView>(R.id.tv_name).text == "Cam 1" }
    }
}
