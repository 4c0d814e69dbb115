/*
 * Adds Hilt field injection to the motion sensitivity dialog, built on BaseDialogFragment. On
 * attach, the host context is wrapped in a component-aware ContextWrapper and the dialog is
 * injected once from a lazily made FragmentComponentManager. The same wrapper backs getContext and
 * the cloned layout inflater, so views resolve bindings from this fragment's component. ViewModels
 * are created through Hilt's fragment factory over the superclass default.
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

public abstract class Hilt_MotionSensitivityDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Holds the component-aware wrapper from first initialization onward. It is null before any
     * attach, or before getContext is called while attached.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in getComponentManager sees the manager another thread
     * published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_MotionSensitivityDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Executes once: later calls find the wrapper set and keep the original host context
            // and flag.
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

        // If the fragment is detached, getting here requires the fix to be disabled, which only
        // happens after a wrapper is built. The old wrapper is returned.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set ahead of injection, so extra calls change nothing. The cast requires the
        // concrete instance to be a MotionSensitivityDialog.
        if (!injected) {
            injected = true;
            ((MotionSensitivityDialog_GeneratedInjector) generatedComponent()).injectMotionSensitivityDialog((MotionSensitivityDialog) this);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach must come from the activity behind the existing wrapper. If it does not,
        // checkState throws IllegalStateException.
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
        // This overload never compares hosts. Re-attaching keeps the first wrapper, and inject
        // returns at once.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's wrapped context lets views inflated for this dialog reach the fragment's
        // bindings.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the fast path reads without the lock, and the inner check
        // ensures that racing threads produce a single manager.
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
