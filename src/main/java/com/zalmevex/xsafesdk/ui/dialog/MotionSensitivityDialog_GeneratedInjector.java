/*
 * Declares the Hilt method that injects a MotionSensitivityDialog's dependencies.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface MotionSensitivityDialog_GeneratedInjector {
  void injectMotionSensitivityDialog(MotionSensitivityDialog motionSensitivityDialog);
}
