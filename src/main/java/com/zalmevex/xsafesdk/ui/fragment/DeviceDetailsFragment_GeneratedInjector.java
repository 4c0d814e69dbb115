/*
 * Declares the one method a Hilt component uses to inject DeviceDetailsFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface DeviceDetailsFragment_GeneratedInjector {
  void injectDeviceDetailsFragment(DeviceDetailsFragment deviceDetailsFragment);
}
