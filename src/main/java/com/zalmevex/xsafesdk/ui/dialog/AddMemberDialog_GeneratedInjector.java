/*
 * Hook that Hilt_AddMemberDialog calls on its component to inject an AddMemberDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface AddMemberDialog_GeneratedInjector {
  void injectAddMemberDialog(AddMemberDialog addMemberDialog);
}
