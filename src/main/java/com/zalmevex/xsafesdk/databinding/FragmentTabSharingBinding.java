/*
 * Declares the sharing tab binding: four views with ids and two bindable variables, a membership
 * flag and a click handler, whose setters a concrete subclass implements. Every inflate overload
 * ends in the four-argument form, which calls inflateInternal with layout fragment_tab_sharing.
 * bind attaches to an already inflated view of that layout. The forms without a component pass
 * DataBindingUtil's default component.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentTabSharingBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnShareDevices;

  @NonNull
  public final XsafeImageView ivMembersEmpty;

  @NonNull
  public final RecyclerView rvSharingMembers;

  @NonNull
  public final XsafeTextView tvMembersEmpty;

  @Bindable
  protected Boolean mHasMember;

  @Bindable
  protected View.OnClickListener mClickHandler;

  public FragmentTabSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnShareDevices, XsafeImageView ivMembersEmpty, RecyclerView rvSharingMembers,
      XsafeTextView tvMembersEmpty) {
    // The views arrive already resolved by the subclass constructor; only the references are kept
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareDevices = btnShareDevices;
    this.ivMembersEmpty = ivMembersEmpty;
    this.rvSharingMembers = rvSharingMembers;
    this.tvMembersEmpty = tvMembersEmpty;
  }

  /**
   * The implementation stores the value and schedules a rebind; null is treated as false when
   * views are updated.
   */
  public abstract void setHasMember(@Nullable Boolean hasMember);

  @Nullable
  public Boolean getHasMember() {
    // Returns what the last setter stored, possibly null, whether or not the views have been
    // rebound yet.
    return mHasMember;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentTabSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy.
    return inflate(inflater, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_tab_sharing, root, attachToRoot, component);
  }

  public static FragmentTabSharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabSharingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_tab_sharing for the cast to hold.
    return (FragmentTabSharingBinding)bind(component, view, R.layout.fragment_tab_sharing);
  }
}
