/*
 * Pairs a ViewModel binding for CameraAddViewModel with a key string that repeats its fully
 * qualified name. Private constructors prevent instantiation.
 */
package com.zalmevex.xsafesdk.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CameraAddViewModel_HiltModules {
  private CameraAddViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CameraAddViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel";
    }
  }
}
