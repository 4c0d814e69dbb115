/*
 * Turns the two toolbar variables into view state: isBackEnable sets the back icon's visibility,
 * and clickHandler is installed on both the back and close icons. Setters set a bit in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes a snapshot of the flags,
 * clears them, and applies only the parts whose bits are set. Construction maps the inflated tree
 * into a six-slot array, clears the mapping tags, and marks everything dirty so the first pass
 * applies initial values.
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

public class OnboardingToolbarBindingImpl extends OnboardingToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 3 to 5; slots 0 to 2 are the root
        // and the two icons, which the constructor untags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.device_progress, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public OnboardingToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, one slot for the root and each tagged or id-only
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the icons; setRootTag then links the root
        // view to this binding.
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply both variables even if no setter is called; with
        // both still null the back icon becomes INVISIBLE and neither icon gets a listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit; it matches both masks used in executeBindings (0x5 and
                // 0x6), so a full invalidation runs every block.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type throws ClassCastException at the cast.
        if (BR.isBackEnable == variableId) {
            setIsBackEnable((Boolean) variable);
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
    public void setIsBackEnable(@Nullable Boolean IsBackEnable) {
        this.mIsBackEnable = IsBackEnable;
        synchronized(this) {
            // Bit 0x1 marks isBackEnable; OR-ing keeps bits set by the other setter pending until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBackEnable);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observable fields (the local field count is 0), so there is never
        // a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBackEnable = mIsBackEnable;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int ivBackVisibility = 0;
        com.zalmevex.xsafesdk.databinding.OnboardingToolbarBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 means isBackEnable changed or everything was invalidated; for example a null
        // isBackEnable unboxes to false, giving INVISIBLE, which keeps the icon's space, rather
        // than GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isBackEnable)
                boolean isBackEnableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isBackEnable);
            if((dirtyFlags & 0x5L) != 0) {
                if(isBackEnableUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isBackEnable) ? View.VISIBLE : View.INVISIBLE
                ivBackVisibility = ((isBackEnableUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // When the handler is null the local listener stays null, so both icons lose their
                // listeners; otherwise one wrapper is reused across passes and setValue swaps in
                // the new handler.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new com.zalmevex.xsafesdk.databinding.OnboardingToolbarBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivBack.setVisibility(ivBackVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate means callers install no listener instead of a
            // wrapper that would throw on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is installed, because executeBindings only
            // calls setValue with a non-null handler.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBackEnable
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(isBackEnable) is false
        flag 4 (0x10L): safeUnbox(isBackEnable) is true
    flag mapping end*/

}
