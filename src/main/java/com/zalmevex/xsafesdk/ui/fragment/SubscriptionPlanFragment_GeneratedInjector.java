/*
 * Declares one method through which an implementation receives a SubscriptionPlanFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface SubscriptionPlanFragment_GeneratedInjector {
  void injectSubscriptionPlanFragment(SubscriptionPlanFragment subscriptionPlanFragment);
}
