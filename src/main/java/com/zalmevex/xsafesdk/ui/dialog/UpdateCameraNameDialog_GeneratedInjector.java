/*
 * Declares the one method a Hilt component uses to inject UpdateCameraNameDialog.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface UpdateCameraNameDialog_GeneratedInjector {
  void injectUpdateCameraNameDialog(UpdateCameraNameDialog updateCameraNameDialog);
}
