/*
 * Single method through which a HomeFragment instance receives its injected dependencies.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
