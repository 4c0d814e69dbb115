/*
 * Declares one method through which an implementation receives a SplashFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
