/*
 * Declares the one method a Hilt component uses to inject TodayVideosBottomSheet.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface TodayVideosBottomSheet_GeneratedInjector {
  void injectTodayVideosBottomSheet(TodayVideosBottomSheet todayVideosBottomSheet);
}
