package com.bumptech.glide;

import androidx.tracing.Trace;

import app.firebase.Filter;

import com.google.firebase.database.core.A_2;

import java.util.ArrayList;
import java.util.List;

import supplier.Supplier;

/** Creates the registry on {@link #get()} and filters records by id and path. */
public final class h implements Supplier, Filter {
  /**
   * This field holds a manifest module or a path, depending on the constructor. get and accepts
   * each cast it, so each works only on an instance built for it.
   */
  public final Object component;
  public final List modules;
  /**
   * In registry mode this flag guards against re-entry; in filter mode it means every record
   * counts as visible.
   */
  public boolean initializing;

  public h(b manifestModule, ArrayList modules, io.sentry.config.b appBuilder) {
    this.component = manifestModule;
    this.modules = modules;
  }

  // Matches records that are visible (or when all are included), not excluded by id,
  // and whose path contains or is contained in the given path.
  @Override
  public boolean accepts(Object event) {
    A_2 eventData = (A_2) event;
    if (eventData.e || this.initializing) {
      Object eventId = eventData.a;
      if (!this.modules.contains(eventId)) {
        com.google.firebase.database.core.f path = eventData.b;
        com.google.firebase.database.core.f component = (com.google.firebase.database.core.f) this.component;
        // The check runs in both directions, so ancestor and descendant paths both match.
        return path.f(component) || component.f(path);
      }
    }
    return false;
  }

  @Override
  public Object get() {
    if (this.initializing) {
      throw new IllegalStateException(
          "Recursive Registry initialization! In your AppGlideModule and "
              + "LibraryGlideModules, Make sure you're using the provided Registry rather "
              + "calling glide.getRegistry()!");
    }

    Trace.beginSection("Glide registry");
    // The flag is set before building, so a nested get throws. The finally block clears it even on
    // failure, so a later call can run again.
    this.initializing = true;
    try {
      return io.sentry.config.b.d((b) this.component, this.modules);
    } finally {
      this.initializing = false;
      Trace.endSection();
    }
  }

  public h(boolean initializing, List modules, com.google.firebase.database.core.f path) {
    this.initializing = initializing;
    this.modules = modules;
    this.component = path;
  }
}
