/*
 * Declares the Hilt injection call for a TodayVideoDeleteDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface TodayVideoDeleteDialog_GeneratedInjector {
  void injectTodayVideoDeleteDialog(TodayVideoDeleteDialog todayVideoDeleteDialog);
}
