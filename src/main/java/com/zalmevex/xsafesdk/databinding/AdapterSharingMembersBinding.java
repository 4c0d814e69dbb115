/*
 * Wraps the sharing members item layout, whose root is itself the one view it exposes. bind does
 * no child lookup: it casts the root and stores that object both as the root and as smiLayout.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.SharingMembersItemLayout;

public final class AdapterSharingMembersBinding implements ViewBinding {
    @NonNull
    private final SharingMembersItemLayout rootView;

    @NonNull
    public final SharingMembersItemLayout smiLayout;

    private AdapterSharingMembersBinding(@NonNull SharingMembersItemLayout rootView,
            @NonNull SharingMembersItemLayout smiLayout) {
        this.rootView = rootView;
        this.smiLayout = smiLayout;
    }

    @Override
    @NonNull
    public SharingMembersItemLayout getRoot() {
        // Returns the same object as smiLayout.
        return rootView;
    }

    @NonNull
    public static AdapterSharingMembersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSharingMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout parameters; attaching with addView happens only when
        // requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_sharing_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSharingMembersBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" instead of failing later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // smiLayout and the root are the same object; a root of any other view type throws
        // ClassCastException.
        SharingMembersItemLayout smiLayout = (SharingMembersItemLayout) rootView;

        return new AdapterSharingMembersBinding((SharingMembersItemLayout) rootView, smiLayout);
    }
}
