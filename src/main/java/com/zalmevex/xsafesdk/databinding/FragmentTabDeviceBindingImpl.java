/*
 * Keeps the device settings tab's views in step with ten bindable values. A setter stores its
 * value and, for the eight values the views actually read, sets one bit in a shared dirty mask,
 * notifies listeners and asks for a rebind. executeBindings then takes and clears that mask, works
 * out text, visibility, checked and enabled state only for the bits that are set, and writes the
 * results to the views. Bit 0x400 means a full refresh and is part of every mask tested, so
 * invalidateAll, which the constructor calls once, makes the first pass write every view. Bits
 * from 0x800 upward never come from setters; a pass sets them on its local copy to record which
 * side of a condition was taken.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.network.model.sdk.DeviceGroup;
import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentTabDeviceBindingImpl extends FragmentTabDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no bound expression to slots 12 to 21 of the 22-slot bindings array,
     * so mapBindings can place those views by id; the private constructor reads these same slot
     * numbers back.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_d_camera, 12);
        sViewsWithIds.put(R.id.cl_title_info, 13);
        sViewsWithIds.put(R.id.tv_d_camera_name, 14);
        sViewsWithIds.put(R.id.si_d_sdcard, 15);
        sViewsWithIds.put(R.id.si_d_restart, 16);
        sViewsWithIds.put(R.id.si_d_reset, 17);
        sViewsWithIds.put(R.id.iv_d_img, 18);
        sViewsWithIds.put(R.id.tv_d_cam_title, 19);
        sViewsWithIds.put(R.id.tv_d_cam_msg, 20);
        sViewsWithIds.put(R.id.iv_d_arw, 21);
    }
    /**
     * One listener wrapper, created the first time a non-null click handler arrives and then
     * reused on later passes; setValue points it at the newest handler.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentTabDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 22 view slots. The private constructor casts each slot
        // to its view type, so a slot number that does not match the layout fails with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTabDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; no variable is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[21]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[10]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[9]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[6]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[17]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[16]
            , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[15]
            , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[8]
            , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[20]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[19]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[1]
            );
        // Clears the tags of the views in slots 0 to 11 once they have been mapped, so the tag of
        // each view is left empty.
        this.clDBody.setTag(null);
        this.clDFooter.setTag(null);
        this.clDHeader.setTag(null);
        this.nsvDevice.setTag(null);
        this.siDFlip.setTag(null);
        this.siDInfraLight.setTag(null);
        this.siDQuality.setTag(null);
        this.swDInfraLight.setTag(null);
        this.swDStatus.setTag(null);
        this.tgbDPower.setTag(null);
        this.tvDPower.setTag(null);
        this.tvOffline.setTag(null);
        // Links root to this binding object so the binding can later be found from the view.
        setRootTag(root);
        // No setter has run yet, so this full refresh is what makes the first pass write every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones start value of the field, with
                // just 0x400. Every mask in executeBindings includes 0x400, so this one bit
                // recomputes everything.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any bit-setting setter or invalidateAll until executeBindings clears
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.isStatusLightOn == variableId) {
            setIsStatusLightOn((Boolean) variable);
        }
        else if (BR.isSubscribed == variableId) {
            setIsSubscribed((Boolean) variable);
        }
        else if (BR.camGroup == variableId) {
            setCamGroup((DeviceGroup) variable);
        }
        else if (BR.isInfraLightOn == variableId) {
            setIsInfraLightOn((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isOffline == variableId) {
            setIsOffline((Boolean) variable);
        }
        else if (BR.isSpotLightOn == variableId) {
            setIsSpotLightOn((Boolean) variable);
        }
        else if (BR.postStop == variableId) {
            setPostStop((Boolean) variable);
        }
        else if (BR.isPowerOn == variableId) {
            setIsPowerOn((Boolean) variable);
        }
        else if (BR.isFlipOn == variableId) {
            setIsFlipOn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStatusLightOn(@Nullable Boolean IsStatusLightOn) {
        // Bit 0x1 drives only the status switch. Each setter that sets a bit below follows the
        // same order: store the value, set the bit under the lock, notify, then request a rebind.
        this.mIsStatusLightOn = IsStatusLightOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isStatusLightOn);
        super.requestRebind();
    }
    @Override
    public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
        // Bit 0x2 reaches the views only through the siDFlip enabled state, inside mask 0x502.
        this.mIsSubscribed = IsSubscribed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isSubscribed);
        super.requestRebind();
    }
    @Override
    public void setCamGroup(@Nullable DeviceGroup camGroup) {
        // Bit 0x4 drives the tvDPower text and which of the two infra-light views is visible.
        this.mCamGroup = camGroup;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.camGroup);
        super.requestRebind();
    }
    @Override
    public void setIsInfraLightOn(@Nullable Boolean IsInfraLightOn) {
        // Bit 0x8 drives the infra-light switch's checked state and its on/off text.
        this.mIsInfraLightOn = IsInfraLightOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isInfraLightOn);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        // Bit 0x10 re-attaches the click listener on clDHeader, clDFooter and tvDPower.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsOffline(@Nullable Boolean IsOffline) {
        // Bit 0x20 drives the offline text and, together with postStop, the body and offline
        // visibility.
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isOffline);
        super.requestRebind();
    }
    @Override
    public void setIsSpotLightOn(@Nullable Boolean IsSpotLightOn) {
        // Only stores the value. No bit is set and executeBindings never reads it, so this call
        // alone updates no view.
        this.mIsSpotLightOn = IsSpotLightOn;
    }
    @Override
    public void setPostStop(@Nullable Boolean PostStop) {
        // Bit 0x80 is read only through the test isOffline ? true : postStop, so it matters only
        // while isOffline is false.
        this.mPostStop = PostStop;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.postStop);
        super.requestRebind();
    }
    @Override
    public void setIsPowerOn(@Nullable Boolean IsPowerOn) {
        // Bit 0x100 drives the tgbDPower checked state, the siDQuality enabled state and, with
        // isSubscribed, the siDFlip enabled state.
        this.mIsPowerOn = IsPowerOn;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isPowerOn);
        super.requestRebind();
    }
    @Override
    public void setIsFlipOn(@Nullable Boolean IsFlipOn) {
        // Only stores the value; executeBindings never reads it and no rebind is asked for.
        this.mIsFlipOn = IsFlipOn;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock. A setter that runs during this pass sets a
            // fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so one pass works from a single reading of each value.
        java.lang.Boolean isStatusLightOn = mIsStatusLightOn;
        java.lang.Boolean isSubscribed = mIsSubscribed;
        com.zalmevex.network.model.sdk.DeviceGroup camGroup = mCamGroup;
        java.lang.Boolean isInfraLightOn = mIsInfraLightOn;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isOffline = mIsOffline;
        java.lang.Boolean postStop = mPostStop;
        java.lang.Boolean isPowerOn = mIsPowerOn;
        // The defaults are false, null or 0, which is View.VISIBLE. A step that skips its
        // computation is guarded by the same mask as the step that writes the value, so a default
        // never reaches a view unread.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSubscribed = false;
        java.lang.String tvOfflineStringCameraOfflineTvOfflineStringSubscriptionSuspended = null;
        java.lang.String swDStatusStringOnSwDStatusStringOff = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsStatusLightOn = false;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOffline = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsInfraLightOn = false;
        java.lang.String swDInfraLightStringOnSwDInfraLightStringOff = null;
        java.lang.String tvDPowerStringPrivacyModeTvDPowerStringSleepMode = null;
        int siDInfraLightVisibility = 0;
        int swDInfraLightVisibility = 0;
        int tvOfflineVisibility = 0;
        int clDBodyVisibility = 0;
        boolean camGroupCAM360 = false;
        boolean camGroupACTIVEDEFENCE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPostStop = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPowerOn = false;
        boolean isPowerOnNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPowerOnNot = false;
        boolean isOfflineOrPostStop = false;
        boolean siDFlipEnabled = false;

        // Runs on a full refresh or a status-light change. A null Boolean leaves the unboxed value
        // false, so null shows the off text, the same as false.
        if ((dirtyFlags & 0x401L) != 0) {

                if (isStatusLightOn != null) {
                    // read isStatusLightOn
                    androidxDatabindingViewDataBindingSafeUnboxIsStatusLightOn = androidx.databinding.ViewDataBinding.safeUnbox(isStatusLightOn);
                }
            if((dirtyFlags & 0x401L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsStatusLightOn) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read isStatusLightOn ? @string/on : @string/off
                swDStatusStringOnSwDStatusStringOff = ((androidxDatabindingViewDataBindingSafeUnboxIsStatusLightOn) ? (swDStatus.getResources().getString(R.string.on)) : (swDStatus.getResources().getString(R.string.off)));
        }
        // Compares by identity with two DeviceGroup constants. A null group matches neither, so it
        // gets the sleep_mode text, a visible infra switch and a hidden infra item.
        if ((dirtyFlags & 0x404L) != 0) {

                // read (camGroup) == (com.zalmevex.network.model.sdk.DeviceGroup.CAM_360)
                camGroupCAM360 = (camGroup) == (com.zalmevex.network.model.sdk.DeviceGroup.CAM_360);

                // read (camGroup) == (com.zalmevex.network.model.sdk.DeviceGroup.ACTIVE_DEFENCE)
                camGroupACTIVEDEFENCE = (camGroup) == (com.zalmevex.network.model.sdk.DeviceGroup.ACTIVE_DEFENCE);
            if((dirtyFlags & 0x404L) != 0) {
                if(camGroupCAM360) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x404L) != 0) {
                if(camGroupACTIVEDEFENCE) {
                        dirtyFlags |= 0x40040000L;
                }
                else {
                        dirtyFlags |= 0x20020000L;
                }
            }

                // read camGroup == CAM_360 ? @string/privacy_mode : @string/sleep_mode
                tvDPowerStringPrivacyModeTvDPowerStringSleepMode = ((camGroupCAM360) ? (tvDPower.getResources().getString(R.string.privacy_mode)) : (tvDPower.getResources().getString(R.string.sleep_mode)));
                // read camGroup == ACTIVE_DEFENCE ? View.VISIBLE : View.GONE
                siDInfraLightVisibility = ((camGroupACTIVEDEFENCE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read camGroup == ACTIVE_DEFENCE ? View.GONE : View.VISIBLE
                swDInfraLightVisibility = ((camGroupACTIVEDEFENCE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same as the status-light step: a null isInfraLightOn counts as off.
        if ((dirtyFlags & 0x408L) != 0) {

                if (isInfraLightOn != null) {
                    // read isInfraLightOn
                    androidxDatabindingViewDataBindingSafeUnboxIsInfraLightOn = androidx.databinding.ViewDataBinding.safeUnbox(isInfraLightOn);
                }
            if((dirtyFlags & 0x408L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsInfraLightOn) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read isInfraLightOn ? @string/on : @string/off
                swDInfraLightStringOnSwDInfraLightStringOff = ((androidxDatabindingViewDataBindingSafeUnboxIsInfraLightOn) ? (swDInfraLight.getResources().getString(R.string.on)) : (swDInfraLight.getResources().getString(R.string.off)));
        }
        // With a null handler the local stays null, so the three views are given a null listener.
        // Otherwise the shared wrapper is pointed at the new handler.
        if ((dirtyFlags & 0x410L) != 0) {

                if (clickHandler != null) {
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }
        // Mask 0x4a0 covers a full refresh, isOffline and postStop. A change to postStop alone
        // enters here but skips the offline text step at 0x420.
        if ((dirtyFlags & 0x4a0L) != 0) {

                if (isOffline != null) {
                    // read isOffline
                    androidxDatabindingViewDataBindingSafeUnboxIsOffline = androidx.databinding.ViewDataBinding.safeUnbox(isOffline);
                }
            if((dirtyFlags & 0x420L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsOffline) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // On the false side, bit 0x80000 tells the next step that the combined test below will
            // read postStop. postStop is therefore unboxed only when isOffline is false or null.
            if((dirtyFlags & 0x4a0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsOffline) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // The text follows isOffline alone. true gives camera_offline; false or null gives
            // subscription_suspended, which also applies when the panel is shown only because of
            // postStop.
            if((dirtyFlags & 0x420L) != 0) {

                    // read isOffline ? @string/camera_offline : @string/subscription_suspended
                    tvOfflineStringCameraOfflineTvOfflineStringSubscriptionSuspended = ((androidxDatabindingViewDataBindingSafeUnboxIsOffline) ? (tvOffline.getResources().getString(R.string.camera_offline)) : (tvOffline.getResources().getString(R.string.subscription_suspended)));
            }
        }
        // Mask 0x502 covers a full refresh, isPowerOn and isSubscribed. A null isPowerOn counts as
        // false, so isPowerOnNot becomes true.
        if ((dirtyFlags & 0x502L) != 0) {

                if (isPowerOn != null) {
                    // read isPowerOn
                    androidxDatabindingViewDataBindingSafeUnboxIsPowerOn = androidx.databinding.ViewDataBinding.safeUnbox(isPowerOn);
                }
                // read !isPowerOn
                isPowerOnNot = !androidxDatabindingViewDataBindingSafeUnboxIsPowerOn;
            // Bit 0x400000 is set only when isPowerOnNot is true, which is the one case in which
            // the siDFlip test reads isSubscribed.
            if((dirtyFlags & 0x502L) != 0) {
                if(isPowerOnNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Only a full refresh or a power change (0x500) needs this value for siDQuality, so a
            // change to isSubscribed alone skips it.
            if((dirtyFlags & 0x500L) != 0) {

                    // read !isPowerOn
                    androidxDatabindingViewDataBindingSafeUnboxIsPowerOnNot = androidx.databinding.ViewDataBinding.safeUnbox(isPowerOnNot);
            }
        }
        // Tests a bit set earlier in this same pass, not one from a setter.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (isSubscribed != null) {
                    // read isSubscribed
                    androidxDatabindingViewDataBindingSafeUnboxIsSubscribed = androidx.databinding.ViewDataBinding.safeUnbox(isSubscribed);
                }
        }
        // Bit 0x80000 was set above only when isOffline was false or null.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (postStop != null) {
                    // read postStop
                    androidxDatabindingViewDataBindingSafeUnboxPostStop = androidx.databinding.ViewDataBinding.safeUnbox(postStop);
                }
        }
        // Example: isOffline false and postStop true give true, so tvOffline becomes VISIBLE and
        // clDBody, tgbDPower and tvDPower become GONE. With both false, or both null, the
        // visibility is reversed.
        if ((dirtyFlags & 0x4a0L) != 0) {

                // read isOffline ? true : postStop
                isOfflineOrPostStop = androidx.databinding.ViewDataBinding.safeUnbox(((androidxDatabindingViewDataBindingSafeUnboxIsOffline) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxPostStop)));
            if((dirtyFlags & 0x4a0L) != 0) {
                if(isOfflineOrPostStop) {
                        dirtyFlags |= 0x1004000L;
                }
                else {
                        dirtyFlags |= 0x802000L;
                }
            }

                // read (isOffline ? true : postStop) ? View.VISIBLE : View.GONE
                tvOfflineVisibility = ((isOfflineOrPostStop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (isOffline ? true : postStop) ? View.GONE : View.VISIBLE
                clDBodyVisibility = ((isOfflineOrPostStop) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isPowerOn true gives false whatever isSubscribed holds. isPowerOn false with
        // isSubscribed true gives true.
        if ((dirtyFlags & 0x502L) != 0) {

                // read !isPowerOn ? isSubscribed : false
                siDFlipEnabled = androidx.databinding.ViewDataBinding.safeUnbox(((isPowerOnNot) ? (androidxDatabindingViewDataBindingSafeUnboxIsSubscribed) : (false)));
        }

        // The three body views share one visibility value, and tvOffline always gets the opposite
        // one.
        if ((dirtyFlags & 0x4a0L) != 0) {

            this.clDBody.setVisibility(clDBodyVisibility);
            this.tgbDPower.setVisibility(clDBodyVisibility);
            this.tvDPower.setVisibility(clDBodyVisibility);
            this.tvOffline.setVisibility(tvOfflineVisibility);
        }
        // One listener object is set on all three views, so a single handler must tell the views
        // apart by the View it receives.
        if ((dirtyFlags & 0x410L) != 0) {

            this.clDFooter.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.clDHeader.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvDPower.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Refreshed whenever power, subscription or a full refresh is pending.
        if ((dirtyFlags & 0x502L) != 0) {

            com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.siDFlip, siDFlipEnabled);
        }
        // CAM_360 labels the power row privacy_mode, and every other group, null included, labels
        // it sleep_mode.
        if ((dirtyFlags & 0x404L) != 0) {

            this.siDInfraLight.setVisibility(siDInfraLightVisibility);
            this.swDInfraLight.setVisibility(swDInfraLightVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDPower, tvDPowerStringPrivacyModeTvDPowerStringSleepMode);
        }
        // The two values are opposites: tgbDPower is checked when power is on, and siDQuality gets
        // true when power is off or null.
        if ((dirtyFlags & 0x500L) != 0) {

                    com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.siDQuality, androidxDatabindingViewDataBindingSafeUnboxIsPowerOnNot);
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tgbDPower, androidxDatabindingViewDataBindingSafeUnboxIsPowerOn);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // Passes the unboxed state, the fixed infrared_light title and the on/off text chosen
            // above.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swDInfraLight, androidxDatabindingViewDataBindingSafeUnboxIsInfraLightOn, swDInfraLight.getResources().getString(R.string.infrared_light), swDInfraLightStringOnSwDInfraLightStringOff);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Passes the unboxed state, the fixed status_light title and the on/off text chosen
            // above.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swDStatus, androidxDatabindingViewDataBindingSafeUnboxIsStatusLightOn, swDStatus.getResources().getString(R.string.status_light), swDStatusStringOnSwDStatusStringOff);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // Written only on a full refresh or an isOffline change, because postStop does not
            // affect this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOffline, tvOfflineStringCameraOfflineTvOfflineStringSubscriptionSuspended);
        }
    }

    /**
     * Forwards clicks to whichever handler setValue stored last, so one instance can serve every
     * view that uses it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a handler and null for none, so the caller can pass the result straight
         * to setOnClickListener and either install or clear the listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
