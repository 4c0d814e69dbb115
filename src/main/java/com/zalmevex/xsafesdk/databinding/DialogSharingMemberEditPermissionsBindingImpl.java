/*
 * Concrete binding for the permissions dialog. Each setter stores its value, sets its own dirty
 * bit (subTitle 0x1, clickHandler 0x2, isCamSharing 0x4) and requests a rebind; invalidateAll sets
 * the catch-all bit 0x8. executeBindings takes and clears the bits under the lock, then refreshes
 * only the views whose masks overlap them: the shared click listener on save and cancel, the
 * subtitle text, and a title picked from two string resources by the camera-sharing flag.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogSharingMemberEditPermissionsBindingImpl extends DialogSharingMemberEditPermissionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views are found only by id, in slots 5 to 8. Slots 0 to 4 hold the root and the four
    // tagged views that receive bound values.
    sViewsWithIds.put(R.id.edit_indicator, 5);
    sViewsWithIds.put(R.id.cl_title_header, 6);
    sViewsWithIds.put(R.id.cl_sub_title_header, 7);
    sViewsWithIds.put(R.id.rv_list, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

  public DialogSharingMemberEditPermissionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, one for each view that the private constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogSharingMemberEditPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
        );
    // Clears the binding tags on every tagged view now that each one is held in a field.
    this.btnPermissionSave.setTag(null);
    this.ivEditCancel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvEditSubTitle.setTag(null);
    this.tvEditTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside each mask that executeBindings tests (0xa, 0x9 and 0xc), so one
        // invalidation refreshes the listeners, the subtitle and the title together.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids are distinct, so the order of the checks does not matter. An unknown id falls
    // through and returns false.
    if (BR.subTitle == variableId) {
      setSubTitle((java.lang.String) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else if (BR.isCamSharing == variableId) {
      setIsCamSharing((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // 0x2 marks only the listeners as dirty; the subtitle and title are left as they are on the
      // next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setIsCamSharing(@Nullable java.lang.Boolean IsCamSharing) {
    this.mIsCamSharing = IsCamSharing;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isCamSharing);
    super.requestRebind();
  }

  @Override
  public void setSubTitle(@Nullable java.lang.String SubTitle) {
    this.mSubTitle = SubTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.subTitle);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringValSubTitle = mSubTitle;
    android.view.View.OnClickListener clickHandler = mClickHandler;
    java.lang.Boolean isCamSharing = mIsCamSharing;
    android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;
    java.lang.String editTitleText = null;

    // 0xa is the clickHandler bit 0x2 or the catch-all 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
      if (clickHandler != null) {
        // A single wrapper is reused across passes. With a null handler the local stays null, and
        // both views lose their listener.
        clickHandlerOnClickAndroidViewViewOnClickListener = ((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler);
      }
    }
    // 0xc is the isCamSharing bit 0x4 or the catch-all 0x8.
    if ((dirtyFlags & 0xcL) != 0) {
      // read isCamSharing, null counts as false
      boolean safeUnboxIsCamSharing = ViewDataBinding.safeUnbox(isCamSharing);

      if((dirtyFlags & 0xcL) != 0) {
        // Example: with isCamSharing null, safeUnbox gives false and the title becomes
        // edit_sharing_permissions. Only Boolean.TRUE selects edit_permissions. Both strings are
        // loaded through tvEditTitle's resources.
        if(safeUnboxIsCamSharing) {
            dirtyFlags |= 0x20L;
            }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // read isCamSharing ? @string/edit_permissions : @string/edit_sharing_permissions
      editTitleText = ((safeUnboxIsCamSharing) ? (tvEditTitle.getResources().getString(R.string.edit_permissions)) : (tvEditTitle.getResources().getString(R.string.edit_sharing_permissions)));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Save and cancel share one listener. The handler receives the clicked view, which is how
      // the two actions are told apart.
      this.btnPermissionSave.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.ivEditCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
    }
    // 0x9 is the subTitle bit 0x1 or the catch-all 0x8. Setting the click handler alone therefore
    // leaves the subtitle untouched.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditSubTitle, stringValSubTitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // When 0xc is clear, editTitleText stays null, but this guard also skips setText, so the
      // current title is kept.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditTitle, editTitleText);
    }
  }
  // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null delegate yields null, so the caller clears the listeners instead of attaching
            // an empty wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click, and the view it came from, to the handler stored by the last
            // setValue.
            this.value.onClick(arg0); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subTitle
      flag 1 (0x2L): clickHandler
      flag 2 (0x4L): isCamSharing
      flag 3 (0x8L): null
      flag 4 (0x10L): isCamSharing ? @string/edit_permissions : @string/edit_sharing_permissions
      flag 5 (0x20L): isCamSharing ? @string/edit_permissions : @string/edit_sharing_permissions
    flag mapping end*/
}
