/*
 * Declares one method through which an implementation receives a SubscriptionExpFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface SubscriptionExpFragment_GeneratedInjector {
  void injectSubscriptionExpFragment(SubscriptionExpFragment subscriptionExpFragment);
}
