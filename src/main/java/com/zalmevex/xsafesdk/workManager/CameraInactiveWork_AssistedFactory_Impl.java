/*
 * Adapts CameraInactiveWork_Factory to the CameraInactiveWork_AssistedFactory interface. Each
 * create call passes its context and parameters to the delegate's get, which builds one new
 * worker.
 */
package com.zalmevex.xsafesdk.workManager;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class CameraInactiveWork_AssistedFactory_Impl implements CameraInactiveWork_AssistedFactory {
  /**
   * The delegate has no fields, so every create call on this adapter goes through the same
   * stateless factory.
   */
  private final CameraInactiveWork_Factory delegateFactory;

  public CameraInactiveWork_AssistedFactory_Impl(CameraInactiveWork_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CameraInactiveWork create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Builds one adapter around the delegate and wraps it in an InstanceFactory.
   */
  public static Provider<CameraInactiveWork_AssistedFactory> create(
      CameraInactiveWork_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get, so all CameraInactiveWork workers
    // come from one adapter instance.
    return InstanceFactory.create(new CameraInactiveWork_AssistedFactory_Impl(delegateFactory));
  }
}
