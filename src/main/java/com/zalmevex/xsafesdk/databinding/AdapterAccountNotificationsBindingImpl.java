/*
 * Concrete binding for the account notification row. Construction maps the root and si_title into
 * a two-slot array, tags the root and marks everything dirty. The three setters only store their
 * values, and executeBindings only clears the dirty flags. A single long of dirty bits, guarded by
 * synchronizing on the binding, is the only state shared between these methods.
 */
package com.zalmevex.xsafesdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.customViews.NotificationItemLayout;

public class AdapterAccountNotificationsBindingImpl extends AdapterAccountNotificationsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the si_title id to slot 1 of the bindings array; slot 0 holds the root, which is
        // how the constructor finds clTitle at bindings[0].
        sViewsWithIds.put(R.id.si_title, 1);
    }

    public AdapterAccountNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterAccountNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (NotificationItemLayout) bindings[1]
            );
        // Clears the tag that clTitle carried from inflation.
        this.clTitle.setTag(null);
        // setRootTag links the root back to this binding so it can be retrieved from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to zero.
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
        boolean variableSet = true;
        // Matches the BR id to a setter; a value of the wrong type throws ClassCastException, and
        // an unknown id returns false.
        if (BR.iconTint == variableId) {
            setIconTint((Integer) variable);
        }
        else if (BR.isPersonDetected == variableId) {
            setIsPersonDetected((Boolean) variable);
        }
        else if (BR.uploadStatus == variableId) {
            setUploadStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconTint(@Nullable Integer IconTint) {
        this.mIconTint = IconTint;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
