/*
 * Single method through which a PlanConfirmationFragment receives its injected dependencies.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface PlanConfirmationFragment_GeneratedInjector {
  void injectPlanConfirmationFragment(PlanConfirmationFragment planConfirmationFragment);
}
