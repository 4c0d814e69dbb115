/*
 * Holds direct references to the views of the release notes item layout, including a RecyclerView
 * for attachments. inflate builds the layout and passes its root to bind. bind finds each required
 * child by id and either returns the holder or throws NullPointerException with the name of the
 * first id that has no view.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public final class AdapterReleaseNotesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvAttachments;

    @NonNull
    public final XsafeTextView tvAttachments;

    @NonNull
    public final XsafeTextView tvNotesData;

    @NonNull
    public final XsafeTextView tvNotesTitle;

    private AdapterReleaseNotesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvAttachments, @NonNull XsafeTextView tvAttachments,
            @NonNull XsafeTextView tvNotesData, @NonNull XsafeTextView tvNotesTitle) {
        this.rootView = rootView;
        this.rvAttachments = rvAttachments;
        this.tvAttachments = tvAttachments;
        this.tvNotesData = tvNotesData;
        this.tvNotesTitle = tvNotesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root ConstraintLayout that bind received.
        return rootView;
    }

    @NonNull
    public static AdapterReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so XML layout parameters on the root are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout parameters; the root is attached by addView
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_release_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterReleaseNotesBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first missing view in the
        // order attachments list, attachments label, notes body, notes title.
        missingId: {
            id = R.id.rv_attachments;
            RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rvAttachments == null) {
                break missingId;
            }

            id = R.id.tv_attachments;
            XsafeTextView tvAttachments = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachments == null) {
                break missingId;
            }

            id = R.id.tv_notes_data;
            XsafeTextView tvNotesData = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesData == null) {
                break missingId;
            }

            id = R.id.tv_notes_title;
            XsafeTextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new AdapterReleaseNotesBinding((ConstraintLayout) rootView, rvAttachments,
                    tvAttachments, tvNotesData, tvNotesTitle);
        }
        // Resolves the id to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
