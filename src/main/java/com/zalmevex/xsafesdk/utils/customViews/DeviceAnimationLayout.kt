/*
 * A ConstraintLayout that shows a device image, a router image and a message, and animates all
 * three together. Each constructor sets the message to the keep_nearby string and applies the same
 * default router icon and slide animation resources. It then calls init to inflate the binding
 * into this view and apply the router image. Nothing moves until a caller invokes startAnimation,
 * which loads a fresh animation for each of the three views and starts it at once.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DeviceAnimLayoutBinding

class DeviceAnimationLayout : ConstraintLayout {

    var text : String? = null
        set(value) {
            field = value
            mBinding?.msg?.setText(value)
        }

    var deviceImage : Drawable? = null
        set(value) {
            field = value
            // Reads the field just assigned, so it shows the same drawable as value; null clears
            // the image.
            mBinding?.ivDevice?.setImageDrawable(deviceImage)
        }

    /**
     * Tracks the resource currently shown on the router view; kept in sync by
     * setRouterImageDrawable.
     */
    private var routerImageDrawable : Int = R.drawable.ic_icon_router_wifi

    private var deviceAnimRes: Int = R.anim.device_slide_anim
    private var textAnimRes: Int = R.anim.text_slide_anim
    private var routerAnimRes: Int = R.anim.router_slide_anim

    /**
     * Each call inflates a new Animation, so the three views never share one animation instance or
     * its timing state.
     */
    private fun getDeviceAnim() : Animation
    {
        return AnimationUtils.loadAnimation(context, deviceAnimRes)
    }

    private fun getRouterAnim() : Animation
    {
        return AnimationUtils.loadAnimation(context, routerAnimRes)
    }

    private fun getTextAnim() : Animation
    {
        return AnimationUtils.loadAnimation(context, textAnimRes)
    }


    private var mBinding : DeviceAnimLayoutBinding? = null

    constructor(context: Context) : super(context)
    {
        // this.context is the view's own context, already set by the super constructor.
        this.text = this.context?.getString(R.string.keep_nearby)
        this.routerImageDrawable = R.drawable.ic_icon_router_wifi
        this.deviceAnimRes = R.anim.device_slide_anim
        this.textAnimRes = R.anim.text_slide_anim
        this.routerAnimRes = R.anim.router_slide_anim
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    {
        this.text = this.context?.getString(R.string.keep_nearby)
        this.routerImageDrawable = R.drawable.ic_icon_router_wifi
        this.deviceAnimRes = R.anim.device_slide_anim
        this.textAnimRes = R.anim.text_slide_anim
        this.routerAnimRes = R.anim.router_slide_anim
        init(context)
    }
    constructor(context: Context, attributeSet: AttributeSet?, styles: Int) : super(context, attributeSet, styles)
    {
        this.text = this.context?.getString(R.string.keep_nearby)
        this.routerImageDrawable = R.drawable.ic_icon_router_wifi
        this.deviceAnimRes = R.anim.device_slide_anim
        this.textAnimRes = R.anim.text_slide_anim
        this.routerAnimRes = R.anim.router_slide_anim
        init(context)
    }

    private fun init(context: Context)
    {
        // Attached directly to this layout, so the inflated views become its children.
        mBinding = DeviceAnimLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        //Default Drawable For Router
        setRouterImageDrawable(R.drawable.ic_icon_router_wifi)
    }

    /**
     * Stores the resource id and shows it on the router view in one place, keeping the two
     * consistent.
     */
    private fun setRouterImageDrawable(resourceDrawable: Int) {
        routerImageDrawable = resourceDrawable
        mBinding?.ivRouter?.setImageResource(resourceDrawable)
    }

    fun startAnimation()
    {
        // Calling this again replaces any running animation on these views and restarts it.
        mBinding?.ivDevice?.startAnimation(getDeviceAnim())
        mBinding?.ivRouter?.startAnimation(getRouterAnim())
        mBinding?.msg?.startAnimation(getTextAnim())
    }
}
