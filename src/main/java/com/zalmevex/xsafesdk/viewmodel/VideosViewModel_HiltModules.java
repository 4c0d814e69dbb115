/*
 * Declares VideosViewModel's ViewModel binding and a key string equal to its fully qualified name;
 * neither holder can be instantiated outside this class.
 */
package com.zalmevex.xsafesdk.viewmodel;

import androidx.lifecycle.ViewModel;

public final class VideosViewModel_HiltModules {
  private VideosViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(VideosViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalmevex.xsafesdk.viewmodel.VideosViewModel";
    }
  }
}
