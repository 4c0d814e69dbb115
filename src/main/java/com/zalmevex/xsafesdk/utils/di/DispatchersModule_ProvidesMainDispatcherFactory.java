/*
 * Supplies the main-thread CoroutineDispatcher from DispatchersModule through a javax.inject
 * Provider. create() returns the one factory held by InstanceHolder; get() forwards to the static
 * providesMainDispatcher(), which also serves callers that need no factory instance.
 */
package com.zalmevex.xsafesdk.utils.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesMainDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static DispatchersModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    CoroutineDispatcher dispatcher = DispatchersModule.INSTANCE.providesMainDispatcher();
    // Throws rather than pass on a null from the module, so injected main dispatchers are never
    // null.
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  /**
   * Class initialization runs once, so every create() call returns this same instance without any
   * locking here.
   */
  public static final class InstanceHolder {
    private static final DispatchersModule_ProvidesMainDispatcherFactory INSTANCE = new DispatchersModule_ProvidesMainDispatcherFactory();

    public static DispatchersModule_ProvidesMainDispatcherFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
