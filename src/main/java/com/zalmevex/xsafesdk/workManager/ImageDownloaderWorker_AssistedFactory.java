/*
 * Factory type that builds ImageDownloaderWorker from a context and WorkerParameters.
 */
package com.zalmevex.xsafesdk.workManager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface ImageDownloaderWorker_AssistedFactory extends WorkerAssistedFactory<ImageDownloaderWorker> {
}
