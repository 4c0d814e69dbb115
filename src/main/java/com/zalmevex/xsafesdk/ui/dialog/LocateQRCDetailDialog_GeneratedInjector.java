/*
 * Declares the Hilt injection entry point for a LocateQRCDetailDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface LocateQRCDetailDialog_GeneratedInjector {
  void injectLocateQRCDetailDialog(LocateQRCDetailDialog locateQRCDetailDialog);
}
