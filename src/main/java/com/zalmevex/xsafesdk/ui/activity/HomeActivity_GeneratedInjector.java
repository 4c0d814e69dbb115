/*
 * Declares the hook that Hilt_HomeActivity casts its generated component to for field injection.
 */
package com.zalmevex.xsafesdk.ui.activity;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
