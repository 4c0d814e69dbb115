/*
 * Declares the one method a Hilt component uses to inject FaqFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface FaqFragment_GeneratedInjector {
  void injectFaqFragment(FaqFragment faqFragment);
}
