/*
 * Declares a binding that exposes AccountViewModel as a ViewModel and a key that repeats its fully
 * qualified class name. Private constructors stop both holders from being created outside this
 * class.
 */
package com.zalmevex.xsafesdk.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalmevex.xsafesdk.viewmodel.AccountViewModel";
    }
  }
}
