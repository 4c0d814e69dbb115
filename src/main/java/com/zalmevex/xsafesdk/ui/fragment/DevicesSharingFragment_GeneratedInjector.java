/*
 * Declares the one method a Hilt component uses to inject DevicesSharingFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface DevicesSharingFragment_GeneratedInjector {
  void injectDevicesSharingFragment(DevicesSharingFragment devicesSharingFragment);
}
