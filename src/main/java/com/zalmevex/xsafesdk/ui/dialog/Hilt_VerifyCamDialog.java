package com.zalmevex.xsafesdk.ui.dialog;

import D0.v0_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for VerifyCamDialog. inject() casts this to that type, so any other subclass fails with
 * ClassCastException at attach.
 */
public abstract class Hilt_VerifyCamDialog extends BaseDialogFragment implements Z1.b {

  private ContextWrapper componentContext;

  private volatile X1.j_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          new X1.m_2(super.getContext(), this);
      disableGetContextFix = g2.d.d(super.getContext());
    }
  }

  public Z1.b componentManager() {
    return requireComponentManager();
  }

  @Override
  public Context getContext() {
    // The flag stays false until the wrapper exists, so this returns null before the first attach.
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
    // A wrapper left from an earlier attach must map, through X1.j_2.b, to this same activity.
    v0_2
        .d(
            componentContext == null || X1.j_2.b(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this dialog receive the X1.m_2 wrapper as their context.
    return layoutInflater.cloneInContext(new X1.m_2(layoutInflater, this));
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

  public X1.j_2 createComponentManager() {
    return new X1.j_2(this);
  }

  public final X1.j_2 requireComponentManager() {
    // The volatile field and the locked recheck make this method create the manager at most once.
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
      // This is set before injecting, so later calls from either onAttach do nothing, even after a
      // failed injection.
      injected = true;
      ((VerifyCamDialog_GeneratedInjector) generatedComponent()).injectVerifyCamDialog(
          (VerifyCamDialog) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return W1.c_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
