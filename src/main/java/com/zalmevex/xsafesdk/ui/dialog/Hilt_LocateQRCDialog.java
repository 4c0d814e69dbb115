/*
 * Adds Hilt field injection to the QR-code dialog, which extends BaseDialogFragment. On attach it
 * wraps the host context in a component-aware ContextWrapper, then makes a single injection call
 * through the component of a FragmentComponentManager created on first use. Later getContext calls
 * return that same wrapper. The layout inflater is cloned onto a wrapped context, so views reach
 * this fragment's bindings, and ViewModel creation goes through Hilt's fragment factory. The
 * wrapper, manager and injected flag are per-instance state that these methods share.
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

public abstract class Hilt_LocateQRCDialog extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Created once and then reused. A null value means no attach has happened yet and getContext
     * has not been called while attached.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile, which pairs with the lock below so the double-checked read in getComponentManager
     * is valid.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_LocateQRCDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Only the first call records the wrapper and reads the flag. Both then stay fixed for
            // the life of the instance.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A detached fragment reports no context unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Only reached while attached, or once the fix is disabled. The flag turns true only after
        // a wrapper exists, so a detached call gets the cached wrapper, not a wrapper of null.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag flips before the injector call, so reentry cannot inject twice. The cast
        // requires the concrete instance to be a LocateQRCDialog.
        if (!this.injected) {
            this.injected = true;
            ((LocateQRCDialog_GeneratedInjector) generatedComponent())
                    .injectLocateQRCDialog(
                            (LocateQRCDialog) this);
        }
    }

    @CallSuper
    @Override // androidx.fragment.app.Fragment
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Allows a first attach, or a repeat attach to the same activity. A different activity
        // makes checkState throw IllegalStateException before injection.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the host comparison. A repeated attach keeps the original wrapper
        // and does not inject again.
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapped context, so views inflated for this dialog resolve bindings
        // from the fragment's component.
        return onGetLayoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the fast path avoids the lock, and the inner recheck guarantees
        // one manager even if several threads arrive while it is null.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
