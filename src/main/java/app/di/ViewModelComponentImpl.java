/*
 * Registers six view-model factories with Hilt: the constructor creates one ViewModelFactory per
 * view model, numbered 0 to 5, and getHiltViewModelMap exposes them keyed by each view model's
 * fully qualified class name. The number given to each factory selects the branch of
 * ViewModelFactory.get that builds that view model, so the field, the id and the map key have to
 * stay matched.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends SingletonBase {

    public final ViewModelComponent component;

    public final ViewModelFactory accountFactory;
    public final ViewModelFactory appFactory;
    public final ViewModelFactory cameraAddFactory;
    public final ViewModelFactory cameraFactory;
    public final ViewModelFactory loginFactory;
    public final ViewModelFactory videosFactory;

    public ViewModelComponentImpl(ViewModelComponent component, SingletonComponentImpl singletonComponent) {

        this.component = component;

        this.accountFactory = new ViewModelFactory(component, this, 0);
        this.appFactory = new ViewModelFactory(component, this, 1);
        this.cameraAddFactory = new ViewModelFactory(component, this, 2);
        this.cameraFactory = new ViewModelFactory(component, this, 3);
        this.loginFactory = new ViewModelFactory(component, this, 4);
        this.videosFactory = new ViewModelFactory(component, this, 5);

    }

    // Keyed by the same class names as ActivityComponentImpl.getViewModelKeys().
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on every call; the String keys are matched against a Class by its
        // name, and the factories are cast to Provider<ViewModel> because they are declared as
        // Provider<Object>.
        return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6)
                .put("com.zalmevex.xsafesdk.viewmodel.AccountViewModel", (Provider) accountFactory)
                .put("com.zalmevex.xsafesdk.viewmodel.AppViewModel", (Provider) appFactory)
                .put("com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel", (Provider) cameraAddFactory)
                .put("com.zalmevex.xsafesdk.viewmodel.CameraViewModel", (Provider) cameraFactory)
                .put("com.zalmevex.xsafesdk.viewmodel.LoginViewModel", (Provider) loginFactory)
                .put("com.zalmevex.xsafesdk.viewmodel.VideosViewModel", (Provider) videosFactory)
                .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The empty map means none of these view models uses an assisted-injection factory.
        return Collections.emptyMap();
    }
}
