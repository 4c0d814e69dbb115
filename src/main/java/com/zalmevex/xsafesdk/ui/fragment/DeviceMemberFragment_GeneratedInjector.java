/*
 * Declares the one method a Hilt component uses to inject DeviceMemberFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface DeviceMemberFragment_GeneratedInjector {
  void injectDeviceMemberFragment(DeviceMemberFragment deviceMemberFragment);
}
