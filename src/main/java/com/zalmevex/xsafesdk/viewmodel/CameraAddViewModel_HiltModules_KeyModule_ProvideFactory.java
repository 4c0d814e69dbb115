/*
 * Serves the CameraAddViewModel key through a Provider. get() forwards to the static provide(),
 * which reads KeyModule.provide() and throws on null; create() always returns the instance held in
 * InstanceHolder.
 */
package com.zalmevex.xsafesdk.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraAddViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static CameraAddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = CameraAddViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Created the first time getInstance() runs, then reused for every later create() call.
   */
  public static final class InstanceHolder {
    private static final CameraAddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraAddViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CameraAddViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
