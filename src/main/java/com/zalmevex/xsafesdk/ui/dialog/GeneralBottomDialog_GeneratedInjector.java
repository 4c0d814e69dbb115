/*
 * Declares the one method through which a component injects a GeneralBottomDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface GeneralBottomDialog_GeneratedInjector {
  void injectGeneralBottomDialog(GeneralBottomDialog generalBottomDialog);
}
