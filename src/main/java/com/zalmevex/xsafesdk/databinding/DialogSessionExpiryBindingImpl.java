/*
 * Keeps the OK button's click listener in step with the clickHandler variable. setClickHandler and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, and installs a forwarding listener on btnOk whenever
 * either bit was set. Only the root and the button carry binding tags; the other views are found
 * by id.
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

public class DialogSessionExpiryBindingImpl extends DialogSessionExpiryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, so slots 2 to 4 hold the indicator, the expiry
    // text and the login text. Slots 0 and 1 (root and button) are filled from the layout's
    // binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.session_expiry_text, 3);
    sViewsWithIds.put(R.id.login_again, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

  public DialogSessionExpiryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree into a five-slot array, one slot for each view the
    // private constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogSessionExpiryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[1]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
        );
    // Clears the binding tags that mapBindings read, now that the views are held in fields.
    this.btnOk.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass runs even if no handler is ever set; the button
    // then receives a null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all bit from the flag mapping. executeBindings tests against 0x3, so
        // this bit alone triggers a full refresh.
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
    // Any id other than clickHandler returns false, which tells the caller this layout has no such
    // variable.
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
      // 0x1 is the clickHandler bit, and it is ORed in so other pending bits survive.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are read and cleared under the lock. A setter that runs while the views are being
    // updated therefore sets fresh bits and triggers another pass, and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (clickHandler != null) {
        // A single wrapper is created lazily and then reused, with setValue swapping in the new
        // handler. When clickHandler is null the local stays null, so the button's listener is
        // removed.
        clickHandlerOnClickAndroidViewViewOnClickListener = ((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnOk.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller clear the view's listener instead
            // of attaching a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, including the clicked view, to the handler that the last
            // setValue stored.
            this.value.onClick(arg0); 
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
