/*
 * Wraps a layout whose root view is a single Material Chip, exposing that chip both as the binding
 * root and as the chip field. Both inflate overloads end in bind, which can also be called on a
 * view that was already inflated.
 */
package com.zalmevex.xsafesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.xsafesdk.R;
import com.google.android.material.chip.Chip;

/**
 * ViewBinding class for add_camera_chip_onboard.xml layout.
 */
public final class AddCameraChipOnboardBinding implements ViewBinding {

    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private AddCameraChipOnboardBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @NonNull
    @Override
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCameraChipOnboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCameraChipOnboardBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached here, because attaching would make the inflater return the
        // parent instead of the chip. The parent is still passed so the chip gets its layout
        // params from it, and the chip is added to the parent below when attachToParent is true.
        View root = inflater.inflate(R.layout.add_camera_chip_onboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCameraChipOnboardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        Chip chip = (Chip) rootView;
        return new AddCameraChipOnboardBinding(chip, chip);
    }
}
