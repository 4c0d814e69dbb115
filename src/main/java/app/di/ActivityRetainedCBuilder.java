/*
 * Hilt builder for the activity-retained component; it holds only the component passed at
 * construction.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

// Builds the activity-retained component; no binding reads the saved-state holder.
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final ViewModelComponent singletonComponent;

    public ActivityRetainedCBuilder(ViewModelComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    /**
     * Each call returns a new SingletonComponentImpl, serving as the activity-retained component,
     * over the same parent.
     */
    @Override
    public ActivityRetainedComponent build() {
        return new SingletonComponentImpl(singletonComponent);
    }
}
