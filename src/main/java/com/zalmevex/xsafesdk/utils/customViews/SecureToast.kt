/*
 * A custom ConstraintLayout that shows a short message on screen and then removes itself.
 * showToast fills the inflated layout, adds this view to the given parent, runs the show animation
 * and starts a one-shot timer. When the timer ends, handleDismiss runs the hide animation and
 * detaches the view once it finishes, so a single call drives the whole lifecycle.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.databinding.LayoutToastBinding
import com.zalmevex.xsafesdk.utils.ViewAnimationUtils
import com.zalmevex.xsafesdk.utils.getToPx
import com.zalmevex.xsafesdk.utils.removeSelf

class SecureToast : ConstraintLayout {

        private var mBinding: LayoutToastBinding? = null
    private var countDownTimer: CountDownTimer? = null
        private var mParent: ViewGroup? = null

        constructor(context: Context): super(context) { initView(context) }
        constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { initView(context) }
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { initView(context) }
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) { initView(context) }

        private fun handleDismiss(){
            // Removal waits for onAnimationEnd so the view stays attached while the hide animation
            // runs.
            with(ViewAnimationUtils) { this@SecureToast.hideView(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation : Animator){
                    this@SecureToast.removeSelf()
                }
            }) }
        }


        private fun handleLayout(){
            val lp = layoutParams as? LayoutParams
            // Pins both horizontal edges to the parent's id, or to 0 while no parent has been
            // stored.
            lp?.startToStart = mParent?.id?:0
            lp?.endToEnd = mParent?.id?:0
            layoutParams = lp
        }


        private fun initTimer(duration: Long){
            // Interval equals duration, so the timer just delays onFinish; with the default 2500
            // the toast starts hiding about 2.5 s after showToast.
            countDownTimer = object : CountDownTimer(duration, duration){
                override fun onTick(millisUntilFinished : Long){

                }

                override fun onFinish(){
                    // The reference is dropped before dismissing, so a finished timer is not kept.
                    countDownTimer = null
                    handleDismiss()
                }
            }.start()
        }

        private fun initView(context: Context){
            mBinding = LayoutToastBinding.inflate(LayoutInflater.from(context), this, true)
        }

        fun showToast(message : String, parent : ViewGroup, marginTop : Int, duration : Long = 2500){
            // marginTop passes through getToPx before the binding applies it.
            mBinding?.setMarginTop(marginTop.getToPx().toInt())
            mBinding?.tvMsg?.text = message
            mParent = parent
            // The view must have no parent yet, since addView rejects a child that is already
            // attached; it is added before showView so the animation runs on an attached view.
            mParent?.addView(this)
            with(ViewAnimationUtils) { this@SecureToast.showView(null) }
            initTimer(duration)
        }
    }
