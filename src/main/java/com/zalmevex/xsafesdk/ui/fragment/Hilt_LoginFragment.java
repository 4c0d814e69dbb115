/*
 * Brings Hilt member injection and a component-scoped context to a fragment. On attach it wraps
 * the host context once through FragmentComponentManager and keeps that wrapper for getContext and
 * for the cloned layout inflater. It then injects the LoginFragment subclass via the component,
 * whose manager is built lazily and only once under a lock. An injected flag stops double
 * injection, and a state check rejects an attach from a different activity.
 */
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
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LoginFragment extends FragmentBaseStructure implements GeneratedComponentManager {
    /**
     * The wrapper is set on first use and kept; onAttach(Activity) checks new activities against
     * the one it wraps.
     */
    private ContextWrapper componentContext;

    /**
     * Captured together with the wrapper; until then it is false, so getContext gives null when
     * there is no host context.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads reach inject, and this flag makes the second call return without
     * injecting.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Report null while detached, unless the get-context fix is disabled
        boolean contextUnavailable = super.getContext() == null && !disableGetContextFix;
        // Only reached with null when detached and the flag is false; otherwise the wrapper is
        // built if missing and returned.
        if (contextUnavailable) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The casts assume that the concrete class is LoginFragment and that the component
        // implements LoginFragment_GeneratedInjector; other types throw ClassCastException.
        if (!injected) {
            injected = true;
            ((LoginFragment_GeneratedInjector) generatedComponent()).injectLoginFragment((LoginFragment) this);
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
        // The inflater is cloned over a component-bound wrapper so that inflated views resolve
        // dependencies from this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The lock plus the second null check keep creation to one manager; the volatile field makes
     * the fast unlocked path see it fully built.
     */
    public final FragmentComponentManager getComponentManager() {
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
        // Passes on the first attach, since componentContext is still null. After that, FragmentComponentManager.findActivity
        // of the kept wrapper must be this same activity.
        Preconditions.checkState(
                componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // When the same activity attaches again, the wrapper is already set and the flag skips
        // injection, so nothing changes.
        initializeComponentContext();
        inject();
    }
}
