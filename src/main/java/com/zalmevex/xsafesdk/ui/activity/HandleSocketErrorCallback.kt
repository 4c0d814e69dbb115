/*
 * Callback invoked with a Boolean that always dismisses the given snackbar, whatever the
 * argument's value.
 */
package com.zalmevex.xsafesdk.ui.activity

import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar

class HandleSocketErrorCallback(private val customSnackBar: CustomSnackBar):(Boolean)->Unit{
    override fun invoke(p1: Boolean) {
        customSnackBar.dismiss()
    }
}
