/*
 * Declares the call that injects dependencies into a given ReleaseNotesFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface ReleaseNotesFragment_GeneratedInjector {
  void injectReleaseNotesFragment(ReleaseNotesFragment releaseNotesFragment);
}
