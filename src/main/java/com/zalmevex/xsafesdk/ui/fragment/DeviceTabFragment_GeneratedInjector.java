/*
 * Declares the one method a Hilt component uses to inject DeviceTabFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface DeviceTabFragment_GeneratedInjector {
  void injectDeviceTabFragment(DeviceTabFragment deviceTabFragment);
}
