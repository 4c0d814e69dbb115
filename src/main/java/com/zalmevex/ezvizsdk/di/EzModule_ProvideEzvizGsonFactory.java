package com.zalmevex.ezvizsdk.di;

import com.google.gson.g;

import io.sentry.config.b;

import javax.inject.Provider;

/**
 * Stateless and shared through the holder; each get() asks EzModule again instead of caching the
 * result.
 */
public final class EzModule_ProvideEzvizGsonFactory implements Provider {
  @Override
  public g get() {
    return provideEzvizGson();
  }

  public static EzModule_ProvideEzvizGsonFactory create() {
    return InstanceHolder.instance();
  }

  public static g provideEzvizGson() {
    g gson = EzModule.INSTANCE.provideEzvizGson();
    b.c(gson);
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
