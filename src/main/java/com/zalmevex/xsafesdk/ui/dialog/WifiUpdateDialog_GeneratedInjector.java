/*
 * Declares the one method a Hilt component uses to inject WifiUpdateDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface WifiUpdateDialog_GeneratedInjector {
  void injectWifiUpdateDialog(WifiUpdateDialog wifiUpdateDialog);
}
