/*
 * Turns view clicks into one of two CameraCardView handlers for a fixed card: type 0 calls the
 * event listener click handler, and any other type calls the camera item click handler.
 */
package com.zalmevex.xsafesdk.utils.customViews;

import android.view.View;

public final class CameraCardClickListener implements View.OnClickListener {
    public final int type;
    public final CameraCardView cardView;

    public CameraCardClickListener(CameraCardView cameraCardView, int type) {
        this.type = type;
        this.cardView = cameraCardView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the event listener path. Every other value is treated as an item click.
        switch (this.type) {
            case 0:
                CameraCardView.onEventListenerClick(this.cardView, view);
                return;
            default:
                CameraCardView.onCameraItemClick(this.cardView, view);
                return;
        }
    }
}
