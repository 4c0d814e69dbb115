/*
 * Builds ImageDownloaderWorker instances. It holds no dependencies, so both get and the static
 * newInstance need only the context and WorkerParameters supplied at run time.
 */
package com.zalmevex.xsafesdk.workManager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class ImageDownloaderWorker_Factory {
  public ImageDownloaderWorker_Factory() {
  }

  public ImageDownloaderWorker get(Context context, WorkerParameters parameters) {
    // Passes its arguments directly to newInstance and adds nothing injected.
    return newInstance(context, parameters);
  }

  public static ImageDownloaderWorker_Factory create() {
    return new ImageDownloaderWorker_Factory();
  }

  public static ImageDownloaderWorker newInstance(Context context, WorkerParameters parameters) {
    return new ImageDownloaderWorker(context, parameters);
  }
}
