/*
 * Fills the video-slots row from two values. The slot label goes into tvSlots, and the video count
 * sets the count text and decides whether the video list or the empty-slot message shows. Setters
 * store a value, set bit 0x1 (count) or 0x2 (slot) in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the flags under the lock and updates only the views whose
 * inputs changed, with 0x4 meaning refresh everything.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public class RowVideoSlotsBindingImpl extends RowVideoSlotsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null here means mapBindings finds every bound view by its binding tag, not by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public RowVideoSlotsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root, 1 tvSlots, 2 tvVideoCount, 3 tvEmptySlotText and 4
    // recyclerVideos, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RowVideoSlotsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
          , (RecyclerView) bindings[4]
          , (XsafeTextView) bindings[3]
          , (XsafeTextView) bindings[1]
          , (XsafeTextView) bindings[2]
          );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerVideos.setTag(null);
    this.tvEmptySlotText.setTag(null);
    this.tvSlots.setTag(null);
    this.tvVideoCount.setTag(null);
    setRootTag(root);
    // Forces the first pass to set the text and visibility even before any setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough, since the masks 0x5 and 0x6 in executeBindings both include it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.videoCount == variableId) {
      setVideoCount((Integer) variable);
    } else if (BR.slot == variableId) {
      setSlot((String) variable);
    } else {
      // Returns false for ids this layout does not declare. A value of the wrong type for a known
      // id throws ClassCastException at the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSlot(@Nullable String Slot) {
    this.mSlot = Slot;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.slot);
    // Sets only the slot bit, so the next pass redoes tvSlots and leaves the count text and
    // visibility alone.
    super.requestRebind();
  }

  @Override
  public void setVideoCount(@Nullable Integer VideoCount) {
    this.mVideoCount = VideoCount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.videoCount);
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
      // Copying and clearing under the lock means a value set during this pass triggers another
      // pass instead of being dropped.
      mDirtyFlags = 0;
    }
    Integer videoCount = mVideoCount;
    String slot = mSlot;

    int videoCountIntValueOfVideoCountOne = 0;
    String stringIntValueVideoCountVideoCountOne = null;
    boolean videoCountGtZero = false;
    int recyclerVideosAndroidViewVisibleTvEmptySlotTextAndroidViewGoneRecyclerVideosAndroidViewGoneTvEmptySlotTextAndroidViewVisible = 0;
    int recyclerVideosAndroidViewGoneTvEmptySlotTextAndroidViewVisibleRecyclerVideosAndroidViewVisibleTvEmptySlotTextAndroidViewGone = 0;

    // The text is built from the boxed value, so a null count shows "(null)", while the visibility
    // test unboxes null to 0. For example, 3 gives "(3)" with the list VISIBLE and the empty
    // message GONE; 0 gives "(0)" with the list GONE and the message VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {

          // read "(" + videoCount
          stringIntValueVideoCountVideoCountOne = "(" + videoCount;
      // read safeUnbox(videoCount)
      videoCountIntValueOfVideoCountOne = ViewDataBinding.safeUnbox(videoCount);
      // read "(" + videoCount + ")"
      stringIntValueVideoCountVideoCountOne = stringIntValueVideoCountVideoCountOne + ")";
      // read  videoCount > 0
      videoCountGtZero = videoCountIntValueOfVideoCountOne > 0;
      // Bits 0x8 to 0x40 note which branch of videoCount > 0 was taken.
      if((dirtyFlags & 0x5L) != 0) {
        if(videoCountGtZero) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }

      // read  videoCount > 0 ? View.VISIBLE : View.GONE
      recyclerVideosAndroidViewVisibleTvEmptySlotTextAndroidViewGoneRecyclerVideosAndroidViewGoneTvEmptySlotTextAndroidViewVisible = videoCountGtZero ? View.VISIBLE : View.GONE;
      // read  videoCount > 0 ? View.GONE : View.VISIBLE
      recyclerVideosAndroidViewGoneTvEmptySlotTextAndroidViewVisibleRecyclerVideosAndroidViewVisibleTvEmptySlotTextAndroidViewGone = videoCountGtZero ? View.GONE : View.VISIBLE;
    }
    // The two visibilities are always opposite, so exactly one of the list and the empty-slot
    // message shows.
    if ((dirtyFlags & 0x5L) != 0) {
      this.recyclerVideos.setVisibility(recyclerVideosAndroidViewVisibleTvEmptySlotTextAndroidViewGoneRecyclerVideosAndroidViewGoneTvEmptySlotTextAndroidViewVisible);
      this.tvEmptySlotText.setVisibility(recyclerVideosAndroidViewGoneTvEmptySlotTextAndroidViewVisibleRecyclerVideosAndroidViewVisibleTvEmptySlotTextAndroidViewGone);
      TextViewBindingAdapter.setText(this.tvVideoCount, stringIntValueVideoCountVideoCountOne);
    }
    // Runs when the slot changed or a full refresh is pending.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tvSlots, slot);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
