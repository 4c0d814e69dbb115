/*
 * Draws a full-screen coach mark overlay: a colored layer with a transparent circular hole around
 * an anchor view, and an info card with icon, title and subtitle placed just below that hole. The
 * constructor inflates and binds the card, fills it from the data, routes the back key and badge
 * clicks to the listener, and posts two visibility runnables. startReveal runs a circular reveal
 * that shrinks from animRadius down to getRevealRadius() around the anchor. dispatchDraw repaints
 * the layer and moves the card on every draw. It reads the same anchorView, animRadius and reveal
 * radius as startReveal, so the hole and the reveal's end circle match.
 */
package com.zalmevex.coachmarkview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.SecondaryLayoutBinding
import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("ViewConstructor")
internal class CoachMarkLayout2(
    context: Context,
    internal val anchorView: View?,
    info: CouchData?,
    val listener: CoachMarkListener?,
) : ConstraintLayout(context) {

    /**
     * Radius of the colored layer circle. It is set only in init, to the screen diagonal plus 100
     * px, so the circle covers the whole view wherever the anchor is. startReveal also uses it as
     * the starting radius.
     */
    internal var animRadius: Float = 0f
        private set
    /**
     * Reveal animation length in milliseconds, passed to the animator in startReveal.
     */
    val duration: Long = 1000L
    internal val bindings: SecondaryLayoutBinding
    /**
     * Created only when the context is an AppCompatActivity; otherwise it stays null and landscape
     * setup is skipped.
     */
    var screenOrientationHelper: ImmersiveModeHelper? = null

    /**
     * postInvalidate, unlike invalidate, also works off the UI thread, and it makes dispatchDraw
     * repaint with the new radius.
     */
    private fun setAnimRadius(radius: Float) {
        animRadius = radius
        postInvalidate()
    }

    /**
     * Computes half the anchor's diagonal, raises it to a floor, and adds 3 dp. Example: a 40x40
     * px anchor gives sqrt(20²+20²) ≈ 28.3, raised to 60; at density 2 the 3 dp is 6 px, giving
     * 66.
     */
    fun getRevealRadius(): Float {
        anchorView?.run {
            var circularRadius = sqrt(
                ((width / 2).toFloat()).pow(2.toFloat()) +
                        ((height / 2).toFloat()).pow(2.toFloat())
            )
            // Any half-diagonal under 50 becomes 60, so small anchors still get a visible hole.
            if (circularRadius < 50f)
                circularRadius = 60f
            // The 3 dp padding is truncated to whole pixels before it is added.
            return (circularRadius + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3f, this@CoachMarkLayout2.context.resources.displayMetrics
            ).toInt())
        }
        // Without an anchor the hole and the reveal's end radius are both 0.
        return 0f
    }

    init {
        // Full physical screen diagonal plus 100 px. Example: 1080x1920 gives sqrt(1080²+1920²) ≈
        // 2202.9, so the result is about 2302.9.
        val screenSize = sqrt(
            (Resources.getSystem().displayMetrics?.widthPixels?.toFloat() ?: 0f).pow(2) +
                    (Resources.getSystem().displayMetrics?.heightPixels?.toFloat() ?: 0f).pow(
                        2
                    )
        ) + 100

        // Passing this as the parent with attachToRoot false supplies layout params; addView then
        // attaches the card explicitly.
        val couchView = LayoutInflater.from(context).inflate(R.layout.layout_couch_view, this, false)
        addView(couchView)
        bindings = bindCouchView(couchView)

        // Only an AppCompatActivity context gets a helper; any other context leaves it null.
        screenOrientationHelper = (context as? AppCompatActivity)?.let { ImmersiveModeHelper(it) }

        // Portrait orientation installs no listener, so the system bars are left as they are.
        resources?.configuration?.apply {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape: hide the system bars again whenever they reappear
                screenOrientationHelper?.installListener()
            }
        }

        setAnimRadius(screenSize)
        bindings.run {
            // A null info or icon falls back to resource id 0.
            thumbnail.setImageResource(info?.icon ?: NO_RESOURCE)
            label.text = info?.title
            caption.text = info?.subTitle
        }

        // The view must be focusable and focused, or the key listener below never receives the
        // back key.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()

        // Only the UP event of BACK is consumed and triggers onDismiss; the DOWN event and all
        // other keys return false.
        setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                listener?.onDismiss()
                return@setOnKeyListener true
            }
            false
        }

        // set click listener
        bindings.run {
            badge.setOnClickListener {
                listener?.onBadgeClick()
            }
        }

        // Both runnables run on the main looper after the constructor returns, in the order
        // posted.
        Handler(Looper.getMainLooper()).post(VisibilityRunnable(true, this))
        Handler(Looper.getMainLooper()).post(VisibilityRunnable(this))
    }

    /**
     * Binds the children of the inflated coach mark layout,
     * failing with the resource name of the first missing one
     */
    private fun bindCouchView(root: View): SecondaryLayoutBinding {
        // The cast throws if the inflated root is not a ConstraintLayout.
        val rootLayout = root as ConstraintLayout
        // missingId is updated before each lookup, so on failure it holds the id of the first
        // child not found.
        var missingId = R.id.couch_info
        val content = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId)
        if (content != null) {
            missingId = R.id.couch_title
            val label = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
            if (label != null) {
                missingId = R.id.iv_cancel
                val badge = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
                if (badge != null) {
                    missingId = R.id.iv_couch_info
                    val thumbnail = ViewBindings.findChildViewById<AppCompatImageView>(root, missingId)
                    if (thumbnail != null) {
                        missingId = R.id.sub_title
                        val caption = ViewBindings.findChildViewById<AppCompatTextView>(root, missingId)
                        if (caption != null) {
                            return SecondaryLayoutBinding(rootLayout, content, label, badge, thumbnail, caption)
                        }
                    }
                }
            }
        }
        // The error names that resource, e.g. the id of the title view when only the content
        // container was found.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Responsible for the circle reveal animation of the overlay
     */
    fun startReveal() {
        // The runnable runs only after this method returns, so after the animation has started.
        Handler(Looper.getMainLooper()).post(VisibilityRunnable(false, this))
        val rect = Rect()
        val location = IntArray(2)
        // With a null anchor the location stays [0, 0] and the rect is empty.
        anchorView?.getLocationInWindow(location)
        with(rect) {
            left = location[0]
            top = location[1]
            right = left + (anchorView?.width ?: 0)
            bottom = top + (anchorView?.height ?: 0)
        }

        val visibleRect = Rect()
        (context as AppCompatActivity)?.window?.decorView?.getWindowVisibleDisplayFrame(
            visibleRect
        )
        // The visible frame's top is subtracted from the anchor's window y. This matches the
        // view's own coordinates when the view's top sits at that offset.
        val statusBarHeight = visibleRect.top
        // animate reveal layout
        ViewAnimationUtils.createCircularReveal(
            this@CoachMarkLayout2,
            getCenterX(rect).toInt(),
            (getCenterY(rect) - statusBarHeight).toInt(),
            animRadius,
            getRevealRadius()
        ).apply {
            // The animation shrinks the visible circle from animRadius to the hole radius, e.g.
            // from about 2302.9 to 66 px, over one second.
            setDuration(this@CoachMarkLayout2.duration)
            addListener(CloseAnimatorListener(this@CoachMarkLayout2))
            start()
        }
    }

    /**
     * Returns the CENTER_X of target view Eg: FAB or ViewGroup
     */
    fun getCenterX(rect: Rect): Float {
        anchorView?.run {
            // Horizontal center of the anchor in window coordinates; 0 when there is no anchor.
            return rect.left + (width / 2).toFloat()
        }
        return 0f
    }

    /**
     * Returns the CENTER_Y of target view Eg: FAB or ViewGroup
     */
    fun getCenterY(rect: Rect): Float {
        anchorView?.run {
            // Vertical center in window coordinates; callers subtract the status bar offset
            // themselves.
            return rect.top + (height / 2).toFloat()
        }
        return 0f
    }

    /**
     * Responsible for drawing the background of the overlay
     *
     * @param canvas provided by the OS
     *   calculates target view/ FAB center position
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Zero-size views skip the layer, since a bitmap cannot be created with a 0 width or
        // height; the card is still drawn by super.
        if (width > 0 && height > 0) {
            // An offscreen bitmap is used so the CLEAR pass erases only this layer's pixels, not
            // content drawn on the real canvas.
            val secondLayer: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val secondLayerCanvas = Canvas(secondLayer)
            val rect = Rect()
            val location = IntArray(2)
            anchorView?.getLocationInWindow(location)
            with(rect) {
                left = location[0]
                top = location[1]
                right = left + (anchorView?.width ?: 0)
                bottom = top + (anchorView?.height ?: 0)
            }
            val visibleRect = Rect()
            (context as AppCompatActivity)?.window?.decorView?.getWindowVisibleDisplayFrame(
                visibleRect
            )
            val statusBarHeight = visibleRect.top
            val x = getCenterX(rect)
            val y = getCenterY(rect) - statusBarHeight
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = ContextCompat.getColor(context, R.color.color_white_layer)
            paint.style = Paint.Style.FILL
            secondLayerCanvas.drawCircle(x, y, animRadius, paint)
            paint.color = ContextCompat.getColor(context, R.color.color_red_couch)
            paint.style = Paint.Style.FILL
            secondLayerCanvas.drawCircle(x, y, animRadius, paint)
            // CLEAR sets the pixels inside the reveal radius to transparent, which cuts the hole
            // the anchor shows through.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            val targetColor: Int = ContextCompat.getColor(context, R.color.color_red_couch)
            paint.color = targetColor
            secondLayerCanvas.drawCircle(x, y, getRevealRadius(), paint)
            // Distance from the anchor's center to this view's right edge; e.g. width 1080 and
            // center 900 give a margin of 180.
            val screenEnd = width - rect.centerX()
            // Places the card 1.25 reveal radii below the hole's center, a quarter radius under
            // its edge. Example: y 500 and radius 66 give 582.5, truncated to 582.
            val canvasCircleTargetTop = y + getRevealRadius() * 1.25
            // Layout params of any other type leave the card where it is.
            when (bindings.content.layoutParams) {
                is FrameLayout.LayoutParams -> {
                    val params = bindings.content.layoutParams as FrameLayout.LayoutParams
                    params.marginEnd = screenEnd
                    params.topMargin = canvasCircleTargetTop.toInt()
                    bindings.content.layoutParams = params
                }

                is ConstraintLayout.LayoutParams -> {
                    val params = bindings.content.layoutParams as ConstraintLayout.LayoutParams
                    params.marginEnd = screenEnd
                    params.topMargin = canvasCircleTargetTop.toInt()
                    bindings.content.layoutParams = params
                }
            }

            // draw the prepared overlay layer
            canvas.drawBitmap(secondLayer, 0f, 0f, Paint())
        }
        /* this will render the coach mark text layout */
        super.dispatchDraw(canvas)
    }

    companion object {
        /**
         * Resource id used when no icon is supplied.
         */
        private const val NO_RESOURCE = 0
    }

}
