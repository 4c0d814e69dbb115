/*
 * Injection entry point that fills the fields of a ProfileFragment instance.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
