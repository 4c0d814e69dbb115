/*
 * Declares one method through which an implementation receives an UpdateVerificationFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface UpdateVerificationFragment_GeneratedInjector {
  void injectUpdateVerificationFragment(UpdateVerificationFragment updateVerificationFragment);
}
