/*
 * Gives the SharingMemberOptionDialog subclass Hilt injection on top of BaseDialogFragment. Each
 * onAttach overload first wraps the host context in a wrapper tied to this fragment, then runs
 * inject. inject asks a lazily built FragmentComponentManager for the component and passes this
 * dialog to its injector. getContext and the inflater expose that wrapper, and the ViewModel
 * factory is routed through Hilt's fragment factory.
 */
package com.zalmevex.xsafesdk.ui.dialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SharingMemberOptionDialog extends BaseDialogFragment implements GeneratedComponentManager {

  /**
   * Built once from the host context and never cleared here, so getContext checks the host itself
   * before returning it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in requireComponentManager sees a manager fully built by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read together with the wrapper's creation; when true, getContext returns the wrapper even
   * after super.getContext() is null.
   */
  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads call inject; this flag lets only the first call reach the injector.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return requireComponentManager();
  }

  @Override
  public Context getContext() {
    // With no host and the fix active, null is returned instead of a wrapper kept from an earlier
    // attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentContext = this.componentContext;
    // A wrapper left from an earlier attach must map, through findActivity, to this same activity.
    Preconditions
        .checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this dialog receive the FragmentContextWrapper as their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return requireComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager requireComponentManager() {
    // Double-checked locking: only the first caller that sees null builds the manager, via the
    // overridable createComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The component is cast to this dialog's injector type and receives this object cast to
      // SharingMemberOptionDialog.
      injected = true;
      ((SharingMemberOptionDialog_GeneratedInjector) generatedComponent()).injectSharingMemberOptionDialog(
          (SharingMemberOptionDialog) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the base factory to Hilt's fragment factory, which is returned in its place.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
