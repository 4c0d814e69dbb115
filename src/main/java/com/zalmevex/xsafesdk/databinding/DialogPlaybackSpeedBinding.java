/*
 * Wraps an inflated playback-speed dialog layout and exposes its header, image, cancel icon,
 * scroll view, radio group and title as typed fields. Callers either inflate the layout with one
 * of the inflate methods or pass an existing root view to bind. Both paths end in bind, which
 * looks up each required child by id and builds the holder only if every one is found.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

/**
 * A view binding class for the view dialog_playback_speed.xml.
 */
@SuppressWarnings("unused")
public final class DialogPlaybackSpeedBinding implements ViewBinding {
    /**
     * getRoot returns this root. bind casts the root to ConstraintLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final XsafeImageView imgSection;

    @NonNull
    public final XsafeImageView ivCancel;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RadioGroup rgPlayback;

    @NonNull
    public final XsafeTextView tvTitle;

    private DialogPlaybackSpeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull XsafeImageView imgSection,
            @NonNull XsafeImageView ivCancel, @NonNull NestedScrollView nsv,
            @NonNull RadioGroup rgPlayback, @NonNull XsafeTextView tvTitle) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.imgSection = imgSection;
        this.ivCancel = ivCancel;
        this.nsv = nsv;
        this.rgPlayback = rgPlayback;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root afterwards lets the parent supply
        // layout parameters. bind still receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.dialog_playback_speed, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlaybackSpeedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path while id still holds the
        // id that was not found. The lookups run in a fixed order, so the first missing view is
        // the one reported.
        missingId: {
            id = R.id.cl_header;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.img_section;
            XsafeImageView imgSection = ViewBindings.findChildViewById(rootView, id);
            if (imgSection == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            XsafeImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rg_playback;
            RadioGroup rgPlayback = ViewBindings.findChildViewById(rootView, id);
            if (rgPlayback == null) {
                break missingId;
            }

            id = R.id.tv_title;
            XsafeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six children were found.
            return new DialogPlaybackSpeedBinding((ConstraintLayout) rootView, clHeader, imgSection,
                    ivCancel, nsv, rgPlayback, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message holds the full resource name of the missing id, as returned by
        // getResourceName, which helps trace the failure to the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
