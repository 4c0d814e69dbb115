/*
 * Declares one method through which an implementation receives a VideoFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface VideoFragment_GeneratedInjector {
  void injectVideoFragment(VideoFragment videoFragment);
}
