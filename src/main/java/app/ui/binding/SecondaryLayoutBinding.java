package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout as given by the caller. Fields are final and set only in the
 * constructor.
 */
public final class SecondaryLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout container;
    public final AppCompatTextView badgeDivider;
    public final AppCompatImageView img11;
    public final AppCompatImageView img2;
    public final AppCompatTextView videoUpload;

    public SecondaryLayoutBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            AppCompatTextView badgeDivider,
            AppCompatImageView img11,
            AppCompatImageView img2,
            AppCompatTextView videoUpload) {
        this.rootView = rootView;
        this.container = container;
        this.badgeDivider = badgeDivider;
        this.img11 = img11;
        this.img2 = img2;
        this.videoUpload = videoUpload;
    }

    /**
     * Always the rootView passed in, never the container field.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
