/*
 * Declares the Hilt method that injects dependencies into a LoadingDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface LoadingDialog_GeneratedInjector {
  void injectLoadingDialog(LoadingDialog loadingDialog);
}
