/*
 * Declares the Hilt injection entry point for a SharingMemberOptionDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface SharingMemberOptionDialog_GeneratedInjector {
  void injectSharingMemberOptionDialog(SharingMemberOptionDialog sharingMemberOptionDialog);
}
