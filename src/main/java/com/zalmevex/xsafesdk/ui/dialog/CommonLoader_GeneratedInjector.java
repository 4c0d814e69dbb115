/*
 * Hook that Hilt_CommonLoader calls on its component to inject a CommonLoader instance.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface CommonLoader_GeneratedInjector {
  void injectCommonLoader(CommonLoader commonLoader);
}
