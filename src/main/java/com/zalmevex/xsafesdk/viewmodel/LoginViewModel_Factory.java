/*
 * Creates LoginViewModel from an API helper provider and an I/O dispatcher provider. Providers are
 * stored by create() or the constructor; each get() resolves both and builds a new view model
 * through newInstance().
 */
package com.zalmevex.xsafesdk.viewmodel;

import com.zalmevex.network.apiHelper.BaseUrlApiHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginViewModel_Factory implements Provider {
  private final Provider<BaseUrlApiHelper> apiHelperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoginViewModel_Factory(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nothing is cached, so each call makes a fresh view model; sharing of the helper depends only
    // on its provider's binding.
    return newInstance(apiHelperProvider.get(), ioDispatcherProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginViewModel_Factory(apiHelperProvider, ioDispatcherProvider);
  }

  public static LoginViewModel newInstance(BaseUrlApiHelper apiHelper,
      CoroutineDispatcher ioDispatcher) {
    return new LoginViewModel(apiHelper, ioDispatcher);
  }
}
