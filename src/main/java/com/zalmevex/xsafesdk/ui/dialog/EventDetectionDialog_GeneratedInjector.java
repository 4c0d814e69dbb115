/*
 * Declares the one method through which a component injects an EventDetectionDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface EventDetectionDialog_GeneratedInjector {
  void injectEventDetectionDialog(EventDetectionDialog eventDetectionDialog);
}
