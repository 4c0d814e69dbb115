/*
 * Builds an ImageDownloaderWorker from only the context and worker parameters passed in, with no
 * other dependency, and returns a new instance on each create call.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalmevex.xsafesdk.workManager.ImageDownloaderWorker;
import com.zalmevex.xsafesdk.workManager.ImageDownloaderWorker_AssistedFactory;

public final class ImageDownloaderWorkerFactory implements ImageDownloaderWorker_AssistedFactory{
  @Override
  public ImageDownloaderWorker create(Context context, WorkerParameters parameters) {
    return new ImageDownloaderWorker(context, parameters);
  }
}
