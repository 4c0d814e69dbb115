/*
 * One method that hands a NotificationStatusFragment over for field injection.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface NotificationStatusFragment_GeneratedInjector {
  void injectNotificationStatusFragment(NotificationStatusFragment notificationStatusFragment);
}
