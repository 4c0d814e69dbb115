/*
 * Concrete binding for the logout confirmation dialog that attaches one click listener to the
 * cancel icon and to the cancel and confirm buttons. Construction maps nine views, then
 * invalidateAll sets the full-rebind bit and requests a pass. setClickHandler sets its own bit,
 * notifies observers of the clickHandler property and requests another pass. executeBindings
 * clears the flags under the lock; if either bit was set, it wraps the handler in a reused
 * OnClickListenerImpl and sets the wrapper, or null, on the three views.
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

public class DialogLogoutConfirmationBindingImpl extends DialogLogoutConfirmationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 8 hold views found by id; slots 0 to 3 are the root, ivCancel, logoutConfirm and
    // logoutCancel.
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.cl_title_bar, 5);
    sViewsWithIds.put(R.id.logout_question, 6);
    sViewsWithIds.put(R.id.logout_text, 7);
    sViewsWithIds.put(R.id.cl_logout_btns, 8);
  }

  private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means a new click handler and 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;
  public DialogLogoutConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogLogoutConfirmationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
        );
    this.ivCancel.setTag(null);
    this.logoutCancel.setTag(null);
    this.logoutConfirm.setTag(null);
    // The root's tag is cleared like the tags of the three clickable views, after its reference is
    // taken from slot 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so earlier pending bits collapse into the full-rebind bit;
        // 0x2 lies inside the 0x3 mask, so listeners are reapplied on the next pass.
        mDirtyFlags = 0x2L;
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
    if (BR.clickHandler == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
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
      mDirtyFlags |= 0x1L;
    }
    // Property observers are notified before the rebind request, while mClickHandler already holds
    // the new value.
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null handler leaves the local null, which then removes the listeners from all three
        // views.
        if (clickHandler != null) {
            // read clickHandler::onClick
            clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.logoutCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.logoutConfirm.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // The one wrapper instance is updated in place on each rebind rather than replaced; a null
      // result means the listener is cleared.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
