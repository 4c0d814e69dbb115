/*
 * Handles the confirm and cancel buttons of the shared reset/restart bottom sheet, where isReset
 * picks both the analytics names and the action taken. Both buttons dismiss the dialog first, and
 * confirming logs the proceed event with the device serial.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.app.Dialog
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import java.util.Calendar

internal class ResetRestartDialogListener(private val isReset: Boolean, private val fragment: DeviceTabFragment) : GeneralBottomDialog.GeneralBottomDialogListener {
    override fun onButtonClick(dialog: Dialog?) {
        dialog?.dismiss()

        val action = if (isReset) "resetProceed" else "restartProceed"
        val slideName = if (isReset) "resetBottomSheet" else "restartBottomSheet"
        val label = fragment.cameraDataModel?.deviceSerial
        AnalyticsTracker.trackUserEvent(name = action, section = null, screenName = slideName, label = label)

        if (isReset) {
            fragment.handleReset()
        } else {
            // The restart time is stored before handleRestart, keyed by serial, or by an empty
            // string when the serial is null.
            fragment.viewModel.lastCameraRestartTime[fragment.cameraDataModel?.deviceSerial?:""] = Calendar.getInstance().timeInMillis
            fragment.handleRestart()
        }
    }

    override fun onNegativeButtonClick(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
