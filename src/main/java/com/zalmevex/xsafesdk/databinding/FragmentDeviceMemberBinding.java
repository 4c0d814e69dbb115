/*
 * Holds typed references to the views of the fragment_device_member layout, plus three bindable
 * variables: a hasMember flag, a click handler and an isScrolled flag. The static inflate and bind
 * methods create the concrete binding, either by inflating the layout or by attaching to a view
 * already inflated from it. Callers then push state through the abstract setters, which the
 * concrete subclass implements to schedule a rebind. The getters return the last value passed to a
 * setter, so they stay null until one is called.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.CustomItemInfo;

public abstract class FragmentDeviceMemberBinding extends ViewDataBinding {
  @NonNull
  public final CustomItemInfo addFromContacts;

  @NonNull
  public final CustomItemInfo addManually;

  @NonNull
  public final XsafeButton btnContinue;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View itemDivider1;

  @NonNull
  public final View itemDivider2;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final XsafeTextView tvMembers;

  @NonNull
  public final XsafeTextView tvNoMember;

  /**
   * Boxed so it can be null; the binding pass unboxes null as false, which shows the empty-members
   * state.
   */
  @Bindable
  protected Boolean mHasMember;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected Boolean mIsScrolled;

  /**
   * Receives the views already resolved by the subclass from the inflated layout and keeps them in
   * final fields for the lifetime of the binding.
   */
  public FragmentDeviceMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomItemInfo addFromContacts, CustomItemInfo addManually, XsafeButton btnContinue,
      ConstraintLayout clRoot, View itemDivider1, View itemDivider2, NestedScrollView nsv,
      RecyclerView rvMembers, XsafeTextView tvMembers, XsafeTextView tvNoMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFromContacts = addFromContacts;
    this.addManually = addManually;
    this.btnContinue = btnContinue;
    this.clRoot = clRoot;
    this.itemDivider1 = itemDivider1;
    this.itemDivider2 = itemDivider2;
    this.nsv = nsv;
    this.rvMembers = rvMembers;
    this.tvMembers = tvMembers;
    this.tvNoMember = tvNoMember;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so view visibility
   * changes on the next binding pass rather than inside this call.
   */
  public abstract void setHasMember(@Nullable Boolean hasMember);

  @Nullable
  public Boolean getHasMember() {
    return mHasMember;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsScrolled(@Nullable Boolean isScrolled);

  @Nullable
  public Boolean getIsScrolled() {
    return mIsScrolled;
  }

  /**
   * Uses the default binding component; root supplies layout parameters, and attachToRoot decides
   * whether the new view is also added to it.
   */
  @NonNull
  public static FragmentDeviceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the returned root view is detached.
   */
  @NonNull
  public static FragmentDeviceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceMemberBinding>inflateInternal(inflater, R.layout.fragment_device_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceMemberBinding>inflateInternal(inflater, R.layout.fragment_device_member, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_device_member instead of inflating a new
   * one.
   */
  public static FragmentDeviceMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceMemberBinding)bind(component, view, R.layout.fragment_device_member);
  }
}
