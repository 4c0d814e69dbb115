/*
 * Holds an object graph whose constructor wraps thirteen ServiceProvider instances, each built
 * with this component and an id from 0 to 12, in Dagger's caching providers and stores them in
 * final fields. The two static helpers pull cached objects out of those fields to assemble a
 * DataComponents or a BaseUrlApiHelper, and ViewModelFactory calls them each time it builds a view
 * model. The object types come from the casts in the helpers, not from the field names:
 * apiServiceProvider yields the AppDataStore, dataStoreProvider the ApiService and
 * dataBaseProvider the AuthApi.
 */
package app.di;

import app.data.DataComponents;
import app.network.api.ApiService;
import app.network.api.AuthApi;
import com.zalmevex.database.dataBase.CameraRepository;
import com.zalmevex.database.dataBase.VideoDbHelper;
import com.zalmevex.database.dataStore.AppDataStore;
import com.zalmevex.network.apiHelper.BaseUrlApiHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class ViewModelComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {

    /**
     * self is assigned this in the constructor and is what gets passed into every ServiceProvider
     * and builder created here.
     */
    public final ViewModelComponent self;
    public final ApplicationContextModule module;

    public final Provider dataBaseProvider;

    public final Provider sessionProvider;

    public final Provider videoManagerProvider;
    public final Provider apiSettingsProvider;
    public final Provider dataStoreProvider;
    public final Provider cameraRepositoryProvider;
    public final Provider apiServiceProvider;
    public final Provider cacheProvider;
    public final Provider ioDispatcherProvider;
    public final Provider userDaoProvider;
    public final Provider dataStoreDaoProvider;
    public final Provider deviceDatabaseProvider;
    public final Provider defaultDispatcherProvider;

    public ViewModelComponent(ApplicationContextModule module) {
        this.self = this;
        this.module = module;
        // SingleCheck providers cache their first result but may call the underlying
        // ServiceProvider more than once if first calls race; DoubleCheck providers lock, so the
        // underlying provider runs once and every get returns the same instance.
        this.sessionProvider = dagger.internal.SingleCheck.provider(new ServiceProvider(self, 0));
        this.videoManagerProvider = dagger.internal.SingleCheck.provider(new ServiceProvider(self, 1));
        this.apiSettingsProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 4));
        this.dataStoreProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 3));
        this.dataBaseProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 5));
        this.apiServiceProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 6));
        this.userDaoProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 8));
        this.cameraRepositoryProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 7));
        this.dataStoreDaoProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 9));
        this.deviceDatabaseProvider = dagger.internal.SingleCheck.provider(new ServiceProvider(self, 2));
        this.cacheProvider = dagger.internal.SingleCheck.provider(new ServiceProvider(self, 10));
        this.ioDispatcherProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 11));
        this.defaultDispatcherProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(self, 12));

    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A fresh builder is created on every call, each sharing this component through self.
        return new ActivityRetainedCBuilder(self);
    }

    // No module contributes to the flag set, so Hilt keeps its default (the getContext fix is off).
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Each call constructs a new DataComponents, but its three arguments come from DoubleCheck
     * providers, so repeated calls wrap the same cached objects.
     */
    public static DataComponents createLocalRepository(ViewModelComponent digitComponent) {
        return new DataComponents((AppDataStore) digitComponent.apiServiceProvider.get(), (CameraRepository) digitComponent.cameraRepositoryProvider.get(), (VideoDbHelper) digitComponent.dataStoreDaoProvider.get());
    }

    public static BaseUrlApiHelper createApiHelper(ViewModelComponent digitComponent) {
        return new BaseUrlApiHelper((ApiService) digitComponent.dataStoreProvider.get(), (AuthApi) digitComponent.dataBaseProvider.get());
    }
}
