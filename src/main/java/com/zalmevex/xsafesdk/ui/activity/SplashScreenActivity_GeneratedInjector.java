/*
 * Declares the hook that Hilt_SplashScreenActivity casts its generated component to for field
 * injection.
 */
package com.zalmevex.xsafesdk.ui.activity;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
