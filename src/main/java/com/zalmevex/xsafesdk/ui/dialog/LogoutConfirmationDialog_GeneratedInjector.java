/*
 * Declares the Hilt injection call for a LogoutConfirmationDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface LogoutConfirmationDialog_GeneratedInjector {
  void injectLogoutConfirmationDialog(LogoutConfirmationDialog logoutConfirmationDialog);
}
