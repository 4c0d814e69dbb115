/*
 * Hook that Hilt_CameraPermissionDialog calls on its component to inject a CameraPermissionDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface CameraPermissionDialog_GeneratedInjector {
  void injectCameraPermissionDialog(CameraPermissionDialog cameraPermissionDialog);
}
