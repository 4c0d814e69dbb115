/*
 * Declares the one method a Hilt component uses to inject VideoFilterBottomSheet.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface VideoFilterBottomSheet_GeneratedInjector {
  void injectVideoFilterBottomSheet(VideoFilterBottomSheet videoFilterBottomSheet);
}
