/*
 * Adds Hilt field injection to the QR-code detail dialog, built on BaseDialogFragment. Attaching
 * wraps the host context in a component-aware ContextWrapper, then injects the dialog once through
 * the component held by a lazily created FragmentComponentManager. That wrapper is what getContext
 * returns and what the layout inflater is cloned with, so inflated views resolve bindings from
 * this fragment's component. ViewModels come from Hilt's fragment factory, layered over the
 * superclass default.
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

public abstract class Hilt_LocateQRCDetailDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Null until first attach, or until getContext is called while attached; never replaced after
     * that.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully published manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_LocateQRCDetailDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Guarded by the null check, so the host context and the get-context flag are captured
            // only the first time.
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

        // Reached while attached, or when the fix is disabled. The flag only becomes true after a
        // wrapper is built, so a detached call here returns the old wrapper.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injection so a second call is a no-op. The cast requires the
        // concrete instance to be a LocateQRCDetailDialog.
        if (!injected) {
            injected = true;
            ((LocateQRCDetailDialog_GeneratedInjector) generatedComponent())
                    .injectLocateQRCDetailDialog(
                            (LocateQRCDetailDialog) this);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On a repeat attach, the existing wrapper must resolve to the same activity; otherwise
        // checkState throws IllegalStateException and no injection happens.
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
        // No host comparison happens on this overload. A later attach reuses the first wrapper,
        // and inject returns early.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated here look up bindings in this
        // fragment's component.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // inner check stops two racing threads from each creating one.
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
