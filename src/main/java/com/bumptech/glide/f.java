/*
 * Holds image loading components that are built elsewhere and exposes them through fields, with
 * the application context of the given context as its base. The constructor does not build the
 * registry: registryProvider wraps the h initializer, getRegistry asks it for the registry on
 * demand, and h.get throws IllegalStateException if it is re-entered during a build.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.t_2;

import java.util.List;
import java.util.Map;

import supplier.MemoizingSupplier;
import target.ViewTargetFactory;

/**
 * Application context wrapper that holds the shared image loading components.
 */
public final class f extends ContextWrapper {
  public static final a_2 DEFAULT_OPTIONS = new a_2();
  public final com.bumptech.glide.load.engine.bitmap_recycle.b bitmapPool;
  public final com.google.mlkit.common.sdkinternal.b sdkHandler;
  public final List components;
  public final Map cachedTargets;
  public final t_2 engine;
  public final MemoizingSupplier registryProvider;
  public final int parallelism;
  public final coil.request.l_2 imageLoader;
  /**
   * The constructor leaves this null.
   */
  public com.bumptech.glide.request.f requestOptions;

  public f(Context context, com.bumptech.glide.load.engine.bitmap_recycle.j_2 bitmapPool, h registryInitializer, ViewTargetFactory targetFactory,
                      com.google.mlkit.common.sdkinternal.b sdkHandler,
                      ArrayMap cachedTargets,
                      List components,
                      t_2 engine, coil.request.l_2 imageLoader) {
    // The base is the application context rather than the passed context, so this wrapper does not
    // keep the caller's Context.
    super(context.getApplicationContext());

    this.bitmapPool = bitmapPool;
    this.sdkHandler = sdkHandler;
    this.components = components;
    this.cachedTargets = cachedTargets;
    this.engine = engine;
    this.imageLoader = imageLoader;
    // This is fixed at 4; no constructor argument sets it.
    this.parallelism = 4;
    this.registryProvider = new MemoizingSupplier(registryInitializer);
  }

  /**
   * The supplier result is cast to g, and each call goes through registryProvider rather than a
   * stored field.
   */
  public g getRegistry() {
    return (g) registryProvider.get();
  }
}
