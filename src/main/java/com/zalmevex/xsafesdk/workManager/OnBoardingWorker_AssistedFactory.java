/*
 * Factory type that builds OnBoardingWorker from a context and WorkerParameters.
 */
package com.zalmevex.xsafesdk.workManager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface OnBoardingWorker_AssistedFactory extends WorkerAssistedFactory<OnBoardingWorker> {
}
