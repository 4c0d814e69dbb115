/*
 * Builds OnBoardingWorker instances. It combines the runtime context and WorkerParameters with a
 * BaseUrlApiHelper and a DataComponents taken from injected providers, and passes all four to the
 * worker constructor through the static newInstance.
 */
package com.zalmevex.xsafesdk.workManager;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.data.DataComponents;

import com.zalmevex.network.apiHelper.BaseUrlApiHelper;

import javax.inject.Provider;

public final class OnBoardingWorker_Factory {
  /**
   * Supplies the API helper. It is read on each get, not when the factory is built.
   */
  private final Provider<BaseUrlApiHelper> apiHelperProvider;

  /**
   * Supplies the DataComponents passed to the worker as its appRepository argument. It is also
   * read once per get.
   */
  private final Provider<DataComponents> appRepositoryProvider;

  public OnBoardingWorker_Factory(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<DataComponents> appRepositoryProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public OnBoardingWorker get(Context context, WorkerParameters parameters) {
    // Both providers are queried on every call. Their scoping decides whether separate workers
    // share the same helper and repository objects.
    return newInstance(context, parameters, apiHelperProvider.get(), appRepositoryProvider.get());
  }

  public static OnBoardingWorker_Factory create(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<DataComponents> appRepositoryProvider) {
    return new OnBoardingWorker_Factory(apiHelperProvider, appRepositoryProvider);
  }

  public static OnBoardingWorker newInstance(Context context, WorkerParameters parameters,
      BaseUrlApiHelper apiHelper, DataComponents appRepository) {
    return new OnBoardingWorker(context, parameters, apiHelper, appRepository);
  }
}
