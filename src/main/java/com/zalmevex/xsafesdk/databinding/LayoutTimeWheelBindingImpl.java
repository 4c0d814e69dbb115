/*
 * Implements the time-wheel layout binding, which has no variables or expressions. Its constructor
 * finds the root and the five pickers by view id, stores them, and marks one dirty bit.
 * executeBindings only clears that bit, so hasPendingBindings reports true until the first binding
 * pass and false after it.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.R;

public class LayoutTimeWheelBindingImpl extends LayoutTimeWheelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each picker's view id to its slot in the array from mapBindings, with slot 0 kept for
    // the root. The private constructor reads slots 2, 3, 4, 1 and 5 as hour, minute, period,
    // temp1 and temp2, so changing a number here needs the matching cast there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.temp1, 1);
    sViewsWithIds.put(R.id.hour, 2);
    sViewsWithIds.put(R.id.minute, 3);
    sViewsWithIds.put(R.id.period, 4);
    sViewsWithIds.put(R.id.temp2, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending before invalidateAll sets it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public LayoutTimeWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five pickers.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutTimeWheelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (NumberPicker) bindings[2]
        , (NumberPicker) bindings[3]
        , (NumberPicker) bindings[4]
        , (NumberPicker) bindings[1]
        , (NumberPicker) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass just clears the dirty bits and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
