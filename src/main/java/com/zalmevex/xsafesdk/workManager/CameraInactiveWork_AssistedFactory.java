/*
 * Factory type that builds CameraInactiveWork from a context and WorkerParameters.
 */
package com.zalmevex.xsafesdk.workManager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CameraInactiveWork_AssistedFactory extends WorkerAssistedFactory<CameraInactiveWork> {
}
