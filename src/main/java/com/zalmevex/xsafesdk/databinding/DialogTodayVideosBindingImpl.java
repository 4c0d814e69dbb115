/*
 * Connects the dialog_today_videos layout to its one variable, a click handler placed on the
 * cancel view. setClickHandler sets bit 0x1 and schedules a pass, and invalidateAll sets bit 0x2
 * to request a full pass. executeBindings takes and clears both bits under the object lock; when
 * either bit is set, it wraps the handler in a reused OnClickListenerImpl, or uses null, and sets
 * that as the cancel view's listener.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;

public class DialogTodayVideosBindingImpl extends DialogTodayVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by view id; slot 1, the cancel view, and slot 0, the root, are
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.indicator1, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.list_error, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // runtime internal
    private long mDirtyFlags = -1L;

    public DialogTodayVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, match the largest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTodayVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            );
        // Resets the tags of the cancel view and the root once mapBindings has placed them.
        this.cancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1; this call replaces it with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so every full pass rewrites the cancel view's
                // listener.
                mDirtyFlags = 0x2L;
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
        // Only BR.clickHandler is accepted and other ids return false; a value that is not a
        // View.OnClickListener makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field changes arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step means a setClickHandler call during this
        // pass schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a null handler leaves the local at null, so the cancel view's listener
                // is cleared; a non-null handler reuses the wrapper kept in the field, which is
                // created on the first such pass.
                if(clickHandler != null) {
                    // read (clickHandler) != (null)
                    if(mClickHandlerOnClickAndroidViewViewOnClickListener == (null)) {
                        // read mClickHandlerOnClickAndroidViewViewOnClickListener = (new OnClickListenerImpl())
                        mClickHandlerOnClickAndroidViewViewOnClickListener = (new OnClickListenerImpl());
                    }
                    // read mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler)
                    clickHandlerOnClickAndroidViewViewOnClickListener = (mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller clears the listener instead of attaching an
         * empty wrapper.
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
