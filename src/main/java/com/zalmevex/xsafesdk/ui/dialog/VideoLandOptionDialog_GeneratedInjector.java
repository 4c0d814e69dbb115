/*
 * Declares the one method a Hilt component uses to inject VideoLandOptionDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface VideoLandOptionDialog_GeneratedInjector {
  void injectVideoLandOptionDialog(VideoLandOptionDialog videoLandOptionDialog);
}
