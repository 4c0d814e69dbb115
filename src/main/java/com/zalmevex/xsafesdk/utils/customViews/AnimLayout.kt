/*
 * Hosts one image that either plays a view Animation loaded from a resource id or shows a GIF
 * through loadGif, chosen by the isGif XML attribute. Construction reads the background, a static
 * drawable, isGif and an inner padding from the AnimLayout styleable, then applies the padding to
 * the image. Nothing plays until setResourceOrAnim supplies an id, which is stored in anim or
 * gifResource and passed to loadAnimation. pauseAnimation and restartAnimation reuse that stored
 * state, so the id must be set first.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AnimLayoutBinding
import com.zalmevex.xsafesdk.utils.imageClear
import com.zalmevex.xsafesdk.utils.loadGif

class AnimLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinding: AnimLayoutBinding? = null
    /**
     * Static drawable from XML. In non-GIF mode it is set just before the animation starts; GIF
     * mode never uses it.
     */
    private var resource: Drawable? = null
    private var anim: Int? = null
    private var isGif: Boolean = false
    private var gifResource: Int? = null
    private var padding = 0

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            try {
                val typeArray = context.obtainStyledAttributes(
                    attrs, R.styleable.AnimLayout
                )
                background = typeArray.getDrawable(R.styleable.AnimLayout_background)
                resource = typeArray.getDrawable(R.styleable.AnimLayout_resource)
                isGif = typeArray.getBoolean(R.styleable.AnimLayout_isGif, false)
                // The dimension is in pixels, truncated to Int, and later applied equally to all
                // four sides of the image.
                padding = typeArray.getDimension(R.styleable.AnimLayout_inner_padding, 0F).toInt()
                // An exception before this line skips recycling and leaves the remaining fields at
                // their defaults.
                typeArray.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mBinding = AnimLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.ivAnimDrawable?.setPadding(padding,padding,padding,padding)
    }

    private fun loadAnimation() {
        try {
            if (isGif) {
                mBinding?.ivAnimDrawable?.let { iv ->
                    loadGif(
                        context,
                        gifResource?:-1
                    ) { drawable ->
                        try {
                            iv.setImageDrawable(drawable)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                resource?.let { mBinding?.ivAnimDrawable?.setImageDrawable(it) }
                // This runs on every call, so a non-GIF reload replays the animation from its
                // start.
                mBinding?.ivAnimDrawable?.startAnimation(anim?.let { AnimationUtils.loadAnimation(context, it) })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAnim(value: Int?) {
        anim = value
        loadAnimation()
    }

    private fun setGifResource(value: Int?) {
        gifResource = value
        loadAnimation()
    }

    fun pauseAnimation(){
        if(isGif){
            // Pausing in GIF mode clears the image and drops the stored id, so showing the GIF
            // again needs another setResourceOrAnim call.
            mBinding?.ivAnimDrawable?.imageClear()
            setGifResource(null)
        } else {
            mBinding?.ivAnimDrawable?.animate()?.cancel()
            mBinding?.ivAnimDrawable?.clearAnimation()
        }
    }

    fun restartAnimation(){
        // Restart does nothing in GIF mode.
        if(!isGif){
            mBinding?.ivAnimDrawable?.animate()?.start()
            // loadAnimation reloads the stored anim id, so the animation starts over rather than
            // resuming.
            loadAnimation()
        }
    }

    fun setResourceOrAnim(value: Int){
        // The same int is read as either a GIF resource or an animation resource, depending on
        // isGif as read at construction.
        if(isGif){
            setGifResource(value)
        }else{
            setAnim(value)
        }
    }
}
