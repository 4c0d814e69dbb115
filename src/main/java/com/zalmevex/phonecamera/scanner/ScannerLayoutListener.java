/*
 * Defers tap-to-focus setup on a camera preview until a view has been laid out with a non-zero
 * size. Each global layout pass checks the size again. The first pass that finds both width and
 * height positive unregisters this listener and installs a TapToFocusListener on the PreviewView.
 */
package com.zalmevex.phonecamera.scanner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.camera.view.PreviewView;

public final class ScannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final CameraController cameraController;
    public final PreviewView previewView;

    public ScannerLayoutListener(View view, CameraController cameraController, PreviewView previewView) {
        this.view = view;
        this.cameraController = cameraController;
        this.previewView = previewView;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            // The listener is removed before the attempt below. If that attempt fails, the error
            // is printed once and the setup is never retried.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            PreviewView previewView = this.previewView;
            CameraController camera = this.cameraController;
            camera.getClass();
            try {
                previewView.setOnTouchListener(new TapToFocusListener(previewView, camera));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
