/*
 * Declares one method through which an implementation receives a SubBenefitsFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface SubBenefitsFragment_GeneratedInjector {
  void injectSubBenefitsFragment(SubBenefitsFragment subBenefitsFragment);
}
