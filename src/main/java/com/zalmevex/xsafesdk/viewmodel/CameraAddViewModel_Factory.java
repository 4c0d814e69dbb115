/*
 * Creates CameraAddViewModel from an API helper provider and an I/O dispatcher provider. The
 * constructor and create() only store the providers; each get() resolves both and calls
 * newInstance(), so no view model is cached here.
 */
package com.zalmevex.xsafesdk.viewmodel;

import com.zalmevex.network.apiHelper.BaseUrlApiHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CameraAddViewModel_Factory implements Provider {
  private final Provider<BaseUrlApiHelper> apiHelperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CameraAddViewModel_Factory(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CameraAddViewModel get() {
    // Both providers are asked again on each call, so two get() calls give two view models that
    // may or may not share dependencies.
    return newInstance(apiHelperProvider.get(), ioDispatcherProvider.get());
  }

  public static CameraAddViewModel_Factory create(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CameraAddViewModel_Factory(apiHelperProvider, ioDispatcherProvider);
  }

  public static CameraAddViewModel newInstance(BaseUrlApiHelper apiHelper,
      CoroutineDispatcher ioDispatcher) {
    return new CameraAddViewModel(apiHelper, ioDispatcher);
  }
}
