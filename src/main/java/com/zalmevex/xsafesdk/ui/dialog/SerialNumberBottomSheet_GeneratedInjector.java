/*
 * Declares the Hilt method that fills a SerialNumberBottomSheet's injected fields.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface SerialNumberBottomSheet_GeneratedInjector {
  void injectSerialNumberBottomSheet(SerialNumberBottomSheet serialNumberBottomSheet);
}
