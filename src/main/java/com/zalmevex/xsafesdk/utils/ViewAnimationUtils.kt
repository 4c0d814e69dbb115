/*
 * Animates views in and out: collapse and expand change a view's layout height on each frame, the
 * hideView and showView extensions fade a view's alpha, and the indicator bar variants slide a
 * bitmap snapshot of the bar through its parent's overlay. For the bar, hide and show animate at
 * once if it is laid out, and otherwise wait for a one-shot global layout listener before calling
 * the private hideView or showView. Those draw the snapshot into parent.overlay, move its bounds
 * with a ValueAnimator through updateHideBounds or updateShowBounds, remove it when the animator
 * ends, and post a delayed visibility change. The object-wide pendingGone lets a later showView
 * cancel a gone action posted by an earlier hideView.
 */
package com.zalmevex.xsafesdk.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalmevex.xsafesdk.utils.customViews.BottomNavigationViewWithIndicator

object ViewAnimationUtils {

    /**
     * Holds the gone action that hideView posted last; this single slot is shared by every bar the
     * object animates.
     */
    private var pendingGone: Runnable? = null

    //function to make the indicator visible
    private fun makeVisible(indicator: BottomNavigationViewWithIndicator) {
        indicator.visibility = View.VISIBLE
    }

    //function to hide the indicator
    private fun makeGone(indicator: BottomNavigationViewWithIndicator) {
        indicator.visibility = View.GONE
    }

    //function called to update the bottom navigation bar with hide icon animation
    private fun updateHideBounds(drawable: BitmapDrawable, indicator: BottomNavigationViewWithIndicator, animator: ValueAnimator) {
        // The value runs from the animator's start top to its end top, and keeping the bottom at
        // top + height moves the snapshot without resizing it. For a bar with top 1800 and height
        // 150 in a parent 1950 tall, the bounds go from 1800..1950 to 1950..2100.
        val top = animator.animatedValue as Int
        drawable.setBounds(indicator.left, top, indicator.right, top + indicator.height)
    }

    //function called to update the bottom navigation bar with show icon animation
    private fun updateShowBounds(drawable: BitmapDrawable,indicator: BottomNavigationViewWithIndicator, animator: ValueAnimator) {
        // Same bounds shift as the hide case, but here the animator runs from the parent's height
        // up to the bar's top, so the snapshot rises into place.
        val top = animator.animatedValue as Int
        drawable.setBounds(indicator.left, top, indicator.right, top + indicator.height)
    }

    //function called to collapse view with animation
    fun collapse(v: View) {
        // Read once before the animation starts, so every frame scales this fixed height down.
        val initialHeight = v.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the view becomes GONE instead of getting height 0, so it takes
                // no space in the layout.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    // Height falls linearly with the interpolated time: 400 px at 0.25 gives 400 -
                    // 100 = 300 px, and requestLayout makes the parent apply it.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        //duration based on height in dp
        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toLong()
        animation.scaleCurrentDuration(2.0f)
        v.startAnimation(animation)
    }

    //function called to expand view with animation
    fun expand(v: View) {
        // Measures at the parent's exact width with an unspecified height to get the full content
        // height. The parent must be a View and must already have its width.
        v.measure(View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight
        // Starting at height 0 before the view becomes visible keeps it from showing at full size
        // before the first frame.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame switches to WRAP_CONTENT rather than keeping the fixed
                // targetHeight, so later content changes still resize the view.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        //duration based on height in dp
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toLong()
        animation.scaleCurrentDuration(2.0f)
        v.startAnimation(animation)
    }

    //function that decides to show hide option
    fun BottomNavigationViewWithIndicator.hide() {
        if (isGone) {
            return
        }
        // The private hideView snapshots the bar with drawToBitmap, which needs a laid-out view,
        // so a bar that is not laid out waits for the next global layout.
        if (isLaidOut) {
            hideView(this)
        } else {
            //wait for layout
            val viewTreeObserver = this.viewTreeObserver ?: return
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Runs on the first layout pass, and the listener then removes itself so later
                    // layouts do not hide the bar again.
                    hideView(this@hide)
                    val viewTreeObserver = this@hide.viewTreeObserver ?: return
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    // animate the view showing hide option
    fun View?.hideView(listener: AnimatorListenerAdapter?) {
        if (this == null) {
            return
        }
        // Fades to alpha 0 over 1000 ms and only then sets the view gone. The listener, which may
        // be null, receives the animator callbacks.
        this.animate()
            .alpha(0f)
            .setDuration(1000)
            .setListener(listener)
            .withEndAction { this.isGone = true }
    }

    //function that decides to show visible option
    fun BottomNavigationViewWithIndicator.show() {
        // Unlike hide, there is no early return when the bar is already visible, so the slide-in
        // always runs.
        if (isLaidOut) {
            showView(this)
        } else {
            //wait for layout
            val viewTreeObserver = this.viewTreeObserver ?: return
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    showView(this@show)
                    val viewTreeObserver = this@show.viewTreeObserver ?: return
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    // animate the view when showing visible
    fun View?.showView(listener: AnimatorListenerAdapter?) {
        if (this == null) {
            return
        }
        // Becomes visible at alpha 0 first, so the fade starts from fully transparent.
        this.isVisible = true
        this.alpha = 0f
        this.animate()
            .alpha(1f)
            .setDuration(1000)
            .setListener(listener)
    }

    // animate the view when show hide option
    private fun hideView(indicator: BottomNavigationViewWithIndicator) {
        // Snapshot of the bar in its current state, drawn into the parent's overlay so it can keep
        // moving after the real bar is gone.
        val bitmap = BitmapDrawable(
            indicator.context.resources,
            indicator.drawToBitmap()
        )
        val parent = indicator.parent as ViewGroup
        bitmap.setBounds(
            indicator.left,
            indicator.top,
            indicator.right,
            indicator.bottom
        )
        parent.overlay.add(bitmap)
        // The real bar leaves the layout at once, and only the overlay copy is seen during the
        // slide.
        indicator.isGone = true
        // Moves the snapshot's top from the bar's top to the parent's bottom edge, which takes it
        // fully below the visible area.
        val animator = ValueAnimator.ofInt(indicator.top, parent.height)
        animator.startDelay = 0
        animator.duration = 1000
        animator.interpolator = AnimationUtils.loadInterpolator(indicator.context, android.R.interpolator.fast_out_linear_in)
        animator.addUpdateListener { updateHideBounds(bitmap, indicator, it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Sets the bar gone again and removes the snapshot, so the overlay does not keep it
            // after the slide.
            override fun onAnimationEnd(animation: Animator) {
                indicator.isGone = true
                parent.overlay.remove(bitmap)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
        // Runs 500 ms after the 1000 ms slide ends, and is kept in pendingGone so showView can
        // cancel it.
        val goneAction = Runnable { makeGone(indicator) }
        pendingGone = goneAction
        indicator.postDelayed(goneAction, 1500L)
    }

    // animate in own view when show visible option as visible
    private fun showView(indicator: BottomNavigationViewWithIndicator) {
        // Cancels a hide that is still waiting, which would otherwise set the bar gone after it is
        // shown.
        indicator.removeCallbacks(pendingGone)
        val parent = indicator.parent as ViewGroup
        // A bar that has not been laid out has no size, and drawToBitmap needs a laid-out view. So
        // the bar is measured at the parent's width and laid out against the parent's bottom edge.
        if (!indicator.isLaidOut) {
            indicator.measure(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
            )
            indicator.layout(
                parent.left,
                parent.height - indicator.measuredHeight,
                parent.right,
                parent.height
            )
        }
        val bitmap = BitmapDrawable(
            indicator.context.resources,
            indicator.drawToBitmap()
        )
        // The snapshot starts just below the parent's bottom, with the bar's own height.
        bitmap.setBounds(
            indicator.left,
            parent.height,
            indicator.right,
            parent.height + indicator.height
        )
        parent.overlay.add(bitmap)
        // Runs opposite to the hide animation, from the parent's bottom to the bar's top, with a
        // decelerating interpolator.
        val animator = ValueAnimator.ofInt(parent.height, indicator.top)
        animator.startDelay = 0
        animator.duration = 1000
        animator.interpolator = AnimationUtils.loadInterpolator(indicator.context, android.R.interpolator.linear_out_slow_in)
        animator.addUpdateListener { updateShowBounds(bitmap, indicator, it) }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                parent.overlay.remove(bitmap)
                indicator.isVisible = true
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
        // This second end listener calls onItemSelected with the currently selected item id and
        // false once the slide finishes.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                indicator.isVisible = true
                indicator.onItemSelected(indicator.selectedItemId, false)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Sets VISIBLE 1500 ms after the start, apart from the animator listeners.
        indicator.postDelayed({ makeVisible(indicator) }, 1500L)
    }
}
