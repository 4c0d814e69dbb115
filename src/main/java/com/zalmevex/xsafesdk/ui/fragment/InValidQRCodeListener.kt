/*
 * Closes the bottom dialog when its button is clicked; a null dialog is ignored.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.app.Dialog
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog

class InValidQRCodeListener : GeneralBottomDialog.GeneralBottomDialogListener {
    override fun onButtonClick(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
