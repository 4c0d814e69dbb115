/*
 * Gives SessionExpiryBottomSheet its Hilt injection on top of BaseDialogFragment. When the
 * fragment attaches, the host context is wrapped a single time, and the component manager is
 * created lazily under a lock. The subclass is injected once through its injector interface.
 * getContext and the cloned layout inflater share that wrapped context, so views and view models
 * resolve through this fragment's component.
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

public abstract class Hilt_SessionExpiryBottomSheet extends BaseDialogFragment implements GeneratedComponentManager {
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * False until the wrapper is first built, so an unattached fragment gets a null context from
     * getContext.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so unlocked readers in getComponentManager never see a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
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
        // An unattached fragment with the fix enabled returns null rather than the wrapper kept
        // from a previous attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Extends the default factory so view models are created through this fragment's component.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set ahead of the injector, so the second onAttach overload skips injection entirely.
            injected = true;
            // Succeeds only if the component built by the manager implements this injector
            // interface.
            SessionExpiryBottomSheet_GeneratedInjector generatedInjector = (SessionExpiryBottomSheet_GeneratedInjector) generatedComponent();
            SessionExpiryBottomSheet SessionExpiryBottomSheet_fragment = (SessionExpiryBottomSheet) this;
            generatedInjector.injectSessionExpiryBottomSheet(SessionExpiryBottomSheet_fragment);

        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone swaps in a Hilt wrapper, so inflated views can reach this fragment's
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Get the ComponentManager for this class.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Re-checking inside the lock means only one of two racing threads creates the
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * AndroidX calls this overload from onAttach(Context) when the host is an activity, so both
     * overloads can run for a single attach.
     */
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Any wrapper left from an earlier attach must match this activity; otherwise the check
        // fails.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
