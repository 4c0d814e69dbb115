/*
 * Declares the Hilt method that injects a MyProfileNameBottomSheet's dependencies.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface MyProfileNameBottomSheet_GeneratedInjector {
  void injectMyProfileNameBottomSheet(MyProfileNameBottomSheet myProfileNameBottomSheet);
}
