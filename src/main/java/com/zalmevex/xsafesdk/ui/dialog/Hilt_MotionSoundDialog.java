/*
 * Adds Hilt field injection to the motion sound dialog, which extends BaseDialogFragment.
 * Attaching wraps the host context in a ContextWrapper bound to the fragment's component and then
 * injects the dialog once through a FragmentComponentManager created on first use. getContext
 * hands out that wrapper, and onGetLayoutInflater clones the inflater onto a wrapped context so
 * layouts can reach the same bindings. ViewModel creation is routed through Hilt's fragment
 * factory.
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

public abstract class Hilt_MotionSoundDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Set during the first attach, or during a getContext call made while attached, and never
     * replaced afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked check in getComponentManager observes a manager created on
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_MotionSoundDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The null guard makes this a one-time capture of the host context and the get-context
            // flag.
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
        // A detached fragment reports no context unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        // A detached call gets this far only when the fix is disabled, which implies a wrapper was
        // already made. The cached one is returned.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Because the flag is set before injecting, repeat calls inject nothing further. The cast
        // requires the concrete instance to be a MotionSoundDialog.
        if (!injected) {
            injected = true;
            ((MotionSoundDialog_GeneratedInjector) generatedComponent()).injectMotionSoundDialog((MotionSoundDialog) this);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Accepts a first attach, or a re-attach to the same activity. Any other activity makes
        // checkState throw IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Hosts are not compared here. A second attach keeps the earlier wrapper, and injection is
        // skipped.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a wrapped context lets inflated views resolve this fragment's bindings.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // recheck prevents two managers when threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
