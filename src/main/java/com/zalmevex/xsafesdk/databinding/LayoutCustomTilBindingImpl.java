/*
 * Concrete binding for the custom text-input layout that toggles the visibility of the error text
 * view from the error flag. setError stores the flag, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, then applies the
 * visibility. The constructor maps the view tree into a four-slot array and calls invalidateAll,
 * so the first pass always runs.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LayoutCustomTilBindingImpl extends LayoutCustomTilBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the IDs of til and tie to their slots, 2 and 3, in the bindings array. The root and the
   * error view fill slots 0 and 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.til, 2);
    sViewsWithIds.put(R.id.tie, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutCustomTilBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count, one slot for each view the binding references: root, error view, til
    // and tie.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutCustomTilBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[2]
        , (XsafeTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tags on these two views are cleared once the views have been stored.
    this.mboundView0.setTag(null);
    this.tilError.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the all-invalid bit. Together with error's bit 0x1 it falls inside the 0x3 mask
        // that executeBindings tests, so the next pass updates visibility even if setError was
        // never called.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a pass is still pending, including the bit set by the constructor.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.error is recognised; any other id returns false so the caller knows the variable was
    // not set. A value that is not a Boolean fails the cast.
    if (BR.error == variableId) {
      setError((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setError(@Nullable Boolean Error) {
    this.mError = Error;
    synchronized(this) {
      // Bit 0x1 marks the error variable as dirty. It is set under the same lock that
      // executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.error);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given a local field count of 0, so no observable fields are tracked and every
    // case returns false.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing happen in one locked step, so a setError that arrives during this
      // pass sets a fresh bit and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean error = mError;
    int errorViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns null into false. For example, setError(null) leaves dirty bit 0x1,
        // error_1 becomes false, the value becomes 8 (View.GONE), and the error view is hidden.
        boolean error_1 = androidx.databinding.ViewDataBinding.safeUnbox(error);

        if ((dirtyFlags & 0x3L) != 0) {
            if(error_1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // visible when the error flag is set, gone otherwise
        errorViewVISIBLEViewGONE = (error_1) ? (0) : (8);
    }
    // Visibility is written only when the error bit or the all-invalid bit is set.
    if ((dirtyFlags & 0x3L) != 0) {
        this.tilError.setVisibility(errorViewVISIBLEViewGONE);
    }
  }
}
