package com.zalmevex.xsafesdk.ui.fragment

import android.app.Dialog
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog

/**
 * Dismisses the bottom dialog when its button is clicked.
 */
    class ProfileFragmentUpdateRtn11 : GeneralBottomDialog.GeneralBottomDialogListener {
        /**
         * A null dialog is ignored. Otherwise any button click just dismisses it.
         */
        override fun onButtonClick(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }
