/*
 * Concrete binding for the OTP dialog that installs one shared click handler on the continue
 * button, resend button and cancel icon. The constructor maps the tree into eleven slots, hands
 * ten to the parent, clears binding tags and marks the whole binding dirty. setClickHandler sets a
 * dirty bit and requests a rebind. executeBindings consumes the bits to rewire the three listeners
 * through a lazily created, reused OnClickListenerImpl. setError only stores its value, and
 * executeBindings never reads it.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogVerifyOtpVcBindingImpl extends DialogVerifyOtpVcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-found views occupy slots 4 to 10; slots 0 to 3 (root layout, cancel icon, resend and
    // continue buttons) are located by binding tag.
    sViewsWithIds.put(R.id.img_section, 4);
    sViewsWithIds.put(R.id.header_ll, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.nsv, 7);
    sViewsWithIds.put(R.id.sub_title_vc, 8);
    sViewsWithIds.put(R.id.til_lay_vc, 9);
    sViewsWithIds.put(R.id.cl_btns_vc, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  private OnClickListenerImpl clickHandlerListener;

  public DialogVerifyOtpVcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 11 covers slots 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogVerifyOtpVcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order (slot 3 is the continue button, slot 2 the resend
    // button), so each view must be cast from its own slot number.
    super(bindingComponent, root, 0
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
        , (com.zalmevex.xsafesdk.utils.customViews.TilLayout) bindings[9]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
        );
    // Clears the tags mapBindings used to locate these views.
    this.btnContinueVc.setTag(null);
    this.btnResendOtpVc.setTag(null);
    this.cancel.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the catch-all flag and lies inside the 0x5 mask, so a full invalidate reapplies
        // the listeners.
        mDirtyFlags = 0x4L;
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
    // Recognises clickHandler and error; any other id returns false with nothing changed.
    if (BR.clickHandler == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else if (BR.error == variableId) {
      setError((java.lang.Boolean) variable);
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
      // Bit 0x1 records the change; the listeners are updated only in the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }
  @Override
  public void setError(@Nullable java.lang.Boolean Error) {
    // Unlike setClickHandler, this sets no dirty bit, sends no property change and requests no
    // rebind; the value is only returned by getError.
    this.mError = Error;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter called during this pass sets a fresh bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener ClickHandler = mClickHandler;
    com.zalmevex.xsafesdk.databinding.DialogVerifyOtpVcBindingImpl.OnClickListenerImpl clickHandlerListenerSetValue = null;

    // The 0x5 mask covers the handler bit 0x1 and the catch-all 0x4 but not the error bit 0x2.
    // Example: right after construction flags are 0x4, and 0x4 & 0x5 = 0x4, so the listeners are
    // applied once even with a null handler.
    if ((dirtyFlags & 0x5L) != 0) {

        // A null handler leaves the set value null, which removes the listeners from all three
        // views.
        if (ClickHandler != null) {
            clickHandlerListenerSetValue = (((clickHandlerListener == null) ? (clickHandlerListener = new OnClickListenerImpl()) : clickHandlerListener).setValue(ClickHandler));
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // All three views share one wrapper, so each routes to the same handler, which receives
        // the clicked view as its argument.
        this.btnContinueVc.setOnClickListener(clickHandlerListenerSetValue);
        this.btnResendOtpVc.setOnClickListener(clickHandlerListenerSetValue);
        this.cancel.setOnClickListener(clickHandlerListenerSetValue);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Holds the latest handler; reassigned every time setValue is called.
     */
    private android.view.View.OnClickListener value;
    @Override
    public void onClick(android.view.View arg0) {
      value.onClick(arg0);
    }
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Null in gives null out, so a null handler clears the listener rather than installing a
      // wrapper around null.
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): error
      flag 2 (0x4L): null
    flag mapping end*/
}
