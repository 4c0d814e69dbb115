/*
 * Abstract type with no members that only joins the view-model factory, ViewModelComponent and
 * GeneratedComponent interfaces.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
}
