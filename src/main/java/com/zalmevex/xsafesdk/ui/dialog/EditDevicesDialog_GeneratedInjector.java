/*
 * Declares the one method through which a component injects an EditDevicesDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface EditDevicesDialog_GeneratedInjector {
  void injectEditDevicesDialog(EditDevicesDialog editDevicesDialog);
}
