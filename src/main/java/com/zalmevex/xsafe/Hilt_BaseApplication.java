/*
 * Builds the app's dependency component lazily through an ApplicationComponentManager. On the
 * first onCreate it stores a worker factory on the BaseApplication subclass, and only then calls
 * the platform onCreate. The injected flag keeps that step to one run even if onCreate is called
 * again.
 */
package com.zalmevex.xsafe;

import app.di.ViewModelComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.google.common.collect.ImmutableMap;

public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManager {
  /**
   * The supplier builds the component around this application as its context module.
   * generatedComponent and onCreate both obtain it through the manager, which creates it once.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new ViewModelComponent(new ApplicationContextModule(Hilt_BaseApplication.this)));

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // This cast requires the concrete application to be a BaseApplication; any other subclass
      // fails here with ClassCastException.
      BaseApplication application = (BaseApplication) this;
      ViewModelComponent componentImpl = (ViewModelComponent) componentManager.generatedComponent();
      // Worker factory built from the component's four worker entries, keyed by worker class name
      application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of(
          "com.zalmevex.xsafesdk.workManager.CameraInactiveWork", componentImpl.sessionProvider,
          "com.zalmevex.xsafesdk.workManager.ImageDownloaderWorker", componentImpl.videoManagerProvider,
          "com.zalmevex.xsafesdk.workManager.OnBoardingWorker", componentImpl.deviceDatabaseProvider,
          "com.zalmevex.xsafesdk.workManager.SdkDownloadWork", componentImpl.cacheProvider));
    }
    // Runs on every call, after the one-time injection, so workerFactory is set before
    // Application.onCreate proceeds.
    super.onCreate();
  }
}
