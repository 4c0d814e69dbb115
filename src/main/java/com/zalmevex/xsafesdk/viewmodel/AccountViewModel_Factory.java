/*
 * Builds AccountViewModel from four injected providers. create() wraps the providers once. Each
 * get() then asks every provider for a value, in the constructor's parameter order, and hands the
 * values to newInstance(), so each call yields a new view model.
 */
package com.zalmevex.xsafesdk.viewmodel;

import android.content.Context;

import app.data.DataComponents;

import com.zalmevex.network.apiHelper.BaseUrlApiHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountViewModel_Factory implements Provider {
  private final Provider<BaseUrlApiHelper> apiHelperProvider;

  private final Provider<DataComponents> appRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  public AccountViewModel_Factory(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<DataComponents> appRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountViewModel get() {
    // Providers are queried on every call and nothing is cached here, so whether the helper,
    // repository, dispatcher or context is shared across view models depends on how each provider
    // was bound.
    return newInstance(apiHelperProvider.get(), appRepositoryProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<DataComponents> appRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new AccountViewModel_Factory(apiHelperProvider, appRepositoryProvider, ioDispatcherProvider, contextProvider);
  }

  /**
   * Callers that already hold the four dependencies can build the view model directly, with no
   * providers involved.
   */
  public static AccountViewModel newInstance(BaseUrlApiHelper apiHelper,
      DataComponents appRepository, CoroutineDispatcher ioDispatcher, Context context) {
    return new AccountViewModel(apiHelper, appRepository, ioDispatcher, context);
  }
}
