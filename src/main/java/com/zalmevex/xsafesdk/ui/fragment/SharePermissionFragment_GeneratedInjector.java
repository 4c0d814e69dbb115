/*
 * Declares one method through which an implementation receives a SharePermissionFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface SharePermissionFragment_GeneratedInjector {
  void injectSharePermissionFragment(SharePermissionFragment sharePermissionFragment);
}
