/*
 * Hook that Hilt_CameraNameBottomSheet calls on its component to inject a CameraNameBottomSheet.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface CameraNameBottomSheet_GeneratedInjector {
  void injectCameraNameBottomSheet(CameraNameBottomSheet cameraNameBottomSheet);
}
