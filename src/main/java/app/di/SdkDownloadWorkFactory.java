/*
 * Builds an SdkDownloadWork from only the context and worker parameters passed in, with no other
 * dependency, and returns a new instance on each create call.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalmevex.xsafesdk.workManager.SdkDownloadWork;
import com.zalmevex.xsafesdk.workManager.SdkDownloadWork_AssistedFactory;

public final class SdkDownloadWorkFactory implements SdkDownloadWork_AssistedFactory {

  @Override
  public SdkDownloadWork create(Context context, WorkerParameters parameters) {
    return new SdkDownloadWork(context, parameters);
  }
}
