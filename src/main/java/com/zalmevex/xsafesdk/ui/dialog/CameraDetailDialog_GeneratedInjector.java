/*
 * Hook that Hilt_CameraDetailDialog calls on its component to inject a CameraDetailDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface CameraDetailDialog_GeneratedInjector {
  void injectCameraDetailDialog(CameraDetailDialog cameraDetailDialog);
}
