/*
 * Declares one method through which an implementation receives a SupportFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface SupportFragment_GeneratedInjector {
  void injectSupportFragment(SupportFragment supportFragment);
}
