/*
 * Holds the single text view of the spinner item layout. inflate builds the layout and hands it to
 * bind. bind looks up the one required child and either returns the holder or throws
 * NullPointerException naming the missing id.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class AdapterSpinnerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XsafeTextView tvMsg;

    private AdapterSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull XsafeTextView tvMsg) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static AdapterSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters but attaches it by addView only on
        // request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSpinnerBinding bind(@NonNull View rootView) {
        // With only one required child, the missing-view check runs inline with no labelled block.
        int id = R.id.tv_msg;
        XsafeTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvMsg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new AdapterSpinnerBinding((ConstraintLayout) rootView, tvMsg);
    }
}
