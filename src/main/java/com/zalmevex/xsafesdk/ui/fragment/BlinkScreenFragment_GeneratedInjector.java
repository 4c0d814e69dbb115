/*
 * Declares the one method a Hilt component uses to inject BlinkScreenFragment.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public interface BlinkScreenFragment_GeneratedInjector {
  void injectBlinkScreenFragment(BlinkScreenFragment blinkScreenFragment);
}
