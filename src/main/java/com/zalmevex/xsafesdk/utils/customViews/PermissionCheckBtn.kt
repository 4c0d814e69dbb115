/*
 * Shows a permission row as a tinted icon and a label, with a checked state that toggles on click.
 * Three flags interact. defaultCheckedState locks the row, tints the icon black and makes
 * checkedState ignore writes. subscribedState allows toggling and removes the strike-through from
 * the label. checkedState picks a green or grey tint. Each setter updates the bound views only
 * when it is written, so the order of assignment decides what is shown.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutPermissionBtnBinding
import com.zalmevex.xsafesdk.utils.setTintColor

class PermissionCheckBtn : ConstraintLayout, View.OnClickListener {
    private var radioTextColorStates: ColorStateList? = null
    private var currentStateTextColor = 0
    /**
     * Writes are dropped while defaultCheckedState is true. The icon turns green only when the new
     * value and subscribedState are both true; otherwise it turns grey.
     */
    var checkedState = false
        set(value) {
            if (defaultCheckedState == false) {
                field = value
                mBinding?.ivImg?.setTintColor(if (value && subscribedState) R.color.color_progress_green else R.color.color_dialog_bg_grey)
            }
        }
    var defaultCheckedState = false
        set(value) {
            field = value
            // Setting this to false leaves the current tint unchanged.
            if (value) {
                mBinding?.ivImg?.setTintColor(R.color.color_title_black)
            }
        }
    var subscribedState = false
        set(value) {
            field = value
            // Adds or clears only the strike-through bit in paintFlags, keeping the other flags.
            if (!value && !defaultCheckedState)
                mBinding?.tvMsg?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            else
                mBinding?.tvMsg?.let { it.paintFlags = it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv() }
        }
    var textValue = ""
        set(value) {
            field = value
            mBinding?.tvMsg?.text = value
        }
    private var mBinding : LayoutPermissionBtnBinding? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context : Context) {
        // Inflates the layout attached to this view; clicks on its root go to onClick.
        mBinding = LayoutPermissionBtnBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.root?.setOnClickListener(this)
          // Goes through the setter, so the icon starts with the grey tint.
          checkedState = false
    }


    override fun onClick(v: View?) {
        // Toggles only when the row is subscribed and not locked by the default state.
        if (subscribedState && !defaultCheckedState) {
            checkedState = !checkedState
        }
    }
}
