/*
 * Declares the call that injects dependencies into a given ManageSubscriptionFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface ManageSubscriptionFragment_GeneratedInjector {
  void injectManageSubscriptionFragment(ManageSubscriptionFragment manageSubscriptionFragment);
}
