/*
 * Concrete binding for fragment_on_boarding: it maps the layout's nine views into an array, passes
 * them to the abstract base, and keeps btnStartScan's click listener in line with the clickHandler
 * variable. Setting the variable only marks dirty bit 0x1 and requests a rebind. executeBindings
 * later clears the flags under lock and installs a reusable forwarding listener, or null, on the
 * button.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentOnBoardingBindingImpl extends FragmentOnBoardingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id table for slots 2 to 8; slot 0 is the root ConstraintLayout and slot 1 is btnStartScan,
    // and neither is listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.nsv, 3);
    sViewsWithIds.put(R.id.scan_device, 4);
    sViewsWithIds.put(R.id.iv_qr, 5);
    sViewsWithIds.put(R.id.item_divider_1, 6);
    sViewsWithIds.put(R.id.i_serial_code, 7);
    sViewsWithIds.put(R.id.item_divider_2, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private OnClickListenerImpl clickHandlerListener;

  public FragmentOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: root, button and seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Entries are cast in the base constructor's order, not slot order; for example iSerialCode is
    // slot 7 but is passed second.
    super(bindingComponent, root, 0
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[1]
        , (com.zalmevex.xsafesdk.utils.customViews.CustomItemInfo) bindings[7]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        , (com.zalmevex.xsafesdk.utils.customViews.AnimLayout) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
        , (com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar) bindings[2]
        );
    this.btnStartScan.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Bit 0x2 makes the first executeBindings run the listener branch, so the button starts with a
    // null listener when no handler is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1; 0x2 lies within the 0x3 mask, so the handler is applied
        // anyway.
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
    // Any id other than BR.clickHandler returns false and leaves the state unchanged.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so this never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    android.view.View.OnClickListener clickHandlerAndroidViewViewOnClickListener = null;
    // Example: setClickHandler(h) leaves the flags at 0x1; the mask test passes, and the holder,
    // created once or reused, gets h and becomes btnStartScan's listener; with a null handler the
    // button's listener is set to null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (clickHandler != null) {
            // read clickHandler::onClick
            clickHandlerAndroidViewViewOnClickListener = (((clickHandlerListener == null) ? (clickHandlerListener = new OnClickListenerImpl()) : clickHandlerListener).setValue(clickHandler));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnStartScan.setOnClickListener(clickHandlerAndroidViewViewOnClickListener);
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
      // Null in, null out, so a missing delegate clears the button's listener instead of
      // installing an empty holder.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Calls the delegate stored by the latest setValue.
      this.value.onClick(arg0);
    }
  }
}
