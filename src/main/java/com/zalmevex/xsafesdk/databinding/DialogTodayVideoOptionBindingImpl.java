/*
 * Pushes the dialog's bound variables onto its views. Each tracked setter stores a value, sets
 * that variable's bit in mDirtyFlags and schedules a pass; executeBindings later takes and clears
 * the bits under the object lock and updates only the views whose inputs changed. Bit 0x200 means
 * a full refresh and is part of every test, so the constructor's invalidateAll call makes the
 * first pass set every view. An upload status, a person-detected flag, an indicator flag, a title
 * and a delete-mode flag choose drawables, visibilities and text, and one click handler reaches
 * six views through a reused wrapper.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogTodayVideoOptionBindingImpl extends DialogTodayVideoOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots 13 to 28 of the bindings array so mapBindings can place those
        // views; slots 0 to 12 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 13);
        sViewsWithIds.put(R.id.v_divider, 14);
        sViewsWithIds.put(R.id.cl_today_video, 15);
        sViewsWithIds.put(R.id.cl_video_preview, 16);
        sViewsWithIds.put(R.id.iv_cover, 17);
        sViewsWithIds.put(R.id.cl_video_content, 18);
        sViewsWithIds.put(R.id.tv_timeStamp, 19);
        sViewsWithIds.put(R.id.cl_type, 20);
        sViewsWithIds.put(R.id.tv_detected, 21);
        sViewsWithIds.put(R.id.v_divider_1, 22);
        sViewsWithIds.put(R.id.iv_share, 23);
        sViewsWithIds.put(R.id.tv_share, 24);
        sViewsWithIds.put(R.id.iv_download, 25);
        sViewsWithIds.put(R.id.tv_download, 26);
        sViewsWithIds.put(R.id.iv_delete, 27);
        sViewsWithIds.put(R.id.tv_delete, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // runtime internal
    private long mDirtyFlags = -1L;

    public DialogTodayVideoOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 29 covers slot indexes 0 to 28 as used below, so a change to the id
        // map or the casts must keep this number in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot to the base class in its parameter order, cast to the expected view type; a
     * view of another type at that slot makes the cast throw ClassCastException.
     */
    private DialogTodayVideoOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[17]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[27]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[25]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[23]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[28]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[21]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[26]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[24]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[19]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            );
        // Resets the tag of each view the bindings write to once mapBindings has located it.
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.clContent.setTag(null);
        this.clDelete.setTag(null);
        this.clDownload.setTag(null);
        this.clShare.setTag(null);
        this.indicator.setTag(null);
        this.ivCancel.setTag(null);
        this.ivDetected.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Schedules the first full pass and replaces the -1 start value of mDirtyFlags with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask in executeBindings
                // includes 0x200, so the next pass recomputes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed; this lock pairs with the one in executeBindings
        // that clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id to the typed setter and returns false for ids this layout
        // does not declare; a value of the wrong type makes the cast throw ClassCastException,
        // while null reaches the setter unchanged.
        boolean variableSet = true;
        if (BR.iconTint == variableId) {
            setIconTint((Integer) variable);
        }
        else if (BR.uploadStatus == variableId) {
            setUploadStatus((Integer) variable);
        }
        else if (BR.isPersonDetected == variableId) {
            setIsPersonDetected((Boolean) variable);
        }
        else if (BR.defaultTitle == variableId) {
            setDefaultTitle((String) variable);
        }
        else if (BR.displayIndicator == variableId) {
            setDisplayIndicator((Boolean) variable);
        }
        else if (BR.isCloud == variableId) {
            setIsCloud((Boolean) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isDeleteClicked == variableId) {
            setIsDeleteClicked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconTint(@Nullable Integer IconTint) {
        // Each tracked setter keeps this order: store the field, OR its bit under the lock, notify
        // property observers, then request a rebind. iconTint uses bit 0x1, tested only through
        // mask 0x201 for the tint on ivDetected.
        this.mIconTint = IconTint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconTint);
        super.requestRebind();
    }
    @Override
    public void setUploadStatus(@Nullable Integer UploadStatus) {
        // Bit 0x2 selects the ivStatus drawable through mask 0x202.
        this.mUploadStatus = UploadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uploadStatus);
        super.requestRebind();
    }
    @Override
    public void setIsPersonDetected(@Nullable Boolean IsPersonDetected) {
        // Bit 0x4 selects the ivDetected drawable through mask 0x204.
        this.mIsPersonDetected = IsPersonDetected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isPersonDetected);
        super.requestRebind();
    }
    @Override
    public void setDefaultTitle(@Nullable String DefaultTitle) {
        // Bit 0x8 is part of mask 0x308 alongside 0x100, because the shown title depends on both
        // the default title and delete mode.
        this.mDefaultTitle = DefaultTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.defaultTitle);
        super.requestRebind();
    }
    @Override
    public void setDisplayIndicator(@Nullable Boolean DisplayIndicator) {
        // Bit 0x10 drives the indicator's visibility through mask 0x210.
        this.mDisplayIndicator = DisplayIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.displayIndicator);
        super.requestRebind();
    }
    @Override
    public void setIsCloud(@Nullable Boolean IsCloud) {
        // Only stores the value: no bit is set and no pass is requested, and executeBindings does
        // not read mIsCloud, so no view changes from this call.
        this.mIsCloud = IsCloud;
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        // Like setIsCloud, stores the value only; executeBindings does not read mIsPlaying.
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Bit 0x80 drives, through mask 0x280, the listeners on the six clickable views.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsDeleteClicked(@Nullable Boolean IsDeleteClicked) {
        // Bit 0x100 drives button and content visibility through mask 0x300 and the title through
        // mask 0x308.
        this.mIsDeleteClicked = IsDeleteClicked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isDeleteClicked);
        super.requestRebind();
    }

    /**
     * The base class was given a local field count of 0, so no observable field is registered and
     * there is nothing to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setter running during this pass
        // sets its bit again for the following pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the whole pass works from one set of values.
        java.lang.Integer iconTint = mIconTint;
        java.lang.Integer uploadStatus = mUploadStatus;
        java.lang.Boolean isPersonDetected = mIsPersonDetected;
        java.lang.String defaultTitle = mDefaultTitle;
        java.lang.Boolean displayIndicator = mDisplayIndicator;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isDeleteClicked = mIsDeleteClicked;
        int androidxDatabindingViewDataBindingSafeUnboxUploadStatusInt1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUploadStatusInt1boolean1 = false;
        android.graphics.drawable.Drawable ivStatusDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPersonDetected = false;
        android.graphics.drawable.Drawable ivDetectedDrawable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDisplayIndicator = false;
        int androidxDatabindingViewDataBindingSafeUnboxDisplayIndicatorViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDelete = false;
        OnClickListenerImpl cloudAndClickHandlerOnClickA = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsDeleteClContentVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsDeleteViewVISIBLEViewGONE = 0;
        java.lang.String tvTitleAndroidStringDeleteThisVideoTxtDefaultTitle = null;

        // safeUnbox turns a null status into 0. Example: status 1 gives ic_uploaded, while null, 0
        // or 2 give ic_sdcard.
        if ((dirtyFlags & 0x202L) != 0) {

                // read safeUnbox(uploadStatus)
                androidxDatabindingViewDataBindingSafeUnboxUploadStatusInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(uploadStatus));
                // read safeUnbox(uploadStatus) == 1
                androidxDatabindingViewDataBindingSafeUnboxUploadStatusInt1boolean1 = (androidxDatabindingViewDataBindingSafeUnboxUploadStatusInt1) == (1);
            // The bits ORed here and in the later blocks go only into the local dirtyFlags copy to
            // mark which branch was taken; mDirtyFlags is not changed.
            if((dirtyFlags & 0x202L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxUploadStatusInt1boolean1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read safeUnbox(uploadStatus) == 1 ? @drawable/ic_uploaded : @drawable/ic_sdcard
                ivStatusDrawable = androidxDatabindingViewDataBindingSafeUnboxUploadStatusInt1boolean1 ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.ic_uploaded)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.ic_sdcard));
        }
        // A null isPersonDetected unboxes to false and shows ic_detected_motion; true shows
        // ic_detected_person.
        if ((dirtyFlags & 0x204L) != 0) {

                // read safeUnbox(isPersonDetected)
                androidxDatabindingViewDataBindingSafeUnboxIsPersonDetected = (androidx.databinding.ViewDataBinding.safeUnbox(isPersonDetected));
            if((dirtyFlags & 0x204L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPersonDetected) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read safeUnbox(isPersonDetected) ? @drawable/ic_detected_person : @drawable/ic_detected_motion
                ivDetectedDrawable = androidxDatabindingViewDataBindingSafeUnboxIsPersonDetected ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDetected.getContext(), R.drawable.ic_detected_person)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDetected.getContext(), R.drawable.ic_detected_motion));
        }
        // A null displayIndicator counts as false and gives GONE, so the indicator stays hidden
        // until true is set.
        if ((dirtyFlags & 0x210L) != 0) {

                // read safeUnbox(displayIndicator)
                androidxDatabindingViewDataBindingSafeUnboxDisplayIndicator = (androidx.databinding.ViewDataBinding.safeUnbox(displayIndicator));
            if((dirtyFlags & 0x210L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDisplayIndicator) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read safeUnbox(displayIndicator) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxDisplayIndicatorViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxDisplayIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // A non-null handler is wrapped in the single OnClickListenerImpl kept in the field, which
        // is created on first use and refilled on later passes; a null handler yields null, so the
        // views lose their listeners.
        if ((dirtyFlags & 0x280L) != 0) {
                OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListenerInt0 = null;

                if(clickHandler != null) {
                    // read (clickHandler) != (null)
                    if(mClickHandlerOnClickAndroidViewViewOnClickListener == (null)) {
                        // read mClickHandlerOnClickAndroidViewViewOnClickListener = (new OnClickListenerImpl())
                        mClickHandlerOnClickAndroidViewViewOnClickListener = (new OnClickListenerImpl());
                    }
                    // read mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler)
                    clickHandlerOnClickAndroidViewViewOnClickListenerInt0 = (mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler);
                }
            // read (clickHandler) != (null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler)) : (null)
            cloudAndClickHandlerOnClickA = (clickHandler) != (null) ? clickHandlerOnClickAndroidViewViewOnClickListenerInt0 : null;
        }
        // This block also runs for a title-only change, because choosing the text needs the
        // unboxed delete flag, with null counted as false. Example: with delete mode on, the title
        // is the delete_this_video_txt string whatever defaultTitle holds; with it off or null,
        // the title is defaultTitle, which may itself be null.
        if ((dirtyFlags & 0x308L) != 0) {

                // read safeUnbox(isDeleteClicked)
                androidxDatabindingViewDataBindingSafeUnboxIsDelete = (androidx.databinding.ViewDataBinding.safeUnbox(isDeleteClicked));
            if((dirtyFlags & 0x300L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDelete) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x308L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDelete) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // Visibility is recomputed only for a delete-flag change or a full pass: true hides
            // clContent and shows both buttons, and false does the reverse.
            if((dirtyFlags & 0x300L) != 0) {
                    // read safeUnbox(isDeleteClicked) ? (View.GONE) : (View.VISIBLE)
                    androidxDatabindingViewDataBindingSafeUnboxIsDeleteClContentVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxIsDelete) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read safeUnbox(isDeleteClicked) ? (View.VISIBLE) : (View.GONE)
                    androidxDatabindingViewDataBindingSafeUnboxIsDeleteViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxIsDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

                // read safeUnbox(isDeleteClicked) ? @string/delete_this_video_txt : (defaultTitle)
                tvTitleAndroidStringDeleteThisVideoTxtDefaultTitle = androidxDatabindingViewDataBindingSafeUnboxIsDelete ? (tvTitle.getResources().getString(R.string.delete_this_video_txt)) : (defaultTitle);
        }
        // batch finished
        if ((dirtyFlags & 0x280L) != 0) {
            // The same wrapper, or null, goes to all six views, so one handler receives their
            // clicks, each passing its own View.
            this.btnNegative.setOnClickListener(cloudAndClickHandlerOnClickA);
            this.btnPositive.setOnClickListener(cloudAndClickHandlerOnClickA);
            this.clDelete.setOnClickListener(cloudAndClickHandlerOnClickA);
            this.clDownload.setOnClickListener(cloudAndClickHandlerOnClickA);
            this.clShare.setOnClickListener(cloudAndClickHandlerOnClickA);
            this.ivCancel.setOnClickListener(cloudAndClickHandlerOnClickA);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Both buttons share one visibility value, always the opposite of clContent's.
            this.btnNegative.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDeleteViewVISIBLEViewGONE);
            this.btnPositive.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDeleteViewVISIBLEViewGONE);
            this.clContent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsDeleteClContentVISIBLE);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.indicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDisplayIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // setSrcDrawable and setTintColor come from the project's BindingUtilKt adapters; the
            // tint has its own mask 0x201, so a change to iconTint alone does not reload the
            // drawable.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivDetected, ivDetectedDrawable);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setTintColor(this.ivDetected, iconTint);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setSrcDrawable(this.ivStatus, ivStatusDrawable);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Applied only on a full pass, because the argument is the constant true and depends
            // on no variable.
            com.zalmevex.xsafesdk.utils.BindingUtilKt.setElevationCompact(this.tvDuration, true);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringDeleteThisVideoTxtDefaultTitle);
        }

    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returns this only for a non-null value, so the caller can turn a null handler into no
         * listener at all.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return  value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler given in the latest setValue call.
            this.value.onClick(arg0); 
        }
    }
}
