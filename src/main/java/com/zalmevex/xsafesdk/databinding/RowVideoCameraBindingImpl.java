/*
 * Implements the row_video_camera bindings. Each setter stores its value, sets one dirty bit and
 * requests a rebind; executeBindings later pushes all pending values into the views in a single
 * pass. The video count drives the count text, the expand arrow's visibility and whether the row
 * root is clickable; the expand flag shows or hides the nested video list; the camera name fills
 * the name text. mDirtyFlags is shared by the setters, invalidateAll, hasPendingBindings and
 * executeBindings, and every access to it in these methods is made under the object's lock.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public class RowVideoCameraBindingImpl extends RowVideoCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 5);
        sViewsWithIds.put(R.id.iv_videos, 6);
        sViewsWithIds.put(R.id.iv_camera_name, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowVideoCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root and the seven child views that the constructor below picks
        // out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowVideoCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since none of the bound values is an observable object; this is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (XsafeImageView) bindings[7]
            , (XsafeShapeView) bindings[5]
            , (XsafeImageView) bindings[2]
            , (XsafeImageView) bindings[6]
            , (RecyclerView) bindings[4]
            , (XsafeTextView) bindings[3]
            , (XsafeTextView) bindings[1]
        );
        // Clears the tags used to locate the bound views, now that each is held in a field.
        this.ivExpandArrow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerVideos.setTag(null);
        this.tvCameraName.setTag(null);
        this.tvVideosCount.setTag(null);
        setRootTag(root);
        // Schedules a first full binding, so the views show the initial null values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 on its own means a full refresh: each mask in executeBindings (0x9,
                // 0xa, 0xc) includes it, so all three groups of views are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown variable ids change nothing and return false; a value of the wrong type fails its
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.videoCount == variableId) {
            setVideoCount((java.lang.Integer) variable);
        }
        else if (BR.expand == variableId) {
            setExpand((java.lang.Boolean) variable);
        }
        else if (BR.cameraName == variableId) {
            setCameraName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoCount(@Nullable java.lang.Integer VideoCount) {
        // The field is written before the bit is set, so by the time executeBindings sees the bit
        // it reads the new value; notifyPropertyChanged informs observers of this binding, and
        // requestRebind schedules the pass.
        this.mVideoCount = VideoCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.videoCount);
        super.requestRebind();
    }
    @Override
    public void setExpand(@Nullable java.lang.Boolean Expand) {
        this.mExpand = Expand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expand);
        super.requestRebind();
    }
    @Override
    public void setCameraName(@Nullable java.lang.String CameraName) {
        this.mCameraName = CameraName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cameraName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock, so a setter running during the pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer videoCount = mVideoCount;
        java.lang.Boolean expand = mExpand;
        java.lang.String cameraName = mCameraName;
        java.lang.String videoCountVideos = null;
        boolean videoCountGreaterThanZero = false;
        int videoCountGreaterThanZeroVisibility = 0;
        int expandVisibility = 0;

        // safeUnbox turns a null count into 0: null gives the text "null Videos" with the arrow
        // GONE and the row not clickable, while a count of 3 gives "3 Videos", a VISIBLE arrow and
        // a clickable row.
        if ((dirtyFlags & 0x9L) != 0) {
                // read videoCount + " Videos"
                videoCountVideos = (videoCount) + (" Videos");
                // read videoCount > 0
                videoCountGreaterThanZero = (ViewDataBinding.safeUnbox(videoCount)) > (0);
                if((dirtyFlags & 0x9L) != 0) {
                    if(videoCountGreaterThanZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read videoCount > 0 ? VISIBLE : GONE
                videoCountGreaterThanZeroVisibility = ((videoCountGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
        }
        // A null expand unboxes to false, so the video list stays GONE until true is set.
        if ((dirtyFlags & 0xaL) != 0) {
                boolean expandBoolean = ViewDataBinding.safeUnbox(expand);
                if((dirtyFlags & 0xaL) != 0) {
                    if(expandBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read expand ? VISIBLE : GONE
                expandVisibility = ((expandBoolean) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.ivExpandArrow.setVisibility(videoCountGreaterThanZeroVisibility);
            this.mboundView0.setClickable(videoCountGreaterThanZero);
            TextViewBindingAdapter.setText(this.tvVideosCount, videoCountVideos);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerVideos.setVisibility(expandVisibility);
        }
        // Only a new camera name or a full refresh rewrites the name text.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvCameraName, cameraName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoCount
        flag 1 (0x2L): expand
        flag 2 (0x4L): cameraName
        flag 3 (0x8L): null
    flag mapping end*/
}
