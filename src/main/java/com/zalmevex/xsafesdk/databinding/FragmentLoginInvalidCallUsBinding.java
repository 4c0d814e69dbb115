/*
 * Declares the view fields and click handler of the fragment_login_invalid_call_us layout, leaving
 * setClickHandler abstract for an implementing binding. The static inflate methods inflate that
 * layout through ViewDataBinding.inflateInternal, and bind attaches to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginInvalidCallUsBinding extends ViewDataBinding {

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnCallUs;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnTryLater;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBody;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBtns;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivBack;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivError;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView subTitle;

  @NonNull
  public final com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTitle;

  @Bindable
  protected android.view.View.OnClickListener mClickHandler;

  /**
   * Views arrive in the order the implementing class casts them from its mapped array;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentLoginInvalidCallUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnCallUs,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton btnTryLater,
      androidx.constraintlayout.widget.ConstraintLayout clBody,
      androidx.constraintlayout.widget.ConstraintLayout clBtns,
      androidx.constraintlayout.widget.ConstraintLayout clToolbar,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivBack,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView ivError,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView subTitle,
      com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallUs = btnCallUs;
    this.btnTryLater = btnTryLater;
    this.clBody = clBody;
    this.clBtns = clBtns;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivError = ivError;
    this.subTitle = subTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * FragmentLoginInvalidCallUsBindingImpl stores the handler, marks it dirty and requests a
   * rebind.
   */
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

  @Nullable
  public android.view.View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentLoginInvalidCallUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginInvalidCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_invalid_call_us, null, false, component);
  }

  @NonNull
  public static FragmentLoginInvalidCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginInvalidCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_invalid_call_us, root, attachToRoot, component);
  }

  public static FragmentLoginInvalidCallUsBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, for example by a plain LayoutInflater
    // call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginInvalidCallUsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to create; the cast narrows its
    // ViewDataBinding result.
    return (FragmentLoginInvalidCallUsBinding)bind(component, view, R.layout.fragment_login_invalid_call_us);
  }
}
