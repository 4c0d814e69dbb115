/*
 * Concrete binding for the sound dialog that ties one click handler to the save button and the
 * cancel image. Construction maps eight views, passes seven of them to DialogMotionSoundBinding,
 * resets the tags on the root, cancel image and save button, and calls invalidateAll to schedule
 * the first pass. setClickHandler marks bit 0x1 and invalidateAll sets 0x2. executeBindings takes
 * and clears both bits under the lock and, when either was set, installs a shared
 * OnClickListenerImpl, or null, on both views.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogMotionSoundBindingImpl extends DialogMotionSoundBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 3 to 7 are found by id; plotted_progress at 7 is the highest slot, which sets the
    // array size of 8 below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.img_section, 3);
    sViewsWithIds.put(R.id.cl_header, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_level, 6);
    sViewsWithIds.put(R.id.plotted_progress, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private com.zalmevex.xsafesdk.databinding.DialogMotionSoundBindingImpl.OnClickListenerImpl clickHandlerListener;

  public DialogMotionSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 8 is the highest slot, 7, plus one.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogMotionSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
          , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
          , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
          , (com.zalmevex.xsafesdk.utils.customViews.PlottedDragProgress) bindings[7]
          , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
          , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
          );
      // Slots 0 to 2 have no id entry above; these are the views whose tags are reset.
      this.btnSave.setTag(null);
      this.ivCancel.setTag(null);
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // The lowercase l suffix gives the same long value 2; this assignment drops any
              // pending 0x1, which is still covered by the 0x3 test.
              mDirtyFlags = 0x2l;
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
      // Only clickHandler is accepted; any other id returns false without changing state.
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
          mDirtyFlags |= 0x1l;
      }
      // Property listeners hear of the change before the rebind is scheduled.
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
          // The snapshot and reset share one lock, so a setter racing this pass sets new bits for
          // a later pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      android.view.View.OnClickListener clickHandler = mClickHandler;
      android.view.View.OnClickListener javaLangObjectNullBtnSaveAndroidViewViewOnClickListenerW = null;

      if ((dirtyFlags & 0x3l) != 0) {



              // A null handler leaves the listener null, and both views lose their click listener.
              if (clickHandler != null) {
                  // read clickHandler::onClick
                  javaLangObjectNullBtnSaveAndroidViewViewOnClickListenerW = (((clickHandlerListener == null) ? (clickHandlerListener = new com.zalmevex.xsafesdk.databinding.DialogMotionSoundBindingImpl.OnClickListenerImpl()) : clickHandlerListener).setValue(clickHandler));
              }
      }
      // batch finished
      if ((dirtyFlags & 0x3l) != 0) {

          this.btnSave.setOnClickListener(javaLangObjectNullBtnSaveAndroidViewViewOnClickListenerW);
          this.ivCancel.setOnClickListener(javaLangObjectNullBtnSaveAndroidViewViewOnClickListenerW);
      }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private android.view.View.OnClickListener value;
      public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
          this.value = value;
          // Returning null for a null value lets the caller set no listener at all rather than a
          // wrapper with nothing inside.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Forwards the clicked view unchanged, so one handler serves both the save button and
          // the cancel image.
          this.value.onClick(arg0);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
