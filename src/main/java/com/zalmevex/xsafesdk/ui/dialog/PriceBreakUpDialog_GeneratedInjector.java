/*
 * Declares the Hilt method that fills a PriceBreakUpDialog's injected fields.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface PriceBreakUpDialog_GeneratedInjector {
  void injectPriceBreakUpDialog(PriceBreakUpDialog priceBreakUpDialog);
}
