/*
 * Row view for a device list that inflates its layout binding into itself at construction and then
 * pushes each property assignment straight into the bound views. Title, sub-title, icons, the
 * unsubscribed flag and the shared-status text are all set from code; nothing is read from XML
 * attributes. One callback serves both click targets. A null argument means the whole row was
 * tapped, and a non-null view means the button was tapped. The setters only reach the views once
 * the binding exists, so values are applied from the first assignment after construction.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutItemMyDevicesBinding

class MyDevicesItemLayout : ConstraintLayout {
    private var mBinding: LayoutItemMyDevicesBinding? = null
    /**
     * A null drawable is ignored, so the button keeps whatever image it had before.
     */
    var editIcon: Drawable? = null
        set(value) {
            field = value
            value?.let {
                mBinding?.btnCb?.setImageDrawable(value)
            }
        }

    /**
     * Setting a drawable reveals the type icon, but setting null never hides it again.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            value?.let {
                mBinding?.ivTypeIcon?.visibility = View.VISIBLE
                mBinding?.ivTypeIcon?.setImageDrawable(value)
            }
        }

    /**
     * Any assignment, even an empty string, makes the sub-title view visible.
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

    /**
     * Handed to the layout's binding variable, so the XML expressions decide what changes on
     * screen.
     */
    var unSubscribed: Boolean = false
        set(value) {
            field = value
            mBinding?.unSubscribed = value
        }

    private var sharedStatus:String = ""
        set(value) {
            field = value
            // The status is inserted into the shared_status string resource, so its wording and
            // position come from the resources.
            mBinding?.tvShared?.text = context?.getString(R.string.shared_status,sharedStatus)
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Every constructor routes here. Property initial values do not run their setters, so nothing
     * is pushed to the views until a property is assigned after this.
     */
    private fun init(context: Context) {
        mBinding = LayoutItemMyDevicesBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // Row taps pass null while button taps pass this layout, which lets a single callback tell
        // the two apart.
        mBinding?.root?.setOnClickListener { onItemClicked?.invoke(null) }
        mBinding?.btnCb?.setOnClickListener { onItemClicked?.invoke(this) }
    }
}
