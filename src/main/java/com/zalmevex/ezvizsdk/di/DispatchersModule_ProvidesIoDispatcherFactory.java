/*
 * Supplies the IO CoroutineDispatcher for injection by forwarding to
 * DispatchersModule.INSTANCE.providesIoDispatcher. The factory holds no state, so InstanceHolder
 * creates one shared instance on first use of create. Both get and the static providesIoDispatcher
 * reach the module on every call and throw NullPointerException if it returns null.
 */
package com.zalmevex.ezvizsdk.di;

import com.zalmevex.xsafesdk.utils.di.DispatchersModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchersModule_ProvidesIoDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static DispatchersModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.instance();
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    CoroutineDispatcher dispatcher = DispatchersModule.INSTANCE.providesIoDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    private static final DispatchersModule_ProvidesIoDispatcherFactory INSTANCE = new DispatchersModule_ProvidesIoDispatcherFactory();

    public static DispatchersModule_ProvidesIoDispatcherFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
