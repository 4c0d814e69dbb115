/*
 * Concrete binding for the today-video row: it finds the row's views, keeps a bit mask of which
 * bindable values changed, and turns those values into icons on three image views when
 * executeBindings runs. Every setter except setIsDisplay sets a dirty bit, notifies listeners and
 * requests a rebind. executeBindings takes and clears the mask under the instance lock, then
 * refreshes only the views whose bits are set. The 0x10 bit, set by invalidateAll from the
 * constructor, makes every view refresh on the first pass.
 */
package com.zalmevex.xsafesdk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.BindingUtilKt;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;
import com.zalmevex.xsafesdk.utils.customViews.EqualizerView;

public class AdapterTodayVideoBindingImpl extends AdapterTodayVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding expressions to slots 5 to 13 of the bindings
        // array. Slots 0 to 4 hold the root and the four views that take expressions, which are
        // found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_video_preview, 5);
        sViewsWithIds.put(R.id.iv_cover, 6);
        sViewsWithIds.put(R.id.cl_content, 7);
        sViewsWithIds.put(R.id.tv_timeStamp, 8);
        sViewsWithIds.put(R.id.cl_type, 9);
        sViewsWithIds.put(R.id.tv_detected, 10);
        sViewsWithIds.put(R.id.tv_cam_name, 11);
        sViewsWithIds.put(R.id.equ, 12);
        sViewsWithIds.put(R.id.iv_more, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public AdapterTodayVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 14-slot array, one slot per view this class references, and the
        // private constructor unpacks it.
        this(bindingComponent, view, ViewDataBinding.mapBindings (bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    private AdapterTodayVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the super constructor parameters, so slot 7 becomes clContent
        // and slot 4 becomes ivBookmark. A mismatch would throw ClassCastException or wire up the
        // wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.zalmevex.xsafesdk.utils.customViews.EqualizerView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[13]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.ivBookmark.setTag(null);
        this.ivDetected.setTag(null);
        this.ivStatus.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so the icons appear even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-rebind bit. Every mask in executeBindings includes that bit.
                mDirtyFlags = 0x10L;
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
        if (BR.isDisplay == variableId) {
            setIsDisplay((Boolean) variable);
        }
        else if (BR.isBookMarked == variableId) {
            setIsBookMarked((Boolean) variable);
        }
        else if (BR.uploadStatus == variableId) {
            setUploadStatus((Integer) variable);
        }
        else if (BR.isPersonDetected == variableId) {
            setIsPersonDetected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBookMarked(@Nullable Boolean IsBookMarked) {
        this.mIsBookMarked = IsBookMarked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBookMarked);
        super.requestRebind();
    }
    @Override
    public void setIsDisplay(@Nullable Boolean IsDisplay) {
        this.mIsDisplay = IsDisplay;
    }
    @Override
    public void setIsPersonDetected(@Nullable Boolean IsPersonDetected) {
        this.mIsPersonDetected = IsPersonDetected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPersonDetected);
        super.requestRebind();
    }
    @Override
    public void setUploadStatus(@Nullable Integer UploadStatus) {
        this.mUploadStatus = UploadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.uploadStatus);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during this pass marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isBookMarked = mIsBookMarked;
        Integer uploadStatus = mUploadStatus;
        Boolean isPersonDetected = mIsPersonDetected;
        Drawable bookmarkDrawable = null;
        Drawable statusDrawable = null;
        Drawable detectedDrawable = null;

        // Mask 0x12 is the bookmark bit or the full-rebind bit. The same pattern holds for 0x14
        // with upload status and 0x18 with person detected.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean bookMarked = ViewDataBinding.safeUnbox(isBookMarked);
            if((dirtyFlags & 0x12L) != 0) {
                if(bookMarked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            bookmarkDrawable = bookMarked
                    ? AppCompatResources.getDrawable(ivBookmark.getContext(), R.drawable.bookmark_selected)
                    : AppCompatResources.getDrawable(ivBookmark.getContext(), R.drawable.bookmark_unselected);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only 1 counts as uploaded; null unboxes to 0, so null, 0 or any other number shows
            // ic_sdcard. For example, setUploadStatus(1) leaves the mask at 0x4. Then 0x4 & 0x14
            // is nonzero, so ivStatus gets ic_uploaded, while 0x4 & 0x12 and 0x4 & 0x18 are zero,
            // so the other icons stay as they were.
            boolean uploaded = ViewDataBinding.safeUnbox(uploadStatus) == 1;
            if((dirtyFlags & 0x14L) != 0) {
                if(uploaded) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            statusDrawable = uploaded
                    ? AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.ic_uploaded)
                    : AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.ic_sdcard);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Null unboxes to false, so an unset value shows the motion icon.
            boolean personDetected = ViewDataBinding.safeUnbox(isPersonDetected);
            if((dirtyFlags & 0x18L) != 0) {
                if(personDetected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            detectedDrawable = personDetected
                    ? AppCompatResources.getDrawable(ivDetected.getContext(), R.drawable.ic_detected_person)
                    : AppCompatResources.getDrawable(ivDetected.getContext(), R.drawable.ic_detected_motion);
        }
        // The views are written only after all drawables are resolved, and each write is guarded
        // by the same mask that computed its drawable.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivBookmark, bookmarkDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivDetected, detectedDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivStatus, statusDrawable);
        }
        // The elevation on tvDuration is applied only during a full rebind, never by a single
        // setter.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingUtilKt.setElevationCompact(this.tvDuration, true);
        }
    }
    // Dirty bits: 0x2 isBookMarked, 0x4 uploadStatus, 0x8 isPersonDetected, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
