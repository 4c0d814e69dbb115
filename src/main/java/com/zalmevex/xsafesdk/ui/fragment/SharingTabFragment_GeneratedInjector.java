/*
 * Declares one method through which an implementation receives a SharingTabFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface SharingTabFragment_GeneratedInjector {
  void injectSharingTabFragment(SharingTabFragment sharingTabFragment);
}
