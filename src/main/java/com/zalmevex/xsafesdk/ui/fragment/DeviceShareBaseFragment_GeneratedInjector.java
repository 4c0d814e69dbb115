/*
 * Declares the one method a Hilt component uses to inject DeviceShareBaseFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface DeviceShareBaseFragment_GeneratedInjector {
  void injectDeviceShareBaseFragment(DeviceShareBaseFragment deviceShareBaseFragment);
}
