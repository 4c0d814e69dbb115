/*
 * Injection entry point that fills the fields of a HomeLandscapeFragment instance.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface HomeLandscapeFragment_GeneratedInjector {
  void injectHomeLandscapeFragment(HomeLandscapeFragment homeLandscapeFragment);
}
