/*
 * Declares the Hilt injection call for an OptionalUpdateDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface OptionalUpdateDialog_GeneratedInjector {
  void injectOptionalUpdateDialog(OptionalUpdateDialog optionalUpdateDialog);
}
