package com.zalmevex.xsafesdk.ui.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

/** Base class for generated fragment. */
public abstract class Hilt_SharePermissionFragment extends BaseFragment
    implements GeneratedComponentManager {
  // ContextWrapper is initialized lazily
  @Nullable private ContextWrapper componentContext;

  /**
   * Taken from the first context only; later attaches never update it.
   */
  private boolean disableGetContextFix;

  /**
   * Creating the fragment manager is not thread safe so lock to prevent multiple managers from
   * being created concurrently.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Cached fragment manager, need to use {@link #lazyComponentManager()} in subclasses to retrieve
   * the component manager safely. This will be initialized lazily.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Set before the injector runs, so injection happens once even though both onAttach overloads
   * call inject; a failing injector is not retried.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field makes the unlocked read see a finished manager, and
   * createComponentManager runs at most once.
   */
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    // Read before initializeComponentContext so an earlier attach's wrapper is compared with the
    // new activity; a first attach passes on null.
    ContextWrapper contextWrapper = componentContext;
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((SharePermissionFragment_GeneratedInjector) generatedComponent()).injectSharePermissionFragment(
          (SharePermissionFragment) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @Nullable
  public Context getContext() {
    // When detached this returns null unless disableGetContextFix is set; then the first attach's
    // wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
