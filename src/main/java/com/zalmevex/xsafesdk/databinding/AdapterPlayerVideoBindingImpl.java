/*
 * Binds a video list item's layout to five nullable values and updates its views in one batched
 * pass. Setters store a value, set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes the bits under the lock, clears them, and touches only the views whose bits were set. Bit
 * 0x2 tracks the bookmark, 0x4 the upload status, 0x8 person detection, 0x10 unread and 0x20 a
 * full invalidate, so each view's test masks its own bit together with 0x20. The constructor maps
 * the inflated views into a fifteen-slot array and starts with a full invalidate, so the first
 * pass applies everything.
 */
package com.zalmevex.xsafesdk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.BindingUtilKt;

public class AdapterPlayerVideoBindingImpl extends AdapterPlayerVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views that have ids but no binding expression, keyed by resource id, to their slot
        // in the bindings array; they take slots 6 to 14, which leaves 0 to 5 for the root and the
        // views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_item, 6);
        sViewsWithIds.put(R.id.cl_video_preview, 7);
        sViewsWithIds.put(R.id.iv_cover, 8);
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.tv_timeStamp, 10);
        sViewsWithIds.put(R.id.cl_type, 11);
        sViewsWithIds.put(R.id.tv_detected, 12);
        sViewsWithIds.put(R.id.tv_cam_name, 13);
        sViewsWithIds.put(R.id.iv_more, 14);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdapterPlayerVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 to 14 from both the id map and the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AdapterPlayerVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle; each cast must match the view type in its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[8]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[4]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[14]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[2]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[13]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[12]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[3]
                , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
        );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then marks the
        // root with this binding.
        this.ivBookmark.setTag(null);
        this.ivDetected.setTag(null);
        this.ivStatus.setTag(null);
        this.ivUnread.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(root);
        // Sets only 0x20, which every mask includes, so the first pass recomputes all views and
        // also sets the tvDuration elevation that no single setter triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and executeBindings may touch from different
        // threads.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the full-invalidate bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        } else if (BR.isBookMarked == variableId) {
            setIsBookMarked((Boolean) variable);
        } else if (BR.uploadStatus == variableId) {
            setUploadStatus((Integer) variable);
        } else if (BR.isPersonDetected == variableId) {
            setIsPersonDetected((Boolean) variable);
        } else if (BR.isUnread == variableId) {
            setIsUnread((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
    }

    @Override
    public void setIsBookMarked(@Nullable Boolean IsBookMarked) {
        // The value is stored before the bit is set, so a pass that picks up the bit reads the new
        // value; notifyPropertyChanged informs property observers and requestRebind schedules
        // executeBindings.
        this.mIsBookMarked = IsBookMarked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBookMarked);
        super.requestRebind();
    }

    @Override
    public void setUploadStatus(@Nullable Integer UploadStatus) {
        // Bit 0x4; a null status is later unboxed to 0, which counts as not uploaded.
        this.mUploadStatus = UploadStatus;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.uploadStatus);
        super.requestRebind();
    }

    @Override
    public void setIsPersonDetected(@Nullable Boolean IsPersonDetected) {
        // Bit 0x8 selects between the two detection icons.
        this.mIsPersonDetected = IsPersonDetected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPersonDetected);
        super.requestRebind();
    }

    @Override
    public void setIsUnread(@Nullable Boolean IsUnread) {
        // Bit 0x10 drives the visibility of ivUnread.
        this.mIsUnread = IsUnread;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isUnread);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the bits in one locked step means a setter that runs during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so all views in this pass see one consistent set of values.
        java.lang.Boolean iNullableIsBookMarked = mIsBookMarked;
        java.lang.Integer iNullableUploadStatus = mUploadStatus;
        java.lang.Boolean iNullableIsPersonDetected = mIsPersonDetected;
        java.lang.Boolean iNullableIsUnread = mIsUnread;
        boolean viewDataBindingSafeUnboxIIsBookMarked = false;
        Drawable iVBookmarkJavaLangObjectNullViewDataBindingSafeUnboxIIsBookMarkedDrawableBookmarkSelectedDrawableBookmarkUnselected = null;
        int viewDataBindingSafeUnboxIUploadStatus = 0;
        boolean viewDataBindingSafeUnboxIUploadStatusJavaLangIntegerOne = false;
        Drawable iVStatusAndroidDrawableIcUploadedAndroidDrawableIcSdcard = null;
        boolean viewDataBindingSafeUnboxIIsPersonDetected = false;
        Drawable iVDetectedJavaLangObjectNullViewDataBindingSafeUnboxIIsPersonDetectedDrawableIcDetectedPersonDrawableIcDetectedMotion = null;
        boolean viewDataBindingSafeUnboxIIsUnread = false;
        int ivUnreadViewDataBindingSafeUnboxIIsUnreadViewVISIBLEViewINVISIBLE = 0;
        // Example: after setIsBookMarked(true) the flags are 0x2, 0x2 & 0x22 is nonzero, and
        // ivBookmark gets bookmark_selected; a null value unboxes to false and yields
        // bookmark_unselected.
        if ((dirtyFlags & 0x22L) != 0) {
            // read ViewDataBinding.safeUnbox(iNullableIsBookMarked)
            viewDataBindingSafeUnboxIIsBookMarked = ViewDataBinding.safeUnbox(iNullableIsBookMarked);
            if ((dirtyFlags & 0x22L) != 0) {
                if (viewDataBindingSafeUnboxIIsBookMarked) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // read viewDataBindingSafeUnboxIIsBookMarked ? @drawable/bookmark_selected : @drawable/bookmark_unselected
            iVBookmarkJavaLangObjectNullViewDataBindingSafeUnboxIIsBookMarkedDrawableBookmarkSelectedDrawableBookmarkUnselected = viewDataBindingSafeUnboxIIsBookMarked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBookmark.getContext(), R.drawable.bookmark_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBookmark.getContext(), R.drawable.bookmark_unselected);
        } else {
            viewDataBindingSafeUnboxIIsBookMarked = false;
            iVBookmarkJavaLangObjectNullViewDataBindingSafeUnboxIIsBookMarkedDrawableBookmarkSelectedDrawableBookmarkUnselected = null;
        }
        // Status 1 picks ic_uploaded; any other value picks ic_sdcard, including null, which
        // safeUnbox turns into 0.
        if ((dirtyFlags & 0x24L) != 0) {
            // read ViewDataBinding.safeUnbox(iNullableUploadStatus)
            viewDataBindingSafeUnboxIUploadStatus = ViewDataBinding.safeUnbox(iNullableUploadStatus);
            // read (ViewDataBinding.safeUnbox(iNullableUploadStatus)) == (1)
            viewDataBindingSafeUnboxIUploadStatusJavaLangIntegerOne = (viewDataBindingSafeUnboxIUploadStatus) == (1);
            if ((dirtyFlags & 0x24L) != 0) {
                if (viewDataBindingSafeUnboxIUploadStatusJavaLangIntegerOne) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read (ViewDataBinding.safeUnbox(iNullableUploadStatus)) == (1) ? @drawable/ic_uploaded : @drawable/ic_sdcard
            iVStatusAndroidDrawableIcUploadedAndroidDrawableIcSdcard = ((viewDataBindingSafeUnboxIUploadStatusJavaLangIntegerOne) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.ic_uploaded) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.ic_sdcard));
        } else {
            viewDataBindingSafeUnboxIUploadStatusJavaLangIntegerOne = false;
            iVStatusAndroidDrawableIcUploadedAndroidDrawableIcSdcard = null;
        }
        // Example: setIsPersonDetected(false) gives flags 0x8, 0x8 & 0x28 is nonzero, and
        // ivDetected gets ic_detected_motion.
        if ((dirtyFlags & 0x28L) != 0) {
            // read ViewDataBinding.safeUnbox(iNullableIsPersonDetected)
            viewDataBindingSafeUnboxIIsPersonDetected = ViewDataBinding.safeUnbox(iNullableIsPersonDetected);
            if ((dirtyFlags & 0x28L) != 0) {
                if (viewDataBindingSafeUnboxIIsPersonDetected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read viewDataBindingSafeUnboxIIsPersonDetected ? @drawable/ic_detected_person : @drawable/ic_detected_motion
            iVDetectedJavaLangObjectNullViewDataBindingSafeUnboxIIsPersonDetectedDrawableIcDetectedPersonDrawableIcDetectedMotion = viewDataBindingSafeUnboxIIsPersonDetected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDetected.getContext(), R.drawable.ic_detected_person) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDetected.getContext(), R.drawable.ic_detected_motion);
        } else {
            viewDataBindingSafeUnboxIIsPersonDetected = false;
            iVDetectedJavaLangObjectNullViewDataBindingSafeUnboxIIsPersonDetectedDrawableIcDetectedPersonDrawableIcDetectedMotion = null;
        }
        // INVISIBLE rather than GONE keeps the unread marker's space in the layout while it is
        // hidden.
        if ((dirtyFlags & 0x30L) != 0) {
            // read ViewDataBinding.safeUnbox(iNullableIsUnread)
            viewDataBindingSafeUnboxIIsUnread = ViewDataBinding.safeUnbox(iNullableIsUnread);
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewDataBindingSafeUnboxIIsUnread) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read viewDataBindingSafeUnboxIIsUnread ? View.VISIBLE : View.INVISIBLE
            ivUnreadViewDataBindingSafeUnboxIIsUnreadViewVISIBLEViewINVISIBLE = viewDataBindingSafeUnboxIIsUnread ? View.VISIBLE : View.INVISIBLE;

        }
        // The apply step repeats the masks so that a view is written only when its own value or a
        // full invalidate is pending; flags of 0x4 alone, for example, update ivStatus and nothing
        // else.
        if ((dirtyFlags & 0x22L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivBookmark, iVBookmarkJavaLangObjectNullViewDataBindingSafeUnboxIIsBookMarkedDrawableBookmarkSelectedDrawableBookmarkUnselected);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivDetected, iVDetectedJavaLangObjectNullViewDataBindingSafeUnboxIIsPersonDetectedDrawableIcDetectedPersonDrawableIcDetectedMotion);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivStatus, iVStatusAndroidDrawableIcUploadedAndroidDrawableIcSdcard);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivUnread.setVisibility(ivUnreadViewDataBindingSafeUnboxIIsUnreadViewVISIBLEViewINVISIBLE);
        }
        // Only a full invalidate reaches this, so the elevation is applied on the first pass and
        // after later invalidateAll calls, never on a single-value change.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingUtilKt.setElevationCompact(this.tvDuration, true);
        }
    }
}
