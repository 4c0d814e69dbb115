/*
 * Supplies the main-thread CoroutineDispatcher by asking
 * DispatchersModule.INSTANCE.providesMainDispatcher each time. A null result is turned into a
 * NullPointerException by checkNotNullFromProvides. Since the factory keeps no fields, create
 * always returns the single instance that InstanceHolder builds when it is first touched.
 */
package com.zalmevex.ezvizsdk.di;

import com.zalmevex.xsafesdk.utils.di.DispatchersModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesMainDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static DispatchersModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.instance();
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    CoroutineDispatcher dispatcher = DispatchersModule.INSTANCE.providesMainDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    private static final DispatchersModule_ProvidesMainDispatcherFactory INSTANCE = new DispatchersModule_ProvidesMainDispatcherFactory();

    public static DispatchersModule_ProvidesMainDispatcherFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
