/*
 * Declares the one method a Hilt component uses to inject DeviceSelectFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface DeviceSelectFragment_GeneratedInjector {
  void injectDeviceSelectFragment(DeviceSelectFragment deviceSelectFragment);
}
