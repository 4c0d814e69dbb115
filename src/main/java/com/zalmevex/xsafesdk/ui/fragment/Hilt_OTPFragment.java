package com.zalmevex.xsafesdk.ui.fragment;

import D0.v0_2;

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
public abstract class Hilt_OTPFragment extends FragmentBaseStructure implements Z1.b {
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
  private volatile X1.j_2 componentManager;

  /**
   * Set before the injector runs, so injection happens once even though both onAttach overloads
   * call inject; a failing injector is not retried.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new X1.m_2(super.getContext(), this);
      disableGetContextFix = g2.d.d(super.getContext());
    }
  }


  public Z1.b componentManager() {
    return lazyComponentManager();
  }

  public X1.j_2 createComponentManager() {
    return new X1.j_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field makes the unlocked read see a finished manager, and
   * createComponentManager runs at most once.
   */
  public final X1.j_2 lazyComponentManager() {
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
    v0_2.d(
        contextWrapper == null
            || X1.j_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((OTPFragment_GeneratedInjector) generatedComponent()).injectOTPFragment((OTPFragment) this);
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
        new X1.m_2(inflater, this));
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
    return W1.c_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
