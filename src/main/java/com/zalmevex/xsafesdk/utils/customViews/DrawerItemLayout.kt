/*
 * Builds a drawer row by inflating its item layout into itself, filling in a title and an optional
 * icon from XML attributes or from code, and passing taps to a callback. The title and icon
 * setters only reach the views once the binding exists, so every constructor calls init, which
 * inflates first and reads the attributes after that.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutDrawerItemBinding

class DrawerItemLayout : ConstraintLayout {
    var mBinding: LayoutDrawerItemBinding? = null
    var title: String = ""
        set(title) {
            field = title
            mBinding?.tvItem?.text = title
        }

    var icon: Drawable? = null
        set(icon) {
            // A null icon leaves the image view's drawable and visibility as they were; only a
            // non-null icon makes the view visible.
            field = icon
            if (icon != null) mBinding?.ivIcon?.apply {
                visibility = VISIBLE
                setImageDrawable(icon)
            }
        }

    var onItemClicked: ((view: View) -> Unit)? = null

    constructor(context: Context): super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = LayoutDrawerItemBinding.inflate(LayoutInflater.from(context), this, true)
        try {
            attrs?.let {
                val array = context.obtainStyledAttributes(attrs, R.styleable.DrawerItemLayout)
                // A missing title attribute becomes an empty string.
                title = array.getString(R.styleable.DrawerItemLayout_menu_title) ?: ""
                icon = array.getDrawable(R.styleable.DrawerItemLayout_menu_icon)
                array.recycle()
            }
        } catch (e: Exception) {
            // After an exception, initView still runs, so taps keep working.
            e.printStackTrace()
        }

        initView()
    }

    private fun initView() {
        // Passes this layout, not the tapped root view, to the callback; the callback is read at
        // tap time, so it can be assigned after construction.
        mBinding?.root?.setOnClickListener { onItemClicked?.invoke(this) }
    }

}
