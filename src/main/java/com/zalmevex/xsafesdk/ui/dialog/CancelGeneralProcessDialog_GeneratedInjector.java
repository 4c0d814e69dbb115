/*
 * Hook that Hilt_CancelGeneralProcessDialog calls on its component to inject that dialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface CancelGeneralProcessDialog_GeneratedInjector {
  void injectCancelGeneralProcessDialog(CancelGeneralProcessDialog cancelGeneralProcessDialog);
}
