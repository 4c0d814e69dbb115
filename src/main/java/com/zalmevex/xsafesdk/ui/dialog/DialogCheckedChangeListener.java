/*
 * Forwards a checked-state change to one of three static dialog handlers, picked by kind. The
 * fragment and value are stored untyped and cast to the types each handler needs only when an
 * event arrives, so one class covers chips and radio buttons alike.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/** Checked-change listener for dialog options. */
public final class DialogCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseDialogFragment fragment;
    public final Object value;
    public final int kind;

    public DialogCheckedChangeListener(BaseDialogFragment fragment, Object value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Kind 0 expects a FeedbackTagsDialog with a Chip, and kind 1 a PlaybackSpeedDialog with a
        // String. Any other kind goes to PlaybackSpeedFullDialog. A fragment or value of the wrong
        // non-null type throws ClassCastException on the first change.
        switch (kind) {
            case 0:
                FeedbackTagsDialog.onTagCheckedChanged((FeedbackTagsDialog) fragment, (Chip) value, button, checked);
                break;
            case 1:
                PlaybackSpeedDialog.onRadioChecked((PlaybackSpeedDialog) fragment, (String) value, button, checked);
                break;
            default:
                PlaybackSpeedFullDialog.onRadioChecked((PlaybackSpeedFullDialog) fragment, (String) value, button, checked);
                break;
        }
    }
}
