/*
 * Declares the Hilt method that fills a LocateQRCDialog's injected fields.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface LocateQRCDialog_GeneratedInjector {
  void injectLocateQRCDialog(LocateQRCDialog locateQRCDialog);
}
