/*
 * A ConstraintLayout row that inflates an account item layout into itself. It exposes the icon,
 * title, subtitle and trailing button as properties whose setters update the bound views. Every
 * constructor goes to init, which inflates first, then reads the XML attributes through those same
 * setters, then runs initView to show the button and wire the click. A click reaches
 * onItemClicked, with this layout as the argument, only while arrowVisibility is true.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutItemAccountBinding

@StabilityInferred(parameters = 0)
class AccountItemLayout : ConstraintLayout {
    /**
     * A null value is stored but leaves the previous image and its visibility untouched.
     */
    var icon: Drawable? = null
        set(drawable) {
            field = drawable
            if (drawable != null) {
                mBinding?.ivTypeIcon?.visibility = VISIBLE
                mBinding?.ivTypeIcon?.setImageDrawable(drawable)
            }
        }
    var title = ""
        set(title) {
            field = title
            mBinding?.tvTitle?.text = title
        }
    var onItemClicked: ((View) -> Unit)? = null
    /**
     * Stays null until init inflates; every setter uses ?. so it changes no views before then.
     */
    private var mBinding: LayoutItemAccountBinding? = null

    var subTitle = ""
        set(subTitle) {
            field = subTitle
            mBinding?.tvSubTitle?.visibility = View.VISIBLE
            mBinding?.tvSubTitle?.text = this.subTitle
        }
    var editIcon: Drawable? = null
        set(drawable) {
            field = drawable
            if (drawable != null) {
                mBinding?.btnCb?.setImageDrawable(drawable)
            }
        }

    var arrowVisibility = false
        set(arrowVisibility) {
            field = arrowVisibility
            mBinding?.btnCb?.visibility = if (arrowVisibility) VISIBLE else INVISIBLE
        }

    /**
     * Only true changes views, swapping the button for the updating label; false just records the
     * value.
     */
    var isUpdating = false
        set(updating) {
            field = updating
            if (updating) {
                mBinding?.btnCb?.visibility = View.GONE
                mBinding?.tvUpdating?.visibility = View.VISIBLE
            }
        }

    /**
     * Takes View visibility constants. VISIBLE and 1 show the button, and every other value hides
     * it with GONE, including INVISIBLE.
     */
    var hideEditIcon = View.VISIBLE
        set(visibleEditIcon) {
            field = visibleEditIcon
            mBinding?.btnCb?.visibility =  when (visibleEditIcon) {
                View.VISIBLE, 1 -> View.VISIBLE
                View.INVISIBLE -> View.GONE
                View.GONE -> View.GONE
                else -> View.GONE
            }
        }


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflation must come first, because the setters below write through mBinding.
        mBinding = LayoutItemAccountBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            try {
                val typeArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.AccountItemLayout
                )
                title = typeArray.getString(R.styleable.AccountItemLayout_account_title).orEmpty()
                val subText = typeArray.getString(R.styleable.AccountItemLayout_account_sub_title)
                // A missing sub title hides its view; setting subTitle instead would force it
                // visible.
                if (subText == null) {
                    mBinding?.tvSubTitle?.visibility = View.GONE
                } else {
                    subTitle = subText
                }
                icon = typeArray.getDrawable(R.styleable.AccountItemLayout_account_icon)
                typeArray.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initView()
    }

    private fun initView() {
        // Going through the setter makes the button visible and enables click delivery.
        arrowVisibility = true
        mBinding?.tvUpdating?.visibility = View.GONE
        mBinding?.root?.setOnClickListener { v: View? ->
            if (arrowVisibility) {
                onItemClicked?.invoke(this)
            }
        }
    }

    /**
     * Reaches direct children only, so deeper views keep their own clickability.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            view.isClickable = clickable
        }
    }
}
