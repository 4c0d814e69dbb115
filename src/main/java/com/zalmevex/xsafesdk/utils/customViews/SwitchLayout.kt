/*
 * A settings row that pairs a title and subtitle with a checkbox-style image toggle, built by
 * inflating LayoutItemSwitchBinding into itself. Each constructor calls initialize, which inflates
 * the layout, applies the switch_checked, switch_title and switch_sub_title XML attributes through
 * the property setters, then wires the click handlers. Row taps and the checkbox both update
 * isChecked and report to checkedChangedListener. A separate overlay view reports to listenerOn
 * instead. An enable flag held on the binding decides whether row taps toggle.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutItemSwitchBinding

class SwitchLayout : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs)
    }

    /**
     * Null until initialize inflates the layout; the setters use safe calls, so an assignment made
     * before inflation only stores the field.
     */
    private var mBinding: LayoutItemSwitchBinding? = null

    /**
     * Setting this from code updates btnCb but does not call checkedChangedListener; only row taps
     * and btnCb's own listener notify.
     */
    var isChecked = false
        set(value) {
            field = value
            mBinding?.btnCb?.isChecked = value
        }

    var title = ""
        set(value) {
            field = value
            mBinding?.tvTitle?.text = value
        }

    var subTitle = ""
        set(value) {
            field = value
            mBinding?.tvSubTitle?.text = value
        }

    var checkedChangedListener: ((view: View?, isChecked: Boolean) -> Unit)? = null
    var listenerOn: (() -> Unit)? = null

    private fun initialize(context: Context, attrs: AttributeSet?) {
        // Inflation happens before the attributes are read so that the property setters below
        // reach real views.
        mBinding = LayoutItemSwitchBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            try {
                context.obtainStyledAttributes(attrs, R.styleable.SwitchLayout).apply {
                    // With switch_checked="true" in XML, the setter runs and btnCb starts checked.
                    isChecked = getBoolean(R.styleable.SwitchLayout_switch_checked, false)
                    title = getString(R.styleable.SwitchLayout_switch_title) ?: ""
                    subTitle =
                        getString(R.styleable.SwitchLayout_switch_sub_title) ?: ""
                    recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        initView()
    }

    private fun initView() {
        // This binding flag is what toggleCheckedState checks, so the row starts out tappable.
        mBinding?.setViewEnable(true)
        mBinding?.btnCb?.setAnimate(false)
        mBinding?.btnCb?.setOnCheckedChangeListener(object :
            CheckBoxImageView.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: View?, isChecked: Boolean) {
                this@SwitchLayout.isChecked = isChecked
                checkedChangedListener?.invoke(this@SwitchLayout, isChecked)
            }
        })
        // Tapping anywhere on the row toggles the switch
        mBinding?.root?.setOnClickListener { toggleCheckedState() }
        // A tap on viewLayer only calls listenerOn; it does not toggle the switch.
        mBinding?.viewLayer?.setOnClickListener { listenerOn?.invoke() }
    }

    private fun toggleCheckedState() {
        // After setEnabled(false) stores false here, row taps are ignored and no listener fires.
        if (mBinding?.getViewEnable() == true) {
            isChecked = !isChecked
            checkedChangedListener?.invoke(this@SwitchLayout, isChecked)
        }
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Reaches direct children only, not views nested deeper.
        for (i in 0 until childCount) {
            getChildAt(i).isClickable = clickable
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // The binding flag is updated before the view's own enabled state.
        mBinding?.setViewEnable(enabled)
        super.setEnabled(enabled)
    }

    /**
     * Both resource IDs go straight to btnCb, as the unchecked and checked images.
     */
    fun setImageCheckIcon(defaultImg: Int, checkedImg: Int) {
        mBinding?.btnCb?.setDefaultImageResource(defaultImg)
        mBinding?.btnCb?.setCheckedImageResource(checkedImg)
    }
}
