/*
 * Concrete binding for dialog_add_member that connects one click handler to the save button and
 * the cancel icon. setClickHandler stores the handler, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, wraps the handler in a
 * reused OnClickListenerImpl and installs it on both views. Bit 0x1 marks a handler change and 0x2
 * a full invalidation, and either one triggers the same listener update.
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
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.TilLayout;

public class DialogAddMemberBindingImpl extends DialogAddMemberBinding {
  /**
   * Null because the layout has no included layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A wrapper kept across rebinds, so a changed handler swaps its delegate instead of creating a
   * new listener each time.
   */
  private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * Starts with all bits set, so the binding reports pending work even before invalidateAll runs
   * in the constructor.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_section, 3);
    sViewsWithIds.put(R.id.cl_header, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.til_name, 6);
    sViewsWithIds.put(R.id.til_mobile, 7);
  }

  public DialogAddMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 8 covers slots 0 to 7, the highest index used when the views are passed to the
    // superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogAddMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because no observable object is tracked. The array indexes match the
    // slots that are tagged or listed in sViewsWithIds.
    super(bindingComponent, root, 0
        , (XsafeButton) bindings[2]
        , (ConstraintLayout) bindings[4]
        , (XsafeImageView) bindings[3]
        , (XsafeImageView) bindings[1]
        , (TilLayout) bindings[7]
        , (TilLayout) bindings[6]
        , (XsafeTextView) bindings[5]
        );
    // Clears the binding tags once the views are found, leaving each view's tag free.
    this.btnSave.setTag(null);
    this.ivCancel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links this binding to the root view, so it can be looked up again from that view.
    setRootTag(root);
    // Ensures the first binding pass runs and installs the listeners even if setClickHandler is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the flags instead of OR-ing them, because 0x2 alone already satisfies the 0x3
        // test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means work is pending; there are no child bindings to consult.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // For example, an id equal to BR.clickHandler is applied and returns true. Any other id
    // returns false, so the caller knows the variable does not belong here.
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // The dirty bit is set under the lock, because executeBindings reads and clears the flags
      // under the same lock.
      mDirtyFlags |= 0x1L;
    }
    // Notifies any observers of this binding that the clickHandler property changed.
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: there are no observed fields whose changes could need a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a setter running concurrently sets its bit
      // for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickHandler = mClickHandler;
    OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler leaves the wrapper null, so both views are given a null listener, which
      // clears any earlier one.
      if (clickHandler != null) {
          // read clickHandler.onClick
        clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener;
        if (clickHandlerOnClickAndroidViewViewOnClickListener == null) {
          clickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          mClickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener;
        }
        // setValue returns the wrapper itself here, because the handler is non-null.
        clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The save button and the cancel icon share the one wrapper, so the handler tells them apart
      // through the view it receives.
      this.btnSave.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
      this.ivCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
    }
  }
  // callback impls
  public static class OnClickListenerImpl implements View.OnClickListener{
    private View.OnClickListener value;
    /**
     * Returns null for a null value, so the caller installs no listener instead of a wrapper with
     * no delegate.
     */
    public OnClickListenerImpl setValue(View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Forwards the click, with the clicked view, to the handler stored by the last setValue
      // call.
      this.value.onClick(arg0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): clickHandler
      flag 1 (0x2L): null
    flag mapping end*/
}
