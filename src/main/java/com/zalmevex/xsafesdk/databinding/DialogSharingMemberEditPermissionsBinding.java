/*
 * Abstract binding for the dialog that edits a sharing member's permissions. It exposes typed
 * fields for the save button, the two header layouts, the indicator and cancel images, the list
 * and the title and subtitle text views. It also declares three bindable variables: a click
 * handler, a camera-sharing flag and a subtitle. Subclasses implement the setters so that each
 * stores its value and schedules a rebind; the getters only return the stored value. Instances
 * come from the inflate overloads for dialog_sharing_member_edit_permissions or from bind on an
 * existing view. Overloads without a component argument use the default binding component.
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

public abstract class DialogSharingMemberEditPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final XsafeButton btnPermissionSave;

  @NonNull
  public final ConstraintLayout clSubTitleHeader;

  @NonNull
  public final ConstraintLayout clTitleHeader;

  @NonNull
  public final XsafeImageView editIndicator;

  @NonNull
  public final XsafeImageView ivEditCancel;

  /**
   * No bound variable touches rvList, so its contents are set outside the binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final XsafeTextView tvEditSubTitle;

  @NonNull
  public final XsafeTextView tvEditTitle;

  /**
   * The subclass attaches this one handler to both the save button and the cancel image.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * A boxed Boolean, so it may be null. The subclass treats null as false when it chooses the
   * title string.
   */
  @Bindable
  protected Boolean mIsCamSharing;

  /**
   * Shown as the text of tvEditSubTitle; null is accepted.
   */
  @Bindable
  protected String mSubTitle;

  /**
   * The views are passed in already cast by the subclass, in the order of the fields declared
   * above.
   */
  public DialogSharingMemberEditPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XsafeButton btnPermissionSave, ConstraintLayout clSubTitleHeader,
      ConstraintLayout clTitleHeader, XsafeImageView editIndicator, XsafeImageView ivEditCancel,
      RecyclerView rvList, XsafeTextView tvEditSubTitle, XsafeTextView tvEditTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermissionSave = btnPermissionSave;
    this.clSubTitleHeader = clSubTitleHeader;
    this.clTitleHeader = clTitleHeader;
    this.editIndicator = editIndicator;
    this.ivEditCancel = ivEditCancel;
    this.rvList = rvList;
    this.tvEditSubTitle = tvEditSubTitle;
    this.tvEditTitle = tvEditTitle;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setIsCamSharing(@Nullable Boolean isCamSharing);

  @Nullable
  public Boolean getIsCamSharing() {
    return mIsCamSharing;
  }

  /**
   * Implementations store the text and mark only the subtitle as dirty, so the title and the
   * listeners are not touched on the next pass.
   */
  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  @NonNull
  public static DialogSharingMemberEditPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharingMemberEditPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_sharing_member_edit_permissions, optionally under root, and returns its
    // binding object rather than the view.
    return ViewDataBinding.<DialogSharingMemberEditPermissionsBinding>inflateInternal(inflater, R.layout.dialog_sharing_member_edit_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSharingMemberEditPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSharingMemberEditPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSharingMemberEditPermissionsBinding>inflateInternal(inflater, R.layout.dialog_sharing_member_edit_permissions, null, false, component);
  }

  public static DialogSharingMemberEditPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharingMemberEditPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_sharing_member_edit_permissions.
    return (DialogSharingMemberEditPermissionsBinding)bind(component, view, R.layout.dialog_sharing_member_edit_permissions);
  }
}
