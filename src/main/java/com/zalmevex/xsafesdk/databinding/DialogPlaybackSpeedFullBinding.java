/*
 * Wraps an inflated full playback-speed dialog layout and exposes its indicator, close icon,
 * scroll view, radio group and title as typed fields. The inflate methods inflate the layout and
 * pass its root to bind. Callers with an existing root can also call bind directly. bind finds
 * each required child by id and builds the holder only when all five are present, otherwise it
 * throws.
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
 * A view binding class for the view dialog_playback_speed_full.xml.
 */
@SuppressWarnings("unused")
public final class DialogPlaybackSpeedFullBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so the layout root must be that type or a
     * ClassCastException follows.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XsafeImageView indicator;

    @NonNull
    public final XsafeImageView ivClose;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RadioGroup rgPlayback;

    @NonNull
    public final XsafeTextView tvTitle;

    private DialogPlaybackSpeedFullBinding(@NonNull ConstraintLayout rootView,
            @NonNull XsafeImageView indicator, @NonNull XsafeImageView ivClose,
            @NonNull NestedScrollView nsv, @NonNull RadioGroup rgPlayback,
            @NonNull XsafeTextView tvTitle) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivClose = ivClose;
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
    public static DialogPlaybackSpeedFullBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlaybackSpeedFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout parameters here. Attaching happens separately, so the
        // value passed to bind is always the inflated root.
        View root = inflater.inflate(R.layout.dialog_playback_speed_full, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlaybackSpeedFullBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out of the block leaves id pointing at the
        // missing view. The first absent child in this order is the one reported.
        missingId: {
            id = R.id.indicator;
            XsafeImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_close;
            XsafeImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            // Reached only after all five lookups succeed.
            return new DialogPlaybackSpeedFullBinding((ConstraintLayout) rootView, indicator,
                    ivClose, nsv, rgPlayback, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the missing id goes into the message to identify which view the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
