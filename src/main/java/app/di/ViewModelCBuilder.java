/*
 * Hilt builder for view-model components. The saved-state handle and lifecycle setters return the
 * builder without keeping their arguments. Build makes a new ViewModelComponentImpl over the two
 * components given at construction.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

// Builds the view-model component; no view model reads the saved-state handle or the lifecycle.
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * This field's type is fully qualified because the imported Hilt ViewModelComponent interface,
     * which build returns, has the same simple name.
     */
    private final app.di.ViewModelComponent singletonComponent;
    private final SingletonComponentImpl activityRetainedComponent;

    public ViewModelCBuilder(app.di.ViewModelComponent singletonComponent, SingletonComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
