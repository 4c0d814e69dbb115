/*
 * Declares the Hilt injection entry point for a MotionSoundDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface MotionSoundDialog_GeneratedInjector {
  void injectMotionSoundDialog(MotionSoundDialog motionSoundDialog);
}
