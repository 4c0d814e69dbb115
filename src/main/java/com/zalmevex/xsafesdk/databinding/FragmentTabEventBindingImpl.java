/*
 * Binds seven nullable variables of the event settings tab to its views. Each setter stores a
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the instance lock and updates only the views whose inputs changed. Bit
 * 0x80 stands for a full rebind and is part of every test mask, so invalidateAll, which the
 * constructor calls once, makes every view update on the next pass. Null Booleans count as false,
 * so an unset variable leaves its view off, showing the "no" text, or hidden. The motion-sound
 * block's visibility depends on motionOn and camType together.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

    /**
     * The view fields and the m-prefixed variable fields written here are inherited from
     * FragmentTabEventBinding. This subclass fills them in and turns variable changes into view
     * updates.
     */
    public class FragmentTabEventBindingImpl extends com.zalmevex.xsafesdk.databinding.FragmentTabEventBinding  {

        /**
         * No included layouts, so mapBindings has no nested bindings to create.
         */
        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Views that carry an id but no binding expression, mapped to slots 8 to 12 of the
         * bindings array so mapBindings can place them by id. Slots 0 to 7 are the views whose
         * tags are cleared in the constructor.
         */
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.tv_event_detection, 8);
            sViewsWithIds.put(R.id.cl_event, 9);
            sViewsWithIds.put(R.id.tv_record_event, 10);
            sViewsWithIds.put(R.id.cl_record_event, 11);
            sViewsWithIds.put(R.id.si_motion_sound, 12);
        }

        /**
         * mapBindings walks root and returns a 13-slot array (indexes 0 to 12), which the private
         * constructor unpacks into the inherited view fields.
         */
        public FragmentTabEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
        }
        private FragmentTabEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Local field count 0 means no observable objects are watched, which matches
            // onFieldChange returning false. Each cast relies on the layout having the expected
            // view type at that slot; a mismatch fails here with ClassCastException.
            super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[2]
                , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[1]
                , (com.zalmevex.xsafesdk.utils.customViews.SettingItemLayout) bindings[12]
                , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[3]
                , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[4]
                , (com.zalmevex.xsafesdk.utils.customViews.SwitchLayout) bindings[5]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
                );
            // Clears the lookup tags of the eight views held in slots 0 to 7, now that their
            // references are stored.
            this.clMotionSound.setTag(null);
            this.nsvEvent.setTag(null);
            this.siDetectionZone.setTag(null);
            this.siMotionSen.setTag(null);
            this.swRecordEvent.setTag(null);
            this.swRecordMotion.setTag(null);
            this.swRecordSound.setTag(null);
            this.tvMotionAlarm.setTag(null);
            // Tags root with this binding, then invalidateAll schedules the first full pass so
            // every view gets its initial state.
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs, because 0x80 alone is enough: every mask in
                    // executeBindings includes it. This also replaces the all-ones initial value
                    // of the field.
                    mDirtyFlags = 0x80L;
            }
            // The rebind request is made after leaving the lock, so scheduling does not run while
            // the flags are held.
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // Read under the same lock the setters and executeBindings use to change the flags.
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns false for ids this layout does not declare, so the caller can tell the
            // variable was not taken. For a known id, a value of the wrong type throws
            // ClassCastException from the cast, while null passes through to the setter.
            boolean variableSet = true;
                if (BR.motionRecordOn == variableId) {
                    setMotionRecordOn((Boolean) variable);
                }
                else if (BR.recordSoundOn == variableId) {
                    setRecordSoundOn((Boolean) variable);
                }
                else if (BR.camType == variableId) {
                    setCamType((com.zalmevex.network.model.sdk.CameraType) variable);
                }
                else if (BR.isSubscribed == variableId) {
                    setIsSubscribed((Boolean) variable);
                }
                else if (BR.isSdCardPresent == variableId) {
                    setIsSdCardPresent((Boolean) variable);
                }
                else if (BR.motionOn == variableId) {
                    setMotionOn((Boolean) variable);
                }
                else if (BR.recordEventOn == variableId) {
                    setRecordEventOn((Boolean) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }

        @Override
        public void setMotionRecordOn(@Nullable Boolean MotionRecordOn) {
            // Every setter follows the same order: store the field, set its own bit under the
            // lock, notify property observers, then request a rebind. The field write itself is
            // outside the lock. Passing the same value again still marks it dirty, because there
            // is no equality check.
            this.mMotionRecordOn = MotionRecordOn;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.motionRecordOn);
            super.requestRebind();
        }
        @Override
        public void setRecordSoundOn(@Nullable Boolean RecordSoundOn) {
            this.mRecordSoundOn = RecordSoundOn;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.recordSoundOn);
            super.requestRebind();
        }
        @Override
        public void setCamType(@Nullable com.zalmevex.network.model.sdk.CameraType CamType) {
            // camType has no view of its own. Its bit 0x4 only reaches the motion-sound visibility
            // through the 0xa4 mask in executeBindings.
            this.mCamType = CamType;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.camType);
            super.requestRebind();
        }
        @Override
        public void setIsSubscribed(@Nullable Boolean IsSubscribed) {
            this.mIsSubscribed = IsSubscribed;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.isSubscribed);
            super.requestRebind();
        }
        @Override
        public void setIsSdCardPresent(@Nullable Boolean IsSdCardPresent) {
            this.mIsSdCardPresent = IsSdCardPresent;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.isSdCardPresent);
            super.requestRebind();
        }
        @Override
        public void setMotionOn(@Nullable Boolean MotionOn) {
            this.mMotionOn = MotionOn;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.motionOn);
            super.requestRebind();
        }
        @Override
        public void setRecordEventOn(@Nullable Boolean RecordEventOn) {
            this.mRecordEventOn = RecordEventOn;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.recordEventOn);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // This binding registers no observable fields, so there is never a field change to
            // handle and it reports none.
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            // Takes and clears the pending bits in one locked step. A setter that runs during this
            // pass then marks a new bit for the next pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Copied to locals once, so every block in this pass works from the same value even if
            // a setter changes the field meanwhile.
            java.lang.Boolean motionRecordOn = mMotionRecordOn;
            java.lang.Boolean recordSoundOn = mRecordSoundOn;
            java.lang.Boolean recordEventOn = mRecordEventOn;
            com.zalmevex.network.model.sdk.CameraType camType = mCamType;
            java.lang.Boolean isSubscribed = mIsSubscribed;
            java.lang.Boolean isSdCardPresent = mIsSdCardPresent;
            java.lang.Boolean motionOn = mMotionOn;

            // Defaults for when a block is skipped. The apply section tests the same masks that
            // compute each value, so a default is never written to a view whose block did not run.
            boolean androidxDatabindingViewDataBindingSafeUnboxMotionRecordOn = false;
            java.lang.String swRecordMotionAndroidStringMotionPersonIsDetectedSwRecordMotionAndroidStringYesSwRecordMotionAndroidStringNo = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxIsSubscribed = false;
            boolean androidxDatabindingViewDataBindingSafeUnboxRecordEventOn = false;
            boolean androidxDatabindingViewDataBindingSafeUnboxMotionOn = false;
            int swRecordSoundAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxRecordSoundOnSwRecordSoundVISIBLEGONE = 0;
            java.lang.String swRecordSoundAndroidStringRecordSoundSwRecordSoundAndroidStringYesSwRecordSoundAndroidStringNo = null;
            int siDetectionZoneAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxMotionOnSiDetectionZoneVISIBLEGONE = 0;
            int swRecordEventAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxIsSdCardPresentSwRecordEventVISIBLEGONE = 0;
            boolean androidxDatabindingViewDataBindingSafeUnboxRecordSoundOn = false;
            boolean androidxDatabindingViewDataBindingSafeUnboxCamTypecameraTypeActiveDefenseCamTypecameraTypeActiveDefense = false;
            int camTypeCameraTypeActiveDefenceViewGONEViewVISIBLE = 0;
            int clMotionSoundAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxMotionOnClMotionSoundVISIBLEGONE = 0;
            boolean androidxDatabindingViewDataBindingSafeUnboxIsSdCardPresent = false;
            java.lang.String swRecordEventAndroidStringRecordEventSwRecordEventAndroidStringYesSwRecordEventAndroidStringNo = null;

            // Each block tests its variable's bit together with 0x80. For example, after only
            // setRecordSoundOn, dirtyFlags is 0x2, so this 0x81 test fails and swRecordMotion is
            // left as it is.
            if ((dirtyFlags & 0x81L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(motionRecordOn)
                    androidxDatabindingViewDataBindingSafeUnboxMotionRecordOn = androidx.databinding.ViewDataBinding.safeUnbox(motionRecordOn);
                    if((dirtyFlags & 0x81L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxMotionRecordOn) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(motionRecordOn) ? @string/yes : @string/no
                    swRecordMotionAndroidStringMotionPersonIsDetectedSwRecordMotionAndroidStringYesSwRecordMotionAndroidStringNo = ((androidxDatabindingViewDataBindingSafeUnboxMotionRecordOn) ? (swRecordMotion.getResources().getString(R.string.yes)) : (swRecordMotion.getResources().getString(R.string.no)));
            }
            // Both the visibility and the yes/no text of swRecordSound follow recordSoundOn. With
            // recordSoundOn null or false, the switch is hidden and its text is the "no" string.
            if ((dirtyFlags & 0x82L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(recordSoundOn)
                    androidxDatabindingViewDataBindingSafeUnboxRecordSoundOn = androidx.databinding.ViewDataBinding.safeUnbox(recordSoundOn);
                    if((dirtyFlags & 0x82L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxRecordSoundOn) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(recordSoundOn) ? View.VISIBLE : View.GONE
                    swRecordSoundAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxRecordSoundOnSwRecordSoundVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxRecordSoundOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(recordSoundOn) ? @string/yes : @string/no
                    swRecordSoundAndroidStringRecordSoundSwRecordSoundAndroidStringYesSwRecordSoundAndroidStringNo = ((androidxDatabindingViewDataBindingSafeUnboxRecordSoundOn) ? (swRecordSound.getResources().getString(R.string.yes)) : (swRecordSound.getResources().getString(R.string.no)));
            }
            // isSubscribed only feeds the enabled state of swRecordEvent; null unboxes to false.
            if ((dirtyFlags & 0x88L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSubscribed)
                    androidxDatabindingViewDataBindingSafeUnboxIsSubscribed = androidx.databinding.ViewDataBinding.safeUnbox(isSubscribed);
            }
            // isSdCardPresent is unboxed, and swRecordEvent is visible only when it is true.
            if ((dirtyFlags & 0x90L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSdCardPresent)
                    androidxDatabindingViewDataBindingSafeUnboxIsSdCardPresent = androidx.databinding.ViewDataBinding.safeUnbox(isSdCardPresent);
                    if((dirtyFlags & 0x90L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsSdCardPresent) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSdCardPresent) ? View.VISIBLE : View.GONE
                    swRecordEventAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxIsSdCardPresentSwRecordEventVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsSdCardPresent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The 0xa4 mask adds camType's bit because the motion-sound visibility depends on
            // camType as well as motionOn. motionOn is therefore unboxed again even when only
            // camType changed.
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(motionOn)
                    androidxDatabindingViewDataBindingSafeUnboxMotionOn = androidx.databinding.ViewDataBinding.safeUnbox(motionOn);
                    if((dirtyFlags & 0xa4L) != 0) {
                        // A true motionOn sets 0x800 in the local copy, and that bit is what lets
                        // the camType comparison below run. With motionOn false the comparison is
                        // skipped, since its result would be discarded.
                        if(androidxDatabindingViewDataBindingSafeUnboxMotionOn) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // The narrower 0xa0 mask leaves out camType, because the detection-zone
                    // visibility depends on motionOn alone. A camType-only change (dirtyFlags 0x4)
                    // skips this value and its apply step.
                    if ((dirtyFlags & 0xa0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxMotionOn) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if ((dirtyFlags & 0xa0L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(motionOn) ? View.VISIBLE : View.GONE
                        siDetectionZoneAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxMotionOnSiDetectionZoneVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxMotionOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(recordEventOn)
                    androidxDatabindingViewDataBindingSafeUnboxRecordEventOn = androidx.databinding.ViewDataBinding.safeUnbox(recordEventOn);
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxRecordEventOn) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(recordEventOn) ? @string/yes : @string/no
                    swRecordEventAndroidStringRecordEventSwRecordEventAndroidStringYesSwRecordEventAndroidStringNo = ((androidxDatabindingViewDataBindingSafeUnboxRecordEventOn) ? (swRecordEvent.getResources().getString(R.string.yes)) : (swRecordEvent.getResources().getString(R.string.no)));
            }
            // Runs only in a pass where the motionOn block saw true, so this check must stay after
            // that block. It compares with ==, so a null camType is not ACTIVE_DEFENCE and yields
            // VISIBLE.
            if ((dirtyFlags & 0x800L) != 0) {
                    // read com.zalmevex.network.model.sdk.CameraType.ACTIVE_DEFENCE == camType
                    androidxDatabindingViewDataBindingSafeUnboxCamTypecameraTypeActiveDefenseCamTypecameraTypeActiveDefense = (com.zalmevex.network.model.sdk.CameraType.ACTIVE_DEFENCE) == (camType);
                    if((dirtyFlags & 0x800L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxCamTypecameraTypeActiveDefenseCamTypecameraTypeActiveDefense) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read camType == ACTIVE_DEFENCE ? View.GONE : View.VISIBLE
                    camTypeCameraTypeActiveDefenceViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCamTypecameraTypeActiveDefenseCamTypecameraTypeActiveDefense) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: motionOn true with camType ACTIVE_DEFENCE gives GONE. motionOn true with
            // any other camType, including null, gives VISIBLE. motionOn false or null gives GONE
            // whatever camType is, and the camType result keeps its default and is not read.
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read motionOn ? (camType == ACTIVE_DEFENCE ? View.GONE : View.VISIBLE) : View.GONE
                    clMotionSoundAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxMotionOnClMotionSoundVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxMotionOn) ? (camTypeCameraTypeActiveDefenceViewGONEViewVISIBLE) : (android.view.View.GONE));
            }

            // Apply step: each view is written only when the mask that computed its value is set,
            // so views whose inputs did not change keep their current state.
            if ((dirtyFlags & 0xa4L) != 0) {
                this.clMotionSound.setVisibility(clMotionSoundAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxMotionOnClMotionSoundVISIBLEGONE);
                // tvMotionAlarm shares the visibility of clMotionSound, so the two are shown and
                // hidden together.
                this.tvMotionAlarm.setVisibility(clMotionSoundAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxMotionOnClMotionSoundVISIBLEGONE);
            }
            if ((dirtyFlags & 0xa0L) != 0) {
                this.siDetectionZone.setVisibility(siDetectionZoneAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxMotionOnSiDetectionZoneVISIBLEGONE);
                // siMotionSen uses the same motionOn-only visibility as siDetectionZone.
                this.siMotionSen.setVisibility(siDetectionZoneAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxMotionOnSiDetectionZoneVISIBLEGONE);
            }
            if ((dirtyFlags & 0x90L) != 0) {
                this.swRecordEvent.setVisibility(swRecordEventAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxIsSdCardPresentSwRecordEventVISIBLEGONE);
            }
            if ((dirtyFlags & 0x88L) != 0) {
                // The enabled state comes from isSubscribed while visibility comes from
                // isSdCardPresent. swRecordEvent can therefore be visible yet in whatever state
                // setEnabledState gives for false.
                com.zalmevex.xsafesdk.utils.BindingUtilKt.setEnabledState(this.swRecordEvent, androidxDatabindingViewDataBindingSafeUnboxIsSubscribed);
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                // setBindingData receives the checked state, a fixed title string and the yes/no
                // text. Both strings are read from the switch's own resources on each call.
                com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swRecordEvent, androidxDatabindingViewDataBindingSafeUnboxRecordEventOn, swRecordEvent.getResources().getString(R.string.record_event_on), swRecordEventAndroidStringRecordEventSwRecordEventAndroidStringYesSwRecordEventAndroidStringNo);
            }
            if ((dirtyFlags & 0x81L) != 0) {
                com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swRecordMotion, androidxDatabindingViewDataBindingSafeUnboxMotionRecordOn, swRecordMotion.getResources().getString(R.string.motion_person_is_detected), swRecordMotionAndroidStringMotionPersonIsDetectedSwRecordMotionAndroidStringYesSwRecordMotionAndroidStringNo);
            }
            if ((dirtyFlags & 0x82L) != 0) {
                // Visibility is set before the data, both from the same unboxed recordSoundOn
                // value.
                this.swRecordSound.setVisibility(swRecordSoundAndroidVisibilityAndroidxDatabindingViewDataBindingSafeUnboxRecordSoundOnSwRecordSoundVISIBLEGONE);
                com.zalmevex.xsafesdk.utils.BindingUtilKt.setBindingData(this.swRecordSound, androidxDatabindingViewDataBindingSafeUnboxRecordSoundOn, swRecordSound.getResources().getString(R.string.record_sound), swRecordSoundAndroidStringRecordSoundSwRecordSoundAndroidStringYesSwRecordSoundAndroidStringNo);
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): motionRecordOn
            flag 1 (0x2L): recordSoundOn
            flag 2 (0x4L): camType
            flag 3 (0x8L): isSubscribed
            flag 4 (0x10L): isSdCardPresent
            flag 5 (0x20L): motionOn
            flag 6 (0x40L): recordEventOn
            flag 7 (0x80L): null
            flag 8 (0x100L): recordSoundOn ? View.VISIBLE : View.GONE
            flag 9 (0x200L): recordSoundOn ? View.VISIBLE : View.GONE
            flag 10 (0x400L): motionOn ? (camType == ACTIVE_DEFENCE ? View.GONE : View.VISIBLE) : View.GONE
            flag 11 (0x800L): motionOn ? (camType == ACTIVE_DEFENCE ? View.GONE : View.VISIBLE) : View.GONE
            flag 12 (0x1000L): camType == com.zalmevex.network.model.sdk.CameraType.ACTIVE_DEFENCE ? View.GONE : View.VISIBLE
            flag 13 (0x2000L): camType == com.zalmevex.network.model.sdk.CameraType.ACTIVE_DEFENCE ? View.GONE : View.VISIBLE
            flag 14 (0x4000L): recordEventOn ? @string/yes : @string/no
            flag 15 (0x8000L): recordEventOn ? @string/yes : @string/no
            flag 16 (0x10000L): motionOn ? View.VISIBLE : View.GONE
            flag 17 (0x20000L): motionOn ? View.VISIBLE : View.GONE
            flag 18 (0x40000L): isSdCardPresent (swRecordEvent visibility)
            flag 19 (0x80000L): isSdCardPresent (swRecordEvent visibility)
            flag 20 (0x100000L): recordSoundOn ? @string/yes : @string/no
            flag 21 (0x200000L): recordSoundOn ? @string/yes : @string/no
            flag 22 (0x400000L): motionRecordOn ? @string/yes : @string/no
            flag 23 (0x800000L): motionRecordOn ? @string/yes : @string/no
        flag mapping end*/
}
