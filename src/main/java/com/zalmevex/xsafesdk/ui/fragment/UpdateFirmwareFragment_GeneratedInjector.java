/*
 * Declares one method through which an implementation receives an UpdateFirmwareFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface UpdateFirmwareFragment_GeneratedInjector {
  void injectUpdateFirmwareFragment(UpdateFirmwareFragment updateFirmwareFragment);
}
