/*
 * Plain view binding for the adapter_member layout, whose root view is itself a MemberCheckLayout.
 * As a result, rootView and mcl refer to the same object. inflate never lets the inflater attach
 * the view; it adds the view to the parent itself when asked, then hands off to bind, which casts
 * the root.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.MemberCheckLayout;

public final class AdapterMemberBinding implements ViewBinding {
    @NonNull
    private final MemberCheckLayout rootView;

    @NonNull
    public final MemberCheckLayout mcl;

    private AdapterMemberBinding(@NonNull MemberCheckLayout rootView, @NonNull MemberCheckLayout mcl) {
        this.rootView = rootView;
        this.mcl = mcl;
    }

    @Override
    @NonNull
    public MemberCheckLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still gives the view the parent's layout parameters, while
        // attaching is left to the step below.
        View root = inflater.inflate(R.layout.adapter_member, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMemberBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a MemberCheckLayout.
        MemberCheckLayout mcl = (MemberCheckLayout) rootView;

        return new AdapterMemberBinding((MemberCheckLayout) rootView, mcl
        );
    }
}
