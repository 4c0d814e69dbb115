/*
 * View binding for the camera share layout: it holds the root and three required child views.
 * inflate inflates without attaching, adds the root to the parent on request, then calls bind.
 * bind looks up each child by id in a fixed order. The first lookup that finds nothing leaves the
 * labeled block and throws a NullPointerException naming that id's resource.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar;

public final class FragmentCameraShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final OnBoardingToolBar toolbar;

    private FragmentCameraShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull FragmentContainerView navHostFragment,
            @NonNull OnBoardingToolBar toolbar) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCameraShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand means root is the inflated
        // layout itself, not the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_camera_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCameraShareBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the return with id still set to the lookup that failed, and the code
        // after the block uses that id in the error message.
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.toolbar;
            OnBoardingToolBar toolbar = (OnBoardingToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new FragmentCameraShareBinding((ConstraintLayout) rootView, clContainer,
                    navHostFragment, toolbar);
        }
        // Turns the numeric id into its resource name so the error says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
