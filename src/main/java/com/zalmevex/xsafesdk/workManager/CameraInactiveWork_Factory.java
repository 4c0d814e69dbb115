/*
 * Builds CameraInactiveWork instances. It holds no dependencies, so get and the static newInstance
 * need only the runtime context and parameters.
 */
package com.zalmevex.xsafesdk.workManager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class CameraInactiveWork_Factory {
  public CameraInactiveWork_Factory() {
  }

  public CameraInactiveWork get(Context context, WorkerParameters parameters) {
    // Passes its arguments directly to newInstance and adds nothing injected.
    return newInstance(context, parameters);
  }

  public static CameraInactiveWork_Factory create() {
    return new CameraInactiveWork_Factory();
  }

  public static CameraInactiveWork newInstance(Context context, WorkerParameters parameters) {
    return new CameraInactiveWork(context, parameters);
  }
}
