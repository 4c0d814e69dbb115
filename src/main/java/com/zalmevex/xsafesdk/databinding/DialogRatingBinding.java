/*
 * Abstract data binding for the rating dialog layout: it exposes non-null typed references to
 * seven of the layout's views and one bindable click listener. The static bind and inflate
 * factories tie it to R.layout.dialog_rating through ViewDataBinding and cast what the library
 * returns to this type. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated ones that take it, so each path ends in the same library call. Subclasses
 * store the listener in setClickHandler; getClickHandler only reads the stored field.
 */
package com.zalmevex.xsafesdk.databinding;

import com.zalmevex.xsafesdk.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class DialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final XsafeImageView indicator;

  @NonNull
  public final XsafeImageView ivClose;

  @NonNull
  public final XsafeImageView ivLogo;

  @NonNull
  public final XsafeButton ratingNo;

  @NonNull
  public final XsafeTextView ratingText;

  @NonNull
  public final XsafeButton ratingYes;

  /**
   * Last listener handed to setClickHandler, read back unchanged by getClickHandler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Receives view references already resolved by the subclass; the local field count tells
   * ViewDataBinding how many observable fields it tracks.
   */
  public DialogRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, XsafeImageView indicator, XsafeImageView ivClose,
      XsafeImageView ivLogo, XsafeButton ratingNo, XsafeTextView ratingText, XsafeButton ratingYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ratingNo = ratingNo;
    this.ratingText = ratingText;
    this.ratingYes = ratingYes;
  }

  public static DialogRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view came from, and the cast assumes that
    // layout is dialog_rating.
    return (DialogRatingBinding)bind(component, view, R.layout.dialog_rating);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rating, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the view comes back detached, and LayoutInflater does not apply the
    // layout's root layout parameters.
    return (DialogRatingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rating, null, false, component);
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }
}
