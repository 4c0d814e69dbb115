/*
 * Runs setup when a dialog is shown by sending the show event to one of two static handlers,
 * picked by kind. The fragment is held as a plain BottomSheetDialogFragment and cast to the
 * concrete base class only inside onShow.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** OnShowListener wrapper for bottom-sheet dialogs. */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialogFragment fragment;
    public final int kind;

    public DialogShowListener(BottomSheetDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Kind 0 needs a BaseDialogFragment, and any other kind needs a BaseDialogNCFragment.
        // Passing the other type throws ClassCastException when the dialog shows.
        if (kind == 0) {
            BaseDialogFragment.onDialogShow((BaseDialogFragment) fragment, dialogInterface);
        } else {
            BaseDialogNCFragment.setupBottomSheet((BaseDialogNCFragment) fragment, dialogInterface);
        }
    }
}
