/*
 * Data-binding base for the fragment_faq layout that holds references to a toolbar container, a
 * ViewPager2, an image view, a TabLayout and a text view, plus a bindable click handler. The
 * static factories either inflate the layout or bind an existing view tree through ViewDataBinding
 * and cast the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it. A concrete subclass supplies
 * setClickHandler, which is what carries the handler into the views.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFaqBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final ViewPager2 fragmentView;

    @NonNull
    public final XsafeImageView ivBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final XsafeTextView tvFaqTitle;

    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * The int goes to ViewDataBinding as the count of observed local fields; the subclass passes
     * 0.
     */
    public FragmentFaqBinding(Object obj, View view, int i, ConstraintLayout clToolbar, ViewPager2 fragmentView, XsafeImageView ivBack, TabLayout tabLayout, XsafeTextView tvFaqTitle) {
        super(obj, view, i);
        this.clToolbar = clToolbar;
        this.fragmentView = fragmentView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvFaqTitle = tvFaqTitle;
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires fragment_faq to map to a subclass of this type, otherwise it throws
        // ClassCastException.
        return (FragmentFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated instead of inflating a new one.
     */
    public static FragmentFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFaqBinding) ViewDataBinding.bind(component, view, R.layout.fragment_faq);
    }

    @Nullable
    public View.OnClickListener getClickHandler() {
        // Returns null until a handler has been set, or after null was set.
        return this.mClickHandler;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener onClickListener);
}
