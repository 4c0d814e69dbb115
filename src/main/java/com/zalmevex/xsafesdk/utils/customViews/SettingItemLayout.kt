/*
 * Builds a settings row as a ConstraintLayout that inflates its child views, fills title, subtitle
 * and icon from XML attributes, and routes clicks through two static handlers. Every constructor
 * runs init, which reads the attributes and then calls initView; initView forces showArrow and
 * isEnabled to true and wires the click listeners. A row click reaches onItemClicked only while
 * showArrow is true and the binding's viewEnable flag is true, and setEnabled keeps that flag
 * matched to the enabled state. A click on viewLayer always reaches listenerOn.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutItemLaunchBinding

@StabilityInferred(parameters = 0)
class SettingItemLayout : ConstraintLayout {

    private var mBinding: LayoutItemLaunchBinding? = null
    var onItemClicked: ((view: View) -> Unit)? = null
    var listenerOn: ((view: View) -> Unit)? = null

    companion object {
        @JvmStatic
        fun handleItemClick(item: SettingItemLayout, view: View) {
            // Hiding the arrow also turns off row clicks.
            if (item.showArrow)
                item.mBinding?.let {
                    // Comparing with true counts a null viewEnable as disabled.
                    if (it.viewEnable == true)
                        item.onItemClicked?.let { clickHandle ->
                            clickHandle(item)
                        }
                }
        }

        @JvmStatic
        fun handleListenerOnClick(item: SettingItemLayout, view: View) {
            item.listenerOn?.let { clickHandle ->
                clickHandle(item)
            }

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
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // The views are attached to this layout, and this must happen before the attributes are
        // read, because the property setters write into the binding.
        mBinding = LayoutItemLaunchBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            try {
                val typedArray =
                    context.obtainStyledAttributes(it, R.styleable.SettingItemLayout)
                // A missing title attribute gives an empty title.
                title = typedArray.getString(
                    R.styleable.SettingItemLayout_setting_title
                ) ?: ""

                typedArray.getString(
                    R.styleable.SettingItemLayout_setting_sub_title
                )?.let { text ->
                    subTitle = text
                } ?: run {
                    // With no subtitle attribute, the subtitle view is hidden. Setting subTitle
                    // later shows it again.
                    mBinding?.tvSubTitle?.visibility = View.GONE
                }

                icon = typedArray.getDrawable(
                    R.styleable.SettingItemLayout_setting_icon
                )

                typedArray.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initView()
    }

    private fun initView() {
        // This runs after the attributes are read, so every row starts with the arrow shown and
        // clicks enabled.
        showArrow = true
        isEnabled = true

        mBinding?.root?.setOnClickListener { view -> handleItemClick(this, view) }
        mBinding?.viewLayer?.setOnClickListener { view -> handleListenerOnClick(this, view) }

    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Only direct children are updated; views nested deeper keep their own clickable state.
        for (idx in 0 until childCount)
            getChildAt(idx).isClickable = clickable

    }

    override fun setEnabled(enabled: Boolean) {
        mBinding?.let {
            // The flag is updated before the base call, so handleItemClick sees the new state on
            // the next click.
            it.viewEnable = enabled
        }
        super.setEnabled(enabled)
    }

    var title: String = ""
        set(value) {
            field = value
            mBinding?.tvTitle?.text = value
        }

    var subTitle: String = ""
        set(value) {
            field = value
            mBinding?.let {
                it.tvSubTitle.visibility = View.VISIBLE
                it.tvSubTitle.text = value
            }
        }

    var subTitleError: Boolean = false
        set(value) {
            field = value
            mBinding?.let {
                // For example, true picks the error colour and false returns the grey hint colour.
                val color = if (value) R.color.color_subscription_error
                else R.color.color_tie_hint_grey
                it.tvSubTitle.setTextColor(ContextCompat.getColor(context, color))
            }
        }


    var icon: Drawable? = null
        set(value) {
            field = value
            // A null drawable updates the field but leaves the previous image shown.
            value?.let {
                mBinding?.let {
                    it.ivTypeIcon.visibility = View.VISIBLE
                    it.ivTypeIcon.setImageDrawable(icon)
                }
            }
        }


    var editIcon: Drawable? = null
        set(value) {
            field = value
            value?.let {
                mBinding?.let {
                    it.btnCb.setImageDrawable(value)
                }
            }
        }


    var showArrow: Boolean = false
        set(value) {
            field = value
            mBinding?.let {
                // INVISIBLE still takes up layout space, so the row keeps its width when the arrow
                // is hidden.
                it.btnCb.visibility = if (value) View.VISIBLE else View.INVISIBLE
            }
        }

}
