/*
 * Declares the hook that Hilt_LoginActivity casts its generated component to for field injection.
 */
package com.zalmevex.xsafesdk.ui.activity;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
