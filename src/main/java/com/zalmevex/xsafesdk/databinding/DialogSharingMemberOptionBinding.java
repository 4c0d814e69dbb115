/*
 * Holds typed references to every view of the sharing-member option dialog layout, plus four
 * bindable values: a title string, one click listener, an edit flag and a member type. Instances
 * come from the static inflate and bind methods, which pass R.layout.dialog_sharing_member_option
 * to ViewDataBinding. The setters are abstract, so a concrete subclass decides how a new value
 * reaches the views. The getters here only return the stored field. Callers first inflate or bind
 * to get an instance, then set the variables; the subclass refreshes the views on its next rebind.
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

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

/**
 * Abstract, so the concrete binding supplies the setter logic. The constructor receives views the
 * caller has already located, and it hands the binding component, root and local field count to
 * the superclass.
 */
public abstract class DialogSharingMemberOptionBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor. The non-null marks let callers
   * use these views without null checks.
   */
  @NonNull
  public final ConstraintLayout clSContent;

  @NonNull
  public final ConstraintLayout clSDelete;

  @NonNull
  public final ConstraintLayout clSEdit;

  @NonNull
  public final ConstraintLayout clSResend;

  @NonNull
  public final ConstraintLayout clSRevoke;

  @NonNull
  public final ConstraintLayout clSUnshare;

  @NonNull
  public final ConstraintLayout clShareTitleBar;

  @NonNull
  public final XsafeImageView ivSCancel;

  @NonNull
  public final XsafeImageView ivSDelete;

  @NonNull
  public final XsafeImageView ivSEdit;

  @NonNull
  public final XsafeImageView ivSResend;

  @NonNull
  public final XsafeImageView ivSRevoke;

  @NonNull
  public final XsafeImageView ivSUnshare;

  @NonNull
  public final XsafeImageView shareIndicator;

  @NonNull
  public final XsafeTextView tvSDelete;

  @NonNull
  public final XsafeTextView tvSEdit;

  @NonNull
  public final XsafeTextView tvSResend;

  @NonNull
  public final XsafeTextView tvSRevoke;

  @NonNull
  public final XsafeTextView tvSTitle;

  @NonNull
  public final XsafeTextView tvSUnshare;

  @NonNull
  public final View vSDivider;

  /**
   * The bindable values are protected so subclass setters can store them. They start null, and the
   * boxed types let null differ from false or 0.
   */
  @Bindable
  protected String mDefaultTitle;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsMemberEdit;

  @Bindable
  protected Integer mMemberType;
  /**
   * Does no view lookup itself; it only copies the given views into the fields. Argument order
   * must therefore match what the caller passes for each view.
   */
  public DialogSharingMemberOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSContent, ConstraintLayout clSDelete,
      ConstraintLayout clSEdit, ConstraintLayout clSResend, ConstraintLayout clSRevoke,
      ConstraintLayout clSUnshare, ConstraintLayout clShareTitleBar, XsafeImageView ivSCancel,
      XsafeImageView ivSDelete, XsafeImageView ivSEdit, XsafeImageView ivSResend,
      XsafeImageView ivSRevoke, XsafeImageView ivSUnshare, XsafeImageView shareIndicator,
      XsafeTextView tvSDelete, XsafeTextView tvSEdit, XsafeTextView tvSResend,
      XsafeTextView tvSRevoke, XsafeTextView tvSTitle, XsafeTextView tvSUnshare, View vSDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSContent = clSContent;
    this.clSDelete = clSDelete;
    this.clSEdit = clSEdit;
    this.clSResend = clSResend;
    this.clSRevoke = clSRevoke;
    this.clSUnshare = clSUnshare;
    this.clShareTitleBar = clShareTitleBar;
    this.ivSCancel = ivSCancel;
    this.ivSDelete = ivSDelete;
    this.ivSEdit = ivSEdit;
    this.ivSResend = ivSResend;
    this.ivSRevoke = ivSRevoke;
    this.ivSUnshare = ivSUnshare;
    this.shareIndicator = shareIndicator;
    this.tvSDelete = tvSDelete;
    this.tvSEdit = tvSEdit;
    this.tvSResend = tvSResend;
    this.tvSRevoke = tvSRevoke;
    this.tvSTitle = tvSTitle;
    this.tvSUnshare = tvSUnshare;
    this.vSDivider = vSDivider;
  }

  /**
   * Returns whatever was last stored, or null if no title has been set.
   */
  @Nullable
  public String getDefaultTitle() {
    return mDefaultTitle;
  }

  /**
   * Left to the subclass, which decides how and when the title reaches the views.
   */
  public abstract void setDefaultTitle(@Nullable String defaultTitle);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public Boolean getIsMemberEdit() {
    return mIsMemberEdit;
  }

  public abstract void setIsMemberEdit(@Nullable Boolean isMemberEdit);

  @Nullable
  public Integer getMemberType() {
    return mMemberType;
  }

  public abstract void setMemberType(@Nullable Integer memberType);

  /**
   * Uses the default binding component. Following LayoutInflater rules, attachToRoot true adds the
   * inflated tree to root, while false uses root only for layout params.
   */
  @NonNull
  public static DialogSharingMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the tree is not attached and gets no parent layout params.
   */
  @NonNull
  public static DialogSharingMemberOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the next one both end in ViewDataBinding.inflateInternal with the dialog's
   * layout id.
   */
  @Deprecated
  @NonNull
  public static DialogSharingMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogSharingMemberOptionBinding>inflateInternal(inflater, R.layout.dialog_sharing_member_option, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogSharingMemberOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogSharingMemberOptionBinding>inflateInternal(inflater, R.layout.dialog_sharing_member_option, null, false, bindingComponent);
  }

  /**
   * For a view tree already inflated from the same layout; delegates with the default binding
   * component.
   */
  public static DialogSharingMemberOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharingMemberOptionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The static ViewDataBinding.bind helper is keyed on the layout id, and its result is cast to
    // this type.
    return (DialogSharingMemberOptionBinding)bind(bindingComponent, view, R.layout.dialog_sharing_member_option);
  }
}
