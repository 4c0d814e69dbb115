/*
 * Expandable row view that inflates its layout into itself, reads a title, expanded text and image
 * from XML attributes, and switches between collapsed and expanded when the title area is tapped.
 * Every assignment to isExpand, from code or from a tap, notifies expandCollapseListener, plays a
 * slide animation on the expanded text and rotates the arrow icon 180 degrees over 300 ms.
 * Property setters write into the inflated binding, so they only change views once init has run.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutLightStatesExpminBinding

class LightStatesExpMin : ConstraintLayout {
    /**
     * Null until init inflates the layout; setters reach views through it with safe calls, so they
     * only update their backing field while it is null.
     */
    private var mBinding: LayoutLightStatesExpminBinding? = null

    var title: String = ""
        set(value) {
            field = value
            mBinding?.tvTitle?.text = field
        }
    var expTitle: String = ""
        set(value) {
            field = value
            mBinding?.tvExpandedContent?.text = field
        }
    var expandCollapseListener: ((b:Boolean) -> Unit)? = null
    /**
     * There is no equality check, so assigning the current value again still notifies the listener
     * and replays the animations. True rotates the arrow from 0 to 180 degrees, and false rotates
     * it from 180 back to 0.
     */
    var isExpand: Boolean = false
        set(value) {
            field = value
            expandCollapseListener?.invoke(field)
            if (isExpand) {
                expand()
                rotateTheView(0f, 180f)
            } else {
                collapse()
                rotateTheView(180f, 0f)
            }
        }

    private var image: Drawable? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun collapse() {
        mBinding?.tvExpandedContent?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_down
            )
        )
        mBinding?.tvExpandedContent?.apply { com.zalmevex.xsafesdk.utils.ViewAnimationUtils.collapse(this) }
    }

    private fun expand() {
        mBinding?.tvExpandedContent?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_up
            )
        )
        mBinding?.tvExpandedContent?.apply { com.zalmevex.xsafesdk.utils.ViewAnimationUtils.expand(this) }
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = LayoutLightStatesExpminBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs the collapse path and turns the arrow to 0 during construction.
        // expandCollapseListener is still null at this point, so no callback fires.
        isExpand = false
        attrs?.let {
            try {
                // Attributes missing from the XML come back null and become empty text or no
                // image. Any exception here is only printed, and the defaults stay.
                val array = context.obtainStyledAttributes(it, R.styleable.LightStatesExpMin)
                title = (array?.getString(R.styleable.LightStatesExpMin_title) ?: "")
                expTitle = (array?.getString(R.styleable.LightStatesExpMin_expInfo) ?: "")
                setImage(array?.getDrawable(R.styleable.LightStatesExpMin_stateImg))
                array?.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Each tap flips the state, and the isExpand setter then does the listener call and the
        // animation.
        mBinding?.clLigTitle?.setOnClickListener { isExpand = !isExpand }
    }

    private fun rotateTheView(cur: Float, to: Float) {
        val animator = ObjectAnimator.ofFloat(mBinding?.ivExpand, "rotation", cur, to)
        animator.duration = 300
        animator.start()
    }

    /**
     * Stores the drawable in image and shows it on ivImage; passing null clears the image view.
     */
    private fun setImage(img:Drawable?) {
        image = img
        mBinding?.ivImage?.apply { setImageDrawable(img) }
    }

}
