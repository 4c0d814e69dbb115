package com.zalmevex.xsafesdk.ui.fragment;

import D0.v0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for WifiConfigFragment. It injects on attach and supplies a component-backed context and
 * layout inflater.
 */
public abstract class Hilt_WifiConfigFragment extends BaseFragment implements Z1.b {
  private ContextWrapper componentContext;

  private volatile X1.j_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    // This is built once only. Later attaches keep the first wrapper even if the host changes.
    if (componentContext == null) {
      componentContext = new X1.m_2(super.getContext(), this);
      disableGetContextFix = g2.d.d(super.getContext());
    }
  }

  public Z1.b componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public X1.j_2 createComponentManager() {
    return new X1.j_2(this);
  }

  @Override
  public Context getContext() {
    // Before the first attach this is null. After detach it is null unless disableGetContextFix
    // was set, which returns the old wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return W1.c_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call this, and the flag keeps injection to one run.
    if (!injected) {
      injected = true;
      ((WifiConfigFragment_GeneratedInjector) generatedComponent())
          .injectWifiConfigFragment((WifiConfigFragment) this);
    }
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
    // Inflated views get the fragment-scoped context rather than the host context.
    return inflater.cloneInContext(new X1.m_2(inflater, this));
  }

  public final X1.j_2 getComponentManager() {
    // Double-checked locking. The volatile read makes the unlocked fast path correct.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach always passes. Reattaching to a different activity makes this false.
    v0_2.d(
        componentContext == null || X1.j_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
