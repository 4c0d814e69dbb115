/*
 * Declares the one method a Hilt component uses to inject ConcurrentMaxFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface ConcurrentMaxFragment_GeneratedInjector {
  void injectConcurrentMaxFragment(ConcurrentMaxFragment concurrentMaxFragment);
}
