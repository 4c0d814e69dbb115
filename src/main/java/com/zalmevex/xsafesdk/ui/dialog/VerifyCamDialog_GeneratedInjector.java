/*
 * Declares the one method a Hilt component uses to inject VerifyCamDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface VerifyCamDialog_GeneratedInjector {
  void injectVerifyCamDialog(VerifyCamDialog verifyCamDialog);
}
