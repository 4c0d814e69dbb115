/*
 * Builds AppViewModel from a repository provider and an I/O dispatcher provider. create() stores
 * both providers; every get() pulls one value from each and passes them to newInstance(),
 * producing a new view model per call.
 */
package com.zalmevex.xsafesdk.viewmodel;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.data.DataComponents;

public final class AppViewModel_Factory implements Provider {
  private final Provider<DataComponents> appRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AppViewModel_Factory(Provider<DataComponents> appRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AppViewModel get() {
    // The repository is read before the dispatcher, matching AppViewModel's constructor; the two
    // types differ, so swapping them would not compile.
    return newInstance(appRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AppViewModel_Factory create(Provider<DataComponents> appRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppViewModel_Factory(appRepositoryProvider, ioDispatcherProvider);
  }

  public static AppViewModel newInstance(DataComponents appRepository,
      CoroutineDispatcher ioDispatcher) {
    return new AppViewModel(appRepository, ioDispatcher);
  }
}
