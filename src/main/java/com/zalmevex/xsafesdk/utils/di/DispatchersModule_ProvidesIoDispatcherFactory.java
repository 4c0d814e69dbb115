/*
 * Supplies the I/O CoroutineDispatcher from DispatchersModule through a javax.inject Provider.
 * create() returns the one shared factory kept by InstanceHolder, and get() only delegates to the
 * static providesIoDispatcher(), so both routes yield the same dispatcher.
 */
package com.zalmevex.xsafesdk.utils.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesIoDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static DispatchersModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    CoroutineDispatcher dispatcher = DispatchersModule.INSTANCE.providesIoDispatcher();
    // Dagger's check throws if the module returns null, so no caller ever receives a null
    // dispatcher.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  /**
   * The factory is built when this holder class is first initialized, which happens once, on the
   * first getInstance() call.
   */
  public static final class InstanceHolder {
    private static final DispatchersModule_ProvidesIoDispatcherFactory INSTANCE = new DispatchersModule_ProvidesIoDispatcherFactory();

    public static DispatchersModule_ProvidesIoDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
