/*
 * Single method through which an OTPFragment instance receives its injected dependencies.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface OTPFragment_GeneratedInjector {
  void injectOTPFragment(OTPFragment oTPFragment);
}
