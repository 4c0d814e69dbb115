/*
 * Wires AccountFragment into Hilt. On attach it wraps the fragment's context, lazily builds a
 * FragmentComponentManager, and injects the fragment once through
 * AccountFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out component-aware
 * context wrappers in place of the raw host context. The manager is created with double-checked
 * locking, and the injected flag stops a second injection when both onAttach overloads run.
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

public abstract class Hilt_AccountFragment extends com.zalmevex.xsafesdk.ui.fragment.BaseFragment implements
        GeneratedComponentManager {
    private ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when the wrapper is first built. While it is false,
     * getContext returns null once the base context is gone instead of the stale wrapper.
     */
    private boolean disableGetContextFix;
    /**
     * Set before the injector call, so a repeated onAttach, such as both overloads running for one
     * attach, injects only once.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return this.lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A null base context with the fix enabled yields null, so a detached fragment reports no
        // context. Otherwise the cached wrapper is returned, built on first use.
        return super.getContext() == null && !this.disableGetContextFix ? null : initializeComponentContext();
    }

    private ContextWrapper initializeComponentContext() {
        // Built once and then reused even if the base context changes later. The check in
        // onAttach(Activity) relies on this to detect reattachment to a different activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

        return componentContext;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((AccountFragment_GeneratedInjector) generatedComponent()).injectAccountFragment(
                    (AccountFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so ViewModels obtained through
        // this fragment can be created by the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is built before inject asks the component manager for the component,
        // keeping that order on every attach.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if a wrapper already exists and FragmentComponentManager.findActivity of it is not this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed. The clone's context is a new FragmentContextWrapper built
        // from the original inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first read see a fully built
     * manager, and the lock ensures at most one manager is ever created.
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
    /**
     * Volatile so that the unlocked read in lazyComponentManager sees a manager published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
}
