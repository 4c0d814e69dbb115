/*
 * Holds direct references to the views of the fragment_support layout, found once by id, with no
 * data binding variables. inflate builds the view tree and passes it to bind. bind looks up each
 * required child in a fixed order and throws at the first one that is absent, so any returned
 * instance has all its fields set. getRoot returns the inflated root.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.AccountItemLayout;

public final class FragmentSupportBinding implements ViewBinding {
    /**
     * bind casts the given view to this type, so the layout's root must be a ConstraintLayout or a
     * ClassCastException follows.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCallUs;

    @NonNull
    public final ConstraintLayout clEmailUs;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final XsafeImageView ivBack;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final AccountItemLayout siCallUs;

    @NonNull
    public final AccountItemLayout siEmailUs;

    @NonNull
    public final XsafeTextView tvTitle;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragmentSupportBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clCallUs, @NonNull ConstraintLayout clEmailUs,
                                   @NonNull ConstraintLayout clToolbar, @NonNull XsafeImageView ivBack,
                                   @NonNull NestedScrollView nsv, @NonNull AccountItemLayout siCallUs,
                                   @NonNull AccountItemLayout siEmailUs, @NonNull XsafeTextView tvTitle) {
        this.rootView = rootView;
        this.clCallUs = clCallUs;
        this.clEmailUs = clEmailUs;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.nsv = nsv;
        this.siCallUs = siCallUs;
        this.siEmailUs = siEmailUs;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and then adds the root itself. When attachToParent is
        // true, parent must be non-null, or addView is called on null.
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id set to the missing
        // view's id for the message after the block.
        missingId:
        {
            id = R.id.cl_call_us;
            // findChildViewById searches the descendants of rootView, not rootView itself.
            ConstraintLayout clCallUs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCallUs == null) {
                break missingId;
            }

            id = R.id.cl_email_us;
            ConstraintLayout clEmailUs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEmailUs == null) {
                break missingId;
            }

            id = R.id.cl_toolbar;
            ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            XsafeImageView ivBack = (XsafeImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.si_call_us;
            AccountItemLayout siCallUs = (AccountItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (siCallUs == null) {
                break missingId;
            }

            id = R.id.si_email_us;
            AccountItemLayout siEmailUs = (AccountItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (siEmailUs == null) {
                break missingId;
            }

            id = R.id.tv_title;
            XsafeTextView tvTitle = (XsafeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups returned a view.
            return new FragmentSupportBinding((ConstraintLayout) rootView, clCallUs, clEmailUs,
                    clToolbar, ivBack, nsv, siCallUs, siEmailUs, tvTitle);
        }
        // For example, if si_email_us is absent, the message ends with that view's full resource
        // name, in the form package:id/si_email_us.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
