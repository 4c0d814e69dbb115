/*
 * Singleton-level component that hands out activity builders and one activity-retained lifecycle
 * shared by every call.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SingletonComponentImpl extends ComponentBase {
    public final SingletonComponentImpl selfComponent;
    /**
     * DoubleCheck caches the first RetainedLifecycleImpl, so every later get() returns that same
     * object.
     */
    public final Provider providerFactory = DoubleCheck.provider(new ProviderFactory());
    public final ViewModelComponent singletonComponent;

    public SingletonComponentImpl(ViewModelComponent viewModelComponent) {
        this.selfComponent = this;
        this.singletonComponent = viewModelComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each builder receives the ViewModelComponent given to the constructor plus this
        // component.
        return new ActivityCBuilder(singletonComponent, selfComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) providerFactory.get();
    }
}
