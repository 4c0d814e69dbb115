package com.zalmevex.xsafe;

import app.process.DelegatingWrapper;

import app.di.ApplicationComponent;
import generated.ApplicationComponentImpl;

import X1.h;

import Z1.b;

import android.app.Application;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.google.common.collect.ImmutableMap;

public abstract class Hilt_BaseApplication extends Application implements b {
  public final h componentManager = new h(new DelegatingWrapper(this, 3));

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag is set before the component is read, so a second onCreate call skips injection.
    if (!injected) {
      injected = true;
      ApplicationComponent component = (ApplicationComponent) componentManager.generatedComponent();
      // This cast holds only when the runtime class is BaseApplication or a subclass of it; any
      // other subclass throws ClassCastException here.
      BaseApplication application = (BaseApplication) this;
      ApplicationComponentImpl componentImpl = (ApplicationComponentImpl) component;
      // Worker factory built from the component's two worker entries
      application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of(
          componentImpl.firstWorkerName, componentImpl.firstWorkerFactory,
          componentImpl.secondWorkerName, componentImpl.secondWorkerFactory));
    }
    // Injection finishes first, so workerFactory is already assigned when the superclass onCreate
    // runs.
    super.onCreate();
  }
}
