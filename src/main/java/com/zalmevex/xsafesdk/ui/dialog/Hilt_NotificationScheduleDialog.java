/*
 * Connects a dialog fragment to Hilt injection. Each onAttach overload builds the context wrapper
 * before calling inject, which takes the component from a FragmentComponentManager created on
 * first use and injects the NotificationScheduleDialog subclass at most once. The wrapped context
 * is what getContext and onGetLayoutInflater return, so lookups reach this fragment's component,
 * and ViewModels come from Hilt's fragment factory.
 */
package com.zalmevex.xsafesdk.ui.dialog;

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
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_NotificationScheduleDialog extends BaseDialogFragment
        implements GeneratedComponentManager {
  /**
   * Created once on first need; every later getContext returns this same wrapper.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // Double-checked locking: the first test avoids locking on every call, and the second, under
    // the lock, keeps two racing threads from building two managers.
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
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The flag starts false, so until it is read as true a missing host context yields null rather
    // than a wrapper built on null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
       this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Flipped before injecting, so repeated attaches, or a retry after an injector failure, do
      // nothing.
      injected = true;
      ( (NotificationScheduleDialog_GeneratedInjector)
              this.generatedComponent())
          .injectNotificationScheduleDialog((NotificationScheduleDialog)this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // With a wrapper already present, the activity it wraps must equal the new one; a fragment
    // moved to another activity fails here instead of keeping the old component.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's clone wraps the inflater itself, so layouts inflated here use this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
