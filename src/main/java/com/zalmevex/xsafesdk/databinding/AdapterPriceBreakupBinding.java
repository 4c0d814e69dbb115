/*
 * Holds direct references to the views of the price breakup item layout. inflate builds the layout
 * and hands it to bind. bind looks up each required child by id and builds the holder, or throws
 * NullPointerException naming the first id it cannot find.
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

public final class AdapterPriceBreakupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final XsafeTextView tvPrice;

    @NonNull
    public final XsafeTextView tvPriceTitle;

    @NonNull
    public final XsafeTextView tvSubTitle;

    private AdapterPriceBreakupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull XsafeTextView tvPrice,
            @NonNull XsafeTextView tvPriceTitle, @NonNull XsafeTextView tvSubTitle) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.tvPrice = tvPrice;
        this.tvPriceTitle = tvPriceTitle;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root, which is also the view that bind was given.
        return rootView;
    }

    @NonNull
    public static AdapterPriceBreakupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPriceBreakupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent resolves the root's layout parameters but does not attach
        // it; attaching happens through addView only when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_price_breakup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPriceBreakupBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out of the labelled block leaves
        // id at the first missing view, checked in the order content, price, title, subtitle.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.tv_price;
            XsafeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_title;
            XsafeTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            XsafeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
            return new AdapterPriceBreakupBinding((ConstraintLayout) rootView, clContent, tvPrice,
                    tvPriceTitle, tvSubTitle);
        }
        // Turns the numeric id into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
