/*
 * Declares the Hilt injection entry point for a SeePricingDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface SeePricingDialog_GeneratedInjector {
  void injectSeePricingDialog(SeePricingDialog seePricingDialog);
}
