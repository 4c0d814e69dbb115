/*
 * Adds Hilt field injection to the motion zone dialog, a BaseDialogFragment. Each attach path
 * wraps the host context in a component-aware ContextWrapper and injects the dialog a single time
 * via a FragmentComponentManager made on demand. That wrapper is what getContext returns and what
 * the cloned inflater uses, so views inflated here resolve bindings from the fragment's component.
 * ViewModels are built through Hilt's fragment factory over the superclass default.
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

public abstract class Hilt_MotionZoneDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * The wrapper is null until first attach, or until getContext is called while attached, and is
     * reused afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in getComponentManager sees the manager safely published
     * by any thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_MotionZoneDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Guarded by the null check, so only the first call captures the host context and the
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

        // Once detached, this is reached only if the fix is disabled. That can only be true after
        // a wrapper exists, so the cached wrapper is returned.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so further calls do nothing. The cast requires the
        // concrete instance to be a MotionZoneDialog.
        if (!injected) {
            injected = true;
            ((MotionZoneDialog_GeneratedInjector) generatedComponent()).injectMotionZoneDialog((MotionZoneDialog) this);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach must match the activity behind the stored wrapper. A mismatch makes
        // checkState throw IllegalStateException before injection.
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
        // Unlike the Activity overload, this one does no host check. A later attach keeps the
        // first wrapper and skips injection.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapped clone lets views inflated for this dialog look up the fragment's bindings.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the common path skips the lock, and the inner check means only
        // one manager is ever created, even under a race.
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
