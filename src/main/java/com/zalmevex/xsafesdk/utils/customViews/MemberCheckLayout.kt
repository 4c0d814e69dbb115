/*
 * Selectable member row that inflates its layout into itself and shows a title, an optional
 * subtitle and an optional profile image. Its checked state lives in the ivMemMore view, not in a
 * field. A tap anywhere on the root flips that state, and ivMemMore's checked-change listener
 * passes the new value to onItemClicked. Every constructor accepts XML attributes, but none of
 * them reads them.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.utils.customViews.ImageInfo
import com.zalmevex.xsafesdk.databinding.LayoutItemCheckMemberBinding

class MemberCheckLayout : ConstraintLayout {
    private var mBinding: LayoutItemCheckMemberBinding? = null

    var title: String = ""
        set(value) {
            field = value
            mBinding?.tvTitleTxt?.text = field
        }
    var subTitle: String = ""
        set(value) {
            field = value
            // Any assignment makes the subtitle visible, even an empty string, and nothing here
            // hides it again.
            mBinding?.tvSubTitleTxt?.visibility = View.VISIBLE
            mBinding?.tvSubTitleTxt?.text = field
        }
    var ivProfileInfo: ImageInfo? = null
        set(value) {
            field = value
            // Assigning null leaves the image view as it is rather than hiding it.
            if (value != null) {
                mBinding?.ivProf?.visibility = View.VISIBLE
                mBinding?.ivProf?.setImageInfo(value)
            }
        }

    /**
     * Reads false while the binding is missing.
     */
    var checked: Boolean
        get() = mBinding?.ivMemMore?.isChecked == true
        set(value) {
            mBinding?.ivMemMore?.isChecked = value
        }

    var onItemClicked: ((b: Boolean) -> Unit)? = null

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

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        mBinding =
            LayoutItemCheckMemberBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // The tap only toggles the state. The callback comes from the checked-change listener
        // below, so it receives the value after the flip.
        mBinding?.root?.setOnClickListener { mBinding?.ivMemMore?.apply { isChecked = !isChecked } }
        mBinding?.ivMemMore?.setOnCheckedChangeListener { _, isChecked ->
            onItemClicked?.invoke(isChecked)
        }
    }

}
