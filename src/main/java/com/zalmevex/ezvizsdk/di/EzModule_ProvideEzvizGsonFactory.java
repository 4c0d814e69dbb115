/*
 * Supplies a Gson by forwarding each request to EzModule.INSTANCE.provideEzvizGson and rejecting a
 * null result with NullPointerException. The factory is stateless, so create returns the one
 * instance that InstanceHolder keeps.
 */
package com.zalmevex.ezvizsdk.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EzModule_ProvideEzvizGsonFactory implements Provider {
  @Override
  public Gson get() {
    return provideEzvizGson();
  }

  public static EzModule_ProvideEzvizGsonFactory create() {
    return InstanceHolder.instance();
  }

  public static Gson provideEzvizGson() {
    Gson gson = EzModule.INSTANCE.provideEzvizGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  public static final class InstanceHolder {
    private static final EzModule_ProvideEzvizGsonFactory INSTANCE = new EzModule_ProvideEzvizGsonFactory();

    public static EzModule_ProvideEzvizGsonFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
