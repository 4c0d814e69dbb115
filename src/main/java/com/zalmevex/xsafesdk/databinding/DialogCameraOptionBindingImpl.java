/*
 * Binds a camera-option dialog layout to two variables, a click handler and a nullable Boolean
 * share flag, on top of the DialogCameraOptionBinding superclass. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The click handler is
 * wrapped in one reused OnClickListenerImpl and set on four views, while the share flag drives the
 * visibility of the edit-permission view. The constructor runs invalidateAll so that the first
 * pass applies both variables.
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

public class DialogCameraOptionBindingImpl extends DialogCameraOptionBinding  {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 5-17 are views found by id only,
        // while slots 0-4 are the root and the four views that receive listeners or visibility,
        // which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.cl_content, 6);
        sViewsWithIds.put(R.id.iv_camera, 7);
        sViewsWithIds.put(R.id.cl_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_sub_title, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.tv_share, 13);
        sViewsWithIds.put(R.id.iv_edit, 14);
        sViewsWithIds.put(R.id.tv_edit, 15);
        sViewsWithIds.put(R.id.iv_setting, 16);
        sViewsWithIds.put(R.id.tv_setting, 17);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This wrapper is cached and reused across rebinds, so a new click handler only replaces its
     * target instead of allocating a new listener.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogCameraOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 through 17, the highest index used in sViewsWithIds and
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogCameraOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[16]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[17]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            );
        // The four views that executeBindings updates have their tags cleared after mapping, as
        // does the root below.
        this.clEditPermission.setTag(null);
        this.clSetting.setTag(null);
        this.clShare.setTag(null);
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that looking that view up later returns this
        // instance.
        setRootTag(root);
        // The field initializer starts the flags at all ones, and invalidateAll replaces them with
        // 0x4. The first executeBindings then passes both the 0x5 and 0x6 masks and sets every
        // listener and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind, while 0x1 and 0x2 mark the click handler and
                // the share flag and are set by their setters.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable was not taken. For these
        // two ids the object must be a View.OnClickListener or a Boolean, or the cast throws.
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.isShared == variableId) {
            setIsShared((Boolean) variable);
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of the clickHandler property are told now, but the views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsShared(@Nullable Boolean IsShared) {
        this.mIsShared = IsShared;
        synchronized(this) {
            // Only bit 0x2 is added, so the next pass recomputes visibility and leaves the
            // listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShared);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local observable fields, so there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isShared = mIsShared;
        boolean isShareddynamicJavaLangBooleanSafeUnbox = false;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;
        int viewVisibleVisibilityGone = 0;

        // Mask 0x6 covers the share flag and a full rebind. Example: after setIsShared(null) only
        // 0x2 is set. safeUnbox turns null into false, so the edit-permission view becomes GONE.
        // Since 0x2 & 0x5 is 0, the listeners are untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // read isShared.booleanValue()
            isShareddynamicJavaLangBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isShared);
            if((dirtyFlags & 0x6L) != 0) {
                if(isShareddynamicJavaLangBooleanSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read isShared.booleanValue() ? View.VISIBLE : View.GONE
                viewVisibleVisibilityGone = ((isShareddynamicJavaLangBooleanSafeUnbox) ? View.VISIBLE : View.GONE);
        }
        // When the handler is null the local stays null, so all four views have their listeners
        // cleared. Otherwise each view gets the same cached wrapper, which forwards to the
        // handler.
        if ((dirtyFlags & 0x5L) != 0) {
            if (clickHandler != null) {
                // read (clickHandler == null) ? null : (new OnClickListenerImpl()).setValue(clickHandler)
                androidViewViewOnClickListenerNull = (((clickHandler) == null) ? (android.view.View.OnClickListener)null : ((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
            this.clEditPermission.setOnClickListener(androidViewViewOnClickListenerNull);
            this.clSetting.setOnClickListener(androidViewViewOnClickListenerNull);
            this.clShare.setOnClickListener(androidViewViewOnClickListenerNull);
            this.ivCancel.setOnClickListener(androidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only this view's visibility follows the share flag; the other three views keep
            // theirs.
            this.clEditPermission.setVisibility(viewVisibleVisibilityGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards each click to the listener held in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private android.view.View.OnClickListener value;
            public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
                this.value = value;
                // Returning null for a null value lets callers set no listener at all instead of a
                // wrapper with no target.
                return value == null ? null : this;
            }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
