/*
 * Declares one method through which an implementation receives a WifiConfigFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface WifiConfigFragment_GeneratedInjector {
  void injectWifiConfigFragment(WifiConfigFragment wifiConfigFragment);
}
