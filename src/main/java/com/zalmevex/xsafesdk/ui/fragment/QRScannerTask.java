/*
 * Wraps one of two QRScannerFragment camera-start routines as a Runnable so it can run later. The
 * kind chooses which routine.
 */
package com.zalmevex.xsafesdk.ui.fragment;

/** Runnable wrapper for QR scanner fragment tasks. */
public final class QRScannerTask implements Runnable {
    public final QRScannerFragment fragment;
    public final int kind;

    public QRScannerTask(QRScannerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 calls initCameraOnPermission. Every other kind calls initCameraOnResult.
        if (kind == 0) {
            QRScannerFragment.initCameraOnPermission(fragment);
        } else {
            QRScannerFragment.initCameraOnResult(fragment);
        }
    }
}
