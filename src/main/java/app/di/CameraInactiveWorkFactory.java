/*
 * Builds a CameraInactiveWork from only the context and worker parameters passed in, with no other
 * dependency, and returns a new instance on each create call.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalmevex.xsafesdk.workManager.CameraInactiveWork;
import com.zalmevex.xsafesdk.workManager.CameraInactiveWork_AssistedFactory;

public final class CameraInactiveWorkFactory implements CameraInactiveWork_AssistedFactory{
  @Override
  public CameraInactiveWork create(Context context, WorkerParameters parameters) {
    return new CameraInactiveWork(context, parameters);
  }
}
