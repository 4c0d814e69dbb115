/*
 * Keeps one selected flag in sync with three views of the tab-icon layout. Setting isSelected sets
 * dirty bit 0x1 and requests a rebind, and the constructor's invalidateAll sets bit 0x2. Later,
 * executeBindings takes and clears the dirty bits under the lock. If either bit was set, it passes
 * the unboxed flag to BindingUtilKt.setSelectedState for the root layout and both text views. The
 * dirty word is read and written only inside synchronized(this).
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

public class LayoutTabIconBindingImpl extends LayoutTabIconBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public LayoutTabIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three-slot array from mapBindings is read by the private constructor as slot 0 the root
    // layout, slot 1 tvDay and slot 2 tvDate.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutTabIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (XsafeTextView) bindings[2]
        , (XsafeTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    this.tvDay.setTag(null);
    // setRootTag ties the root view to this binding once the views are captured.
    setRootTag(root);
    // Marks everything dirty so the first pass applies a state even if setIsSelected is never
    // called, in which case all three views get false.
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
    // Only the isSelected id is taken; any other id returns false. A value that is not a Boolean
    // makes the cast throw ClassCastException.
    if (BR.isSelected == variableId) {
      setIsSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isSelected);
    // notifyPropertyChanged informs observers of the bindable property, while requestRebind
    // schedules executeBindings instead of running it now.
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
    boolean isSelected = false;
    Boolean isSelected1 = mIsSelected;

    // 0x3 covers both the setter bit and the invalidate bit. For example, after invalidateAll
    // only, dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the views are updated.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null flag leaves isSelected false, so clearing the variable shows the unselected state.
      if (isSelected1 != null) {
        // read isSelected.safeUnbox()
        isSelected = isSelected1;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingUtilKt.setSelectedState(this.mboundView0, isSelected);
      BindingUtilKt.setSelectedState(this.tvDate, isSelected);
      BindingUtilKt.setSelectedState(this.tvDay, isSelected);
    }
  }
  /* flag mapping
      flag 0 (0x1L): isSelected
      flag 1 (0x2L): null
    flag mapping end*/
}
