/*
 * Declares the Hilt method that injects dependencies into a SharingMemberEditPermissionsDialog
 * instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface SharingMemberEditPermissionsDialog_GeneratedInjector {
  void injectSharingMemberEditPermissionsDialog(
      SharingMemberEditPermissionsDialog sharingMemberEditPermissionsDialog);
}
