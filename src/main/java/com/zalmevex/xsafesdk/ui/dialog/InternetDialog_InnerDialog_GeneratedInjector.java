/*
 * Declares the Hilt injection entry point for InternetDialog's nested InnerDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface InternetDialog_InnerDialog_GeneratedInjector {
  void injectInternetDialog_InnerDialog(InternetDialog.InnerDialog innerDialog);
}
