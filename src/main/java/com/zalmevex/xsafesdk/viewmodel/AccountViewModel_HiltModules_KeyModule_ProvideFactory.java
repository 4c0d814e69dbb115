/*
 * Exposes the AccountViewModel key string as a Provider. get() and the static provide() both read
 * KeyModule.provide(), reject null and return the string, while create() always hands back the
 * single InstanceHolder instance.
 */
package com.zalmevex.xsafesdk.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = AccountViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Lazily created on the first getInstance() call, so no factory exists until one is requested.
   */
  public static final class InstanceHolder {
    private static final AccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountViewModel_HiltModules_KeyModule_ProvideFactory();

    public static AccountViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
