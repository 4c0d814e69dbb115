/*
 * View binding for the fragment_feedback_form layout, whose root is a ConstraintLayout. inflate
 * builds the view tree and hands it to bind, which looks up sixteen child views by id in a fixed
 * order. The binding is constructed only once every one of them has been found. The first view
 * that is missing stops the lookups and raises a NullPointerException naming that view, so a
 * binding returned by bind has all of its fields set.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFeedbackFormBinding implements ViewBinding {

    /**
     * Every public field is final and filled once by the private constructor, from a lookup that
     * bind has already checked for null.
     */
    @NonNull
    public final XsafeButton btnSubmit;

    @NonNull
    public final ConstraintLayout clFeedback;

    @NonNull
    public final ConstraintLayout clFeedbackInput;

    @NonNull
    public final ConstraintLayout clTags;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final XsafeImageView ivBack;

    @NonNull
    public final NestedScrollView nsvFeedback;

    @NonNull
    public final RecyclerView rvAttachments;

    @NonNull
    public final Space space;

    @NonNull
    public final ChipGroup tagChips;

    @NonNull
    public final TextInputEditText tieFeedback;

    @NonNull
    public final TextInputLayout tilFeedback;

    @NonNull
    public final XsafeTextView tvAttachments;

    @NonNull
    public final XsafeTextView tvCharCount;

    @NonNull
    public final XsafeTextView tvShareFeedback;

    @NonNull
    public final XsafeTextView tvTitle;

    /**
     * The view passed to bind, cast to ConstraintLayout and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which passes the root plus sixteen non-null
     * children.
     */
    private FragmentFeedbackFormBinding(@NonNull ConstraintLayout rootView, @NonNull XsafeButton btnSubmit, @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clFeedbackInput, @NonNull ConstraintLayout clTags, @NonNull ConstraintLayout clToolbar, @NonNull XsafeImageView ivBack, @NonNull NestedScrollView nsvFeedback, @NonNull RecyclerView rvAttachments, @NonNull Space space, @NonNull ChipGroup tagChips, @NonNull TextInputEditText tieFeedback, @NonNull TextInputLayout tilFeedback, @NonNull XsafeTextView tvAttachments, @NonNull XsafeTextView tvCharCount, @NonNull XsafeTextView tvShareFeedback, @NonNull XsafeTextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clFeedback = clFeedback;
        this.clFeedbackInput = clFeedbackInput;
        this.clTags = clTags;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.nsvFeedback = nsvFeedback;
        this.rvAttachments = rvAttachments;
        this.space = space;
        this.tagChips = tagChips;
        this.tieFeedback = tieFeedback;
        this.tilFeedback = tilFeedback;
        this.tvAttachments = tvAttachments;
        this.tvCharCount = tvCharCount;
        this.tvShareFeedback = tvShareFeedback;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same ConstraintLayout that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root have no container to build
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching happens below with addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_feedback_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackFormBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so the error names the missing view
        int id = R.id.btn_submit;
        // ViewBindings.findChildViewById searches below rootView; if a view of another type has
        // this id, the cast throws ClassCastException instead of the NullPointerException at the
        // end.
        XsafeButton btnSubmit = (XsafeButton) ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit != null) {
            // Each step runs only if the previous view was found, so the lookups happen in exactly
            // this order and stop at the first miss.
            id = R.id.cl_feedback;
            ConstraintLayout clFeedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clFeedback != null) {
                id = R.id.cl_feedback_input;
                ConstraintLayout clFeedbackInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clFeedbackInput != null) {
                    id = R.id.cl_tags;
                    ConstraintLayout clTags = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clTags != null) {
                        id = R.id.cl_toolbar;
                        ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clToolbar != null) {
                            id = R.id.iv_back;
                            // Example: if btn_submit through cl_toolbar are found but iv_back is
                            // missing, id has just been set to R.id.iv_back, the nested ifs fall
                            // through, and the message ends with that resource's name.
                            XsafeImageView ivBack = (XsafeImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivBack != null) {
                                id = R.id.nsv_feedback;
                                NestedScrollView nsvFeedback = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (nsvFeedback != null) {
                                    id = R.id.rv_attachments;
                                    RecyclerView rvAttachments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (rvAttachments != null) {
                                        id = R.id.space;
                                        Space space = (Space) ViewBindings.findChildViewById(rootView, id);
                                        if (space != null) {
                                            id = R.id.tag_chips;
                                            // A layout missing both tag_chips and tv_title reports
                                            // only tag_chips, because tv_title is never looked up.
                                            ChipGroup tagChips = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
                                            if (tagChips != null) {
                                                id = R.id.tie_feedback;
                                                TextInputEditText tieFeedback = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                if (tieFeedback != null) {
                                                    id = R.id.til_feedback;
                                                    TextInputLayout tilFeedback = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (tilFeedback != null) {
                                                        id = R.id.tv_attachments;
                                                        XsafeTextView tvAttachments = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvAttachments != null) {
                                                            id = R.id.tv_char_count;
                                                            XsafeTextView tvCharCount = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvCharCount != null) {
                                                                id = R.id.tv_share_feedback;
                                                                XsafeTextView tvShareFeedback = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvShareFeedback != null) {
                                                                    // The last id checked; getting here means the
                                                                    // fifteen earlier views were all found.
                                                                    id = R.id.tv_title;
                                                                    XsafeTextView tvTitle = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTitle != null) {
                                                                        // rootView is cast only here, after all sixteen
                                                                        // lookups; a root that is not a ConstraintLayout
                                                                        // throws ClassCastException at this point.
                                                                        return new FragmentFeedbackFormBinding((ConstraintLayout) rootView, btnSubmit, clFeedback, clFeedbackInput, clTags, clToolbar, ivBack, nsvFeedback, rvAttachments, space, tagChips, tieFeedback, tilFeedback, tvAttachments, tvCharCount, tvShareFeedback, tvTitle);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
