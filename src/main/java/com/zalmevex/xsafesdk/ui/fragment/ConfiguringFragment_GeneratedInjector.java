/*
 * Declares the one method a Hilt component uses to inject ConfiguringFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface ConfiguringFragment_GeneratedInjector {
  void injectConfiguringFragment(ConfiguringFragment configuringFragment);
}
