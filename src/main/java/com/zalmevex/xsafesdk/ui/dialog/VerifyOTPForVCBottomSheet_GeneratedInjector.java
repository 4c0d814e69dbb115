/*
 * Declares the one method a Hilt component uses to inject VerifyOTPForVCBottomSheet.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface VerifyOTPForVCBottomSheet_GeneratedInjector {
  void injectVerifyOTPForVCBottomSheet(VerifyOTPForVCBottomSheet verifyOTPForVCBottomSheet);
}
