/*
 * Keeps a dialog's views in step with two values, a Boolean isFormat and one click listener. The
 * constructor locates the views with mapBindings, clears their lookup tags and calls
 * invalidateAll. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and redoes only the updates
 * they cover: tvFormat's visibility, and one shared listener on btnDone, ivCancel and tvFormat.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogSdCardBindingImpl extends DialogSdCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 7 of the bindings array. Slots 0 to 3 (the root, ivCancel,
        // tvFormat and btnDone) are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_section, 4);
        sViewsWithIds.put(R.id.cl_header, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_sd_msg, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    private DialogSdCardBindingImpl.OnClickListenerImpl clickHandlerListener;

    public DialogSdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an 8-slot array, one more than the highest index 7 used in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields to watch, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        this.btnDone.setTag(null);
        this.ivCancel.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvFormat.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the listeners and the
        // visibility even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 lies inside both masks tested in
                // executeBindings (0x5 and 0x6) and alone forces every update.
                mDirtyFlags = 0x4l;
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
            // Dispatches by variable id. An unknown id returns false, and a value of the wrong
            // type throws ClassCastException from the cast.
            if (BR.isFormat == variableId) {
                setIsFormat((Boolean) variable);
            }
            else if (BR.clickHandler == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsFormat(@Nullable Boolean IsFormat) {
        this.mIsFormat = IsFormat;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.isFormat);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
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
        synchronized(this) {
            // Reads and clears the bits in one locked step, so bits a setter adds during this pass
            // stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFormat = mIsFormat;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isFormatGetterValue = null;
        int tvFormatVisibility = 0;
        DialogSdCardBindingImpl.OnClickListenerImpl clickHandlerOnClick = null;

        // Example: after setIsFormat(false) only 0x1 is set. 0x1 & 0x5 is nonzero, so safeUnbox
        // runs and turns false, or null, into false. 0x1 & 0x6 is 0, so the listeners are left as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isFormat)
                    isFormatGetterValue = androidx.databinding.ViewDataBinding.safeUnbox(isFormat);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isFormatGetterValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // tvFormat is VISIBLE when isFormat is true, otherwise INVISIBLE
                    tvFormatVisibility = ((isFormatGetterValue) ? (0) : (4));
        }
        if ((dirtyFlags & 0x6L) != 0 && clickHandler != null) {
            // reuse one wrapper listener around the click handler
            if (clickHandlerListener == null) {
                clickHandlerListener = new OnClickListenerImpl();
            }
            clickHandlerOnClick = clickHandlerListener.setValue(clickHandler);
        }
        // With a null clickHandler, clickHandlerOnClick stays null and these calls remove any
        // listener. Otherwise all three views share one wrapper, so the handler must tell clicks
        // apart by the view it receives.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnDone.setOnClickListener(clickHandlerOnClick);
            this.ivCancel.setOnClickListener(clickHandlerOnClick);
            this.tvFormat.setOnClickListener(clickHandlerOnClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvFormat.setVisibility(tvFormatVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFormat
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): safeUnbox(isFormat) is false
        flag 4 (0x10L): safeUnbox(isFormat) is true
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener rather than a
            // wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to whichever handler setValue stored last, so binding a new handler changes
            // the already installed wrapper.
            this.value.onClick(view);
        }
    }
}
