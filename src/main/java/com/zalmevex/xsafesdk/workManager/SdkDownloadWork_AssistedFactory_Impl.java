/*
 * Adapts SdkDownloadWork_Factory to the SdkDownloadWork_AssistedFactory interface. Each create
 * call passes its context and parameters to the delegate's get, which returns one new worker.
 */
package com.zalmevex.xsafesdk.workManager;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SdkDownloadWork_AssistedFactory_Impl implements SdkDownloadWork_AssistedFactory {
  /**
   * The delegate has no fields, so every create call uses the same stateless factory.
   */
  private final SdkDownloadWork_Factory delegateFactory;

  public SdkDownloadWork_AssistedFactory_Impl(SdkDownloadWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SdkDownloadWork create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Builds one adapter around the delegate and wraps it in an InstanceFactory.
   */
  public static Provider<SdkDownloadWork_AssistedFactory> create(
      SdkDownloadWork_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get, so all SdkDownloadWork workers share
    // it.
    return InstanceFactory.create(new SdkDownloadWork_AssistedFactory_Impl(delegateFactory));
  }
}
