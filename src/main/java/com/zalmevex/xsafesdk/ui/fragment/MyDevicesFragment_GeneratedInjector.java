/*
 * Injection entry point that fills the fields of a MyDevicesFragment instance.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface MyDevicesFragment_GeneratedInjector {
  void injectMyDevicesFragment(MyDevicesFragment myDevicesFragment);
}
