/*
 * Declares the one method a Hilt component uses to inject CameraAddedFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface CameraAddedFragment_GeneratedInjector {
  void injectCameraAddedFragment(CameraAddedFragment cameraAddedFragment);
}
