/*
 * Builds CameraViewModel from six providers: API helper, repository, rating manager, I/O
 * dispatcher, main dispatcher and context. create() stores them. Each get() resolves all six in
 * the constructor's order and passes them to newInstance(), which calls the constructor, so every
 * call creates a new view model.
 */
package com.zalmevex.xsafesdk.viewmodel;

import android.content.Context;

import app.data.DataComponents;

import com.zalmevex.network.apiHelper.BaseUrlApiHelper;
import com.zalmevex.xsafesdk.utils.RatingManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CameraViewModel_Factory implements Provider {
  private final Provider<BaseUrlApiHelper> apiHelperProvider;

  private final Provider<DataComponents> appRepositoryProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Has the same type as ioDispatcherProvider, so only position keeps the two dispatchers apart
   * and the compiler cannot catch a swap.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<Context> contextProvider;

  public CameraViewModel_Factory(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<DataComponents> appRepositoryProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraViewModel get() {
    // Six provider lookups per call; for example, two get() calls through unscoped providers
    // produce two view models, each with its own unscoped dependencies.
    return newInstance(apiHelperProvider.get(), appRepositoryProvider.get(), ratingManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), contextProvider.get());
  }

  public static CameraViewModel_Factory create(Provider<BaseUrlApiHelper> apiHelperProvider,
      Provider<DataComponents> appRepositoryProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<Context> contextProvider) {
    return new CameraViewModel_Factory(apiHelperProvider, appRepositoryProvider, ratingManagerProvider, ioDispatcherProvider, mainDispatcherProvider, contextProvider);
  }

  /**
   * Argument order must mirror CameraViewModel's constructor: the I/O dispatcher comes fourth and
   * the main dispatcher fifth, since both share one type.
   */
  public static CameraViewModel newInstance(BaseUrlApiHelper apiHelper,
      DataComponents appRepository, RatingManager ratingManager,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher, Context context) {
    return new CameraViewModel(apiHelper, appRepository, ratingManager, ioDispatcher, mainDispatcher, context);
  }
}
