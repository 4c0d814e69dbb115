/*
 * Supplies thirteen bindings through one Provider class: the index fixed at construction picks
 * what get builds, from worker factories and network services to the database, data store and
 * coroutine dispatchers. Several cases reach back into the shared ViewModelComponent, reading its
 * module for the application context or its other providers for the OkHttp builder and database.
 * Those component fields must therefore be set before get is called on such an index.
 */
package app.di;

import android.content.Context;

import com.zalmevex.database.dataBase.AppDataBase;
import com.zalmevex.database.dataBase.CameraRepository;
import com.zalmevex.database.dataBase.VideoDbHelper;
import com.zalmevex.network.ApiClientFactory;
import com.zalmevex.xsafesdk.utils.di.DispatchersModule_ProvidesIoDispatcherFactory;
import com.zalmevex.xsafesdk.utils.di.DispatchersModule_ProvidesMainDispatcherFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import app.data.DataStoreProvider;
import app.network.api.ApiService;
import app.network.api.AuthApi;

// Creates the binding selected by index on each call.
public final class ServiceProvider implements Provider {
  public final ViewModelComponent component;

  /**
   * Valid values run from 0 to 12. Any other value is accepted by the constructor and only fails
   * when get throws AssertionError with that index.
   */
  public final int index;

  public ServiceProvider(ViewModelComponent component, int index) {
    this.component = component;
    this.index = index;
  }

  @Override
  public Object get() {
    // For example, index 2 returns an OnBoardingWorkerFactory holding this provider, and that
    // factory later reads component through it. Index 11 returns the IO dispatcher straight from
    // its module.
    switch (index) {
      case 0:
      return new CameraInactiveWorkFactory();

      case 1:
      return new ImageDownloaderWorkerFactory();

      case 2:
      return new OnBoardingWorkerFactory(this);

      case 3: {
        // Cases 3 and 5 build their service on the OkHttp builder that apiSettingsProvider holds.
        ApiService apiService = ApiClientFactory.INSTANCE.createApiService((OkHttpClient.Builder) component.apiSettingsProvider.get());
        // Dagger's checkNotNullFromProvides throws if the created service is null, so callers
        // never receive a null binding from this case.
        dagger.internal.Preconditions.checkNotNullFromProvides(apiService);
        return apiService;
      }

      case 4: {
        // Cases 4, 6 and 8 all start from the application context held in component.module, and
        // each checks it for null before using it.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return ApiClientFactory.INSTANCE.createOkHttpClientBuilder(context);
      }

      case 5: {
        AuthApi authApi = ApiClientFactory.INSTANCE.createMediaService((OkHttpClient.Builder) component.apiSettingsProvider.get());
        dagger.internal.Preconditions.checkNotNullFromProvides(authApi);
        return authApi;
      }

      case 6: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return DataStoreProvider.createDataStore(context);
      }

      case 7: {
        // The database comes from userDaoProvider and is cast to AppDataBase, so that provider
        // must yield an AppDataBase or this cast throws ClassCastException.
        AppDataBase base = (AppDataBase) component.userDaoProvider.get();
        return new CameraRepository(base);
      }

      case 8: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return AppDataBase.Companion.getInstance(context);
      }

      case 9: {
        // Case 9 uses the same database source as case 7 but wraps it in a VideoDbHelper instead
        // of a CameraRepository.
        AppDataBase base = (AppDataBase) component.userDaoProvider.get();
        return new VideoDbHelper(base);
      }

      case 10:
      return new SdkDownloadWorkFactory();

      case 11:
      return DispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher();

      case 12:
      return DispatchersModule_ProvidesMainDispatcherFactory.providesMainDispatcher();

      default: throw new AssertionError(index);
    }
  }
}
