/*
 * Declares the Hilt injection entry point for a NotificationScheduleDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface NotificationScheduleDialog_GeneratedInjector {
  void injectNotificationScheduleDialog(NotificationScheduleDialog notificationScheduleDialog);
}
