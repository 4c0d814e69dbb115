package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout, passed in by the caller. No lookup or null check happens here.
 */
public final class RootLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot. The remaining fields each reference one view and never change after
     * construction.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout avatarLayout;
    public final ConstraintLayout container;
    public final AppCompatImageView imgAvatar;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView tvInitials;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvTime;

    public RootLayoutBinding(
            ConstraintLayout rootView,
            ConstraintLayout avatarLayout,
            ConstraintLayout container,
            AppCompatImageView imgAvatar,
            AppCompatImageView thumbnail,
            AppCompatTextView tvInitials,
            AppCompatTextView tvName,
            AppCompatTextView tvSubtitle,
            AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.avatarLayout = avatarLayout;
        this.container = container;
        this.imgAvatar = imgAvatar;
        this.thumbnail = thumbnail;
        this.tvInitials = tvInitials;
        this.tvName = tvName;
        this.tvSubtitle = tvSubtitle;
        this.tvTime = tvTime;
    }

    /**
     * Always the rootView given to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
