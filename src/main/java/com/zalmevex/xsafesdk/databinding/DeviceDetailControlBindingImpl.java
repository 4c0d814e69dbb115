package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.BindingUtilKt;

/**
 * Keeps the device detail control bar in sync with the bound variables. Each variable owns one bit
 * in mDirtyFlags, and executeBindings recomputes only the expressions whose bits are set.
 */
public class DeviceDetailControlBindingImpl extends DeviceDetailControlBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry ids but no expressions. The numbers are their slots in the bindings
        // array, and the constructor reads them back as the FrameLayout arguments.
        sViewsWithIds.put(R.id.fl_record, 25);
        sViewsWithIds.put(R.id.fl_photo, 26);
        sViewsWithIds.put(R.id.fl_ptz, 27);
        sViewsWithIds.put(R.id.fl_mic, 28);
        sViewsWithIds.put(R.id.fl_sound, 29);
        sViewsWithIds.put(R.id.fl_alarm, 30);
        sViewsWithIds.put(R.id.fl_tracking, 31);
        sViewsWithIds.put(R.id.cl_container, 32);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on first use and then reused, so rebinding the same handler does not allocate.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DeviceDetailControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 33 slots: 0 for the root, 1-24 for bound views, and 25-32 for the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DeviceDetailControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[31]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[20]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[17]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[23]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[21]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[14]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[18]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[24]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            );
        // These tags located the views during mapBindings. They are cleared once the views are
        // held in fields.
        this.clAlarm.setTag(null);
        this.clMic.setTag(null);
        this.clPhoto.setTag(null);
        this.clPtz.setTag(null);
        this.clRecord.setTag(null);
        this.clSound.setTag(null);
        this.clTracking.setTag(null);
        this.ivAlarm.setTag(null);
        this.ivMic.setTag(null);
        this.ivPhoto.setTag(null);
        this.ivPtz.setTag(null);
        this.ivRecord.setTag(null);
        this.ivSound.setTag(null);
        this.ivTracking.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAlarm.setTag(null);
        this.tvMic.setTag(null);
        this.tvPhoto.setTag(null);
        this.tvPtz.setTag(null);
        this.tvRecord.setTag(null);
        this.tvSound.setTag(null);
        this.tvTracking.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ensures the first executeBindings computes and applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. Dropping pending variable bits is
                // harmless because bit 0x20000 is part of every mask in executeBindings, so every
                // expression is recomputed.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any variable or invalidateAll bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value of the wrong type throws ClassCastException from the
        // cast in the matching branch.
        boolean variableSet = true;
        if (BR.micEnabled == variableId) {
            setMicEnabled((java.lang.Boolean) variable);
        }
        else if (BR.isLive == variableId) {
            setIsLive((java.lang.Boolean) variable);
        }
        else if (BR.isTrackingOn == variableId) {
            setIsTrackingOn((java.lang.Boolean) variable);
        }
        else if (BR.cameraType == variableId) {
            setCameraType((com.zalmevex.network.model.sdk.CameraType) variable);
        }
        else if (BR.isOffline == variableId) {
            setIsOffline((java.lang.Boolean) variable);
        }
        else if (BR.isMicOn == variableId) {
            setIsMicOn((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isRecording == variableId) {
            setIsRecording((java.lang.Boolean) variable);
        }
        else if (BR.isOtherOn == variableId) {
            setIsOtherOn((java.lang.Boolean) variable);
        }
        else if (BR.postStop == variableId) {
            setPostStop((java.lang.Boolean) variable);
        }
        else if (BR.isSubscribed == variableId) {
            setIsSubscribed((java.lang.Boolean) variable);
        }
        else if (BR.isDefenceOn == variableId) {
            setIsDefenceOn((java.lang.Boolean) variable);
        }
        else if (BR.isAlarmOn == variableId) {
            setIsAlarmOn((java.lang.Boolean) variable);
        }
        else if (BR.cameraGroup == variableId) {
            setCameraGroup((com.zalmevex.network.model.sdk.DeviceGroup) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.isSoundOn == variableId) {
            setIsSoundOn((java.lang.Boolean) variable);
        }
        else if (BR.isPrivacyOn == variableId) {
            setIsPrivacyOn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMicEnabled(@Nullable java.lang.Boolean MicEnabled) {
        // The value is stored before the bit is raised, so the pass that clears the bit sees this
        // value. Several setter calls before the next frame share one executeBindings.
        this.mMicEnabled = MicEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.micEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsLive(@Nullable java.lang.Boolean IsLive) {
        this.mIsLive = IsLive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLive);
        super.requestRebind();
    }
    @Override
    public void setIsTrackingOn(@Nullable java.lang.Boolean IsTrackingOn) {
        this.mIsTrackingOn = IsTrackingOn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isTrackingOn);
        super.requestRebind();
    }
    @Override
    public void setCameraType(@Nullable com.zalmevex.network.model.sdk.CameraType CameraType) {
        this.mCameraType = CameraType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cameraType);
        super.requestRebind();
    }
    @Override
    public void setIsOffline(@Nullable java.lang.Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isOffline);
        super.requestRebind();
    }
    @Override
    public void setIsMicOn(@Nullable java.lang.Boolean IsMicOn) {
        this.mIsMicOn = IsMicOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isMicOn);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsRecording(@Nullable java.lang.Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isRecording);
        super.requestRebind();
    }
    @Override
    public void setIsOtherOn(@Nullable java.lang.Boolean IsOtherOn) {
        // Stores the value only. No dirty bit is raised, nothing is notified, and executeBindings
        // never reads mIsOtherOn, so the views do not change.
        this.mIsOtherOn = IsOtherOn;
    }
    @Override
    public void setPostStop(@Nullable java.lang.Boolean PostStop) {
        this.mPostStop = PostStop;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.postStop);
        super.requestRebind();
    }
    @Override
    public void setIsSubscribed(@Nullable java.lang.Boolean IsSubscribed) {
        this.mIsSubscribed = IsSubscribed;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isSubscribed);
        super.requestRebind();
    }
    @Override
    public void setIsDefenceOn(@Nullable java.lang.Boolean IsDefenceOn) {
        this.mIsDefenceOn = IsDefenceOn;
    }
    @Override
    public void setIsAlarmOn(@Nullable java.lang.Boolean IsAlarmOn) {
        this.mIsAlarmOn = IsAlarmOn;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.isAlarmOn);
        super.requestRebind();
    }
    @Override
    public void setCameraGroup(@Nullable com.zalmevex.network.model.sdk.DeviceGroup CameraGroup) {
        this.mCameraGroup = CameraGroup;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.cameraGroup);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        // Stores the value only. No dirty bit is raised, and executeBindings never reads
        // mIsPlaying.
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setIsSoundOn(@Nullable java.lang.Boolean IsSoundOn) {
        this.mIsSoundOn = IsSoundOn;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.isSoundOn);
        super.requestRebind();
    }
    @Override
    public void setIsPrivacyOn(@Nullable java.lang.Boolean IsPrivacyOn) {
        this.mIsPrivacyOn = IsPrivacyOn;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.isPrivacyOn);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, and the fields are then read
        // without it. A setter that runs after the snapshot raises its bit again and requests
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean micEnabled = mMicEnabled;
        java.lang.Boolean isLive = mIsLive;
        java.lang.Boolean isTrackingOn = mIsTrackingOn;
        com.zalmevex.network.model.sdk.CameraType cameraType = mCameraType;
        java.lang.Boolean offline = mIsOffline;
        java.lang.Boolean isMicOn = mIsMicOn;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isRecording = mIsRecording;
        java.lang.Boolean postStop = mPostStop;
        java.lang.Boolean isSubscribed = mIsSubscribed;
        java.lang.Boolean isAlarmOn = mIsAlarmOn;
        com.zalmevex.network.model.sdk.DeviceGroup cameraGroup = mCameraGroup;
        java.lang.Boolean isSoundOn = mIsSoundOn;
        java.lang.Boolean isPrivacyOn = mIsPrivacyOn;

        boolean micButtonEnabled = false;
        boolean isLiveValue;
        // 0x20423 covers every variable whose expression needs isLive: micEnabled, isLive,
        // isMicOn, isSubscribed, plus invalidateAll.
        if ((dirtyFlags & 0x20423L) != 0) {
            isLiveValue = androidx.databinding.ViewDataBinding.safeUnbox(isLive);
            // The branch bits set here belong to this pass's local dirtyFlags only and are never
            // stored back. The true bit makes the later isMicOn read happen, and the sound state
            // depends on both isLive and isMicOn.
            if((dirtyFlags & 0x20022L) != 0) {
                if(isLiveValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

            // Setting the true bit here makes the later isSubscribed re-read happen. Mic and
            // capture state depend on isLive, isSubscribed and micEnabled.
            if((dirtyFlags & 0x20403L) != 0) {
                if(isLiveValue) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
        }
        else {
            isLiveValue = false;
        }

        java.lang.String trackingText;
        android.graphics.drawable.Drawable trackingDrawable;
        if ((dirtyFlags & 0x20004L) != 0) {
            boolean isTrackingOnValue = androidx.databinding.ViewDataBinding.safeUnbox(isTrackingOn);
            if((dirtyFlags & 0x20004L) != 0) {
                if(isTrackingOnValue) {
                        dirtyFlags |= 0x20000000200000L;
                }
                else {
                        dirtyFlags |= 0x10000000100000L;
                }
            }
            // The label and icon both follow the same unboxed flag, so a null isTrackingOn shows
            // the off text and off icon.
            trackingText = tvTracking.getResources().getString(isTrackingOnValue ? R.string.tracking_on : R.string.tracking_off);
            trackingDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivTracking.getContext(), (isTrackingOnValue) ? R.drawable.ic_smart_tracking_on : R.drawable.ic_smart_tracking_off);
        }
        else {
            trackingDrawable = null;
            trackingText = null;
        }

        int micVisibility;
        if ((dirtyFlags & 0x20008L) != 0) {
            // An identity comparison against the enum constant. A null cameraType is not
            // ACTIVE_DEFENCE, so the mic stays VISIBLE.
            boolean cameraTypeActiveDefence = (com.zalmevex.network.model.sdk.CameraType.ACTIVE_DEFENCE) == (cameraType);
            if((dirtyFlags & 0x20008L) != 0) {
                if(cameraTypeActiveDefence) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            micVisibility = ((cameraTypeActiveDefence) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
            // This default is not applied, because clMic visibility is set only under 0x20008.
            micVisibility = android.view.View.VISIBLE;
        }

        boolean isOfflineValue;
        // 0x30210 covers offline, postStop, isPrivacyOn and invalidateAll, which are all the
        // inputs of the tracking and alarm enabled states.
        if ((dirtyFlags & 0x30210L) != 0) {
            isOfflineValue = androidx.databinding.ViewDataBinding.safeUnbox(offline);
            if((dirtyFlags & 0x30210L) != 0) {
                if(isOfflineValue) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
        }
        else {
            isOfflineValue = false;
        }

        java.lang.String micText;
        android.graphics.drawable.Drawable micDrawable;
        if ((dirtyFlags & 0x20020L) != 0) {
            boolean isMicOnValue = androidx.databinding.ViewDataBinding.safeUnbox(isMicOn);
            if((dirtyFlags & 0x20020L) != 0) {
                if(isMicOnValue) {
                        dirtyFlags |= 0x22000000L;
                }
                else {
                        dirtyFlags |= 0x11000000L;
                }
            }
            micDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMic.getContext(), (isMicOnValue) ? R.drawable.ic_mic_on : R.drawable.ic_mic_off);
            micText = tvMic.getResources().getString(isMicOnValue ? R.string.on : R.string.off);
        }
        else {
            micDrawable = null;
            micText = null;
        }

        OnClickListenerImpl clickListener;
        // When clickHandler is null, clickListener stays null and the block below clears every
        // control's listener. The wrapper instance is created once and then reused.
        if ((dirtyFlags & 0x20040L) != 0 && clickHandler != null) {
            if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        else {
            clickListener = null;
        }

        java.lang.String recordText;
        android.graphics.drawable.Drawable recordDrawable;
        if ((dirtyFlags & 0x20080L) != 0) {
            boolean isRecordingValue = androidx.databinding.ViewDataBinding.safeUnbox(isRecording);
            if((dirtyFlags & 0x20080L) != 0) {
                if(isRecordingValue) {
                        dirtyFlags |= 0x8000800000000L;
                }
                else {
                        dirtyFlags |= 0x4000400000000L;
                }
            }
            // While recording, the button shows the stop text and stop icon; otherwise it shows
            // the record ones.
            recordText = tvRecord.getResources().getString(isRecordingValue ? R.string.stop : R.string.record);
            recordDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivRecord.getContext(), (isRecordingValue) ? R.drawable.ic_record_stop : R.drawable.ic_record);
        }
        else {
            recordText = null;
            recordDrawable = null;
        }

        // later narrowed to "live and subscribed"
        boolean subscribedValue;
        int dividerVisibility;
        if ((dirtyFlags & 0x20400L) != 0) {
            subscribedValue = androidx.databinding.ViewDataBinding.safeUnbox(isSubscribed);
            if((dirtyFlags & 0x20400L) != 0) {
                if(subscribedValue) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // The divider views are hidden while subscribed. A null isSubscribed unboxes to false
            // and leaves them visible.
            dividerVisibility = (subscribedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        else {
            subscribedValue = false;
            dividerVisibility = android.view.View.VISIBLE;
        }

        android.graphics.drawable.Drawable alarmDrawable;
        java.lang.String alarmText;
        if ((dirtyFlags & 0x21000L) != 0) {
            boolean isAlarmOnValue = androidx.databinding.ViewDataBinding.safeUnbox(isAlarmOn);
            if((dirtyFlags & 0x21000L) != 0) {
                if(isAlarmOnValue) {
                        dirtyFlags |= 0x2080000000L;
                }
                else {
                        dirtyFlags |= 0x1040000000L;
                }
            }
            alarmText = tvAlarm.getResources().getString(isAlarmOnValue ? R.string.alarm_on : R.string.alarm_off);
            alarmDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAlarm.getContext(), (isAlarmOnValue) ? R.drawable.ic_alarm_on_new : R.drawable.ic_alarm_off_new);
        }
        else {
            alarmText = null;
            alarmDrawable = null;
        }

        int alarmVisibility;
        int cam360Visibility;
        if ((dirtyFlags & 0x22000L) != 0) {
            // A null cameraGroup matches neither constant, which hides the alarm, PTZ and tracking
            // controls. Alarm shows only for ACTIVE_DEFENCE, and PTZ and tracking only for
            // CAM_360.
            boolean groupActiveDefence = (com.zalmevex.network.model.sdk.DeviceGroup.ACTIVE_DEFENCE) == (cameraGroup);
            boolean groupCam360 = (com.zalmevex.network.model.sdk.DeviceGroup.CAM_360) == (cameraGroup);
            if((dirtyFlags & 0x22000L) != 0) {
                if(groupActiveDefence) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x22000L) != 0) {
                if(groupCam360) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            alarmVisibility = ((groupActiveDefence) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            cam360Visibility = ((groupCam360) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            // These VISIBLE defaults are never applied, because visibility is set only under the
            // same 0x22000 mask.
            cam360Visibility = android.view.View.VISIBLE;
            alarmVisibility = android.view.View.VISIBLE;
        }

        java.lang.String soundText;
        android.graphics.drawable.Drawable soundDrawable;
        if ((dirtyFlags & 0x28000L) != 0) {
            boolean isSoundOnValue = androidx.databinding.ViewDataBinding.safeUnbox(isSoundOn);
            if((dirtyFlags & 0x28000L) != 0) {
                if(isSoundOnValue) {
                        dirtyFlags |= 0x820000000000L;
                }
                else {
                        dirtyFlags |= 0x410000000000L;
                }
            }
            soundText = tvSound.getResources().getString(isSoundOnValue ? R.string.on : R.string.off);
            soundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSound.getContext(), (isSoundOnValue) ? R.drawable.ic_speaker_on_new : R.drawable.ic_speaker_off_new);
        }
        else {
            soundDrawable = null;
            soundText = null;
        }

        boolean micOff;
        // isMicOn is read here only when isLive was true (bit 0x8000000 from the isLive block). A
        // null isMicOn unboxes to false, so micOff is true.
        if ((dirtyFlags & 0x8000000L) != 0) {
            boolean isMicOnValue = androidx.databinding.ViewDataBinding.safeUnbox(isMicOn);
            if((dirtyFlags & 0x20020L) != 0) {
                if(isMicOnValue) {
                        dirtyFlags |= 0x22000000L;
                }
                else {
                        dirtyFlags |= 0x11000000L;
                }
            }
            micOff = !isMicOnValue;
        }
        else {
            micOff = false;
        }

        // postStop is read only when the 0x100000000000000 branch bit was set above, which happens
        // only when offline is false. When offline is true it stays false, because offline alone
        // already disables tracking.
        boolean postStopValue = (dirtyFlags & 0x100000000000000L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(postStop) : false;

        // Re-reads isSubscribed whenever isLive was true (bit 0x80000000000000). If only isLive
        // changed, the 0x20400 block was skipped and left subscribedValue false, so without this
        // read a live camera would always look unsubscribed.
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            subscribedValue = androidx.databinding.ViewDataBinding.safeUnbox(isSubscribed);
            if((dirtyFlags & 0x20400L) != 0) {
                if(subscribedValue) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }

        // sound controls: live with the mic off
        boolean soundEnabled;
        if ((dirtyFlags & 0x20022L) != 0) {
            // soundEnabled = isLive && !isMicOn. Example: live with isMicOn false gives true, and
            // any non-live state gives false.
            soundEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(isLiveValue ? micOff : false));
        }
        else {
            soundEnabled = false;
        }

        // photo and record controls: live and subscribed
        boolean captureEnabled;
        if ((dirtyFlags & 0x20403L) != 0) {
            // captureEnabled = live && subscribed. Example: isLive true, isSubscribed null gives
            // false. The true branch sets 0x800000, which allows micEnabled to be read.
            if (!isLiveValue) {
                subscribedValue = false;
            }
            if((dirtyFlags & 0x20403L) != 0) {
                if(subscribedValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x20402L) != 0) {
                captureEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(subscribedValue));
            }
            else {
                captureEnabled = false;
            }
        }
        else {
            captureEnabled = false;
            subscribedValue = false;
        }

        // tracking controls: neither offline nor stopped
        boolean trackingEnabled;
        if ((dirtyFlags & 0x30210L) != 0) {
            // trackingEnabled = !(offline || postStop). Example: offline false, postStop true
            // gives false; both null unbox to false and give true.
            trackingEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(isOfflineValue ? true : postStopValue));
            if((dirtyFlags & 0x30210L) != 0) {
                if(trackingEnabled) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            trackingEnabled = false;
        }

        // micEnabled matters only when the control is both live and subscribed (bit 0x800000 from
        // the capture block); otherwise it stays false.
        boolean micEnabledValue = (dirtyFlags & 0x800000L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(micEnabled) : false;
        // isPrivacyOn is read only when tracking came out disabled (bit 0x40000). When tracking is
        // enabled, the alarm is enabled regardless.
        boolean privacyOnValue = (dirtyFlags & 0x40000L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(isPrivacyOn) : false;

        boolean alarmEnabled;
        if ((dirtyFlags & 0x30210L) != 0) {
            // alarmEnabled = trackingEnabled || isPrivacyOn. Example: offline true with
            // isPrivacyOn true still enables the alarm controls.
            alarmEnabled = trackingEnabled ? true : privacyOnValue;
        }
        else {
            alarmEnabled = false;
        }

        if ((dirtyFlags & 0x20403L) != 0) {
            // micButtonEnabled = live && subscribed && micEnabled. subscribedValue was already
            // forced false above when not live.
            if (subscribedValue) {
                micButtonEnabled = micEnabledValue;
            }
            micButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(micButtonEnabled));
        }

        // Each apply block runs under a mask covered by the mask its values were computed under.
        // Because of this, the placeholder defaults in the else branches are never written to
        // views.
        if ((dirtyFlags & 0x20040L) != 0) {
            this.clAlarm.setOnClickListener(clickListener);
            this.clMic.setOnClickListener(clickListener);
            this.clPhoto.setOnClickListener(clickListener);
            this.clPtz.setOnClickListener(clickListener);
            this.clRecord.setOnClickListener(clickListener);
            this.clSound.setOnClickListener(clickListener);
            this.clTracking.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30210L) != 0) {
            BindingUtilKt.setEnabledState(this.clAlarm, alarmEnabled);
            BindingUtilKt.setEnabledState(this.ivAlarm, alarmEnabled);
            BindingUtilKt.setEnabledState(this.tvAlarm, alarmEnabled);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            this.clAlarm.setVisibility(alarmVisibility);
            this.clPtz.setVisibility(cam360Visibility);
            this.clTracking.setVisibility(cam360Visibility);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            this.clMic.setVisibility(micVisibility);
        }
        if ((dirtyFlags & 0x20403L) != 0) {
            BindingUtilKt.setEnabledState(this.clMic, micButtonEnabled);
            BindingUtilKt.setEnabledState(this.ivMic, micButtonEnabled);
            BindingUtilKt.setEnabledState(this.tvMic, micButtonEnabled);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            BindingUtilKt.setEnabledState(this.clPhoto, captureEnabled);
            BindingUtilKt.setEnabledState(this.clRecord, captureEnabled);
            BindingUtilKt.setEnabledState(this.ivPhoto, captureEnabled);
            BindingUtilKt.setEnabledState(this.ivRecord, captureEnabled);
            BindingUtilKt.setEnabledState(this.tvPhoto, captureEnabled);
            BindingUtilKt.setEnabledState(this.tvRecord, captureEnabled);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            BindingUtilKt.setEnabledState(this.clPtz, isLiveValue);
            BindingUtilKt.setEnabledState(this.ivPtz, isLiveValue);
            BindingUtilKt.setEnabledState(this.tvPtz, isLiveValue);
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            BindingUtilKt.setEnabledState(this.clSound, soundEnabled);
            BindingUtilKt.setEnabledState(this.ivSound, soundEnabled);
            BindingUtilKt.setEnabledState(this.tvSound, soundEnabled);
        }
        // Tracking uses 0x20210 rather than 0x30210, so a change to isPrivacyOn alone re-applies
        // only the alarm controls.
        if ((dirtyFlags & 0x20210L) != 0) {
            BindingUtilKt.setEnabledState(this.clTracking, trackingEnabled);
            BindingUtilKt.setEnabledState(this.ivTracking, trackingEnabled);
            BindingUtilKt.setEnabledState(this.tvTracking, trackingEnabled);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivAlarm, alarmDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarm, alarmText);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivMic, micDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMic, micText);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivRecord, recordDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecord, recordText);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivSound, soundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSound, soundText);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivTracking, trackingDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTracking, trackingText);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            this.view1.setVisibility(dividerVisibility);
            this.view2.setVisibility(dividerVisibility);
            this.view3.setVisibility(dividerVisibility);
        }
    }
    /**
     * Wraps the handler so one listener instance can be reattached across passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, which clears the listeners instead of attaching a
            // wrapper that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The wrapper is attached only after setValue returned this, so value is non-null
            // whenever a click reaches here.
            this.value.onClick(arg0);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20000. Bits 8, 11
     * and 14 have no variable.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): micEnabled
        flag 1 (0x2L): isLive
        flag 2 (0x4L): isTrackingOn
        flag 3 (0x8L): cameraType
        flag 4 (0x10L): isOffline
        flag 5 (0x20L): isMicOn
        flag 6 (0x40L): clickHandler
        flag 7 (0x80L): isRecording
        flag 9 (0x200L): postStop
        flag 10 (0x400L): isSubscribed
        flag 12 (0x1000L): isAlarmOn
        flag 13 (0x2000L): cameraGroup
        flag 15 (0x8000L): isSoundOn
        flag 16 (0x10000L): isPrivacyOn
        flag 17 (0x20000L): invalidateAll
    flag mapping end*/
}
