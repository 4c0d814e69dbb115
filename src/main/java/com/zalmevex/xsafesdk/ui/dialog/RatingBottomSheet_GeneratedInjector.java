/*
 * Declares the Hilt method that fills a RatingBottomSheet's injected fields.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface RatingBottomSheet_GeneratedInjector {
  void injectRatingBottomSheet(RatingBottomSheet ratingBottomSheet);
}
