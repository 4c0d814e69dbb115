/*
 * Declares the Hilt method that fills a MotionZoneDialog's injected fields.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface MotionZoneDialog_GeneratedInjector {
  void injectMotionZoneDialog(MotionZoneDialog motionZoneDialog);
}
