/*
 * Concrete binding for fragment_ob_wifi that finds the layout's views, hands them to the abstract
 * base and keeps the done button's click listener in step with the clickHandler variable. The
 * constructor maps the view tree into a 25-slot array using the static id table, then marks the
 * binding dirty and requests a rebind. setClickHandler and setVariable only record the new value
 * and set a dirty bit. The listener change itself happens later in executeBindings, which reads
 * and clears the flags under the object's lock. A reusable forwarding listener is installed on the
 * button, so swapping handlers needs no new listener object.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentObWifiBindingImpl extends FragmentObWifiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 (root ConstraintLayout) and slot
    // 1 (btnDone) have no entry here, while every slot from 2 to 24 has exactly one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.nsv, 3);
    sViewsWithIds.put(R.id.scan_device, 4);
    sViewsWithIds.put(R.id.cl_top_bar, 5);
    sViewsWithIds.put(R.id.iv_device, 6);
    sViewsWithIds.put(R.id.cl_progress, 7);
    sViewsWithIds.put(R.id.iv_progress, 8);
    sViewsWithIds.put(R.id.iv_router, 9);
    sViewsWithIds.put(R.id.wifi_spinner, 10);
    sViewsWithIds.put(R.id.til_pass, 11);
    sViewsWithIds.put(R.id.cl_remember, 12);
    sViewsWithIds.put(R.id.checkbox_save, 13);
    sViewsWithIds.put(R.id.divider_1, 14);
    sViewsWithIds.put(R.id.cl_2_4, 15);
    sViewsWithIds.put(R.id.iv_icon_2_4, 16);
    sViewsWithIds.put(R.id.tv_2_4_title, 17);
    sViewsWithIds.put(R.id.tv_2_4_sub, 18);
    sViewsWithIds.put(R.id.divider_2, 19);
    sViewsWithIds.put(R.id.cl_distance, 20);
    sViewsWithIds.put(R.id.iv_icon, 21);
    sViewsWithIds.put(R.id.tv_wifi1, 22);
    sViewsWithIds.put(R.id.tv_wifi2, 23);
    sViewsWithIds.put(R.id.divider_3, 24);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Created on the first non-null clickHandler and then reused, with only its delegate replaced on
   * later rebinds.
   */
  private OnClickListenerImpl clickHandlerListener;

  public FragmentObWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the slot count: root at 0, btnDone at 1 and the 23 id-mapped views at 2 to 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentObWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, then the view entries cast in the base constructor's parameter
    // order, not slot order; for example btnDone is slot 1 but checkboxSave, next in order, is
    // slot 13.
    super(bindingComponent, root, 0
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[24]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[21]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[16]
        , (com.zalmevex.xsafesdk.utils.customViews.DotAnimation) bindings[8]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
        , (com.zalmevex.xsafesdk.utils.customViews.TilLayout) bindings[11]
        , (com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar) bindings[2]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[18]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[17]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[22]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[23]
        , (com.zalmevex.xsafesdk.utils.customViews.WifiSpinner) bindings[10]
        );
    // Tags on btnDone and the root are cleared once the views are mapped, and setRootTag links the
    // root view to this binding.
    this.btnDone.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves flag 0x2 set, so the first executeBindings runs the listener branch even if
    // setClickHandler is never called, giving btnDone a null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: a pending 0x1 is dropped, but 0x2 falls in the same 0x3 mask in
        // executeBindings, so the current handler is still applied.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a rebind is pending; this layout has no included child bindings to
        // check.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.clickHandler is accepted; any other id returns false, and a value that is not a
    // View.OnClickListener fails the cast with ClassCastException.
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
    // The value is stored before the bit is set and the rebind requested, so the rebind that bit
    // triggers reads the new listener.
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever dirties this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change made while the views are being
      // updated sets fresh bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    android.view.View.OnClickListener clickHandlerAndroidViewViewOnClickListener = null;
    // Worked case: after setClickHandler(h) the flags are 0x1, 0x1 & 0x3 is nonzero and h is
    // non-null, so the shared holder gets h and btnDone gets the holder; after
    // setClickHandler(null) the local stays null and btnDone's listener is cleared.
    if ((dirtyFlags & 0x3L) != 0) {



        if (clickHandler != null) {
            // read clickHandler::onClick
            clickHandlerAndroidViewViewOnClickListener = (((clickHandlerListener == null) ? (clickHandlerListener = new OnClickListenerImpl()) : clickHandlerListener).setValue(clickHandler));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnDone.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      // Returns null for a null delegate, so the result can go straight to setOnClickListener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards each click to the delegate from the last setValue call.
      this.value.onClick(arg0);
    }
  }
}
