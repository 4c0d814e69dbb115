/*
 * Declares the Hilt injection call used for a LightStatesDialog instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface LightStatesDialog_GeneratedInjector {
  void injectLightStatesDialog(LightStatesDialog lightStatesDialog);
}
