/*
 * Shows a full-screen coach overlay that plays a GIF under a close button. setGifResource starts a
 * Glide load and makes the close button visible once the target reports the GIF loaded.
 * setListener installs a listener whose back, close, dismiss and badge callbacks each run
 * hideWithReveal, a circular reveal shrinking into the top-left corner. Until setListener or the
 * listener property is set, back presses and close taps do nothing.
 */
package com.zalmevex.coachmarkview

import android.app.Activity
import android.content.res.Resources
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewAnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import kotlin.math.pow
import kotlin.math.sqrt

class GifCoachView(context: Activity) :
    ConstraintLayout(context) {

    var listener: CoachMarkListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val duration: Long = 1000

    /**
     * The display diagonal plus 100 px; for 1080 by 2400 that is about 2631.8 + 100 = 2731.8, so
     * from the top-left reveal centre the circle reaches the far corner with margin.
     */
    val radius: Float = (sqrt(
        (Resources.getSystem().displayMetrics?.widthPixels?.toFloat()
            ?: DEFAULT_VALUE.toFloat()).toDouble().pow(2).toFloat() +
                (Resources.getSystem().displayMetrics?.heightPixels?.toFloat()
                    ?: DEFAULT_VALUE.toFloat()).toDouble().pow(2).toFloat()
    ) + 100).toFloat()

    private val closeButton: AppCompatImageView
    val gifView: AppCompatImageView

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_coach_gif, this, false)
        addView(root)
        closeButton = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_cancel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.iv_cancel)
            )
        // The layout must also contain the GIF view
        gifView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_gif)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.iv_gif)
            )
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        // Consumes every key event while focused; only back reaches the listener.
        setOnKeyListener { _, code, _ ->
            if (code == KeyEvent.KEYCODE_BACK) {
                listener?.onBackPressedInCouch()
            }
            true
        }
        closeButton.setOnClickListener {
            listener?.onCloseButtonClickInCouch()
        }
    }

    /**
     * Every call starts a new load, even with the same value.
     */
    fun setGifResource(gifResource: Int) {
        loadGif(gifResource)
    }

    /** Calls [onClosed] once the coach mark has closed; back and the close button close it. */
    fun setListener(onClosed: () -> Unit) {
        // Each call replaces the previous listener; every triggering callback starts a new reveal,
        // even while one is already running.
        listener = object : CoachMarkListener {
            override fun onBackPressedInCouch() = hideWithReveal()
            override fun onCloseButtonClickInCouch() = hideWithReveal()
            override fun onDismiss() = hideWithReveal()
            override fun onBadgeClick() = hideWithReveal()
            override fun onClosed() = onClosed()
        }
    }

    private fun loadGif(gifResource: Int) {
        val gifLoadListener: GifLoadListener = object : GifLoadListener {
            override fun onGifLoaded() {
                // post moves the visibility change onto the view's UI message queue, whichever
                // thread delivers the callback.
                post {
                    closeButton.visibility = VISIBLE
                }
            }
        }
        val gifResourceTarget = GifResourceTarget(GifDrawableSetter(this), gifLoadListener)

        // Glide.with(context) ties the request to the hosting activity's lifecycle, and
        // DiskCacheStrategy.NONE keeps the GIF out of Glide's disk cache.
        val gifRequest: RequestBuilder<GifDrawable> =
            Glide.with(context)
                .asGif()
                .load(gifResource)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        gifRequest.into(gifResourceTarget)
    }

    fun hideWithReveal() {
        // The button is hidden before the animation starts so it cannot be tapped while the
        // overlay closes.
        closeButton.visibility = GONE
        val anim = ViewAnimationUtils.createCircularReveal(
            this,
            0, 0,
            radius, 0f
        )
        anim.duration = duration
        anim.addListener(CloseAnimatorListener(this@GifCoachView))
        anim.start()
    }
}
