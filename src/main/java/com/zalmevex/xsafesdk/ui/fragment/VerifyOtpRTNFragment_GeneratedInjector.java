/*
 * Declares one method through which an implementation receives a VerifyOtpRTNFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface VerifyOtpRTNFragment_GeneratedInjector {
  void injectVerifyOtpRTNFragment(VerifyOtpRTNFragment verifyOtpRTNFragment);
}
