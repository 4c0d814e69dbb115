/*
 * Declares the Hilt injection call for a SessionExpiryBottomSheet instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface SessionExpiryBottomSheet_GeneratedInjector {
  void injectSessionExpiryBottomSheet(SessionExpiryBottomSheet sessionExpiryBottomSheet);
}
