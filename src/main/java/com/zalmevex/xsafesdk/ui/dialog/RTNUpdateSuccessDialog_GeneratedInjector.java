/*
 * Declares the Hilt injection entry point for an RTNUpdateSuccessDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface RTNUpdateSuccessDialog_GeneratedInjector {
  void injectRTNUpdateSuccessDialog(RTNUpdateSuccessDialog rTNUpdateSuccessDialog);
}
