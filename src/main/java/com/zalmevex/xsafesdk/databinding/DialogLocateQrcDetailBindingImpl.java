/*
 * Concrete binding for the locate-QR detail dialog that wires one click listener to the back,
 * close and start-scan views. The constructor collects eight views through mapBindings, then
 * invalidateAll marks the binding dirty so the first executeBindings pass runs; setClickHandler
 * later sets its own dirty bit and requests another pass. executeBindings wraps the handler in a
 * reused OnClickListenerImpl and hands the wrapper, or null, to all three views.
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

public class DialogLocateQrcDetailBindingImpl extends DialogLocateQrcDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id rather than by binding tag go into slots 4 to 7 of the bindings array;
    // slots 0 to 3 are the root, ivBack, ivClose and btnStartScan.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.cl_title, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.iv_device, 7);
  }

  private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Bit 0x1 marks a changed click handler and 0x4 a full invalidation; the all-ones starting value
   * is replaced by 0x4 in the constructor.
   */
  private long mDirtyFlags = -1L;
  public DialogLocateQrcDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogLocateQrcDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[7]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
        );
    // mapBindings located these four views through their tags; the tags are reset once the
    // references are held.
    this.btnStartScan.setTag(null);
    this.constraintLayout.setTag(null);
    this.ivBack.setTag(null);
    this.ivClose.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier pending bits collapse into the single
        // full-rebind bit.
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
    if (BR.clickHandler == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else if (BR.error == variableId) {
      setError((java.lang.Boolean) variable);
    }
    else {
      // Unknown ids return false so the caller can tell this layout has no such variable.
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
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }
  @Override
  public void setError(@Nullable java.lang.Boolean Error) {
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
      // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
      // and schedules another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

    // Mask 0x5 covers both the handler bit and the full-invalidation bit; after setClickHandler
    // alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the listener is rebuilt.
    if ((dirtyFlags & 0x5L) != 0) {



        if (clickHandler != null) {
            // read clickHandler::onClick
            clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
    }
    // When clickHandler is null the wrapper stays null, so this clears the listeners on all three
    // views.
    if ((dirtyFlags & 0x5L) != 0) {

      this.btnStartScan.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.ivBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.ivClose.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null value lets the caller pass the result straight to
      // setOnClickListener to clear the listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
