/*
 * Declares one method through which an implementation receives a WebViewFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
