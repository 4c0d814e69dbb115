/*
 * Declares the one method a Hilt component uses to inject ConnectWithNetworkFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface ConnectWithNetworkFragment_GeneratedInjector {
  void injectConnectWithNetworkFragment(ConnectWithNetworkFragment connectWithNetworkFragment);
}
