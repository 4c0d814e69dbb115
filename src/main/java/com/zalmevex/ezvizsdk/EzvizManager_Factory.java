/*
 * Builds EzvizManager for dependency injection from five javax.inject Providers, one for each
 * constructor argument. get asks every provider for a value, in constructor order, on each call
 * and passes the values to newInstance, so each call constructs a new EzvizManager. create only
 * wraps the providers and resolves none of them. newInstance is the direct path when the five
 * values are already at hand.
 */
package com.zalmevex.ezvizsdk;

import com.zalmevex.network.apiHelper.EzApiHelper;
import com.google.gson.Gson;
import com.videogo.openapi.EZGlobalSDK;

import app.data.DataComponents;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EzvizManager_Factory implements Provider {
  private final Provider<EZGlobalSDK> appSdkProvider;

  private final Provider<DataComponents> appRepositoryProvider;

  private final Provider<EzApiHelper> ezApiHelperProvider;

  private final Provider<Gson> gsonBuilderProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EzvizManager_Factory(Provider<EZGlobalSDK> appSdkProvider,
      Provider<DataComponents> appRepositoryProvider, Provider<EzApiHelper> ezApiHelperProvider,
      Provider<Gson> gsonBuilderProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appSdkProvider = appSdkProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.ezApiHelperProvider = ezApiHelperProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EzvizManager get() {
    // Providers are resolved here rather than in the constructor. A provider that cannot yet
    // supply its value therefore fails only when get is called, not when the factory is built.
    return newInstance(appSdkProvider.get(), appRepositoryProvider.get(), ezApiHelperProvider.get(), gsonBuilderProvider.get(), ioDispatcherProvider.get());
  }

  public static EzvizManager_Factory create(Provider<EZGlobalSDK> appSdkProvider,
      Provider<DataComponents> appRepositoryProvider, Provider<EzApiHelper> ezApiHelperProvider,
      Provider<Gson> gsonBuilderProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EzvizManager_Factory(appSdkProvider, appRepositoryProvider, ezApiHelperProvider, gsonBuilderProvider, ioDispatcherProvider);
  }

  public static EzvizManager newInstance(EZGlobalSDK appSdk, DataComponents appRepository,
      EzApiHelper ezApiHelper, Gson gsonBuilder, CoroutineDispatcher ioDispatcher) {
    return new EzvizManager(appSdk, appRepository, ezApiHelper, gsonBuilder, ioDispatcher);
  }
}
