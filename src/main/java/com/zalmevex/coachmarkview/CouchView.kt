/*
 * Shows a full-screen coach overlay: a close button over a horizontally paged RecyclerView of
 * CouchData cards. The first init block binds the views and the second wires them, so their order
 * matters. Back presses and close taps are only forwarded to the listener, while closing happens
 * in hideWithReveal as a shrinking circular reveal. dispatchDraw paints two colour layers under
 * the children on every frame.
 */
package com.zalmevex.coachmarkview

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kotlin.math.pow
import kotlin.math.sqrt

class CouchView(context: Context, list: ArrayList<CouchData>?, val listener: CoachMarkListener?) :
    ConstraintLayout(context) {

    val duration: Long = 1000

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val closeButton: AppCompatImageView
    private val rvCouch: RecyclerView

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_couch_for_screen, this, false)
        addView(root)
        closeButton = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_cancel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.iv_cancel)
            )
        rvCouch = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_couch)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.rv_couch)
            )
    }

    internal var screenOrientationHelper: ImmersiveModeHelper? = null

    init {
        // Stays null unless the context is an AppCompatActivity; landscape is checked only once,
        // here at construction.
        screenOrientationHelper = (context as? AppCompatActivity)?.let {
            ImmersiveModeHelper(it)
        }
        // Enable the immersive mode helper when the device is in landscape
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenOrientationHelper?.installListener()
        }
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        // Returns true for every key, so this view consumes all key events while focused; only
        // back also notifies the listener.
        setOnKeyListener { _, code, _ ->
            if (code == KeyEvent.KEYCODE_BACK) {
                listener?.onBackPressedInCouch()
            }
            true
        }
        closeButton.setOnClickListener {
            listener?.onCloseButtonClickInCouch()
        }
        // Set up RecyclerView with a LinearLayoutManager
        rvCouch.layoutManager =
            LinearLayoutManager(rvCouch.context, LinearLayoutManager.HORIZONTAL, false)

        // Set up the adapter for the RecyclerView
        rvCouch.adapter = list?.let { CouchAdapter(it) }

        // Get colors for active and inactive circles
        val activeIndicatorColor =
            ContextCompat.getColor(rvCouch.context, R.color.inactive)
        val inactiveIndicatorColor =
            ContextCompat.getColor(rvCouch.context, R.color.white)

        // Add PageIndicatorDecoration if there are multiple items in the list
        if ((list?.size ?: DEFAULT_VALUE) > 1) {
            // The dp values become pixels and are truncated by toInt; at density 2.625, 4 dp gives
            // 10.5 and becomes 10 px.
            val radiusInPx = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                rvCouch.context.resources.displayMetrics
            )).toInt()
            val strokeWidthInPx = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                rvCouch.context.resources.displayMetrics
            )).toInt()
            val paddingInPx = (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                rvCouch.context.resources.displayMetrics
            )).toInt()
            rvCouch.addItemDecoration(
                PageIndicatorDecoration(
                    radiusInPx,
                    strokeWidthInPx,
                    paddingInPx, inactiveIndicatorColor
                )
            )
        }
        // Settles each fling on a single card, so the list behaves as pages.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rvCouch)
    }

     /**
      * Initialised after the init blocks, in declaration order; the reveals are centred at
      * (0, revealCenterY). This is the whole-display width, not this view's; it falls back to 0
      * without metrics.
      */
     val revealCenterY = Resources.getSystem().displayMetrics?.widthPixels?.toFloat() ?: DEFAULT_VALUE.toFloat()
     /**
      * The display diagonal plus the display height, in pixels; for 1080 by 2400 that is about
      * 2631.8 + 2400 = 5031.8, while the farthest corner lies only about 1705 px from the centre
      * (0, 1080), so the starting circle covers that screen.
      */
     val radius = sqrt(
             revealCenterY.toDouble().pow(2).toFloat() +
             (Resources.getSystem().displayMetrics?.heightPixels?.toFloat() ?: DEFAULT_VALUE.toFloat()).toDouble().pow(2).toFloat()
     ) + (Resources.getSystem().displayMetrics?.heightPixels?.toFloat() ?: DEFAULT_VALUE.toFloat())

    /**
     * Must run while the view is attached to a window, since a circular reveal cannot start on a
     * detached view; the circle shrinks from radius to 0 over duration, and CloseAnimatorListener
     * receives this view.
     */
    fun hideWithReveal() {
        closeButton.visibility = View.GONE
        val anim = ViewAnimationUtils.createCircularReveal(this,
            0, revealCenterY.toInt(),
            radius, 0f)
        anim.duration = duration
        anim.addListener(CloseAnimatorListener(this@CouchView))
        anim.start()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A new Paint is built on every draw; both fills cover the whole canvas, the red layer
        // over the first, and super then draws the children above them.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.color_full_screen_layer)
        paint.style = Paint.Style.FILL
        canvas.drawPaint(paint)
        paint.color = ContextCompat.getColor(context, R.color.color_full_screen_red)
        paint.style = Paint.Style.FILL
        canvas.drawPaint(paint)
        super.dispatchDraw(canvas)
    }
}
