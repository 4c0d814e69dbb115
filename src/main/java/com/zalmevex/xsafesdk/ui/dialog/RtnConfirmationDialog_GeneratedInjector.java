/*
 * Declares the Hilt injection call for an RtnConfirmationDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface RtnConfirmationDialog_GeneratedInjector {
  void injectRtnConfirmationDialog(RtnConfirmationDialog rtnConfirmationDialog);
}
