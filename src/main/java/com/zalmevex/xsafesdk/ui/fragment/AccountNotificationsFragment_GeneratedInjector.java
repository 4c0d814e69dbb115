/*
 * Declares the one method a Hilt component uses to inject AccountNotificationsFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface AccountNotificationsFragment_GeneratedInjector {
  void injectAccountNotificationsFragment(
      AccountNotificationsFragment accountNotificationsFragment);
}
