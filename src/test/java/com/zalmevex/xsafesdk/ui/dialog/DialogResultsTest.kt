/*
 * Shows four dialogs in DialogHostActivity and drives them by clicking their views: the offline
 * sheet, a confirmation, the event-type picker and the add-member form. Each test checks what the
 * dialog hands back through its callback or listener. Showing a dialog commits its fragment later,
 * so every test runs the main looper with idle() before it reads the fragment list or a dialog's
 * view. The vendor test switch is on during each test and off again after it.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.model.ShareMemberModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.zalmevex.vendorcamerasdk.VendorManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DialogTestApp::class)
class DialogResultsTest {

    /**
     * The sheets set the camera SDK up as they open; its test switch keeps them off the shared
     * vendor layer, which the camera tests set up with their own account.
     */
    private fun vendorTesting(on: Boolean) =
        VendorManager::class.java.getDeclaredField("isTesting").apply { isAccessible = true }.setBoolean(null, on)

    @Before
    fun vendorStub() = vendorTesting(true)

    /**
     * Turned off after each test so the switch does not carry into later tests in the same JVM.
     */
    @After
    fun vendorReal() = vendorTesting(false)

    /**
     * setup() takes the activity through create, start and resume, so its fragment manager can
     * commit transactions.
     */
    private fun host(): DialogHostActivity =
        Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theInternetDialogHoldsActionsWhileOfflineAndRunsThemWhenTheConnectionReturns() {
        val activity = host()
        val internetDialog = InternetDialog(activity.supportFragmentManager)
        var runs = 0
        // The connection starts out absent here, so the action is held and the sheet is shown
        // instead.
        internetDialog.internetCallback { runs++ }
        idle()
        // Exactly one sheet is expected.
        val shown = activity.supportFragmentManager.fragments.filterIsInstance<InternetDialog.InnerDialog>()
        assertEquals(1, shown.size)
        assertEquals(activity.getString(R.string.no_network_title), shown[0].requireView().findViewById<TextView>(R.id.title).text.toString())
        // no second answer on this sheet: its negative button stays hidden
        assertFalse(shown[0].requireView().findViewById<View>(R.id.btn_negative).isShown)
        assertEquals(0, runs)

        // Retry while still offline leaves the sheet up and the action waiting.
        shown[0].requireView().findViewById<View>(R.id.btn_positive).performClick()
        idle()
        assertEquals(0, runs)
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<InternetDialog.InnerDialog>().size)

        // Setting the flag runs the held action and removes the sheet. runs goes to 1, not more,
        // so the action is not run twice.
        internetDialog.isConnected = true
        idle()
        assertEquals(1, runs)
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<InternetDialog.InnerDialog>().isEmpty())

        // Online, an action runs at once and no sheet shows.
        internetDialog.internetCallback { runs++ }
        idle()
        assertEquals(2, runs)
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<InternetDialog.InnerDialog>().isEmpty())
    }

    @Test
    fun aConfirmationHandsItsButtonsBackToTheScreen() {
        val activity = host()
        val clicks = mutableListOf<String>()
        // showDialog returns a nullable fragment; the test needs it shown, hence the !!.
        val dialog = GeneralBottomDialog.showDialog(
            activity.supportFragmentManager,
            DialogParam("Delete camera?", "The camera leaves your account", null, "Delete", true).apply {
                negativeBtnText = "Keep"
            },
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) { clicks.add("positive") }
                override fun onNegativeButtonClick(dialog: Dialog?) { clicks.add("negative") }
                override fun onCloseClicked() { clicks.add("close") }
            }
        )!!
        idle()
        val view = dialog.requireView()
        assertEquals("Delete camera?", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Keep", view.findViewById<TextView>(R.id.btn_negative).text.toString())
        // Clicked in this order, the buttons must report negative, positive, close, which proves
        // each button reaches its own listener method.
        view.findViewById<View>(R.id.btn_negative).performClick()
        view.findViewById<View>(R.id.btn_positive).performClick()
        view.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(listOf("negative", "positive", "close"), clicks)
        // Dismissed, then idled so the removal is committed.
        dialog.dismiss()
        idle()
    }

    @Test
    fun theEventDetectionPickerHandsBackTheTypeChosen() {
        val activity = host()
        var chosen: Int? = null
        val dialog = EventDetectionDialog().apply {
            // Type 1 must open with radio_btn1 checked.
            eventType = 1
            optionListener = object : EventDetectionDialog.OptionListener {
                override fun onEventChanged(eventType: Int) { chosen = eventType }
                override fun onClosed() {}
            }
        }
        dialog.show(activity.supportFragmentManager, "event")
        idle()
        val view = dialog.requireView()
        assertTrue(view.findViewById<android.widget.RadioButton>(R.id.radio_btn1).isChecked)
        // radio_btn2 hands back type 3, so the buttons do not map to types by their number.
        view.findViewById<View>(R.id.radio_btn2).performClick()
        view.findViewById<View>(R.id.btn_done).performClick()
        idle()
        assertEquals(3, chosen)
        // Done also closes the picker.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theAddMemberFormSavesOnlyWithANameAndATenDigitNumber() {
        val activity = host()
        var added: ShareMemberModel? = null
        val dialog = AddMemberDialog().apply { memberAdded = { added = it } }
        dialog.show(activity.supportFragmentManager, "member")
        idle()
        val view = dialog.requireView()
        // Both fields use the same inner id, so each one is found inside its own TilLayout first.
        val name = view.findViewById<View>(R.id.til_name).findViewById<EditText>(R.id.tie)
        val mobile = view.findViewById<View>(R.id.til_mobile).findViewById<EditText>(R.id.tie)
        val save = view.findViewById<View>(R.id.btn_save)

        name.setText("Asha")
        assertFalse(save.isEnabled)
        // Five digits keep save off; the ten-digit number below turns it on.
        mobile.setText("98765")
        assertFalse(save.isEnabled)
        mobile.setText("9876543210")
        assertTrue(save.isEnabled)
        // Clearing the name turns save off again, even with a valid number.
        name.setText("")
        assertFalse(save.isEnabled)
        // A name of digits alone is cleared to nothing, so it cannot be saved either.
        name.setText("42")
        assertFalse(save.isEnabled)
        name.setText("Asha")
        assertTrue(save.isEnabled)

        // Save hands back the name and number as typed, with isChecked set.
        save.performClick()
        assertEquals("Asha", added?.name)
        assertEquals("9876543210", added?.phone)
        assertTrue(added?.isChecked == true)
    }
}
