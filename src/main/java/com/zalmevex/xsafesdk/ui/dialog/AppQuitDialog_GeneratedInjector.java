/*
 * Hook that Hilt_AppQuitDialog casts its component to and calls to inject an AppQuitDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface AppQuitDialog_GeneratedInjector {
  void injectAppQuitDialog(AppQuitDialog appQuitDialog);
}
