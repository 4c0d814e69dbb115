/*
 * Builds an OnBoardingWorker from the context and worker parameters passed in, plus an API helper
 * and a local repository. Both are built from the component that the held ServiceProvider carries.
 */
package app.di;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zalmevex.xsafesdk.workManager.OnBoardingWorker;
import com.zalmevex.xsafesdk.workManager.OnBoardingWorker_AssistedFactory;

public final class OnBoardingWorkerFactory implements OnBoardingWorker_AssistedFactory{
  public final ServiceProvider factory;

  public OnBoardingWorkerFactory(ServiceProvider factory) {
    this.factory = factory;
  }

  @Override
  public OnBoardingWorker create(Context context, WorkerParameters parameters) {
    // Both helpers are created anew from factory.component on every call, so a null factory fails
    // here with a NullPointerException rather than at construction.
    return new OnBoardingWorker(context, parameters, ViewModelComponent.createApiHelper(factory.component), ViewModelComponent.createLocalRepository(factory.component));
  }
}
