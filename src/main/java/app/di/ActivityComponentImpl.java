package app.di;

import com.zalmevex.xsafesdk.ui.activity.HomeActivity;
import com.zalmevex.xsafesdk.ui.activity.HomeActivity_GeneratedInjector;
import com.zalmevex.xsafesdk.ui.activity.LoginActivity;
import com.zalmevex.xsafesdk.ui.activity.LoginActivity_GeneratedInjector;
import com.zalmevex.xsafesdk.ui.activity.SplashScreenActivity;
import com.zalmevex.xsafesdk.ui.activity.SplashScreenActivity_GeneratedInjector;
import components.ActivityEntryPoint;
import components.ActivityInjectorEntryPoint;
import entrypoints.ManagerEntryPoint;
import generated.ComponentMarker;

public final class ActivityComponentImpl implements HomeActivity_GeneratedInjector, LoginActivity_GeneratedInjector, SplashScreenActivity_GeneratedInjector, ActivityEntryPoint, ActivityInjectorEntryPoint, ManagerEntryPoint, ComponentMarker {
    public final ActivityComponentImpl selfComponent;
    public final SingletonComponentImpl singletonComponent;
    public final ViewModelComponent viewModelComponent;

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
}
