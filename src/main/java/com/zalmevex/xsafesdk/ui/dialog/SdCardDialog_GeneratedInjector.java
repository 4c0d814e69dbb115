/*
 * Declares the Hilt method that injects an SdCardDialog's dependencies.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface SdCardDialog_GeneratedInjector {
  void injectSdCardDialog(SdCardDialog sdCardDialog);
}
