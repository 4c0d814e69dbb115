/*
 * Provides the AppViewModel key string. The static provide() fetches it from KeyModule and fails
 * fast on null, and get() simply delegates to it, so instance and static callers see the same
 * value.
 */
package com.zalmevex.xsafesdk.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = AppViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holder-class idiom: the single factory is created once, when getInstance() first touches this
   * class.
   */
  public static final class InstanceHolder {
    private static final AppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppViewModel_HiltModules_KeyModule_ProvideFactory();

    public static AppViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
