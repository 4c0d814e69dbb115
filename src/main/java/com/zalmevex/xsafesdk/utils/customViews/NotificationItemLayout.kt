/*
 * Row view for notification settings that inflates its binding into itself and can take its title,
 * sub-title and icon from XML attributes. The attributes go through the same property setters used
 * from code, so both routes end in the same view updates. A sub-title is shown when given and
 * hidden when absent. A tap anywhere on the row calls back with this layout.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutItemNotificationBinding

class NotificationItemLayout : ConstraintLayout {
    private var mBinding: LayoutItemNotificationBinding? = null
    var editIcon: Drawable? = null
        set(value) {
            field = value
            value?.let {
                mBinding?.btnCb?.setImageDrawable(value)
            }
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            value?.let {
                mBinding?.ivTypeIcon?.visibility = View.VISIBLE
                mBinding?.ivTypeIcon?.setImageDrawable(value)
            }
        }

    /**
     * Any assignment makes the sub-title visible again, even after the attribute path hid it.
     */
    var subTitle: String = ""
        set(value) {
            field = value
            mBinding?.tvSubTitle?.visibility = View.VISIBLE
            mBinding?.tvSubTitle?.text = field
        }

    var title:String = ""
        set(value) {
            field = value
            mBinding?.tvTitle?.text = value
        }

    var onItemClicked: ((itemView: View?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * The three constructors that take attributes read them, while the context-only one skips
     * styled attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context,attrs)
    }

    private fun init(context: Context,attrs: AttributeSet? = null) {
        mBinding = LayoutItemNotificationBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            try {
                // Reads the SettingItemLayout styleable, so XML uses the setting_ attribute names.
                context.obtainStyledAttributes(attrs,R.styleable.SettingItemLayout).apply {
                    // A missing title attribute becomes an empty string.
                    title = getString(R.styleable.SettingItemLayout_setting_title) ?: ""
                    // If the sub-title attribute is missing, the setter is skipped and the view is
                    // hidden directly.
                    getString(R.styleable.SettingItemLayout_setting_sub_title)?.let {
                        subTitle = it
                    } ?: kotlin.run {
                        mBinding?.tvSubTitle?.visibility = View.GONE
                    }
                    // A missing icon gives null, which the icon setter ignores, so the icon view
                    // keeps its layout default.
                    icon = getDrawable(R.styleable.SettingItemLayout_setting_icon)
                    recycle()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        initView()
    }

    private fun initView() {
        mBinding?.root?.setOnClickListener { onItemClicked?.invoke(this) }
    }
}
