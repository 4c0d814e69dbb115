/*
 * Creates view models on demand for Hilt: each instance carries an id fixed at construction, and
 * get switches on it to assemble one view model type from the component's providers and static
 * helpers. Every call to get builds a new view model object, while the objects passed into it come
 * from the component's caching providers and so are shared between view models. An id outside 0 to
 * 5 fails with an AssertionError carrying that id.
 */
package app.di;

import android.content.Context;

import app.data.DataComponents;
import com.zalmevex.database.dataBase.VideoDbHelper;
import com.zalmevex.network.apiHelper.BaseUrlApiHelper;
import com.zalmevex.xsafesdk.utils.RatingManager;
import com.zalmevex.xsafesdk.utils.VideoManager;
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel;
import com.zalmevex.xsafesdk.viewmodel.AppViewModel;
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel;
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel;
import com.zalmevex.xsafesdk.viewmodel.LoginViewModel;
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ViewModelFactory implements Provider<Object> {
    /**
     * component supplies the providers and helper inputs; parent is the ViewModelComponentImpl
     * that created this factory, and for factories made there parent.component is this same
     * component.
     */
    public final ViewModelComponent component;

    public final ViewModelComponentImpl parent;

    public final int id;

    public ViewModelFactory(ViewModelComponent component, ViewModelComponentImpl parent, int id) {
        this.component = component;
        this.parent = parent;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                BaseUrlApiHelper apiHelper = ViewModelComponent.createApiHelper(component);
                DataComponents localRepository = ViewModelComponent.createLocalRepository(component);
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcherProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
                // Dagger's checkNotNullFromProvides throws a NullPointerException if the context
                // module returned null, so the view model never receives a null Context.
                dagger.internal.Preconditions.checkNotNullFromProvides(context);
                return new AccountViewModel(apiHelper, localRepository, ioDispatcher, context);
            }
            case 1:
                return new AppViewModel(ViewModelComponent.createLocalRepository(component), (CoroutineDispatcher) component.ioDispatcherProvider.get());
            case 2:
                return new CameraAddViewModel(ViewModelComponent.createApiHelper(component),
                       (CoroutineDispatcher) component.ioDispatcherProvider.get());
            case 3: {
                BaseUrlApiHelper apiHelper = ViewModelComponent.createApiHelper(component);
                DataComponents localRepository = ViewModelComponent.createLocalRepository(component);
                // createLocalRepository runs a second time here, so the RatingManager gets its own
                // DataComponents object, distinct from localRepository, though both wrap the same
                // cached objects.
                RatingManager ratingManager = new RatingManager(ViewModelComponent.createLocalRepository(parent.component));
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcherProvider.get();
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcherProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.module);
                dagger.internal.Preconditions.checkNotNullFromProvides(context);
                return new CameraViewModel(
                        apiHelper,
                        localRepository,
                        ratingManager,
                        ioDispatcher,
                        defaultDispatcher,
                        context);
            }
            case 4:
                return new LoginViewModel(ViewModelComponent.createApiHelper(component), (CoroutineDispatcher) component.ioDispatcherProvider.get());
            case 5:
                // A new VideoManager is made for each view model around the VideoDbHelper cached
                // by dataStoreDaoProvider.
                return new VideosViewModel(new VideoManager((VideoDbHelper) parent.component.dataStoreDaoProvider.get()), (CoroutineDispatcher) component.ioDispatcherProvider.get());
            default:
                throw new AssertionError(id);
        }
    }
}
