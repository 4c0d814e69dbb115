/*
 * Responds to a socket error callback by dismissing the snackbar it was built with, if one was
 * given.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar

internal class SocketErrorHandler(private val customSnackBar: CustomSnackBar?) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        customSnackBar?.dismiss()
    }
}
