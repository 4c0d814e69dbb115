/*
 * Binds the notification-status views to three variables: a flag that hides the settings row, a
 * click handler shared by the settings row and the back image, and a flag that switches between
 * the devices card and a second container. Each setter stores its value, sets one dirty bit (0x1
 * isEnabled, 0x2 clickHandler, 0x4 isDevices0) and requests a rebind; invalidateAll sets 0x8,
 * which stands for all of them. executeBindings snapshots the bits, computes visibilities and the
 * listener only for the variables whose bit or 0x8 is set, and then applies each result to its
 * views under the same mask.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentNotificationStatusBindingImpl extends FragmentNotificationStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 12; slots 0 to 4 (root, back image, settings row, the
        // unnamed container, devices card) come from binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.nsv_devices, 7);
        sViewsWithIds.put(R.id.cl_devices, 8);
        sViewsWithIds.put(R.id.tv_push, 9);
        sViewsWithIds.put(R.id.tv_push_msg, 10);
        sViewsWithIds.put(R.id.tv_settings, 11);
        sViewsWithIds.put(R.id.rv_devices, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field; only its visibility is bound, always the opposite of cvDevices.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private FragmentNotificationStatusBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentNotificationStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, matching the highest index in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            );
        // Clears the binding tags of the tag-found views; setRootTag then stores this binding on
        // the root.
        this.clSettings.setTag(null);
        this.cvDevices.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone marks every variable dirty, because each mask in executeBindings
                // includes it.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the variable id; an unknown id returns false and changes nothing.
        if (BR.isEnabled == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isDevices0 == variableId) {
            setIsDevices0((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            // Each setter uses its own bit, so several changes before one pass combine into a
            // single rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEnabled);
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
    public void setIsDevices0(@Nullable java.lang.Boolean IsDevices0) {
        this.mIsDevices0 = IsDevices0;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDevices0);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes made during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = mIsEnabled;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isDevices0 = mIsDevices0;
        int isEnabledViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        int isDevices0ViewGONEViewVISIBLE = 0;
        int isDevices0ViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanIsDevices0 = false;
        FragmentNotificationStatusBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        boolean androidDatabindingEnabled = false;

        // Mask 0x9 means isEnabled changed or everything is invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox turns null into false, so isEnabled null or false gives VISIBLE and
                // true gives GONE for the settings row.
                androidDatabindingEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidDatabindingEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isEnabled ? View.GONE : View.VISIBLE
                isEnabledViewGONEViewVISIBLE = ((androidDatabindingEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xc means isDevices0 changed or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null isDevices0 keeps the default false, so cvDevices stays visible and the
                // second container is hidden.
                if (isDevices0 != null) {
                    // read java.lang.Boolean.valueOf(isDevices0)
                    javaLangBooleanIsDevices0 = isDevices0.booleanValue();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(javaLangBooleanIsDevices0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read java.lang.Boolean.valueOf(isDevices0) ? View.VISIBLE : View.GONE
                isDevices0ViewVISIBLEViewGONE = ((javaLangBooleanIsDevices0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read java.lang.Boolean.valueOf(isDevices0) ? View.GONE : View.VISIBLE
                isDevices0ViewGONEViewVISIBLE = ((javaLangBooleanIsDevices0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa covers a handler change or a full invalidate; a null handler yields a null
        // listener that clears both views' listeners.
        if ((dirtyFlags & 0xaL) != 0) {

                // The cached wrapper is created on first use and repointed at each new handler
                // instead of being allocated every pass.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new FragmentNotificationStatusBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
                androidViewViewOnClickListener = (clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Each view update sits behind the same mask as its computation, so a pass that changes
        // only the handler leaves visibilities untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.clSettings.setVisibility(isEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With isDevices0 true, cvDevices is GONE and mboundView3 VISIBLE; false or null swaps
            // them, so exactly one of the two is shown.
            this.cvDevices.setVisibility(isDevices0ViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isDevices0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The settings row and the back image share one listener, so the handler must tell
            // them apart by the View it receives.
            this.clSettings.setOnClickListener(androidViewViewOnClickListener);
            this.ivBack.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value makes the caller install no listener rather than an
            // empty wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
