/*
 * Binds AppViewModel as a ViewModel and supplies a key string equal to its fully qualified name;
 * neither holder can be instantiated from outside.
 */
package com.zalmevex.xsafesdk.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AppViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalmevex.xsafesdk.viewmodel.AppViewModel";
    }
  }
}
