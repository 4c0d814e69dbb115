package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import kotlin.jvm.internal.Ref

internal class SocketErrorHandler(private val customSnackBar: Ref.ObjectRef<CustomSnackBar>) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        // The enable flag is not used; this dismisses the held snackbar, if any.
        customSnackBar.element?.dismiss()
    }
}
