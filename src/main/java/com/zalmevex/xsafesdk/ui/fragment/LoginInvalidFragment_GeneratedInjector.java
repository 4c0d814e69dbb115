/*
 * Injection entry point that fills the fields of a LoginInvalidFragment instance.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface LoginInvalidFragment_GeneratedInjector {
  void injectLoginInvalidFragment(LoginInvalidFragment loginInvalidFragment);
}
