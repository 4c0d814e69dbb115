package com.zalmevex.xsafesdk.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.zalmevex.database.TestAndroidKeyStore
import com.zalmevex.network.NetworkConstants
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.dialog.MyProfileNameBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.RtnConfirmationDialog
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog
import com.zalmevex.xsafesdk.ui.dialog.VideoFilterBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zalmevex.xsafe.clockInTheAfternoon
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.screen
import com.zalmevex.xsafe.startHome
import com.zalmevex.xsafe.views
import com.zalmevex.xsafe.waitUntil
import server.BackendServer

/** The videos tab and the account screens of a logged-in user, against the backend and vendor SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VideosAccountTest {

    private lateinit var server: BackendServer
    private val mobile = "9876543210"

    @Before
    fun setUp() {
        server = BackendServer.start()
        AppDriver.installSignature()
        TestAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    private inline fun <reified T : Fragment> Fragment.dialog(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /** Logged in with subscribed cameras, on the videos tab; [first] is done at home before. */
    private fun videosTab(vararg serials: String, first: (HomeActivity) -> Unit = {}): Pair<HomeActivity, VideoFragment> {
        loggedIn(server, *serials, plan = "ACTIVE", codesTyped = false)
        val home = startHome()
        waitUntil("the camera list") { ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData.value?.size == serials.size }
        first(home)
        home.findViewById<View>(R.id.videosFragment).performClick()
        waitUntil("the videos tab") { (home.screen() as? VideoFragment)?.mBinding?.dateTab?.adapter?.itemCount == 30 }
        return home to home.screen() as VideoFragment
    }

    /** A day tapped in the videos tab's date strip. */
    private fun VideoFragment.pick(day: Int) {
        val strip = mBinding!!.dateTab
        strip.scrollToPosition(day)
        waitUntil("day $day in the date strip") { strip.findViewHolderForAdapterPosition(day) != null }
        strip.findViewHolderForAdapterPosition(day)!!.itemView.performClick()
    }

    @Test
    fun theVideosTabListsADaysClipsAndDeletesOne() {
        clockInTheAfternoon() // today's clips fewer than yesterday's
        // both cameras joined from another phone; Cam 0's code then typed here (stored as its code screen stores it),
        // its screen opened (its clips of today fetched) and left
        val (home, videos) = videosTab("BD1000001", "BD1000007") { home ->
            val cameras = ViewModelProvider(home)[CameraViewModel::class.java]
            cameras.updateVerificationCode(listOf("BD1000001" to runBlocking(Dispatchers.IO) { cameras.insertCamDb("BD1000001", "ABCDEF") }))
            fun card() = home.screen()?.view?.let { views(it).firstOrNull { v -> v is CameraCardView && v.parent is RecyclerView && v.cameraName == "Cam 0" } } as CameraCardView?
            waitUntil("Cam 0's card, its code taken") { card()?.camErrorType == -1 }
            card()!!.performClick()
            waitUntil("the camera's clips", 30_000) { ((home.screen() as? DeviceDetailsFragment)?.todayVideoAdapter?.itemCount ?: 0) > 0 }
            home.onBackPressedDispatcher.onBackPressed()
            waitUntil("home") { home.screen() is HomeFragment }
        }
        val binding = videos.mBinding!!
        // today, without a pull: every camera's clips
        fun cameras() = views(binding.rvVideo).filter { it.id == R.id.tv_cam_name && it.isShown }.map { (it as TextView).text.toString() }.toSet()
        waitUntil("both cameras' clips of today") { cameras() == setOf("Cam 0", "Cam 1") }
        // yesterday: a whole day of both cameras' recordings
        val yesterday = videos.calendarListData.lastIndex - 1
        fun pick(day: Int) = videos.pick(day)
        pick(yesterday)
        val list = binding.rvVideo
        // each stand-in camera's day: a cloud clip every hour and an SD-card clip every half hour
        val dayCount = 2 * (24 + 48)
        // its last clip first (the SD-card clip of 23:45), once the day's pages have come
        fun firstRow() = list.findViewHolderForAdapterPosition(0)?.itemView
        waitUntil("the day's clips") {
            binding.tvTodayNo.text.toString() == home.getString(R.string.today_video_no, dayCount) &&
                firstRow()?.findViewById<TextView>(R.id.tv_timeStamp)?.text.toString() == "11:45 pm"
        }

        // more options of Cam 1's last clip: its code is asked first (a wrong one typed), then delete and confirm
        fun camOne() = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.tv_cam_name)?.text == "Cam 1" }
        val first = camOne()!!
        val firstTime = first.findViewById<TextView>(R.id.tv_timeStamp).text.toString()
        first.findViewById<View>(R.id.iv_more).performClick()
        waitUntil("the verification code sheet") { videos.dialog<VerifyCamDialog>() != null }
        videos.dialog<VerifyCamDialog>()!!.requireView().apply {
            // it says what to type, and shows the camera's model
            assertTrue(findViewById<TextView>(R.id.tv_sub_title).text.isNotBlank())
            assertEquals("CS-C6N", findViewById<TextView>(R.id.tv_camera_model).text.toString())
            findViewById<TilLayout>(R.id.til_verification)
                .findViewById<EditText>(R.id.tie).setText("ABCDEG")
            findViewById<View>(R.id.btn_positive).performClick()
        }
        waitUntil("the clip's options") { videos.dialog<TodayVideoOptionDialog>() != null }
        videos.dialog<TodayVideoOptionDialog>()!!.requireView().apply {
            findViewById<View>(R.id.cl_delete).performClick()
            findViewById<View>(R.id.btn_positive).performClick()
        }
        fun listed() = views(list).filter { it.id == R.id.tv_timeStamp && it.isShown }.map { (it as TextView).text.toString() }
        waitUntil("the clip gone") { listed().count { it == firstTime } == 1 }
        // the day, once fetched whole, is read again from the phone's store: one clip fewer
        pick(yesterday + 1)
        waitUntil("today's clips") { binding.tvTodayNo.text.toString() != home.getString(R.string.today_video_no, dayCount) }
        pick(yesterday)
        waitUntil("the day's count") { binding.tvTodayNo.text.toString() == home.getString(R.string.today_video_no, dayCount - 1) }

        // a Cam 1 clip opened: its play touched fails with the wrong code, and after the code's retries the sheet asks again
        waitUntil("a Cam 1 clip") { camOne() != null }
        camOne()!!.performClick()
        waitUntil("the clip player", 30_000) { (home.screen() as? TodayVideosFragment)?.view != null }
        val player = home.screen() as TodayVideosFragment
        var ticks = 0
        waitUntil("the sheet again") {
            player.dialog<VerifyCamDialog>() != null ||
                run { if (++ticks % 25 == 0) player.requireView().findViewById<View>(R.id.cl_over_play_pause).performClick(); false }
        }
        player.dialog<VerifyCamDialog>()!!.requireView().apply {
            findViewById<TilLayout>(R.id.til_verification).findViewById<EditText>(R.id.tie).setText("ABCDEF")
            findViewById<View>(R.id.btn_positive).performClick()
        }
        // the right code: the clip plays
        waitUntil("the clip playing") { VendorManager.getCurrentPlay(DeviceType.EZVIZ, player.playerTag) != null }
    }

    @Test
    fun theStorageFilterListsOnlyTheCloudClips() {
        val (home, videos) = videosTab("BD1000003")
        val binding = videos.mBinding!!
        videos.pick(videos.calendarListData.lastIndex - 1) // yesterday
        // Cloud clips start on the hour, SD-card ones at a quarter past and to.
        fun listed() = views(binding.rvVideo).filter { it.id == R.id.tv_timeStamp && it.isShown }.map { (it as TextView).text.toString() }
        waitUntil("the day's clips") {
            binding.tvTodayNo.text.toString() == home.getString(R.string.today_video_no, 24 + 48) && listed().any { ":00" !in it }
        }

        // Storage: cloud only, the sheet closed; the day's hourly cloud clips are left.
        binding.layoutFilter.chipStorage.performClick()
        waitUntil("the storage sheet drawn") { videos.dialog<VideoFilterBottomSheet>()?.view?.findViewById<View>(R.id.cancel)?.hasOnClickListeners() == true }
        val sheet = videos.dialog<VideoFilterBottomSheet>()!!.requireView()
        views(sheet).first { it is Chip && it.text == home.getString(R.string.cloud) }.performClick()
        sheet.findViewById<View>(R.id.cancel).performClick()
        waitUntil("the cloud clips") {
            binding.tvTodayNo.text.toString() == home.getString(R.string.today_video_no, 24) && listed().isNotEmpty() && listed().all { ":00" in it }
        }
        assertEquals(home.getString(R.string.cloud), binding.layoutFilter.chipStorage.text.toString())
    }

    private fun HomeActivity.tap(id: Int, what: String) {
        waitUntil(what) { screen()?.view?.let { views(it) }?.any { it.id == id && it.isShown } == true }
        views(screen()!!.requireView()).first { it.id == id && it.isShown }.performClick()
    }

    @Test
    fun thePlanToPaymentPathEndsUnpaid() {
        // (the vendor cloud stand-in lives as long as the test JVM: one serial per test)
        loggedIn(server, "BD1000002", codesTyped = false)
        val home = startHome()
        waitUntil("the camera list") { ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData.value?.size == 1 }
        home.findViewById<View>(R.id.accountFragment).performClick()
        home.tap(R.id.btn_negative, "subscribe on the account tab")
        waitUntil("the plans") { home.screen() is SubscriptionPlanFragment }
        // each plan runs a month or a year from today
        fun validTill(field: Int) = home.getString(R.string.subscription_validity,
            SimpleDateFormat("dd MMM yyyy", Locale.US).format(Calendar.getInstance().apply { add(field, 1) }.time))
        fun shownValidity() = views(home.screen()!!.requireView()).filter { it.id == R.id.tv_validity && it.isShown }
            .map { (it as TextView).text.toString() }
        waitUntil("the monthly plan's validity") { shownValidity().firstOrNull() == validTill(Calendar.MONTH) }
        // the yearly plan below it, scrolled into view
        home.screen()!!.requireView().findViewById<RecyclerView>(R.id.rv_plans).scrollToPosition(1)
        waitUntil("the yearly plan's validity", idleFirst = true) { validTill(Calendar.YEAR) in shownValidity() }
        home.tap(R.id.btn_continue, "a plan's continue")
        waitUntil("the payment page") { home.screen() is WebViewFragment && home.screen()?.view != null }
        val order = server.accounts.values.single().orders.single()
        home.tap(R.id.iv_back, "the payment page's back")
        waitUntil("the payment status") { home.screen() is PaymentStatusFragment }
        val status = home.screen()!!.requireView()
        waitUntil("the order's state") { status.findViewById<TextView>(R.id.tv_order_id_value).text.isNotEmpty() }
        assertEquals(order.get("orderNumber").asString, status.findViewById<TextView>(R.id.tv_order_id_value).text.toString())
        assertEquals("Payment in progress", status.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("PENDING", order.get("paymentStatus").asString)
    }

    private fun Fragment.type(text: String) =
        requireView().findViewById<TilLayout>(R.id.til_lay)
            .findViewById<EditText>(R.id.tie).setText(text)

    @Test
    fun theProfileNameChangesAndTheMobileNumberAsksForItsOtpAfterARefusedEmail() {
        loggedIn(server)
        val home = startHome()
        waitUntil("the home screen") { home.screen() is HomeFragment }
        val drawer = home.findViewById<View>(R.id.cl_main).parent as DrawerLayout
        drawer.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.top_card).performClick()
        // the drawer slides shut as it is drawn, then opens the profile
        waitUntil("the profile") { AppDriver.screenshot(home); home.screen() is ProfileFragment && home.screen()?.view != null }
        // a new name: kept in the store and shown in the drawer
        home.screen()!!.requireView().findViewById<ViewGroup>(R.id.si_name).getChildAt(0).performClick()
        waitUntil("the name sheet") { home.screen()!!.dialog<MyProfileNameBottomSheet>() != null }
        home.screen()!!.dialog<MyProfileNameBottomSheet>()!!.apply { type("Asha Rao") }.requireView()
            .findViewById<View>(R.id.btn_done).performClick()
        waitUntil("the drawer's name") { home.findViewById<TextView>(R.id.tv_name).text.toString() == "Asha Rao" }
        assertEquals("Asha Rao", runBlocking { home.appViewModel.getUserPhoneName().second })

        // no e-mail on record: its OTP is refused, and the mobile number's try after it goes to the phone's OTP screen
        home.screen()!!.requireView().findViewById<ViewGroup>(R.id.si_email).getChildAt(0).performClick()
        waitUntil("the e-mail confirmation") { home.screen()!!.dialog<RtnConfirmationDialog>() != null }
        home.screen()!!.dialog<RtnConfirmationDialog>()!!.requireView().findViewById<View>(R.id.btn_positive).performClick()
        waitUntil("the e-mail OTP refused") {
            ViewModelProvider(home)[AccountViewModel::class.java].getOtpLiveDataResponse.value is DataState.Error &&
                home.screen()!!.dialog<RtnConfirmationDialog>() == null
        }
        waitUntil("the mobile number") { home.screen()!!.requireView().findViewById<View>(R.id.si_mobileNo).isShown }
        home.screen()!!.requireView().findViewById<ViewGroup>(R.id.si_mobileNo).getChildAt(0).performClick()
        waitUntil("the confirmation") { home.screen()!!.dialog<RtnConfirmationDialog>() != null }
        home.screen()!!.dialog<RtnConfirmationDialog>()!!.requireView()
            .findViewById<View>(R.id.btn_positive).performClick()

        // the current number's OTP screen (MobileNumberChangeTest goes on through the change)
        waitUntil("the current number's OTP screen") { home.screen() is VerifyOtpRTNFragment }
        assertTrue(home.screen()!!.requireArguments().getBoolean("IS_RTN"))
    }
}
