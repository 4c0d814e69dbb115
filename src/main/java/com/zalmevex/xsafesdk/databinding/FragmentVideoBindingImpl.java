/*
 * Keeps the video screen's views in step with a set of nullable Boolean flags and a click handler.
 * Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits, works out visibilities and the empty-state text only for views
 * whose inputs changed, and writes them onto the views. Extra high bits are OR-ed into the local
 * copy during a pass to record which branch each flag took, so later steps know which further
 * flags to read. The included filter layout binding is invalidated, checked for pending work and
 * executed together with this one.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    /**
     * Slot table for mapBindings with 14 slots in all; the view at slot 3 includes
     * video_filter_layout, whose binding lands in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"video_filter_layout"},
            new int[] {8},
            new int[] {R.layout.video_filter_layout});
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array, slots 9 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.dateTab, 10);
        sViewsWithIds.put(R.id.tv_today_title, 11);
        sViewsWithIds.put(R.id.pullToRefresh, 12);
        sViewsWithIds.put(R.id.iv_empty, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Scroll container at slot 6 whose visibility follows hasVideo and filterVideoEmpty; like
     * mboundView0 at slot 0, only this class holds it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView6;
    // variables
    private com.zalmevex.xsafesdk.databinding.FragmentVideoBindingImpl.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 14-slot array using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its field.
     */
    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matches the static tables: slots 9 to 13 come from ids, slot 8 is the included
     * binding, and the other slots are tagged views.
     */
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is layoutFilter, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[13]
            , (com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding) bindings[8]
            , (com.zalmevex.xsafesdk.utils.customViews.pullToRefresh.PullToRefreshView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[9]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            );
        // The binding tags have served their purpose once mapBindings has run, so they are cleared
        // from each tagged view.
        this.clFilters.setTag(null);
        this.clTab.setTag(null);
        this.flMoreData.setTag(null);
        // Registers the included filter binding as a child, so it is bound together with this one.
        setContainedBinding(this.layoutFilter);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ScrollView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvVideo.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvTodayNo.setTag(null);
        // Stores this binding on the root view, which later lookups of the binding from that view
        // rely on.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass computes every view; until then mDirtyFlags
        // holds its all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is the full-refresh bit, and every mask that guards a view write in
                // executeBindings includes it. The flags are replaced rather than OR-ed because
                // this one bit already forces every view to be recomputed.
                mDirtyFlags = 0x400L;
        }
        // The child is invalidated too, so a full refresh also redraws the filter layout.
        layoutFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the included filter binding still has
            // its own work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException from the cast. An unknown id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        if (BR.hasFilter == variableId) {
            setHasFilter((Boolean) variable);
        }
        else if (BR.hasVideo == variableId) {
            setHasVideo((Boolean) variable);
        }
        else if (BR.olderText == variableId) {
            setOlderText((Boolean) variable);
        }
        else if (BR.isMoreContent == variableId) {
            setIsMoreContent((Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BR.filterVideoEmpty == variableId) {
            setFilterVideoEmpty((Boolean) variable);
        }
        else if (BR.has30 == variableId) {
            setHas30((Boolean) variable);
        }
        else if (BR.hasCamera == variableId) {
            setHasCamera((Boolean) variable);
        }
        else if (BR.isToolbarVisible == variableId) {
            setIsToolbarVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setters below follow the same steps: store the value, set its own bit under the lock
     * (hasFilter 0x2, hasVideo 0x4, olderText 0x8, isMoreContent 0x10, clickHandler 0x20,
     * filterVideoEmpty 0x40, has30 0x80, hasCamera 0x100), notify observers of the property, then
     * ask for the rebind that reads the bits.
     */
    @Override
    public void setHasFilter(@Nullable Boolean HasFilter) {
        this.mHasFilter = HasFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasFilter);
        super.requestRebind();
    }
    @Override
    public void setHasVideo(@Nullable Boolean HasVideo) {
        this.mHasVideo = HasVideo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasVideo);
        super.requestRebind();
    }
    @Override
    public void setOlderText(@Nullable Boolean OlderText) {
        this.mOlderText = OlderText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.olderText);
        super.requestRebind();
    }
    @Override
    public void setIsMoreContent(@Nullable Boolean IsMoreContent) {
        this.mIsMoreContent = IsMoreContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isMoreContent);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setFilterVideoEmpty(@Nullable Boolean FilterVideoEmpty) {
        this.mFilterVideoEmpty = FilterVideoEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.filterVideoEmpty);
        super.requestRebind();
    }
    /**
     * has30 only matters while olderText is true, where it picks the empty text.
     */
    @Override
    public void setHas30(@Nullable Boolean Has30) {
        this.mHas30 = Has30;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.has30);
        super.requestRebind();
    }
    @Override
    public void setHasCamera(@Nullable Boolean HasCamera) {
        this.mHasCamera = HasCamera;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hasCamera);
        super.requestRebind();
    }
    @Override
    public void setIsToolbarVisible(@Nullable Boolean IsToolbarVisible) {
        this.mIsToolbarVisible = IsToolbarVisible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutFilter; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFilter((com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the included binding counts. It sets bit 0x1 and
     * returns true, which makes the base class schedule a rebind; changes to single properties
     * return false.
     */
    private boolean onChangeLayoutFilter(com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding LayoutFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding, so both observe against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setter that runs during the pass then sets
        // fresh bits for the next pass, and they are not wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every later step in this pass sees the same value
        // for a flag.
        java.lang.Boolean hasFilter = mHasFilter;
        java.lang.Boolean hasVideo = mHasVideo;
        int mboundView6VISIBLEROOT_VIEW_GONE = 0;
        java.lang.Boolean olderText = mOlderText;
        java.lang.Boolean isMoreContent = mIsMoreContent;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        int rvVideoVISIBLEMboundView6VISIBLEHasVideo8ROOT_VIEW_GONE = 0;
        java.lang.Boolean filterVideoEmpty = mFilterVideoEmpty;
        java.lang.Boolean has30 = mHas30;
        java.lang.Boolean hasCamera = mHasCamera;
        int isMoreContentViewVISIBLEViewGONE35 = 0;
        int clTabVISIBLEHasCamera8ROOT_VIEW_GONE = 0;
        int clFiltersVISIBLEOlderText8Mboundview4VISIBLEHasCamera8ROOT_VIEW_GONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxOlderText2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxOlderText27 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMoreContent = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilterVideoEmpty21 = false;
        int filterVideoEmptyViewGONEViewVISIBLE84 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasCamera26 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasVideo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasFilter = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHas30 = false;
        boolean hasVideoOrFilterVideoEmpty = false;
        boolean layoutFilterVisible = false;
        int layoutFilterRootVisibleRootViewGone = 0;
        java.lang.String filterVideoEmptyText = null;
        java.lang.String has30Text = null;
        java.lang.String tvEmptyText = null;
        com.zalmevex.xsafesdk.databinding.FragmentVideoBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // hasVideo is needed for rvVideo (0x404), the scroll view (0x444) and the filter layout
        // (0x446), and safeUnbox turns a null flag into false. The branch bits record the outcome:
        // 0x40000 (true) later lets filterVideoEmpty decide the scroll view, and 0x200000000
        // (false) makes filterVideoEmpty count for the filter layout.
        if ((dirtyFlags & 0x446L) != 0) {

            // read hasVideo
            androidxDatabindingViewDataBindingSafeUnboxHasVideo = androidx.databinding.ViewDataBinding.safeUnbox(hasVideo);
            if((dirtyFlags & 0x444L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasVideo) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example: with hasVideo null, safeUnbox gives false, bit 0x8000000 is set, and
            // rvVideo gets GONE just below.
            if((dirtyFlags & 0x404L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHasVideo) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
            }
            if((dirtyFlags & 0x446L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHasVideo) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
            }
            // read hasVideo ? View.VISIBLE : View.GONE
            rvVideoVISIBLEMboundView6VISIBLEHasVideo8ROOT_VIEW_GONE = (((dirtyFlags & 0x404L) != 0 && !androidxDatabindingViewDataBindingSafeUnboxHasVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // olderText feeds clFilters (0x508) and tvEmpty's text (0x4c8). olderText false sets
        // 0x2000, which makes hasCamera be read again below. !olderText true sets 0x100000000 to
        // select the filterVideoEmpty text, and false sets 0x80000000 to select the has30 text.
        if ((dirtyFlags & 0x5c8L) != 0) {

            // read olderText
            androidxDatabindingViewDataBindingSafeUnboxOlderText2 = androidx.databinding.ViewDataBinding.safeUnbox(olderText);
            if((dirtyFlags & 0x508L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxOlderText2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x4c8L) != 0) {
                // read !olderText
                androidxDatabindingViewDataBindingSafeUnboxOlderText27 = !androidxDatabindingViewDataBindingSafeUnboxOlderText2;
                if(androidxDatabindingViewDataBindingSafeUnboxOlderText27) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // isMoreContent only controls flMoreData's visibility; null counts as false and gives
        // GONE.
        if ((dirtyFlags & 0x410L) != 0) {

            // read isMoreContent
            androidxDatabindingViewDataBindingSafeUnboxIsMoreContent = androidx.databinding.ViewDataBinding.safeUnbox(isMoreContent);
            if((dirtyFlags & 0x410L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsMoreContent) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // read isMoreContent ? View.VISIBLE : View.GONE
            isMoreContentViewVISIBLEViewGONE35 = ((androidxDatabindingViewDataBindingSafeUnboxIsMoreContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A non-null handler is wrapped in one reused OnClickListenerImpl. A null handler leaves
        // the local null, so flMoreData's listener is removed below.
        if ((dirtyFlags & 0x420L) != 0) {

                if (clickHandler != null) {
                    // read ClickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new com.zalmevex.xsafesdk.databinding.FragmentVideoBindingImpl.OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // hasCamera alone gives clTab's visibility; the same value also feeds clFilters when
        // olderText is false.
        if ((dirtyFlags & 0x500L) != 0) {

                // read hasCamera
                androidxDatabindingViewDataBindingSafeUnboxHasCamera26 = androidx.databinding.ViewDataBinding.safeUnbox(hasCamera);
            if((dirtyFlags & 0x2500L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasCamera26) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read hasCamera ? View.VISIBLE : View.GONE
            clTabVISIBLEHasCamera8ROOT_VIEW_GONE = ((androidxDatabindingViewDataBindingSafeUnboxHasCamera26) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // filterVideoEmpty is read only when some path needs it: hasVideo true (0x40000, scroll
        // view), hasVideo false (0x200000000, filter layout) or olderText false (0x100000000,
        // empty text). Example: hasVideo true with filterVideoEmpty true gives VISIBLE for the
        // scroll view; with filterVideoEmpty false it gives GONE.
        if ((dirtyFlags & 0x300040000L) != 0) {

            // read filterVideoEmpty
            androidxDatabindingViewDataBindingSafeUnboxFilterVideoEmpty21 = androidx.databinding.ViewDataBinding.safeUnbox(filterVideoEmpty);
            if((dirtyFlags & 0x40000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFilterVideoEmpty21) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x100000000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxFilterVideoEmpty21) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
            }
            // read filterVideoEmpty ? View.VISIBLE : View.GONE
            filterVideoEmptyViewGONEViewVISIBLE84 = (((dirtyFlags & 0x40000L) != 0 && !androidxDatabindingViewDataBindingSafeUnboxFilterVideoEmpty21) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // This is the empty text while olderText is false: filter_no_video if filterVideoEmpty
            // is true, otherwise no_videos.
            if((dirtyFlags & 0x100000000L) != 0) {
                // read filterVideoEmpty ? @string/filter_no_video : @string/no_videos
                filterVideoEmptyText = tvEmpty.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxFilterVideoEmpty21) ? (R.string.filter_no_video) : (R.string.no_videos));
            }
        }
        // Reached only when olderText is true. has30 true picks no_videos, and false or null picks
        // msg_for_more_than_7days.
        if ((dirtyFlags & 0x80000000L) != 0) {

            // read has30
            androidxDatabindingViewDataBindingSafeUnboxHas30 = androidx.databinding.ViewDataBinding.safeUnbox(has30);
            if(androidxDatabindingViewDataBindingSafeUnboxHas30) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // read has30 ? @string/no_videos : @string/msg_for_more_than_7days
            has30Text = tvEmpty.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxHas30) ? (R.string.no_videos) : (R.string.msg_for_more_than_7days));
        }
        // Bit 0x2000 means olderText is false, so clFilters needs hasCamera even when hasCamera
        // itself didn't change and the block above was skipped. Example: only olderText changes to
        // false while hasCamera is true; the 0x500 block is skipped, this block reads true, and
        // clFilters becomes VISIBLE.
        if ((dirtyFlags & 0x2000L) != 0) {

            // read hasCamera
            androidxDatabindingViewDataBindingSafeUnboxHasCamera26 = androidx.databinding.ViewDataBinding.safeUnbox(hasCamera);
            if((dirtyFlags & 0x2500L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasCamera26) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read hasCamera ? View.VISIBLE : View.GONE
            clTabVISIBLEHasCamera8ROOT_VIEW_GONE = ((androidxDatabindingViewDataBindingSafeUnboxHasCamera26) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read olderText ? View.GONE : (hasCamera ? View.VISIBLE : View.GONE)
        clFiltersVISIBLEOlderText8Mboundview4VISIBLEHasCamera8ROOT_VIEW_GONE = ((dirtyFlags & 0x508L) != 0) ? ((androidxDatabindingViewDataBindingSafeUnboxOlderText2) ? (android.view.View.GONE) : (clTabVISIBLEHasCamera8ROOT_VIEW_GONE)) : (0);
        // read !hasVideo ? View.VISIBLE : (filterVideoEmpty ? View.VISIBLE : View.GONE)
        mboundView6VISIBLEROOT_VIEW_GONE = ((dirtyFlags & 0x444L) != 0) ? ((!androidxDatabindingViewDataBindingSafeUnboxHasVideo) ? (android.view.View.VISIBLE) : (filterVideoEmptyViewGONEViewVISIBLE84)) : (0);
        // read !olderText ? filterVideoEmpty text : has30 text
        tvEmptyText = ((dirtyFlags & 0x4c8L) != 0) ? ((androidxDatabindingViewDataBindingSafeUnboxOlderText27) ? (filterVideoEmptyText) : (has30Text)) : (null);
        // When hasVideo || filterVideoEmpty is false, bit 0x8000 is set and hasFilter is read
        // next, so hasFilter only matters when both are false.
        if ((dirtyFlags & 0x446L) != 0) {

            // read hasVideo || filterVideoEmpty
            hasVideoOrFilterVideoEmpty = androidxDatabindingViewDataBindingSafeUnboxHasVideo || androidxDatabindingViewDataBindingSafeUnboxFilterVideoEmpty21;
            if(hasVideoOrFilterVideoEmpty) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // read hasFilter
            androidxDatabindingViewDataBindingSafeUnboxHasFilter = androidx.databinding.ViewDataBinding.safeUnbox(hasFilter);
        }
        // The filter layout shows if any of hasVideo, filterVideoEmpty or hasFilter is true.
        // Example: all three null give false and GONE; hasFilter alone true gives VISIBLE.
        if ((dirtyFlags & 0x446L) != 0) {

            // read (hasVideo || filterVideoEmpty) || hasFilter
            layoutFilterVisible = (hasVideoOrFilterVideoEmpty) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxHasFilter);
            if(layoutFilterVisible) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            layoutFilterRootVisibleRootViewGone = ((layoutFilterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only when a bit its value depends on is set, so unchanged views are
        // not touched.
        if ((dirtyFlags & 0x508L) != 0) {

            this.clFilters.setVisibility(clFiltersVISIBLEOlderText8Mboundview4VISIBLEHasCamera8ROOT_VIEW_GONE);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.clTab.setVisibility(clTabVISIBLEHasCamera8ROOT_VIEW_GONE);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.flMoreData.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.flMoreData.setVisibility(isMoreContentViewVISIBLEViewGONE35);
        }
        if ((dirtyFlags & 0x446L) != 0) {

            this.layoutFilter.getRoot().setVisibility(layoutFilterRootVisibleRootViewGone);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            this.mboundView6.setVisibility(mboundView6VISIBLEROOT_VIEW_GONE);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.rvVideo.setVisibility(rvVideoVISIBLEMboundView6VISIBLEHasVideo8ROOT_VIEW_GONE);
        }
        if ((dirtyFlags & 0x4c8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpty, tvEmptyText);
        }
        // tvTodayNo depends on no variable, so it is written only on a full refresh, and it always
        // formats today_video_no with a count of 0.
        if ((dirtyFlags & 0x400L) != 0) {

            // read @string/today_video_no with count 0
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayNo, tvTodayNo.getResources().getString(R.string.today_video_no, Integer.valueOf(0)));
        }
        // The included filter binding runs its own pending bindings last, after this layout's
        // views are set.
        executeBindingsOn(layoutFilter);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current handler, which each rebind replaces through setValue.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns this wrapper for a non-null handler and null otherwise, so callers get null
         * instead of a wrapper around a null handler.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the wrapped handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
