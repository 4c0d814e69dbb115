/*
 * One method that hands a LoginMobileNumFragment over for field injection.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface LoginMobileNumFragment_GeneratedInjector {
  void injectLoginMobileNumFragment(LoginMobileNumFragment loginMobileNumFragment);
}
