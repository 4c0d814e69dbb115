/*
 * Declares the one method a Hilt component uses to inject EventTabFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface EventTabFragment_GeneratedInjector {
  void injectEventTabFragment(EventTabFragment eventTabFragment);
}
