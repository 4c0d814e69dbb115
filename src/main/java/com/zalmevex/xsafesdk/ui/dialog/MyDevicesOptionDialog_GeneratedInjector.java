/*
 * Declares the Hilt injection call for a MyDevicesOptionDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface MyDevicesOptionDialog_GeneratedInjector {
  void injectMyDevicesOptionDialog(MyDevicesOptionDialog myDevicesOptionDialog);
}
