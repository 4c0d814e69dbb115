/*
 * Declares the one method through which a component injects a DevicesLogoutDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface DevicesLogoutDialog_GeneratedInjector {
  void injectDevicesLogoutDialog(DevicesLogoutDialog devicesLogoutDialog);
}
