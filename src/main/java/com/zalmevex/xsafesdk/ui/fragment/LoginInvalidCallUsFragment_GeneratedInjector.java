/*
 * Single method through which a LoginInvalidCallUsFragment receives its injected dependencies.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface LoginInvalidCallUsFragment_GeneratedInjector {
  void injectLoginInvalidCallUsFragment(LoginInvalidCallUsFragment loginInvalidCallUsFragment);
}
