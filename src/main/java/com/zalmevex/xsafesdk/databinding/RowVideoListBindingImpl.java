/*
 * Binds one video list row from three variables: a detection type code, a duration string and a
 * time string. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later pushes only the changed values into the detection icon and two text views.
 * Bits 0x1, 0x2 and 0x4 belong to detectionType, duration and time, and 0x8 stands for a full
 * refresh, so each mask in executeBindings joins one variable's bit with 0x8. Every read and write
 * of the flags happens under the instance lock.
 */
package com.zalmevex.xsafesdk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.BindingUtilKt;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView;
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView;

public class RowVideoListBindingImpl extends RowVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound in this row.
        sIncludes = null;
        // These views have ids but no binding expression; mapBindings places them at indices 4 and
        // 5, after the tagged views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array: slot 0 is the root, slots 1
        // to 3 are the tagged views, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (XsafeShapeView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (XsafeImageView) bindings[5]
            , (XsafeTextView) bindings[3]
            , (XsafeTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then attaches this
        // binding to the root view.
        this.ivDetection.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideoDuration.setTag(null);
        this.tvVideosCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already matches every mask in
                // executeBindings, so any earlier per-variable bits add nothing.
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
        // Unknown ids return false. A value of the wrong type for a known id fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.detectionType == variableId) {
            setDetectionType((Integer) variable);
        }
        else if (BR.duration == variableId) {
            setDuration((String) variable);
        }
        else if (BR.time == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetectionType(@Nullable Integer DetectionType) {
        // Each setter keeps the same order: store the value, mark its bit under the lock, notify
        // property listeners, then schedule a rebind. The views change only when executeBindings
        // runs.
        this.mDetectionType = DetectionType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detectionType);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.time);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing outside the
        // setters marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while the views are
            // updating sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer detectionType = mDetectionType;
        String duration = mDuration;
        String time = mTime;
        int javaLangIntegerDetectionTypeUnboxed = 0;
        Drawable ivDetectionAndroidDrawableIcDetectedPersonIvDetectionAndroidDrawableIcDetectedMotion = null;
        boolean detectionTypeEqualsOne = false;

        // Runs when detectionType changed (0x1) or a full refresh is pending (0x8). safeUnbox
        // turns null into 0, so a value of 1 picks ic_detected_motion, while 2, 0 or null pick
        // ic_detected_person.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read detectionType
                    javaLangIntegerDetectionTypeUnboxed = ViewDataBinding.safeUnbox(detectionType);

                    // read detectionType == 1
                    detectionTypeEqualsOne = javaLangIntegerDetectionTypeUnboxed == 1;
                // Bits 0x10 and 0x20 record which branch of detectionType == 1 was taken.
                if((dirtyFlags & 0x9L) != 0) {
                    if(detectionTypeEqualsOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read detectionType == 1 ? @drawable/ic_detected_motion : @drawable/ic_detected_person
                ivDetectionAndroidDrawableIcDetectedPersonIvDetectionAndroidDrawableIcDetectedMotion = detectionTypeEqualsOne ? AppCompatResources.getDrawable(ivDetection.getContext(), R.drawable.ic_detected_motion) : AppCompatResources.getDrawable(ivDetection.getContext(), R.drawable.ic_detected_person);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingUtilKt.setSrcDrawable(this.ivDetection, ivDetectionAndroidDrawableIcDetectedPersonIvDetectionAndroidDrawableIcDetectedMotion);
        }
        // 0xa is duration's bit plus the refresh bit. The next mask, 0xc, is time's bit plus the
        // refresh bit, and that value goes into tvVideosCount.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvVideoDuration, duration);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvVideosCount, time);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
