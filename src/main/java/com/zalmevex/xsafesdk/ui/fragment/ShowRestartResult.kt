/*
 * Hides the loader and shows a snackbar for a restart result code: 0 is success, 1 is restart
 * failure and 2 is no network.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.text.SpannableString
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar

internal fun showRestartResult(fragment: DeviceTabFragment, result: Int) {
        fragment.handleLoader(false)

        // These error defaults stay for any other code; for example, result 7 shows the try-again
        // message with snack type 3.
        var drawable = R.drawable.ic_error
        var snackString = fragment.getString(R.string.try_again_error)
        var snackType = 3

        when (result) {
            0 -> {
                // On success the restart and reset items are disabled.
                fragment.mBinding?.siDRestart?.setEnabled(false)
                fragment.mBinding?.siDReset?.setEnabled(false)
                drawable = R.drawable.ic_success
                snackString = fragment.getString(R.string.restart_success)
                snackType = 1
            }

            1 -> {
                snackString = fragment.getString(R.string.restart_failure)
             }

            2 -> {
                snackString = fragment.getString(R.string.no_network_msg)
                }
        }
        val template = CustomSnackBarModel()
        template.drawable = drawable
        template.spannableString = SpannableString(snackString)
        template.snackBarType = snackType
        // With no attached activity no snackbar appears, though the loader is already hidden.
        fragment.activity?.let { CustomSnackBar.showSnackBar(it, template,0) }
    }
