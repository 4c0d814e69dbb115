/*
 * Concrete binding for the camera-name dialog that routes one click handler to both the done
 * button and the cancel icon. The constructor maps the inflated tree into seven slots, passes them
 * to the parent, and marks everything dirty. Setters set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later consumes those bits on the binding pass. A single OnClickListenerImpl is
 * created lazily and reused, wrapping whatever handler is current.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogUpdateCameraNameBindingImpl extends DialogUpdateCameraNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views reached by id get slots 3 to 6; slots 0 to 2 (root layout, cancel icon, done button)
    // are found by binding tag instead, which is why the constructor clears those tags afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_section, 3);
    sViewsWithIds.put(R.id.cl_header, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.til_lay, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  private OnClickListenerImpl clickHandlerListener;

  public DialogUpdateCameraNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 7-element array, one entry per view this binding refers
    // to.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogUpdateCameraNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are watched, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
        , (com.zalmevex.xsafesdk.utils.customViews.TilLayout) bindings[6]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
        );
    // Clears the tags mapBindings used to find these views.
    this.btnDone.setTag(null);
    this.ivCancel.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Ties this binding to root so a later bind on the same view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the catch-all flag; it falls inside executeBindings' 0x3 mask, so a full
        // invalidate rewires both listeners even if no handler was ever set.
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
    // Only BR.clickHandler is accepted; any other id leaves state untouched and returns false.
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
      // Bit 0x1 marks the handler as changed; the listener update itself waits until
      // executeBindings runs.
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
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter running during this pass sets a fresh bit
      // and its requestRebind schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zalmevex.xsafesdk.databinding.DialogUpdateCameraNameBindingImpl.OnClickListenerImpl clickHandlerListenerSetValue = null;
    android.view.View.OnClickListener clickHandler = mClickHandler;

    // Example: after setClickHandler, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so this block
    // runs; with dirtyFlags 0 both blocks are skipped and the views keep their current listeners.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null handler leaves clickHandlerListenerSetValue null, so both views get a null
        // listener.
        if (clickHandler != null) {
            clickHandlerListenerSetValue = (((clickHandlerListener == null) ? (clickHandlerListener = new OnClickListenerImpl()) : clickHandlerListener).setValue(clickHandler));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both views share one wrapper, so they always call the same handler, which receives the
        // clicked view as its argument.
        this.btnDone.setOnClickListener(clickHandlerListenerSetValue);
        this.ivCancel.setOnClickListener(clickHandlerListenerSetValue);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Replaced on each setValue; onClick forwards to whichever handler was set last.
     */
    private android.view.View.OnClickListener value;
    @Override
    public void onClick(android.view.View arg0) {
      value.onClick(arg0);
    }
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Returning null for a null value lets the caller clear the listener instead of installing a
      // wrapper around null.
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
