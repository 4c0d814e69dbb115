/*
 * Declares the one method a Hilt component uses to inject ForceUpdateFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface ForceUpdateFragment_GeneratedInjector {
  void injectForceUpdateFragment(ForceUpdateFragment forceUpdateFragment);
}
