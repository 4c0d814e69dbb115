/*
 * Hilt_AccountFragment casts its generated component to this interface to inject AccountFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
