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
 * inject() casts this to LanguageChangeFragment, so only that class may extend this base.
 */
public abstract class Hilt_LanguageChangeFragment extends BaseFragment implements Z1.b {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private volatile X1.j_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Built only while null, so the first context is kept for the whole life of this
            // instance, and the flag is read from it just once.
            componentContext = new X1.m_2(super.getContext(), this);
            disableGetContextFix = g2.d.d(super.getContext());
        }
    }

    public Z1.b componentManager() {
        return getComponentManager();
    }

    public X1.j_2 createComponentManager() {
        return new X1.j_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Report null while detached, unless the get-context fix is disabled
        boolean contextUnavailable = super.getContext() == null && !disableGetContextFix;
        if (contextUnavailable) {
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
        if (!injected) {
            // Set before injecting and never cleared, so nested or later calls, even after a
            // reattach, inject only once.
            injected = true;
            ((LanguageChangeFragment_GeneratedInjector) generatedComponent()).injectLanguageChangeFragment((LanguageChangeFragment) this);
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
        return inflater.cloneInContext(new X1.m_2(inflater, this));
    }

    public final X1.j_2 getComponentManager() {
        // The volatile field and the second null check under the lock make sure one manager is
        // created and every reader sees it fully built.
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
        // Passes on the first attach, since componentContext is still null. After that, X1.j_2.b
        // of the kept wrapper must be this same activity.
        v0_2.d(
                componentContext == null ||
                        X1.j_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
