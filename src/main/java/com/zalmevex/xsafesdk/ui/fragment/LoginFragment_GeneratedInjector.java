/*
 * Declares the call that injects dependencies into a given LoginFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
