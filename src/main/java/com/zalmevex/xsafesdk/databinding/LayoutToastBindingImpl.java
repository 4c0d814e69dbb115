/*
 * Implements the toast layout binding, which moves the message view by a top margin. setMarginTop
 * records the value, sets dirty bit 0x1 and requests a rebind, and the constructor's invalidateAll
 * sets bit 0x2. executeBindings takes and clears the dirty bits under the lock. If either bit was
 * set, it passes the unboxed margin to BindingUtilKt.setMarginTop on tvMsg, turning null into 0.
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
import com.zalmevex.xsafesdk.utils.BindingUtilKt;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public class LayoutToastBindingImpl extends LayoutToastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending before invalidateAll sets it to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutToastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the root layout and slot 1 is tvMsg.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutToastBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (XsafeTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMsg.setTag(null);
    setRootTag(root);
    // Ensures the first pass runs, applying margin 0 when no value was set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only the marginTop id is taken; other ids return false. A value that is not an Integer makes
    // the cast throw ClassCastException.
    if (BR.marginTop == variableId) {
      setMarginTop((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMarginTop(@Nullable Integer MarginTop) {
    this.mMarginTop = MarginTop;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.marginTop);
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
    int marginTopUnboxed = 0;
    Integer marginTop = mMarginTop;

    // For example, setMarginTop(16) after a pass leaves dirtyFlags at 0x1, and 0x1 & 0x3 = 1, so
    // tvMsg gets 16. With no bit set, the margin is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {

      if (marginTop != null) {
        // read marginTop.safeUnbox()
        marginTopUnboxed = marginTop;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingUtilKt.setMarginTop(this.tvMsg, marginTopUnboxed);
    }
  }
  /* flag mapping
      flag 0 (0x1L): marginTop
      flag 1 (0x2L): null
    flag mapping end*/
}
