/*
 * Binds a dialog layout's views to a single click handler. The constructor lets
 * ViewDataBinding.mapBindings collect ten views into an array, hands them to the parent class, and
 * starts with a full invalidation. Setting the click handler marks a dirty bit and requests a
 * rebind. executeBindings then reads and clears the dirty flags under the object's lock and
 * attaches one shared listener wrapper to btnDelete, btnDontDelete and cancel. The other variables
 * are stored, but no binding here reads them.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogTodayVideoDeleteBindingImpl extends DialogTodayVideoDeleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array; slots 0 to 3 hold the root and the three tagged views cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_bar, 4);
        sViewsWithIds.put(R.id.indicator1, 5);
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_sub_title, 8);
        sViewsWithIds.put(R.id.cl_btns, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogTodayVideoDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9: the root, three tagged views and the six id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTodayVideoDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked; each slot is
        // cast to the type the parent constructor expects, so slot order must match its parameter
        // order.
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeButton) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            );
        // The tags were only needed to locate these views during mapping, and are cleared once the
        // views are held in fields.
        this.btnDelete.setTag(null);
        this.btnDontDelete.setTag(null);
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so executeBindings runs at least once even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the full-invalidate bit; it replaces the all-ones initial value of mDirtyFlags
        // rather than being OR-ed into it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from invalidateAll or setClickHandler, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // known id fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.iconTint == variableId) {
            setIconTint((Integer) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((Boolean) variable);
        }
        else if (BR.isPersonDetected == variableId) {
            setIsPersonDetected((Boolean) variable);
        }
        else if (BR.uploadStatus == variableId) {
            setUploadStatus((Integer) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconTint(@Nullable Integer IconTint) {
        // Only stores the value: no dirty bit is set and no rebind requested, as executeBindings
        // never reads it. The next three setters behave the same way.
        this.mIconTint = IconTint;
    }
    @Override
    public void setIsPlaying(@Nullable Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
    }
    @Override
    public void setIsPersonDetected(@Nullable Boolean IsPersonDetected) {
        this.mIsPersonDetected = IsPersonDetected;
    }
    @Override
    public void setUploadStatus(@Nullable Integer UploadStatus) {
        this.mUploadStatus = UploadStatus;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x10 marks the click handler as changed; OR-ing keeps any full-invalidate bit
            // already pending.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running at the same time either lands in
        // this pass or sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.zalmevex.xsafesdk.databinding.DialogTodayVideoDeleteBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        com.zalmevex.xsafesdk.databinding.DialogTodayVideoDeleteBindingImpl.OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListenerImpl = null;

        // 0x30 combines the click-handler bit and the full-invalidate bit. After setClickHandler
        // alone the flags are 0x10, and 0x10 & 0x30 is nonzero, so the listener is rebuilt.
        if ((dirtyFlags & 0x30L) != 0) {
            if (clickHandler != null) {
                // read clickHandler::onClick
                clickHandlerOnClickAndroidViewViewOnClickListenerImpl = mClickHandlerOnClickAndroidViewViewOnClickListener;
                // The wrapper is created once and reused on later passes; only its delegate
                // changes.
                if (clickHandlerOnClickAndroidViewViewOnClickListenerImpl == null) {
                    clickHandlerOnClickAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl();
                    mClickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListenerImpl;
                }
                clickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListenerImpl.setValue(clickHandler);
            }
        }
        // When clickHandler is null the local listener stays null, so all three views have their
        // listeners removed.
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnDelete.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.btnDontDelete.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.cancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current delegate that onClick forwards to.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller clear listeners instead of
            // installing a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null delegate, since the wrapper is only
            // handed out when it has one.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
