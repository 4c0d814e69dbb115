package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import kotlin.jvm.internal.Ref

/**
 * Callback used while handling a socket error.
 *
 * Dismisses the current snackbar, if there is one.
 *
 * @property customSnackBar Reference to the currently displayed snackbar.
 */
class SocketErrorSnackBarDismiss(private val customSnackBar: Ref.ObjectRef<CustomSnackBar?>) :
    (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // The ref is read when invoked, so the snackbar current at that moment is dismissed. A
        // null element does nothing, and the Boolean is ignored.
        customSnackBar.element?.dismiss()
    }
}
