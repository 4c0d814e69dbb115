/*
 * Declares the one method a Hilt component uses to inject VideoTimeSlotFilter.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface VideoTimeSlotFilter_GeneratedInjector {
  void injectVideoTimeSlotFilter(VideoTimeSlotFilter videoTimeSlotFilter);
}
