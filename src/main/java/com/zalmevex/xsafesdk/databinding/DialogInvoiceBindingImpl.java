/*
 * Implements the invoice dialog binding with one bindable value, a click handler, routed to four
 * views: the view, share and download rows and the cancel icon. setClickHandler stores the
 * handler, sets bit 0x1 and requests a rebind. executeBindings then wraps the handler in a reused
 * OnClickListenerImpl and installs that wrapper on all four views. When no handler is set, it
 * installs null instead. Dirty bits live in mDirtyFlags and are read and cleared under the
 * object's lock.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogInvoiceBindingImpl extends DialogInvoiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id lookups fill slots 5 to 13 of the 14-entry array. Slots 0 to 4 hold the root and the
        // four clickable views, which are not looked up by id.
        sViewsWithIds.put(R.id.img_section, 5);
        sViewsWithIds.put(R.id.cl_header, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_view, 8);
        sViewsWithIds.put(R.id.tv_view, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
        sViewsWithIds.put(R.id.iv_download, 12);
        sViewsWithIds.put(R.id.tv_download, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached wrapper, created on the first pass that sees a non-null handler and reused
     * afterwards, so repeated rebinds do not allocate a new listener.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, which differs from slot
        // order; for example, clDownload is slot 4 and ivCancel is slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            );
        // Clears the tags of the four clickable views and the root once they are mapped, then tags
        // the root with this binding.
        this.clDownload.setTag(null);
        this.clShare.setTag(null);
        this.clView.setTag(null);
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Bit 0x2 makes the first pass set the listeners even if no handler is ever supplied,
        // which leaves them null.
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
        // Accepts only the clickHandler id. Any other id returns false and changes nothing, while
        // a value that is not an OnClickListener throws ClassCastException.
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
            // Bit 0x1 is set after the field is written, so the next executeBindings reads the new
            // handler.
            mDirtyFlags |= 0x1L;
        }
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
        // Snapshot and reset happen under the lock, so flags set during this pass trigger another
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.zalmevex.xsafesdk.databinding.DialogInvoiceBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler skips the wrapper entirely and leaves the local listener null.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setClickHandler(h) sets 0x1, 0x1 & 0x3 is non-zero, and all four views get
            // the same wrapper forwarding to h. A later setClickHandler(null) installs null on all
            // four.
            this.clDownload.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.clShare.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.clView.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to a replaceable delegate. setValue returns this for a non-null delegate and
     * null otherwise, so a null handler yields no wrapper at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whatever setValue last stored and passes the clicked view through, so one
            // handler receives clicks from all four views along with the view that was clicked.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
