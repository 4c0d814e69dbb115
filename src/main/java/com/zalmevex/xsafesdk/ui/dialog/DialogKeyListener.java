/*
 * Holds no dialog reference. The kind value alone chooses which static key handler gets the event,
 * and that handler's boolean comes back as whether the key was consumed.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** OnKeyListener wrapper for dialog key handling. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public DialogKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Kind 0 goes to BaseDialogNCFragment. Every other value goes to CommonLoader.
        return kind == 0
                ? BaseDialogNCFragment.onDialogKey(dialogInterface, keyCode, keyEvent)
                : CommonLoader.onDialogKey(dialogInterface, keyCode, keyEvent);
    }
}
