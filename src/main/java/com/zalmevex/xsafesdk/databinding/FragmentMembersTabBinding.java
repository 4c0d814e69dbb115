/*
 * Declares the view holder for the members tab in the data binding library: final references to
 * the share button, the content layout, the empty-state image and text, and the member list. Two
 * bindable variables, a click listener and a member-present flag, are read through getters here
 * and written by a subclass's setters. The inflate and bind factories all resolve to
 * R.layout.fragment_members_tab, and the shorter overloads fill in the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public abstract class FragmentMembersTabBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnShareDevice;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final XsafeImageView ivEmpty;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final XsafeTextView tvEmpty;

  /**
   * Listener for the share-device button; it is null until setClickHandler is called.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Kept as a Boolean, so it can be null before the first setHasMember call.
   */
  @Bindable
  protected Boolean mHasMember;

  /**
   * The views arrive already found in the inflated tree and are stored once in final fields.
   */
  public FragmentMembersTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XsafeButton btnShareDevice, ConstraintLayout clContent, XsafeImageView ivEmpty,
      RecyclerView rvMembers, XsafeTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareDevice = btnShareDevice;
    this.clContent = clContent;
    this.ivEmpty = ivEmpty;
    this.rvMembers = rvMembers;
    this.tvEmpty = tvEmpty;
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Left abstract so the implementation can mark its dirty bit and schedule a rebind along with
   * storing the value.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public Boolean getHasMember() {
    return mHasMember;
  }

  public abstract void setHasMember(@Nullable Boolean hasMember);

  @NonNull
  public static FragmentMembersTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMembersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMembersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_members_tab and returns the binding linked to it.
    return ViewDataBinding.<FragmentMembersTabBinding>inflateInternal(inflater, R.layout.fragment_members_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMembersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMembersTabBinding>inflateInternal(inflater, R.layout.fragment_members_tab, null, false, component);
  }

  public static FragmentMembersTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembersTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_members_tab for the cast to hold.
    return (FragmentMembersTabBinding)bind(component, view, R.layout.fragment_members_tab);
  }
}
