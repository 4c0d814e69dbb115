/*
 * Activity-level Hilt component that links the three activity injectors, the view-model factory
 * entry points and the fragment builder to one ViewModelComponent and one SingletonComponentImpl.
 * It keeps both parents from construction and hands them, unchanged, to each ViewModelCBuilder it
 * creates, while fragment builders receive this component itself. The view-model factory is put
 * together on demand from the key map and a new builder, so nothing is cached between calls. The
 * three inject methods leave their activities untouched.
 */
package app.di;

import com.zalmevex.xsafesdk.ui.activity.HomeActivity;
import com.zalmevex.xsafesdk.ui.activity.HomeActivity_GeneratedInjector;
import com.zalmevex.xsafesdk.ui.activity.LoginActivity;
import com.zalmevex.xsafesdk.ui.activity.LoginActivity_GeneratedInjector;
import com.zalmevex.xsafesdk.ui.activity.SplashScreenActivity;
import com.zalmevex.xsafesdk.ui.activity.SplashScreenActivity_GeneratedInjector;
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalmevex.xsafesdk.viewmodel.AppViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalmevex.xsafesdk.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel_HiltModules_KeyModule_ProvideFactory;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ActivityComponentImpl implements HomeActivity_GeneratedInjector, LoginActivity_GeneratedInjector, SplashScreenActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Always refers to this instance; it is what fragment builders receive as their parent.
     */
    public final ActivityComponentImpl selfComponent;
    public final SingletonComponentImpl singletonComponent;
    public final ViewModelComponent viewModelComponent;

    /**
     * Both parents are stored as passed; every builder made later reuses these same two
     * references.
     */
    public ActivityComponentImpl(ViewModelComponent viewModelComponent, SingletonComponentImpl singletonComponent) {
        this.selfComponent = this;
        this.viewModelComponent = viewModelComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    /**
     * Only these six keys are built through the view-model component. Adding a Hilt view model
     * means adding its key here.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The map builder is sized for the six puts below, and each key string maps to true.
        // LazyClassKeyMap.of presents the String-keyed result as the Class-keyed map this method
        // returns. A new map is built on every call.
        return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(6)
                .put(AccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                .put(AppViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                .put(CameraAddViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                .put(CameraViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                .put(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                .put(VideosViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call makes a new builder, but all of them share this component's view-model and
        // singleton parents, so every view-model component built from this activity hangs off the
        // same two objects.
        return new ViewModelCBuilder(viewModelComponent, singletonComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls both methods above, so each factory pairs a newly built key map with a new
        // ViewModelCBuilder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragments get this activity component as their parent, not the singleton one.
        return new FragmentCBuilder(selfComponent);
    }
}
