/*
 * View binding for the fragment_faq_data layout, whose root is a NestedScrollView containing the
 * rv_faq RecyclerView. inflate builds the view tree and passes it to bind, which looks up the list
 * and throws if it is absent.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.xsafesdk.R;

public final class FragmentFaqDataBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RecyclerView rvFaq;

    @NonNull
    private final NestedScrollView rootView;

    private FragmentFaqDataBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvFaq) {
        this.rootView = rootView;
        this.nsv = nsv;
        this.rvFaq = rvFaq;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFaqDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params; attachToParent true
        // needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_faq_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqDataBinding bind(@NonNull View rootView) {
        // The root must be a NestedScrollView or this cast throws; nsv and getRoot both return
        // this same view.
        NestedScrollView nSV = (NestedScrollView) rootView;
        RecyclerView rv_faq = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_faq);
        if (rv_faq != null) {
            return new FragmentFaqDataBinding((NestedScrollView) rootView, nSV, rv_faq);
        }
        // Reached only when rv_faq is not found under the root; the message gives the id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_faq)));
    }
}
