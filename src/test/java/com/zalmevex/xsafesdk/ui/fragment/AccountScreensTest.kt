/*
 * Runs account flows of a logged-in user end to end on Robolectric, against a BackendServer
 * started fresh for each test. The app is driven through HomeActivity by clicks and touches. Each
 * step waits with waitUntil until the screen, a sheet or the server's recorded state shows the
 * expected result before going on. AccountScreens holds the per-test server, setup and teardown,
 * and helpers that find a shown view in a fragment, open drawer entries and open account-tab rows.
 * The tests check both sides: what the screens show and what the server stored, such as feedback,
 * device settings, OTPs and the account's number.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pdfview.PDFView
import com.zalmevex.database.TestAndroidKeyStore
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.NetworkConstants
import com.zalmevex.xsafe.AppDriver
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.ui.adapter.MyDeletedDevicesAdapter
import com.zalmevex.xsafesdk.ui.adapter.NotificationStatusAdapter
import com.zalmevex.xsafesdk.ui.dialog.AttachmentImageDialog
import com.zalmevex.xsafesdk.ui.dialog.FeedbackTagsDialog
import com.zalmevex.xsafesdk.ui.dialog.InvoiceDialog
import com.zalmevex.xsafesdk.ui.dialog.RTNUpdateSuccessDialog
import com.zalmevex.xsafesdk.ui.dialog.RtnConfirmationDialog
import com.zalmevex.xsafesdk.ui.dialog.SessionExpiryBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.VerifyOTPForVCBottomSheet
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.zalmevex.xsafe.loggedIn
import com.zalmevex.xsafe.screen
import com.zalmevex.xsafe.startHome
import com.zalmevex.xsafe.touch
import com.zalmevex.xsafe.views
import com.zalmevex.xsafe.waitUntil
import server.BackendServer

/** The account's sub-screens (feedback, my devices, payment history, notification settings) of a logged-in user, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AccountScreens {

    /**
     * Started anew in setUp and stopped in tearDown, so no test sees another test's accounts,
     * devices or OTPs.
     */
    protected lateinit var server: BackendServer
    /**
     * The logged-in number; OTPs sent to it are read from server.otps under this key.
     */
    protected val mobile = "9876543210"

    @Before
    fun setUp() {
        server = BackendServer.start()
        AppDriver.installSignature()
        TestAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so the backend URL does not outlive this test's server.
        System.clearProperty(NetworkConstants.BACKEND_URL_PROPERTY)
    }

    /**
     * Searches the fragment's whole view tree for a view with this id that is shown, which means
     * it and every ancestor are visible. Hidden views with the same id are skipped, and the result
     * is null while the fragment has no view.
     */
    protected fun Fragment.shown(id: Int): View? = view?.let { views(it) }?.firstOrNull { it.id == id && it.isShown }

    protected fun HomeActivity.tap(id: Int, what: String) {
        // Waits until the view is shown on the current screen; what labels the wait.
        waitUntil(what) { screen()?.shown(id) != null }
        screen()!!.shown(id)!!.performClick()
    }

    /** Opens a drawer entry (a setting row) of the home screen; the drawer closes, then the screen opens. */
    protected fun HomeActivity.drawerEntry(id: Int) {
        // The drawer belongs to the home screen, so that screen must be up first.
        waitUntil("the home screen") { screen() is HomeFragment }
        (findViewById<View>(R.id.cl_main).parent as DrawerLayout).openDrawer(GravityCompat.START, false)
        // Runs pending main-looper work so the opened drawer is laid out before its row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // The click goes to the row's first child, not to the row container.
        findViewById<ViewGroup>(id).getChildAt(0).performClick()
    }

    /** A row of the account tab (a setting row). */
    protected fun HomeActivity.accountRow(id: Int) {
        // Clicks the account tab, then waits for both the tab's fragment and the row, since the
        // fragment can be current before its rows are shown.
        findViewById<View>(R.id.accountFragment).performClick()
        waitUntil("the account tab") { screen() is AccountFragment && screen()?.shown(id) != null }
        (screen()!!.shown(id) as ViewGroup).getChildAt(0).performClick()
    }
}

/** The account's sub-screens (feedback, my devices, payment history, notification settings). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AccountScreensTest : AccountScreens() {

    @Test
    fun feedbackWithAPictureReachesTheBackend() {
        loggedIn(server)
        val home = startHome()
        home.drawerEntry(R.id.mi_feedback)
        // The form must have a view, not only be the current screen, before its fields are used.
        waitUntil("the feedback form") { AppDriver.screenshot(home); home.screen() is FeedbackFormFragment && home.screen()?.view != null }
        val form = home.screen()!!
        form.requireView().findViewById<EditText>(R.id.tie_feedback).setText("Night view is blurry")
        // the tag sheet lists every tag, unchecked; the two picked show on the form
        home.tap(R.id.cl_tags, "the tags row")
        // The sheet counts only while it has a view; once it is closed, tags() returns null.
        fun tags() = form.childFragmentManager.fragments.filterIsInstance<FeedbackTagsDialog>().firstOrNull { it.view != null }
        waitUntil("the tag sheet") { tags() != null }
        val chips = tags()!!.requireView().findViewById<ChipGroup>(R.id.chipGroup)
        // Seven tags. The first two are picked and reach the server as "Live view,Recordings",
        // joined by a comma with no space.
        assertEquals(7, chips.childCount)
        chips.getChildAt(0).performClick()
        chips.getChildAt(1).performClick()
        tags()!!.requireView().findViewById<View>(R.id.cancel).performClick()
        // Cancel closes the sheet but keeps the picks, which show as two chips on the form.
        waitUntil("the picked tags") { tags() == null && form.requireView().findViewById<ChipGroup>(R.id.tag_chips).childCount == 2 }
        // the add tile opens the system's picker; the picked picture comes back as its result, shared as a content URI
        val list = form.requireView().findViewById<RecyclerView>(R.id.rv_attachments)
        // With nothing attached, the list holds only the add tile.
        waitUntil("the add tile") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        // Takes the picker's intent from the shadow so the result can be delivered to that same
        // request.
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = File(home.cacheDir, "shot.png")
        // A 4 by 4 PNG in the cache directory is enough to attach.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match a FileProvider the app declares, or getUriForFile throws; the
        // URI is returned as the picker's data.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(home, "com.zalmevex.xsafe.fileProvider", picture)))
        // Two items: the add tile and the picture.
        waitUntil("the attached picture") { list.adapter!!.itemCount == 2 }
        home.tap(R.id.btn_submit, "send")
        // single() requires that the login made exactly one account.
        val account = server.accounts.values.single()
        // Read under the list's lock, since the server adds to it from its own thread.
        waitUntil("the feedback at the backend") { synchronized(account.feedbacks) { account.feedbacks.isNotEmpty() } }
        val feedback = account.feedbacks.single()
        assertEquals("Night view is blurry", feedback.get("msg").asString)
        assertEquals("Live view,Recordings", feedback.get("tags").asString)
        // One file is sent: the picture, not the add tile.
        assertEquals(1, feedback.get("files").asInt)
        waitUntil("back home") { home.screen() is HomeFragment }
    }

    @Test
    fun aLockedCameraIsUnlockedByOtpAndAWrongOtpShowsTheSheetsMessage() {
        // With codesTyped = false the camera's code is not on the phone, so the camera is listed
        // as locked.
        loggedIn(server, "BD2000001", codesTyped = false)
        val home = startHome()
        val cameras = ViewModelProvider(home)[CameraViewModel::class.java]
        // Waits for the one camera to load before opening the devices screen.
        waitUntil("the camera list") { cameras.cameraListLiveData.value?.size == 1 }
        home.accountRow(R.id.si_devices)
        waitUntil("my devices") { home.screen() is DevicesSharingFragment }
        // The devices list is a child fragment of the sharing screen.
        val devices = home.screen()!!.childFragmentManager.fragments.filterIsInstance<MyDevicesFragment>().first()
        // the camera is locked: its code is not on this phone
        waitUntil("the locked camera") { devices.shown(R.id.checkbox) != null }
        // No empty-state picture while a camera is listed.
        assertEquals(null, devices.shown(R.id.iv_empty))
        (devices.shown(R.id.checkbox) as CheckBox).performClick()
        devices.shown(R.id.btn_get_otp_deleted)!!.performClick()
        fun sheet() = devices.childFragmentManager.fragments.filterIsInstance<VerifyOTPForVCBottomSheet>().firstOrNull { it.view != null }
        // Waits for the server to hold the OTP as well as for the sheet.
        waitUntil("the OTP sheet") { sheet() != null && server.otps.containsKey(mobile) }
        val otp = server.otps.getValue(mobile)
        fun type(code: String) {
            sheet()!!.requireView().findViewById<TilLayout>(R.id.til_lay_vc).findViewById<EditText>(R.id.tie).setText(code)
            sheet()!!.requireView().findViewById<View>(R.id.btn_continue_vc).performClick()
        }
        // Types a code that cannot equal the issued OTP.
        type(if (otp == "000000") "111111" else "000000")
        val til = sheet()!!.requireView().findViewById<TilLayout>(R.id.til_lay_vc).findViewById<TextInputLayout>(R.id.til)
        waitUntil("the OTP error") { til.error?.toString() == home.getString(R.string.incorrect_otp) }
        // After the wrong code the camera is still locked.
        assertTrue(devices.shown(R.id.checkbox) != null)

        type(otp)
        // the stand-in hands out the camera's code for the OTP; the phone stores it and lists the camera as unlocked
        waitUntil("the camera unlocked") {
            // Unlocked means the stored code is set and the checkbox is gone.
            cameras.cameraListLiveData.value?.single()?.verificationCode?.isNotEmpty() == true && devices.shown(R.id.checkbox) == null
        }
        // The code is stored encrypted; decrypted, it is ABCDEF.
        assertEquals("ABCDEF", EncryptionUtils.decrypt(cameras.cameraListLiveData.value!!.single().verificationCode!!))
        // The OTP is used up: the server no longer holds it.
        assertTrue(!server.otps.containsKey(mobile))
    }

    @Test
    fun aDeletedCamerasCodeIsShownForAnOtp() {
        val login = loggedIn(server, "BD2000003", codesTyped = false)
        // deleted from the account earlier: the backend keeps it with its code
        server.devices["BD2000005"] = BackendServer.Device("BD2000005", login.surveillance!!.accountId!!.toInt(), "EZVIZ", "CS-C6N",
            "Porch", "GHIJKL", System.currentTimeMillis()).apply { deleted = true }
        val home = startHome()
        waitUntil("the camera list") { ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData.value?.size == 1 }
        home.accountRow(R.id.si_devices)
        waitUntil("my devices") { home.screen() is DevicesSharingFragment }
        val devices = home.screen()!!.childFragmentManager.fragments.filterIsInstance<MyDevicesFragment>().first()
        // Finds position 0 in whichever RecyclerView of the fragment holds deleted devices, and
        // returns its binding.
        fun row() = devices.view?.let { views(it) }?.filterIsInstance<RecyclerView>()?.firstNotNullOfOrNull {
            it.findViewHolderForAdapterPosition(0) as? MyDeletedDevicesAdapter.DeletedDevicesViewHolder }?.binding
        waitUntil("the deleted camera") { row()?.checkbox?.isShown == true }
        // The code stays masked until an OTP is given.
        assertEquals("******", row()!!.tvVerificationCode.text.toString())
        row()!!.checkbox.performClick()
        devices.shown(R.id.btn_get_otp_deleted)!!.performClick()
        fun sheet() = devices.childFragmentManager.fragments.filterIsInstance<VerifyOTPForVCBottomSheet>().firstOrNull { it.view != null }
        waitUntil("the OTP sheet") { sheet() != null && server.otps.containsKey(mobile) }
        sheet()!!.requireView().findViewById<TilLayout>(R.id.til_lay_vc).findViewById<EditText>(R.id.tie).setText(server.otps.getValue(mobile))
        sheet()!!.requireView().findViewById<View>(R.id.btn_continue_vc).performClick()
        // After the OTP, the row shows show_vc filled with GHIJKL.
        waitUntil("the code shown") { row()?.tvVerificationCode?.text?.toString() == home.getString(R.string.show_vc, "GHIJKL") }
    }

    @Test
    fun anActivePlansMenuOpensManageSubscription() {
        loggedIn(server, "BD2000004", plan = "ACTIVE", codesTyped = false)
        val home = startHome()
        waitUntil("the camera list") { ViewModelProvider(home)[CameraViewModel::class.java].cameraListLiveData.value?.size == 1 }
        home.findViewById<View>(R.id.accountFragment).performClick()
        home.tap(R.id.iv_more, "the subscription card's menu")
        // The card's menu is a PopupWindow, not a fragment, so it is read from the application's
        // shadow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.btn_positive).performClick()
        waitUntil("manage subscription") { home.screen() is ManageSubscriptionFragment }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // touched as a user: the closed tip's overlay goes only in this mode (README)
    fun aPaidOrdersInvoiceOpensAsAPdf() {
        loggedIn(server)
        // an order paid earlier (on the web): the backend's record of it, with its invoice
        val account = server.accounts.values.single()
        val order = JsonObject().apply {
            addProperty("orderNumber", "ORD77"); addProperty("amount", "999"); addProperty("subscriptionCost", "999")
            // Dates use this pattern; Locale.US keeps the AM/PM marker in English.
            addProperty("createdOn", SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).format(Date()))
            addProperty("orderType", "RENEWAL"); addProperty("orderStatus", "COMPLETED"); addProperty("paymentStatus", "COMPLETED")
            addProperty("invoiceDownloadable", true)
        }
        // and one not paid: its row offers no invoice
        val unpaid = order.deepCopy().apply { addProperty("orderNumber", "ORD78"); addProperty("paymentStatus", "PENDING"); addProperty("invoiceDownloadable", false) }
        // Both are added under the list's lock, the unpaid one first.
        synchronized(account.orders) { account.orders.add(unpaid); account.orders.add(order) }
        val home = startHome()
        // an empty home shows its add-camera tip first; the user closes it
        val tip = home.findViewById<ViewGroup>(android.R.id.content)
        waitUntil("the add-camera tip") { tip.findViewById<View>(R.id.iv_cancel)?.isShown == true }
        tip.findViewById<View>(R.id.iv_cancel).performClick()
        home.accountRow(R.id.si_payment)
        waitUntil("the payment history") { home.screen() is PaymentHistoryFragment }
        // The shown views with this id on the current screen; empty while the screen has no view.
        fun onScreen(id: Int) = home.screen()?.view?.let { views(it) }.orEmpty().filter { it.id == id && it.isShown }
        waitUntil("both orders") { onScreen(R.id.tv_trans_id).size == 2 }
        assertTrue(onScreen(R.id.tv_empty).isEmpty())
        // single() fails unless exactly one row shows this view, and only the paid row is expected
        // to.
        touch(onScreen(R.id.tv_more).single())
        val history = home.screen()!!
        // The invoice sheet is a child of the history screen. The screen is held in history
        // because the current screen changes afterwards.
        fun sheet() = history.childFragmentManager.fragments.filterIsInstance<InvoiceDialog>().firstOrNull { it.view != null }
        waitUntil("the invoice sheet") { sheet() != null }
        touch(sheet()!!.requireView().findViewById(R.id.tv_view))
        waitUntil("the PDF viewer") { home.screen() is PdfViewerFragment && home.screen()?.view != null }
        val viewer = home.screen()!!.requireView()
        // ORD77 gives the title Invoice_ORD77.pdf.
        assertEquals("Invoice_ORD77.pdf", viewer.findViewById<TextView>(R.id.tv_title).text.toString())
        // the viewer is handed the invoice the stand-in wrote for the order (Robolectric has no PDF engine to draw its page)
        val pdf = viewer.findViewById<PDFView>(R.id.pdf_view)
        // ISO-8859-1 maps each byte to one character, so the file's raw bytes can be searched for
        // the text they carry.
        assertTrue(String(pdf.file!!.readBytes(), Charsets.ISO_8859_1).contains("(Invoice ORD77 amount 999)"))
    }

    /**
     * Runs first (the class runs its tests by name): the vendor SDK wrapper keeps the first user it
     * is started with for the whole process, and this test's camera-cloud calls go with that user's token.
     */
    @Test
    fun aCamerasNotificationToggleIsSentAndReadBack() {
        loggedIn(server, "BD2000002", plan = "ACTIVE", codesTyped = false)
        val home = startHome()
        val cameras = ViewModelProvider(home)[CameraViewModel::class.java]
        waitUntil("the camera list") { cameras.cameraListLiveData.value?.size == 1 }
        // Looks in every RecyclerView of the current screen for a notification row at position 0.
        fun row(): RecyclerView.ViewHolder? = home.screen()?.view?.let { views(it) }?.filterIsInstance<RecyclerView>()
            ?.firstNotNullOfOrNull { it.findViewHolderForAdapterPosition(0) as? NotificationStatusAdapter.NotificationStatusViewHolder }
        fun isOn() = (row() as NotificationStatusAdapter.NotificationStatusViewHolder).isOn
        home.accountRow(R.id.si_notification_status)
        waitUntil("the camera's notification row") { home.screen() is NotificationStatusFragment && row() != null }
        // The row is off before the tap.
        assertEquals(false, isOn())
        row()!!.itemView.performClick()
        // The tap sends the camera setting defence as "1".
        waitUntil("the setting sent") { server.devices.getValue("BD2000002").settings["defence"] == "1" }
        // read back from the camera cloud when the screen opens again
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil("the account tab") { home.screen() is AccountFragment }
        // The cached value is forced off, so the row can show on only if the screen reads the
        // setting again.
        cameras.deviceInfoLiveData.value!!.single().isDefense = false // only a fresh read can show it on
        home.accountRow(R.id.si_notification_status)
        waitUntil("the row read back") { home.screen() is NotificationStatusFragment && row() != null && isOn() }
    }
}

/** The drawer's FAQ and release notes (a JVM of its own: the vendor SDK wrapper keeps the first test's user). */
class DrawerPagesTest : AccountScreens() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // touched as a user: the closed tip's overlay goes only in this mode (README)
    fun theDrawersFaqAnswersAQuestionAndReleaseNotesLoadFromTheRealtimeDatabase() {
        loggedIn(server)
        // Locked, since the server reads the same tree. Adds a note under whats_new with the date
        // and title the screen should show, and two attachment URLs that the server serves.
        synchronized(server.realtime) {
            server.realtime.getAsJsonObject("whats_new").add("AD_1", JsonParser.parseString(
                """{"release_date":"01 Dec 2026","data":[{"title":"Faster live view","des":"Cameras start playing sooner",
                "attachments":["${server.url}/capture/note1.jpg","${server.url}/capture/note2.jpg"]}]}"""))
        }
        val home = startHome()
        // an empty home shows its add-camera tip first; the user closes it
        val tip = home.findViewById<ViewGroup>(android.R.id.content)
        // The same add-camera tip must be closed before the drawer is used.
        waitUntil("the add-camera tip") { tip.findViewById<View>(R.id.iv_cancel)?.isShown == true }
        tip.findViewById<View>(R.id.iv_cancel).performClick()
        // The first shown TextView whose text equals t.
        fun text(t: String) = home.screen()?.view?.let { views(it) }?.firstOrNull { it is TextView && it.isShown && it.text.toString() == t }
        // FAQ: the first category's questions (bundled with the app); a tap opens the answer
        home.drawerEntry(R.id.mi_faq)
        waitUntil("the FAQ") { AppDriver.screenshot(home); home.screen() is FaqFragment && text("How do I add a camera?") != null }
        val answer = "Tap the add button on the home screen and follow the steps: " +
            "scan the code on the camera's label, switch it on, connect it to your Wi-Fi and give it a name."
        // Before the tap the answer is missing or has no height, so it is collapsed.
        assertEquals(0, text(answer)?.height ?: 0)
        (text("How do I add a camera?")!!.parent as View).performClick()
        // The answer counts as open once it has a height.
        waitUntil("the answer") { AppDriver.screenshot(home); (text(answer)?.height ?: 0) > 0 }
        // Back leaves the FAQ before the next drawer entry.
        home.onBackPressedDispatcher.onBackPressed()
        // release notes: this version's, from the realtime database
        home.drawerEntry(R.id.mi_whats_new)
        waitUntil("the release notes") {
            AppDriver.screenshot(home)
            home.screen() is ReleaseNotesFragment && (home.screen()?.shown(R.id.tv_release_date) as? TextView)?.text?.toString() == "01 Dec 2026"
        }
        waitUntil("the version's note") { text("Faster live view") != null }
        // the note's second attachment, touched where it shows in the row, opens the pictures at that one
        val attachments = home.screen()!!.shown(R.id.rv_attachments) as RecyclerView
        // Two children, one for each attachment.
        waitUntil("the second attachment in the row") { attachments.childCount == 2 }
        touch(attachments.getChildAt(1))
        waitUntil("the attachment's pictures") {
            // The picture dialog opens with POSITION 1, the index of the tapped attachment.
            home.screen()!!.childFragmentManager.fragments.any { it is AttachmentImageDialog && it.requireArguments().getInt("POSITION") == 1 }
        }
    }

    @Test
    fun supportsCallUsDialsTheSupportNumber() {
        loggedIn(server)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val home = startHome()
        home.drawerEntry(R.id.mi_support)
        waitUntil("the support page") { AppDriver.screenshot(home); home.screen() is SupportFragment && home.screen()?.view != null }
        // the page is drawn by Compose: its call-us row is tapped through its semantics
        val root = views(home.screen()!!.requireView()).filterIsInstance<RootForTest>().single()
        // Waits until some node is clickable, which shows the page has been composed.
        waitUntil("the call-us row") { root.semanticsOwner.getAllSemanticsNodes(true).any { it.config.contains(SemanticsActions.OnClick) } }
        // Picks the one node whose text is the call-us title and runs its click action directly.
        root.semanticsOwner.getAllSemanticsNodes(true).single {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == home.getString(R.string.call_us_title) } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // The next started activity must be a dial intent for the support number.
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+10000000000", dial.dataString)
    }
}

/** A changed mobile number ends the account's sessions (a JVM of its own: the test logs in twice, the vendor SDK wrapper keeps the first user). */
class MobileNumberChangeTest : AccountScreens() {

    /**
     * Each of these number and OTP screens keeps its one text field inside til_lay; this fills it.
     */
    private fun Fragment.type(text: String) =
        requireView().findViewById<TilLayout>(R.id.til_lay).findViewById<EditText>(R.id.tie).setText(text)

    @Test
    fun aChangedNumberAsksToLogInAgainAndTheNewNumberReachesTheSameCamera() {
        val login = loggedIn(server)
        // the account's camera, added from another phone: the backend keeps its code's hash
        server.devices["BD5300001"] = BackendServer.Device("BD5300001", login.surveillance!!.accountId!!.toInt(), "EZVIZ", "CS-C6N",
            "Hall", CommonUtils.getSha256Hash("ABC123"), 0)
        val home = startHome()
        waitUntil("the home screen") { home.screen() is HomeFragment }
        (home.findViewById<View>(R.id.cl_main).parent as DrawerLayout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The drawer's top card opens the profile.
        home.findViewById<View>(R.id.top_card).performClick()
        // the drawer slides shut as it is drawn, then opens the profile
        waitUntil("the profile's number") { AppDriver.screenshot(home); home.screen() is ProfileFragment && home.screen()?.shown(R.id.si_mobileNo) != null }
        (home.screen()!!.shown(R.id.si_mobileNo) as ViewGroup).getChildAt(0).performClick()
        fun profile() = home.screen()!!.childFragmentManager.fragments
        waitUntil("the confirmation") { profile().any { it is RtnConfirmationDialog && it.view != null } }
        // Confirms that the number is to change.
        profile().filterIsInstance<RtnConfirmationDialog>().single().requireView().findViewById<View>(R.id.btn_positive).performClick()
        // the current number's OTP, then the new number and its OTP
        waitUntil("the current number's OTP screen") { home.screen() is VerifyOtpRTNFragment && server.otps.containsKey(mobile) }
        // The current number's OTP comes first.
        home.screen()!!.type(server.otps.getValue(mobile))
        home.tap(R.id.btn_continue, "continue")
        waitUntil("the new number screen") { home.screen() is UpdateRTNFragment && home.screen()?.view != null }
        val newMobile = "9845012367"
        home.screen()!!.type(newMobile)
        home.tap(R.id.btn_continue, "continue")
        waitUntil("the new number's OTP screen") { home.screen() is VerifyOtpRTNFragment && server.otps.containsKey(newMobile) }
        // a wrong OTP first: the app's message, and the number stays
        home.screen()!!.type(if (server.otps[newMobile] == "000000") "111111" else "000000")
        home.tap(R.id.btn_continue, "continue")
        val til = home.screen()!!.requireView().findViewById<TilLayout>(R.id.til_lay).findViewById<TextInputLayout>(R.id.til)
        waitUntil("the OTP error") { til.error?.toString() == home.getString(R.string.incorrect_otp) }
        // A wrong OTP leaves the account's number unchanged.
        assertEquals(mobile, server.accounts.values.single().mobile)
        home.screen()!!.type(server.otps.getValue(newMobile))
        home.tap(R.id.btn_continue, "continue")
        // Kept because the success sheet is a child of this screen, and the current screen changes
        // once the sheet is closed.
        val verify = home.screen()!!
        waitUntil("the success sheet") { verify.childFragmentManager.fragments.any { it is RTNUpdateSuccessDialog && it.view != null } }
        verify.childFragmentManager.fragments.filterIsInstance<RTNUpdateSuccessDialog>().single().requireView()
            .findViewById<View>(R.id.btn_positive).performClick()

        // back at the profile, its next call is refused: the sheet tells why, and its button leads to login
        fun sheet() = home.screen()?.childFragmentManager?.fragments?.filterIsInstance<SessionExpiryBottomSheet>()?.firstOrNull { it.view != null }
        waitUntil("the session sheet") {
            sheet()?.requireView()?.findViewById<TextView>(R.id.session_expiry_text)?.text?.toString() == home.getString(R.string.rtn_update_session_head)
        }
        sheet()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // peek leaves the intent queued so it can be taken on the next step.
        waitUntil("the login screen") { shadowOf(home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // Builds the login activity from the same intent the app started.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_login) as NavHostFragment
        // A destination counts as reached only once its fragment also has a view.
        fun at(destination: Int) = host.navController.currentDestination?.id == destination && host.childFragmentManager.primaryNavigationFragment?.view != null
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        waitUntil("the mobile-number screen") { at(R.id.loginMobileNumFragment) }
        screen().type(newMobile)
        screen().requireView().findViewById<View>(R.id.btn_continue).performClick()
        waitUntil("the OTP screen") { at(R.id.OTPFragment) }
        screen().type(server.otps.getValue(newMobile))
        screen().requireView().findViewById<View>(R.id.btn_continue).performClick()
        waitUntil("the name screen") { at(R.id.loginFragment) }
        screen().type("Asha")
        screen().requireView().findViewById<View>(R.id.btn_continue).performClick()
        // the same account: its camera asks for its code, and is kept verified
        waitUntil("the verification-code screen") { at(R.id.updateVerificationFragment) }
        val rows = screen().requireView().findViewById<RecyclerView>(R.id.rv_camera)
        waitUntil("the camera's row") { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<TilLayout>(R.id.til_verification).findViewById<EditText>(R.id.tie).setText("ABC123")
        screen().requireView().findViewById<View>(R.id.btn_positive).performClick()
        // Starting HomeActivity shows that the code was accepted.
        waitUntil("the home screen") { shadowOf(activity).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        // The stored phone is now the new number.
        assertEquals(newMobile, runBlocking { activity.appViewModel.getUserPhoneName().first })
        assertEquals(listOf("BD5300001"), runBlocking { activity.appViewModel.getCameraList() }.filter { !it.serialNo.isNullOrEmpty() }.map { it.location })
    }
}
