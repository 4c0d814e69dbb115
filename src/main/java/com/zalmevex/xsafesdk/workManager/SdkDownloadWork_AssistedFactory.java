/*
 * Factory type that builds SdkDownloadWork from a context and WorkerParameters.
 */
package com.zalmevex.xsafesdk.workManager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SdkDownloadWork_AssistedFactory extends WorkerAssistedFactory<SdkDownloadWork> {
}
