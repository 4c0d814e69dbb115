/*
 * Adapts OnBoardingWorker_Factory to the OnBoardingWorker_AssistedFactory interface. Each create
 * call passes the context and parameters to the delegate, which adds the injected helper and
 * repository.
 */
package com.zalmevex.xsafesdk.workManager;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class OnBoardingWorker_AssistedFactory_Impl implements OnBoardingWorker_AssistedFactory {
  /**
   * Holds the provider-backed factory, so the dependencies are resolved on each create rather than
   * once here.
   */
  private final OnBoardingWorker_Factory delegateFactory;

  public OnBoardingWorker_AssistedFactory_Impl(OnBoardingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OnBoardingWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Builds one adapter around the delegate and wraps it in an InstanceFactory.
   */
  public static Provider<OnBoardingWorker_AssistedFactory> create(
      OnBoardingWorker_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get, and every OnBoardingWorker request
    // goes through it.
    return InstanceFactory.create(new OnBoardingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
