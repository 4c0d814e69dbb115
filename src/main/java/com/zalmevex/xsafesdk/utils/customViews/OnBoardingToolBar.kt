/*
 * Toolbar for an onboarding flow that inflates its binding and forwards back and close taps to a
 * listener that can be swapped at any time. Its title, progress bar range and value, back-button
 * flag and own visibility are plain properties. Each setter writes through to the bound views, and
 * the few public methods just assign those properties.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.OnboardingToolbarBinding

class OnBoardingToolBar : ConstraintLayout {
    private var listener: OnToolBarEvent? = null
    private var mBinding: OnboardingToolbarBinding? = null

    var progressMax: Int = 0
        set(value) {
            field = value
            mBinding?.deviceProgress?.max = value
        }

    var progressValue: Int = 0
        set(value) {
            field = value
            mBinding?.deviceProgress?.progress = value
        }

    var title: String = ""
        set(value) {
            field = value
            mBinding?.title?.text = value
        }

    var isBackEnable:Boolean = false
        set(value) {
            field = value
            mBinding?.isBackEnable = value
        }

    var isShow:Boolean = false
        set(value) {
            field = value
            // Hidden uses GONE, so the toolbar frees its space in the parent.
            visibility = if (value) View.VISIBLE else View.GONE
        }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * These constructors require non-null attributes, and none of the attributes are read.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, def: Int) : super(context, attrs, def) {
        initView(context)
    }

    private fun initView(context: Context) {
        mBinding = OnboardingToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        // The initial false never ran the setter, so it is assigned here to push it into the
        // binding.
        isBackEnable = false
        // Only the back and close ids are handled. Other ids, or a missing listener, do nothing.
        mBinding?.clickHandler = View.OnClickListener { view ->
            when (view.id) {
                R.id.iv_back -> listener?.onBackPressed()
                R.id.iv_close -> listener?.onClosePressed()
            }
        }
    }

    fun isBackEnabled(isEnabled:Boolean){
        isBackEnable = isEnabled
    }

    fun setListener(toolBarListener:OnToolBarEvent){
        listener = toolBarListener
    }

    fun showToolbar(isShow:Boolean){
        this.isShow = isShow
    }

    fun updateProgress(progress:Int){
        progressValue = progress
    }

    /**
     * Callbacks for the two toolbar buttons. Implementations receive them on each matching tap.
     */
    interface OnToolBarEvent {
        fun onBackPressed()
        fun onClosePressed()
    }
}
