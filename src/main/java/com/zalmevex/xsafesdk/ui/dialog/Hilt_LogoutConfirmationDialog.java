/*
 * Adds Hilt field injection to the logout confirmation dialog, a BaseDialogFragment. Attaching
 * builds a ContextWrapper tied to the fragment's component, then injects the dialog once via a
 * FragmentComponentManager created on demand. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater onto a wrapped context so layouts reach the same
 * bindings. ViewModels are created through Hilt's fragment factory, which wraps the superclass
 * default.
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

public abstract class Hilt_LogoutConfirmationDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Stays null until first attach, or until getContext is called while attached; after that,
     * this same wrapper is always returned.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the lock-free null check in getComponentManager sees a manager written by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_LogoutConfirmationDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The null guard means the host context and flag are taken from the first
            // initialization only.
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

        // When detached, this line is only reached if the fix is disabled, which requires an
        // existing wrapper. The cached wrapper is returned.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Setting the flag first keeps repeated calls from injecting again. The cast requires the
        // concrete instance to be a LogoutConfirmationDialog.
        if (!injected) {
            injected = true;
            ((LogoutConfirmationDialog_GeneratedInjector) generatedComponent()).injectLogoutConfirmationDialog((LogoutConfirmationDialog) this);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On re-attach, the stored wrapper's activity must match the new one; a mismatch makes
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
        // No same-host check is made here. A second attach reuses the first wrapper, and inject
        // does nothing.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A wrapped clone of the inflater lets inflated views look up this fragment's bindings.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is entered only while the manager is null, and the
        // second check stops a racing thread from creating a second one.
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
