/*
 * Declares the Hilt method that injects a QualityLightDialogFragment's dependencies.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface QualityLightDialogFragment_GeneratedInjector {
  void injectQualityLightDialogFragment(QualityLightDialogFragment qualityLightDialogFragment);
}
