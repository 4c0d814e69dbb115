/*
 * Declares the Hilt method that fills a NotificationStyleDialog's injected fields.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface NotificationStyleDialog_GeneratedInjector {
  void injectNotificationStyleDialog(NotificationStyleDialog notificationStyleDialog);
}
