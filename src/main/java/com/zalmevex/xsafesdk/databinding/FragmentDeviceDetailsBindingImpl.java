/*
 * Keeps the device details screen's views in step with a set of bindable values. Most setters
 * store a value, set one bit in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits, turns the values into visibility states, a formatted count string and click
 * listeners, and writes only the changed results to the views. Every view reference is resolved
 * once in the constructor from the inflated root through mapBindings and the id table. Three view
 * stubs are driven through proxies, and any bindings they have after inflation are run at the end
 * of each pass.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentDeviceDetailsBindingImpl extends FragmentDeviceDetailsBinding {

    /**
     * No included layouts are declared, so mapBindings receives null and resolves every slot from
     * this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 10 to 16 of the 17-slot bindings array; slots 0 to 9 are resolved
        // without this table. For example, vs_banner lands in slot 10, which the private
        // constructor wraps in the vsBanner proxy.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vs_banner, 10);
        sViewsWithIds.put(R.id.vs_ptz, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.sd_camera_view, 13);
        sViewsWithIds.put(R.id.vs_no_videos, 14);
        sViewsWithIds.put(R.id.spacer, 15);
        sViewsWithIds.put(R.id.progress, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Maps the already inflated root into 17 slots and hands the filled array to the private
     * constructor.
     */
    public FragmentDeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the superclass constructor. A local field
        // count of 0 means no observable object is tracked, which is why onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.customViews.DeviceDetailControl) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.customViews.SdkCameraView) bindings[13]
            , (android.widget.Space) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            );
        // Clears the tags on the views that were resolved by tag (slots 0 to 9), including the
        // root layout in slot 0.
        this.clControls.setTag(null);
        this.clToolbar.setTag(null);
        this.flProgress.setTag(null);
        this.ivBack.setTag(null);
        this.ivSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nsvVideos.setTag(null);
        this.rvTodayVideo.setTag(null);
        this.tvTodayNo.setTag(null);
        this.tvTodayTitle.setTag(null);
        // Each stub proxy is told which binding owns it, so a layout inflated from the stub later
        // can be bound and refreshed through this binding.
        this.vsBanner.setContainingBinding(this);
        this.vsNoVideos.setContainingBinding(this);
        this.vsPtz.setContainingBinding(this);
        // Links the root view to this binding. invalidateAll then schedules the first full pass,
        // so the views get their initial state without any setter being called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x100 is enough, because every mask in executeBindings includes that bit
        // (for example 0x101 for isVideoAvailable). Plain assignment can drop other bits, since
        // the full pass covers them anyway.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including after construction until the first
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong boxed type
        // throws ClassCastException at the cast before any field is written.
        boolean variableSet = true;
        if (BR.isVideoAvailable == variableId) {
            setIsVideoAvailable((Boolean) variable);
        }
        else if (BR.showBanner == variableId) {
            setShowBanner((Boolean) variable);
        }
        else if (BR.videoCount == variableId) {
            setVideoCount((Integer) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BR.showPTZ == variableId) {
            setShowPTZ((Boolean) variable);
        }
        else if (BR.isPortrait == variableId) {
            setIsPortrait((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVideoAvailable(@Nullable Boolean IsVideoAvailable) {
        // Stores the value, sets bit 0x1 under the lock, notifies property observers and requests
        // a rebind. The view itself only changes later, in executeBindings.
        this.mIsVideoAvailable = IsVideoAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVideoAvailable);
        super.requestRebind();
    }
    @Override
    public void setShowBanner(@Nullable Boolean ShowBanner) {
        this.mShowBanner = ShowBanner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showBanner);
        super.requestRebind();
    }
    @Override
    public void setVideoCount(@Nullable Integer VideoCount) {
        this.mVideoCount = VideoCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoCount);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Null is accepted. The next pass then sets a null listener on ivBack and ivSetting,
        // removing their click handling.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setShowPTZ(@Nullable Boolean ShowPTZ) {
        this.mShowPTZ = ShowPTZ;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showPTZ);
        super.requestRebind();
    }
    @Override
    public void setIsPortrait(@Nullable Boolean IsPortrait) {
        this.mIsPortrait = IsPortrait;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isPortrait);
        super.requestRebind();
    }

    /**
     * With zero tracked local fields, no field change can force a rebind, so this always answers
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass sets its bit
        // again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one set of values
        // even if setters run meanwhile.
        java.lang.Boolean isVideoAvailable = mIsVideoAvailable;
        java.lang.Boolean showBanner = mShowBanner;
        java.lang.Integer videoCount = mVideoCount;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean showPTZ = mShowPTZ;
        java.lang.Boolean isPortrait = mIsPortrait;

        // These defaults are never written to views: each result is applied only under the same
        // mask that computed it.
        int isVideoAvailableViewVISIBLEViewGONE = 0;
        int showBannerViewVISIBLEViewGONE = 0;
        int showBannerViewGONEViewVISIBLE = 0;
        java.lang.String videosToday = null;
        int videoCountInt0Int0int0 = 0;
        android.view.View.OnClickListener mClickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewView = null;
        int showPTZViewVISIBLEViewGONE = 0;
        int showPTZViewGONEViewVISIBLE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        int isPortraitViewVISIBLEViewGONE = 0;

        // Runs for the isVideoAvailable bit or the full-invalidate bit. A null value unboxes to
        // false and yields GONE.
        if ((dirtyFlags & 0x101L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoAvailable)
                boolean isVideoAvailable_1 = androidx.databinding.ViewDataBinding.safeUnbox(isVideoAvailable);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoAvailable) ? View.VISIBLE : View.GONE
                isVideoAvailableViewVISIBLEViewGONE = ((isVideoAvailable_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The banner stub and nsvVideos always get opposite states. For example, true gives the
        // stub VISIBLE and nsvVideos GONE, while false or null reverses this.
        if ((dirtyFlags & 0x102L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showBanner)
                boolean showBanner_1 = androidx.databinding.ViewDataBinding.safeUnbox(showBanner);
                // read androidx.databinding.ViewDataBinding.safeUnbox(showBanner) ? View.VISIBLE : View.GONE
                showBannerViewVISIBLEViewGONE = ((showBanner_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(showBanner) ? View.GONE : View.VISIBLE
                showBannerViewGONEViewVISIBLE = ((showBanner_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The string is formatted with the boxed count as given. Visibility uses the unboxed
        // count: 3 gives VISIBLE, while 0, a negative number or null (unboxed to 0) gives GONE.
        if ((dirtyFlags & 0x104L) != 0) {



                // read R.string.today_video_no
                videosToday = this.tvTodayNo.getResources().getString(R.string.today_video_no, videoCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(videoCount)
                int videoCount_0 = androidx.databinding.ViewDataBinding.safeUnbox(videoCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(videoCount) > 0 ? View.VISIBLE : View.GONE
                videoCountInt0Int0int0 = ((videoCount_0) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {



                // One wrapper is created lazily and reused on later passes. When the handler is
                // null, the local listener stays null, so the views lose their listener.
                if (clickHandler != null) {
                    mClickHandlerOnClickAndroidViewViewOnClickListener = (mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mClickHandlerOnClickAndroidViewViewOnClickListener;
                    mClickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewView = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                boolean isLoading_1 = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoading_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The PTZ stub and clControls always get opposite states, so showing one hides the other.
        if ((dirtyFlags & 0x140L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showPTZ)
                boolean showPTZ_1 = androidx.databinding.ViewDataBinding.safeUnbox(showPTZ);
                // read androidx.databinding.ViewDataBinding.safeUnbox(showPTZ) ? View.VISIBLE : View.GONE
                showPTZViewVISIBLEViewGONE = ((showPTZ_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(showPTZ) ? View.GONE : View.VISIBLE
                showPTZViewGONEViewVISIBLE = ((showPTZ_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // true shows the toolbar; false or null (unboxed to false) hides it.
        if ((dirtyFlags & 0x180L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isPortrait)
                boolean isPortrait_1 = androidx.databinding.ViewDataBinding.safeUnbox(isPortrait);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isPortrait) ? View.VISIBLE : View.GONE
                isPortraitViewVISIBLEViewGONE = ((isPortrait_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {

            this.clControls.setVisibility(showPTZViewGONEViewVISIBLE);
            // Visibility is applied only to a stub that has not been inflated yet. Once vsPtz is
            // inflated, this block changes only clControls.
            if (!vsPtz.isInflated()) {
                this.vsPtz.getViewStub().setVisibility(showPTZViewVISIBLEViewGONE);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.clToolbar.setVisibility(isPortraitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.flProgress.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Both icons get the same wrapper, so the single handler receives both clicks and must
            // tell them apart by the View passed in.
            this.ivBack.setOnClickListener(mClickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewView);
            this.ivSetting.setOnClickListener(mClickHandlerOnClickAndroidViewViewOnClickListenerOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.nsvVideos.setVisibility(showBannerViewGONEViewVISIBLE);
            // As with vsPtz, showBanner stops reaching vsBanner once that stub has been inflated,
            // while nsvVideos keeps following it.
            if (!vsBanner.isInflated()) {
                this.vsBanner.getViewStub().setVisibility(showBannerViewVISIBLEViewGONE);
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.rvTodayVideo.setVisibility(isVideoAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The count label and its title share one visibility value, so they appear and
            // disappear together.
            this.tvTodayNo.setVisibility(videoCountInt0Int0int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayNo, videosToday);
            this.tvTodayTitle.setVisibility(videoCountInt0Int0int0);
        }
        // A stub has a binding only after it has been inflated and bound. Those child bindings are
        // refreshed after this layout's own views are updated.
        if (vsBanner.getBinding() != null) {
            executeBindingsOn(vsBanner.getBinding());
        }
        if (vsNoVideos.getBinding() != null) {
            executeBindingsOn(vsNoVideos.getBinding());
        }
        if (vsPtz.getBinding() != null) {
            executeBindingsOn(vsPtz.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVideoAvailable
        flag 1 (0x2L): showBanner
        flag 2 (0x4L): videoCount
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): isLoading
        flag 6 (0x40L): showPTZ
        flag 7 (0x80L): isPortrait
        flag 8 (0x100L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler that clicks are passed to; it is replaced on each setValue.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler, so the caller sets no listener rather than a wrapper
         * that would pass clicks to null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the current value on every click, so a later setValue changes the target
            // without the views being given a new listener.
            this.value.onClick(arg0);
        }
    }
}
