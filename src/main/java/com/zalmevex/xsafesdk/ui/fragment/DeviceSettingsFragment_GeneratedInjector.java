/*
 * Declares the one method a Hilt component uses to inject DeviceSettingsFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface DeviceSettingsFragment_GeneratedInjector {
  void injectDeviceSettingsFragment(DeviceSettingsFragment deviceSettingsFragment);
}
