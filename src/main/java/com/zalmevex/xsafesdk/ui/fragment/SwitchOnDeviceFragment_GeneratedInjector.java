/*
 * Declares one method through which an implementation receives a SwitchOnDeviceFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface SwitchOnDeviceFragment_GeneratedInjector {
  void injectSwitchOnDeviceFragment(SwitchOnDeviceFragment switchOnDeviceFragment);
}
