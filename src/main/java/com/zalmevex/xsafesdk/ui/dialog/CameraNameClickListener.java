/*
 * Routes a click on a camera-name sheet to one of two static handlers on CameraNameBottomSheet.
 * The kind value, fixed at construction, picks the handler, so one class can serve both buttons.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import android.view.View;

/** Click listener wrapper for camera name actions. */
public final class CameraNameClickListener implements View.OnClickListener {
    public final CameraNameBottomSheet sheet;
    public final int kind;

    public CameraNameClickListener(CameraNameBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onSaveClick. Any other value, not only 1, falls through to onCloseClick.
        if (kind == 0) {
            CameraNameBottomSheet.onSaveClick(sheet, view);
        } else {
            CameraNameBottomSheet.onCloseClick(sheet, view);
        }
    }
}
