/*
 * Hilt builder for the activity component. The activity passed in is not kept. Build wraps the two
 * components given at construction in a new ActivityComponentImpl.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

// Builds the activity component from the singleton and activity-retained components.
public final class ActivityCBuilder implements ActivityComponentBuilder {
    private final ViewModelComponent singletonComponent;
    private final SingletonComponentImpl activityRetainedComponent;

    public ActivityCBuilder(ViewModelComponent singletonComponent, SingletonComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        return this;
    }

    /**
     * Each call makes a new component over the same two parents.
     */
    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
