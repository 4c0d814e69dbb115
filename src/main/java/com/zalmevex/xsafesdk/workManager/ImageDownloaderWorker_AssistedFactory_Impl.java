/*
 * Adapts ImageDownloaderWorker_Factory to the ImageDownloaderWorker_AssistedFactory interface.
 * Each create call passes its context and parameters to the delegate's get, which returns one new
 * worker.
 */
package com.zalmevex.xsafesdk.workManager;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ImageDownloaderWorker_AssistedFactory_Impl implements ImageDownloaderWorker_AssistedFactory {
  /**
   * The delegate has no fields, so every create call on this adapter uses the same stateless
   * factory.
   */
  private final ImageDownloaderWorker_Factory delegateFactory;

  public ImageDownloaderWorker_AssistedFactory_Impl(ImageDownloaderWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ImageDownloaderWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Builds one adapter around the delegate and wraps it in an InstanceFactory.
   */
  public static Provider<ImageDownloaderWorker_AssistedFactory> create(
      ImageDownloaderWorker_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get, so all ImageDownloaderWorker
    // instances are created through one shared adapter.
    return InstanceFactory.create(new ImageDownloaderWorker_AssistedFactory_Impl(delegateFactory));
  }
}
