/*
 * Declares how Hilt injects dependencies into an InfraLightDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface InfraLightDialog_GeneratedInjector {
  void injectInfraLightDialog(InfraLightDialog infraLightDialog);
}
