/*
 * Declares the call that injects dependencies into a given NotificationTabFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface NotificationTabFragment_GeneratedInjector {
  void injectNotificationTabFragment(NotificationTabFragment notificationTabFragment);
}
