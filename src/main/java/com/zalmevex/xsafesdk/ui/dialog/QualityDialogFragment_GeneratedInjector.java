/*
 * Declares the Hilt injection call for a QualityDialogFragment instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface QualityDialogFragment_GeneratedInjector {
  void injectQualityDialogFragment(QualityDialogFragment qualityDialogFragment);
}
