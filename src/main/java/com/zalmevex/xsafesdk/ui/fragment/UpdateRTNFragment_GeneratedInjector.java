/*
 * Declares one method through which an implementation receives an UpdateRTNFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface UpdateRTNFragment_GeneratedInjector {
  void injectUpdateRTNFragment(UpdateRTNFragment updateRTNFragment);
}
