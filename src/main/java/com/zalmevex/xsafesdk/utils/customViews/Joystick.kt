/*
 * A joystick control that inflates its layout and passes most of its settings on to the circular
 * bgCircle child. The PTZ, stop and coach-mark callbacks and the error and coach-mark flags are
 * handed to that child when assigned. The close callback stays here and fires when the close chip
 * is tapped. Construction inflates the binding first and then applies colours from XML attributes,
 * because the attribute step writes to views that must already exist. Setting isLandscape restyles
 * the close chip and enlarges the circle.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.JoystickLayoutBinding
import com.zalmevex.xsafesdk.utils.toPx

class Joystick : ConstraintLayout {
    private var mBinding: JoystickLayoutBinding? = null

    /**
     * Values reach bgCircle only through these setters. Property defaults are never pushed, so
     * bgCircle keeps its own values until each property is assigned.
     */
    var ptzListener: ((ptzStatus: Int) -> Unit)? = null
        set(value) {
            field = value
            mBinding?.bgCircle?.ptzListener = value
        }
    var ptzStopListener: ((ptzStatus: Int) -> Unit)? = null
        set(value) {
            field = value
            mBinding?.bgCircle?.ptzStop = value
        }
    var ptzCloseListener: (() -> Unit)? = null


    var coachMarkListener: (() -> Unit)? = null
        set(value) {
            field = value
            mBinding?.bgCircle?.coachMarkListener = value
        }

    var setError: Boolean = false
        set(value) {
            field = value
            mBinding?.bgCircle?.isLimit = value
        }

    var coachMarkDisplayed: Boolean = false
        set(value) {
            field = value
            mBinding?.bgCircle?.coachMarkDisplayed = coachMarkDisplayed
        }

    /**
     * Each assignment, true or false, turns the close chip's text and stroke white and applies the
     * landscape sizes.
     */
    var isLandscape: Boolean = false
        set(value) {
            field = value

                mBinding?.chipJoystickClose?.setTextColor(ContextCompat.getColor(context, R.color.white))
                mBinding?.chipJoystickClose?.setChipStrokeColorResource(R.color.white)
                setLandscapeParams()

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
    ){
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ){
        init(context, attrs)
    }

    /**
     * With no attributes, as when the view is built from code, the layout's own colours stay. The
     * four circle colours are read as resource ids, black by default, and passed to setColors. The
     * arrow tint is read as a resolved colour, transparent by default, and set as the colour
     * filter on all four arrows.
     */
    private fun extractAttributes(attrs: AttributeSet?) {
        attrs ?: return
        val array = context.obtainStyledAttributes(attrs, R.styleable.Joystick)
        try {
            val strokeColor = array.getResourceId(R.styleable.Joystick_circleStrokeColor, R.color.black)
            val fillColor = array.getResourceId(R.styleable.Joystick_circleFillColor, R.color.black)
            val arcColor = array.getResourceId(R.styleable.Joystick_arcColor, R.color.black)
            val arcErrorColor = array.getResourceId(R.styleable.Joystick_arcErrorColor, R.color.black)
            val arrowColor = array.getColor(R.styleable.Joystick_arrowTint, context?.let { ContextCompat.getColor(it, R.color.transparent) } ?: 0)
            mBinding?.bgCircle?.setColors(strokeColor, fillColor, arcColor, arcErrorColor)
            mBinding?.ivPtzDown?.setColorFilter(arrowColor)
            mBinding?.ivPtzLeft?.setColorFilter(arrowColor)
            mBinding?.ivPtzRight?.setColorFilter(arrowColor)
            mBinding?.ivPtzUp?.setColorFilter(arrowColor)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            array.recycle()
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = JoystickLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // The lambda reads ptzCloseListener at click time, so a listener assigned after
        // construction is still called.
        mBinding?.chipJoystickClose?.setOnClickListener { onChipCloseClick(it) }
        extractAttributes(attrs)
    }

    private fun onChipCloseClick(v: View) {
        ptzCloseListener?.invoke()
    }

    /**
     * Both casts need the children to hold ConstraintLayout params. Assigning layoutParams again
     * makes the new values take effect: the circle becomes 170 by 170 and the chip's top margin
     * 20, each converted with toPx.
     */
    private fun setLandscapeParams() {

        mBinding?.apply {

            bgCircle?.layoutParams =  (this.bgCircle.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = 170.toPx.toInt()
                    height = 170.toPx.toInt()
                }


            chipJoystickClose.layoutParams =  (this.chipJoystickClose.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 20.toPx.toInt()
                }

        }
    }

}
