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
 * inject casts this to AccountFragment, so any other subclass fails there with ClassCastException.
 */
public abstract class Hilt_AccountFragment extends com.zalmevex.xsafesdk.ui.fragment.BaseFragment implements
        Z1.b {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    public Z1.b componentManager() {
        return this.lazyComponentManager();
    }

    public X1.j_2 createComponentManager() {
        return new X1.j_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while the superclass has no context and disableGetContextFix is false.
        // Otherwise it returns the cached wrapper, creating it on first use.
        return super.getContext() == null && !this.disableGetContextFix ? null : initializeComponentContext();
    }

    private ContextWrapper initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new X1.m_2(super.getContext(), this);
            disableGetContextFix = g2.d.d(super.getContext());
        }

        return componentContext;
    }

    public void inject() {
        // The flag is set before injecting. Both onAttach overloads call this, so injection runs
        // once per instance.
        if (!injected) {
            injected = true;
            ((AccountFragment_GeneratedInjector) generatedComponent()).injectAccountFragment(
                    (AccountFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return W1.c_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if a wrapper already exists and X1.j_2.b of it is not this same activity.
        v0_2.d(
                contextWrapper == null || X1.j_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed. The clone's context is a new X1.m_2 built
        // from the original inflater and this fragment.
        return inflater.cloneInContext(new X1.m_2(inflater, this));
    }

    public final X1.j_2 lazyComponentManager() {
        if (componentManager == null) {
            // Double-checked locking. The field is volatile so that a thread skipping the lock
            // still sees a fully built manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    private volatile X1.j_2 componentManager;
}
