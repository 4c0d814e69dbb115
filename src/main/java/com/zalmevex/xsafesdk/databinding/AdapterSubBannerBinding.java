/*
 * Holds references to the button text, image and text views of the subscription banner item
 * layout. inflate creates the layout and passes its root to bind. bind finds the three children by
 * id and either builds the holder or throws NullPointerException naming the first id with no view.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class AdapterSubBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XsafeTextView btnSub;

    @NonNull
    public final XsafeImageView ivImg;

    @NonNull
    public final XsafeTextView tvSub;

    private AdapterSubBannerBinding(@NonNull ConstraintLayout rootView, @NonNull XsafeTextView btnSub,
            @NonNull XsafeImageView ivImg, @NonNull XsafeTextView tvSub) {
        this.rootView = rootView;
        this.btnSub = btnSub;
        this.ivImg = ivImg;
        this.tvSub = tvSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root ConstraintLayout passed to bind.
        return rootView;
    }

    @NonNull
    public static AdapterSubBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout parameters go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSubBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout parameters; attaching is done by addView only
        // when asked, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_sub_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSubBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so after a break id names the first missing view,
        // checked in the order button, image, text.
        missingId: {
            id = R.id.btn_sub;
            XsafeTextView btnSub = ViewBindings.findChildViewById(rootView, id);
            if (btnSub == null) {
                break missingId;
            }

            id = R.id.iv_img;
            XsafeImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_sub;
            XsafeTextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new AdapterSubBannerBinding((ConstraintLayout) rootView, btnSub, ivImg, tvSub);
        }
        // Converts the id to its resource name so the exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
