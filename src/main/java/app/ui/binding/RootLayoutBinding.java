/*
 * Holds the views of one inflated layout: a root ConstraintLayout plus two nested
 * ConstraintLayouts, two image views and four text views. The constructor stores each reference as
 * given, with no null checks. getRoot returns the root, so the binding can serve wherever a
 * ViewBinding's root view is needed.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {

    /**
     * Separate from header and footer; this is the view getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout header;
    public final ConstraintLayout footer;
    public final AppCompatImageView icon;
    public final AppCompatImageView avatar;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    public final AppCompatTextView count;
    public final AppCompatTextView date;

    public RootLayoutBinding(
            ConstraintLayout rootView,
            ConstraintLayout header,
            ConstraintLayout footer,
            AppCompatImageView icon,
            AppCompatImageView avatar,
            AppCompatTextView subtitle,
            AppCompatTextView title,
            AppCompatTextView count,
            AppCompatTextView date) {
        this.rootView = rootView;
        this.header = header;
        this.footer = footer;
        this.icon = icon;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.title = title;
        this.count = count;
        this.date = date;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
