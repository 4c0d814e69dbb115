package com.zalmevex.xsafesdk.ui.fragment

import android.app.Dialog
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog

internal class SdCardGenDialogListener(private val isError: Boolean, private val fragment: DeviceTabFragment) : GeneralBottomDialog.GeneralBottomDialogListener {
    override fun onButtonClick(dialog: Dialog?) {
        dialog?.dismiss()
        // In error mode this button only closes the sheet. Otherwise it starts a format.
        if (!isError)
            fragment.handleFormat()
    }

    /**
     * Closing the sheet leaves the card as it is; the sheet hides itself.
     */
    override fun onCloseClicked() {
    }
}
