/*
 * Hilt builder for fragment components: fragment() returns the builder without keeping the
 * fragment, and each build makes a new UiInjector over the activity component given at
 * construction.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

// Builds the fragment component under the given activity component.
public final class FragmentCBuilder implements FragmentComponentBuilder {
    private final ActivityComponentImpl activityComponent;

    public FragmentCBuilder(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new UiInjector(activityComponent);
    }
}
