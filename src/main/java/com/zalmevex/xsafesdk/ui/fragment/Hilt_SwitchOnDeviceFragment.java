/*
 * Wires Hilt injection into SwitchOnDeviceFragment by lazily creating one
 * FragmentComponentManager, wrapping the host context once, and injecting the fragment from
 * whichever onAttach overload runs. Both overloads build the wrapper before they inject.
 * getContext, the layout inflater and the default ViewModel factory all return objects tied to
 * this fragment's component.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SwitchOnDeviceFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked locking in getOrCreateComponentManager publishes a fully
     * built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Read from the FragmentGetContextFix flag when the wrapper is built. When true, getContext
     * keeps returning the wrapper even after the fragment detaches.
     */
    private boolean disableGetContextFix;

    /**
     * Both onAttach overloads call inject(), so this flag limits injection to once per instance.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only on the first call and never replaces it, which lets
     * onAttach(Activity) detect a reattachment to a different activity.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }


    @Override
    @Nullable
    public Context getContext() {
        // Example: after detach, super.getContext() is null, so with the flag false this returns
        // null rather than the stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels created for this fragment can receive
        // dependencies from its component.
        return
                DefaultViewModelFactories.getFragmentFactory(
                        this,
                        super.getDefaultViewModelProviderFactory());

    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((SwitchOnDeviceFragment_GeneratedInjector) generatedComponent()).injectSwitchOnDeviceFragment((SwitchOnDeviceFragment) this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The wrapper is built before inject(). Subclasses must call super (CallSuper) so their
        // fields are injected before they use them.
        initializeComponentContext();
        inject();
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The outer null check skips the lock once the manager exists. The inner check stops two
     * racing threads from each creating a manager.
     */
    public final FragmentComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    @CallSuper
    @Override
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Any wrapper left from an earlier attach must belong to this same activity. A retained
        // fragment attached to a new activity fails this check.
        ContextWrapper wrappedActivityContext = componentContext;
        Preconditions.checkState(
                wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

}
