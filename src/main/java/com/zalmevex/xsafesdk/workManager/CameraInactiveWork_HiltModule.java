/*
 * Declares a binding that exposes the CameraInactiveWork factory as a factory for any
 * ListenableWorker.
 */
package com.zalmevex.xsafesdk.workManager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface CameraInactiveWork_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CameraInactiveWork_AssistedFactory factory);
}
