/*
 * Adds Hilt field injection to the loading dialog fragment. It wraps the host context in a
 * component-aware ContextWrapper and fills the dialog's fields once, when it is attached. Either
 * onAttach overload builds that wrapper and then calls inject. inject asks the lazily created
 * FragmentComponentManager for its component and hands the concrete LoadingDialog to it.
 * getContext and onGetLayoutInflater expose the wrapper, so inflated views and context lookups see
 * the fragment's component. getDefaultViewModelProviderFactory sends ViewModel creation through
 * Hilt's factory.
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LoadingDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Built once from the host context and kept for the fragment's lifetime. It stays null until
     * the first onAttach, or until getContext is called while attached.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager published by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_LoadingDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Passes a content layout resource id through to the fragment superclass.
     */
    public Hilt_LoadingDialog(int i) {
        super(i);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only while the wrapper is null, so later calls keep the first wrapper and flag
            // even if the host changes.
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

        // disableGetContextFix can only be true once a wrapper exists. So when super.getContext()
        // is null, this path returns the cached wrapper instead of wrapping null.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the injector runs, so repeated or nested calls inject nothing
        // more. The cast requires the concrete instance to be a LoadingDialog.
        if (!injected) {
            injected = true;
            ((LoadingDialog_GeneratedInjector) generatedComponent()).injectLoadingDialog(
                            (LoadingDialog) this);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper that already exists must belong to the activity now attaching. Any other
        // activity means the fragment outlived its host, and checkState throws
        // IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one makes no same-host check. A second attach keeps
        // the first wrapper and skips injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated for this dialog resolve
        // bindings from the fragment's component.
        return layoutInflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the common path skips the lock, and the second check inside it
        // ensures that only one manager is created when threads race.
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
