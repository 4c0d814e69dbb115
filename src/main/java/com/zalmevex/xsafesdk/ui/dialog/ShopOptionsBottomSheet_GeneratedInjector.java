/*
 * Declares the Hilt method that fills a ShopOptionsBottomSheet's injected fields.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface ShopOptionsBottomSheet_GeneratedInjector {
  void injectShopOptionsBottomSheet(ShopOptionsBottomSheet shopOptionsBottomSheet);
}
