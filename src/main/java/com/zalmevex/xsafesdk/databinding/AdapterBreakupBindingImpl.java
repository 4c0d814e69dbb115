/*
 * Implements the adapter_breakup binding. Each setter stores its value, raises one bit in
 * mDirtyFlags and asks for a rebind; executeBindings later snapshots and clears those bits and
 * updates only the views whose input changed. isHeader drives the visibility of ivHistoryCam and
 * showSubTitle drives that of tvSubTitle, each VISIBLE when true and GONE when false or null.
 * invalidateAll sets a third bit that both checks in executeBindings accept, so the first pass
 * after construction updates both views. mDirtyFlags is read and written only while synchronized
 * on the binding, and the view updates run outside the lock.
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

public class AdapterBreakupBindingImpl extends AdapterBreakupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only tv_title and tv_price are located through this map, into slots 3 and 4 of the five-slot
    // array from mapBindings; mapBindings fills the remaining slots as well.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_price, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks isHeader changed, 0x2 marks showSubTitle changed and 0x4 marks a full refresh;
   * the initial all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public AdapterBreakupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdapterBreakupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
        );
    // The three views not listed in sViewsWithIds get their tags reset to null here.
    this.ivHistoryCam.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSubTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns false for any id other than isHeader or showSubTitle; a non-Boolean value fails the
   * cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.isHeader == variableId) {
      setIsHeader((Boolean) variable);
    }
    else if (BR.showSubTitle == variableId) {
      setShowSubTitle((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsHeader(@Nullable Boolean IsHeader) {
    this.mIsHeader = IsHeader;
    synchronized(this) {
        // Example: with only bit 0x1 set, 0x1 & 0x5 = 1 but 0x1 & 0x6 = 0, so the next
        // executeBindings updates ivHistoryCam and leaves tvSubTitle alone.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isHeader);
    super.requestRebind();
  }
  @Override
  public void setShowSubTitle(@Nullable Boolean ShowSubTitle) {
    this.mShowSubTitle = ShowSubTitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showSubTitle);
    super.requestRebind();
  }

  /**
   * No observable fields are watched, since the local field count passed up is 0, so there is
   * never a field change to react to.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock means a setter that runs during the view updates leaves
    // its bit for the next pass rather than losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isHeader = mIsHeader;
    java.lang.Boolean showSubTitle = mShowSubTitle;

    int isHeaderGetValue0 = 0;
    int showSubTitleGetValue0 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsHeader0 = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowSubTitle0 = false;

    if ((dirtyFlags & 0x5L) != 0) {



      // read androidx.databinding.ViewDataBinding.safeUnbox(isHeader)
      androidxDatabindingViewDataBindingSafeUnboxIsHeader0 = androidx.databinding.ViewDataBinding.safeUnbox(isHeader);
      if((dirtyFlags & 0x5L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxIsHeader0) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


        // read androidx.databinding.ViewDataBinding.safeUnbox(isHeader) ? 0 : 8
        isHeaderGetValue0 = ((androidxDatabindingViewDataBindingSafeUnboxIsHeader0) ? 0 : 8);
    }
    if ((dirtyFlags & 0x6L) != 0) {



      // read androidx.databinding.ViewDataBinding.safeUnbox(showSubTitle)
      androidxDatabindingViewDataBindingSafeUnboxShowSubTitle0 = androidx.databinding.ViewDataBinding.safeUnbox(showSubTitle);
      if((dirtyFlags & 0x6L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowSubTitle0) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        // read androidx.databinding.ViewDataBinding.safeUnbox(showSubTitle) ? 0 : 8
        showSubTitleGetValue0 = ((androidxDatabindingViewDataBindingSafeUnboxShowSubTitle0) ? 0 : 8);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.ivHistoryCam.setVisibility(isHeaderGetValue0);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.tvSubTitle.setVisibility(showSubTitleGetValue0);
    }
  }
}
