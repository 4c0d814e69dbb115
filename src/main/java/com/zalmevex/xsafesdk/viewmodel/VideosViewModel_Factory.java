/*
 * Builds VideosViewModel from a VideoManager provider and an I/O dispatcher provider. create()
 * holds the providers, and each get() resolves both and passes them to newInstance(), returning a
 * new view model every call.
 */
package com.zalmevex.xsafesdk.viewmodel;

import com.zalmevex.xsafesdk.utils.VideoManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VideosViewModel_Factory implements Provider {
  private final Provider<VideoManager> videoManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public VideosViewModel_Factory(Provider<VideoManager> videoManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public VideosViewModel get() {
    // The VideoManager is resolved before the dispatcher to match the constructor; whether each
    // view model gets its own VideoManager depends on that provider's binding.
    return newInstance(videoManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static VideosViewModel_Factory create(Provider<VideoManager> videoManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new VideosViewModel_Factory(videoManagerProvider, ioDispatcherProvider);
  }

  public static VideosViewModel newInstance(VideoManager videoManager,
      CoroutineDispatcher ioDispatcher) {
    return new VideosViewModel(videoManager, ioDispatcher);
  }
}
