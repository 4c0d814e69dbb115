/*
 * Declares the one method a Hilt component uses to inject FaqInfoFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface FaqInfoFragment_GeneratedInjector {
  void injectFaqInfoFragment(FaqInfoFragment faqInfoFragment);
}
