/*
 * Data binding adapters map custom XML attributes such as app:tintColor or app:strikeThrough onto
 * view setters, and receiver-style wrappers let code call the same helpers. Each adapter applies
 * its value at once. The compound-drawable helpers set all four relative slots of a text view, so
 * two of them on one view overwrite each other.
 */
package com.zalmevex.xsafesdk.utils

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.zalmevex.xsafesdk.utils.customViews.SwitchLayout

@BindingAdapter("app:elevationCompact")
internal fun setElevationCompact(view: View, setElevation: Boolean) {
    if (setElevation) {
        ViewCompat.setElevation(view, 2.toPx)
    } else {
        ViewCompat.setElevation(view, 0f)
    }
}

fun setDrawStart(view: AppCompatTextView, icon: Drawable?, width: Int, height: Int) {
    // setCompoundDrawablesRelative draws with the drawable's current bounds, so the bounds are set
    // first; a null icon clears the start slot.
    icon?.setBounds(0, 0, width, height)
    view.setCompoundDrawablesRelative(icon, null, null, null)
}

@BindingAdapter("app:tintColor")
internal fun setTintColor(
    view: AppCompatImageView,
    tint: Int?,
) {
    // tint is a color resource id resolved through the view's context; an id that does not resolve
    // throws, and the exception is only printed.
    tint ?: return
    try {
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    view.context,
                    tint,
                ),
            ),
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("app:textColorSet")
internal fun setTextColorBind(
    view: AppCompatTextView,
    color: Int,
) {
    // Unlike tintColor, this takes a resolved color value, not a resource id.
    view.setTextColor(color)
}

@BindingAdapter("app:backgroundDraw")
internal fun setBackgroundDraw(
    view: ConstraintLayout,
    draw: Drawable?,
) {
    view.background = draw
}


@BindingAdapter("app:srcDrawable")
internal fun setSrcDrawable(
    view: AppCompatImageView,
    draw: Drawable?,
) {
    view.setImageDrawable(draw)
}

@BindingAdapter(value =["app:switch_checked", "app:switch_title", "app:switch_sub_title"], requireAll = false)
fun setBindingData(view: SwitchLayout, switchChecked: Boolean, title: String?, subTitle: String?) {
    view.isChecked = switchChecked
    view.title = title ?: ""
    view.subTitle = subTitle ?: ""
}

@BindingAdapter("app:enabledState")
internal fun setEnabledState(
    view: View,
    enabled: Boolean,
) {
    view.isEnabled = enabled
}

@BindingAdapter("app:selectedState")
fun setSelectedState(
    view: View,
    enabled: Boolean,
) {
    view.isSelected = enabled
}

@BindingAdapter("app:drawableStartCompatData")
internal fun setImageDrawableStart(view: AppCompatTextView, drawable: Drawable?) {
    val iconWidth = 18.toPx.toInt()
    val iconHeight = 18.toPx.toInt()
    setDrawStart(view, drawable, iconWidth, iconHeight)
}

@BindingAdapter("app:drawableEndCompatData")
internal fun setImageDrawableEnd(view: AppCompatTextView, drawable: Drawable?) {
    // Intrinsic bounds are used here, and the start slot is set to null, which removes a drawable
    // set by drawableStartCompatData on the same view.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}

@BindingAdapter("app:customMarginTop")
fun setMarginTop(view: View, marginTop: Int = 0) {
    val layoutParams = view.layoutParams
    // Only constraint and coordinator layout params get the margin, as raw pixels; reassigning
    // layoutParams requests a new layout.
    when (layoutParams) {
        is ConstraintLayout.LayoutParams -> layoutParams.topMargin = marginTop
        is CoordinatorLayout.LayoutParams -> layoutParams.topMargin = marginTop
    }
    view.layoutParams = layoutParams
}

@BindingAdapter("app:strikeThrough")
internal fun setStrike(
    view: AppCompatTextView,
    enabled: Boolean,
) {
    // False adds nothing, so a strike flag set earlier stays on.
    if (enabled) {
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}

/*
 * The helpers above as the views call them, on the view itself; the binding classes call the
 * plain forms.
 */
@JvmName("tintColorOf")
fun AppCompatImageView.setTintColor(tint: Int?) = setTintColor(this, tint)

/**
 * Each JvmName keeps a wrapper's JVM signature from clashing with the plain function it calls,
 * because a receiver compiles to a first parameter. The call inside resolves to the plain form
 * because the argument count differs.
 */
@JvmName("textColorBindOf")
fun AppCompatTextView.setTextColorBind(color: Int) = setTextColorBind(this, color)

@JvmName("drawStartOf")
fun AppCompatTextView.setDrawStart(icon: Drawable?, width: Int, height: Int) = setDrawStart(this, icon, width, height)

@JvmName("imageDrawableStartOf")
fun AppCompatTextView.setImageDrawableStart(drawable: Drawable?) = setImageDrawableStart(this, drawable)
