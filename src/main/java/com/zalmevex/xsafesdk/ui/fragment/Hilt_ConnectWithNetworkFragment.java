/*
 * Adds Hilt field injection to a BaseFragment subclass through a FragmentComponentManager that is
 * only built when first needed. Both onAttach overloads first wrap the host context and then
 * inject the fragment a single time using the component the manager supplies. getContext and
 * onGetLayoutInflater give out context wrappers tied to this fragment instead of the raw host
 * context. The ViewModel factory is wrapped around the superclass default.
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

public abstract class Hilt_ConnectWithNetworkFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once from the host context on the first attach or getContext call and never cleared,
     * so all later callers share this wrapper.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures inject runs its body only once, even if both onAttach overloads are invoked.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * The volatile read avoids the lock after the manager is set, and the second check inside the
     * lock guarantees only one manager is created for this fragment.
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

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports no context unless the fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach must come first so super.getContext() is available to build the wrapper,
        // and the wrapper must exist before inject asks for the component.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper cached by an earlier attach is never rebuilt, so it must resolve to this same
        // activity, otherwise checkState fails.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives every view it inflates a context wrapped around this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // The cast below needs the runtime object to be a ConnectWithNetworkFragment, and
            // throws ClassCastException when it is not.
            injected = true;
            ((ConnectWithNetworkFragment_GeneratedInjector) generatedComponent()).injectConnectWithNetworkFragment((ConnectWithNetworkFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels are created by Hilt's fragment factory, which receives the superclass default
        // factory to build on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
