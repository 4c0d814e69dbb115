/*
 * Declares one method through which an implementation receives a TodayVideosFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface TodayVideosFragment_GeneratedInjector {
  void injectTodayVideosFragment(TodayVideosFragment todayVideosFragment);
}
