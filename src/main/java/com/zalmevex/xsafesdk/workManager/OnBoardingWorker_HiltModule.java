/*
 * Declares a binding that exposes the OnBoardingWorker factory as a general factory for any
 * ListenableWorker subtype.
 */
package com.zalmevex.xsafesdk.workManager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface OnBoardingWorker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OnBoardingWorker_AssistedFactory factory);
}
