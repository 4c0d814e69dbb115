/*
 * Declares the one method a Hilt component uses to inject TodayVideoOptionDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface TodayVideoOptionDialog_GeneratedInjector {
  void injectTodayVideoOptionDialog(TodayVideoOptionDialog todayVideoOptionDialog);
}
