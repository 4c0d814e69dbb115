/*
 * Builds SdkDownloadWork instances. It holds no dependencies, so get and the static newInstance
 * need only the runtime context and parameters.
 */
package com.zalmevex.xsafesdk.workManager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class SdkDownloadWork_Factory {
  public SdkDownloadWork_Factory() {
  }

  public SdkDownloadWork get(Context context, WorkerParameters parameters) {
    // Passes its arguments directly to newInstance and adds nothing injected.
    return newInstance(context, parameters);
  }

  public static SdkDownloadWork_Factory create() {
    return new SdkDownloadWork_Factory();
  }

  public static SdkDownloadWork newInstance(Context context, WorkerParameters parameters) {
    return new SdkDownloadWork(context, parameters);
  }
}
