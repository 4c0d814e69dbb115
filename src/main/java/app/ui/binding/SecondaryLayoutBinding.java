/*
 * Holds the views of one inflated layout: a root ConstraintLayout, a nested content
 * ConstraintLayout, two image views and two text views. References are stored exactly as passed,
 * and getRoot exposes the root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SecondaryLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout content;
    public final AppCompatTextView label;
    public final AppCompatImageView badge;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView caption;

    /**
     * Each argument maps one-to-one onto the field of the same name. The order mixes text and
     * image views, so swapping two arguments of the same type still compiles.
     */
    public SecondaryLayoutBinding(
            ConstraintLayout rootView,
            ConstraintLayout content,
            AppCompatTextView label,
            AppCompatImageView badge,
            AppCompatImageView thumbnail,
            AppCompatTextView caption) {
        this.rootView = rootView;
        this.content = content;
        this.label = label;
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.caption = caption;
    }

    /**
     * Always the rootView passed in, never the content field.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
