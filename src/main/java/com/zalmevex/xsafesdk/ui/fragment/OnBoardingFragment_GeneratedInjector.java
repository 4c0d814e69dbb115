/*
 * Injection entry point that fills the fields of an OnBoardingFragment instance.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface OnBoardingFragment_GeneratedInjector {
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
