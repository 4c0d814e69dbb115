/*
 * Turns touches on a view into either swipe and tap callbacks or pinch-zoom and pan of a
 * TextureView. onTouch picks a path for each event. A single pointer with isPlayback set goes to a
 * GestureDetector whose GestureListener reports swipes and taps. Any other event, while the
 * TextureView is visible, goes through ZoomScaleDetector and a drag handler, which both edit the
 * shared mMatrix before it is applied with setTransform. Results reach subclasses only through the
 * open no-op hooks at the end.
 */
package com.zalmevex.xsafesdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * The listener only tracks gesture state and decides which hook to call; subclasses override the
 * hooks to act on them.
 */
open class OnSwipeTouchListener(
    ctx: Context,
    val textureView: TextureView? = null,
    private val zoomInSwipe: Boolean = false,
    private val isPlayback: Boolean = false
) : View.OnTouchListener {

    /**
     * Zoom level before the latest onScale step, kept as a Double for the 1.1 comparison that
     * picks the value sent to scaleUI.
     */
    private var scale = 1.0
    private var minScale = 1f
    private var maxScale = 8.0f
    /**
     * Cumulative zoom applied to mMatrix, kept within minScale..maxScale by onScale; panning is
     * allowed only while it is above minScale.
     */
    private var saveScale = 1f
    /**
     * How far the scaled content extends past the view, width * saveScale - width, so translation
     * is held within -right..0; at width 1000 and saveScale 2 this is 1000.
     */
    private var right = 0f
    private var bottom = 0f
    private var mMatrix = Matrix()
    /**
     * Buffer that Matrix.getValues fills so the translation entries can be read.
     */
    private var m = FloatArray(9)

    private var gestureDetector: GestureDetector? = null
    private var zoomScaleDetector: ScaleGestureDetector? = null
    /**
     * Time in ms of the previous tap seen by handleClickEvent, compared against the double-tap
     * timeout.
     */
    private var lastClick: Long = 0
    private var doubleClick = false
    private var isClick = false
    private var isZoomUI = false

    private var mode = NONE
    private var last = PointF()
    private var start = PointF()
    /**
     * Set once onScroll reports a swipe, so handleGestureEvent knows to call onStop on release;
     * type holds the reported Type constant, with 0 meaning none yet.
     */
    private var onSwipe = false
    private var type = 0

    init {
        m = FloatArray(9)
        // Applies an identity transform so the TextureView starts unzoomed, matching the identity
        // mMatrix.
        resetZoom()
        gestureDetector = GestureDetector(ctx, GestureListener())
        zoomScaleDetector = ScaleGestureDetector(ctx, ZoomScaleDetector())
    }

    /**
     * Tells single from double taps on the zoom path. Tap at t=0 with a 300 ms timeout posts a
     * check for t=300; a second tap at t=200 sets doubleClick and calls doubleTap. At t=300 the
     * pending check sees the flag, clears it and skips singleTap.
     */
    private fun handleClickEvent() {
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClick <= ViewConfiguration.getDoubleTapTimeout()) {
            doubleClick = true
            doubleTap()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                if (doubleClick) {
                    doubleClick = false
                } else {
                    singleTap()
                }
            }, ViewConfiguration.getDoubleTapTimeout().toLong())
        }
        // Updated on every tap, including the second of a pair, so the next tap is timed against
        // this one.
        lastClick = clickTime
    }

    /**
     * Brackets playback gestures with onStart and onStop. onStop fires only if a swipe was
     * reported, and it receives that swipe's Type.
     */
    private fun handleGestureEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_POINTER_DOWN -> onStart()
            MotionEvent.ACTION_DOWN -> onStart()
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (onSwipe) {
                    onStop(type)
                    // Clearing type lets the same direction be reported again in the next gesture,
                    // since onScroll skips a direction equal to type.
                    type = 0
                    onSwipe = false
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        // Single-finger playback input never reaches the zoom code, so swipes and taps here leave
        // mMatrix untouched.
        if (event.pointerCount == 1 && isPlayback) {
            handleGestureEvent(event)
            try {
                // The detector's result becomes onTouch's result; onDown returning true makes it
                // true on ACTION_DOWN, which keeps the rest of the gesture coming here.
                return gestureDetector?.onTouchEvent(event) ?: false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        } else if (textureView?.visibility == View.VISIBLE) {
            isZoomUI = true
            var redrawNeeded = false
            mMatrix.getValues(m)
            // Translation before this event, used as the base for the pan clamps below.
            var transX = m[Matrix.MTRANS_X]
            var transY = m[Matrix.MTRANS_Y]
            val curr = PointF(event.x, event.y)

            // ScaleGestureDetector to handle scaling
            if (zoomScaleDetector?.onTouchEvent(event) == true) {
                redrawNeeded = true
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    last.set(event.x, event.y)
                    start.set(last)
                    mode = DRAG
                    // A tap can only start with one pointer; any movement later clears it.
                    isClick = event.pointerCount == 1
                    redrawNeeded = true
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    last.set(event.x, event.y)
                    start.set(last)
                    mode = ZOOM
                    redrawNeeded = true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (curr.x != last.x || curr.y != last.y) isClick = false
                    // At minScale the content fills the view exactly, so there is nothing to pan.
                    if ((mode == ZOOM || mode == DRAG) && saveScale > minScale) {
                        var deltaX = curr.x - last.x
                        var deltaY = curr.y - last.y
                        isClick = event.pointerCount == 1 && deltaX == 0f && deltaY == 0f

                        // Vertical translation limits
                        if (deltaY + transY > 0) deltaY = -transY
                        else if (deltaY + transY < -bottom) {
                            // Example: bottom 800, transY -700, deltaY -150 would reach -850, so
                            // transY becomes 100 and deltaY -100, landing exactly on -800.
                            transY += bottom
                            deltaY = -transY
                        }

                        // Horizontal translation limits
                        if (deltaX + transX > 0) deltaX = -transX
                        else if (deltaX + transX < -right) {
                            transX += right
                            deltaX = -transX
                        }

                        mMatrix.postTranslate(deltaX, deltaY)
                        last.set(curr.x, curr.y)
                        redrawNeeded = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    isZoomUI = false
                    mode = NONE
                    // Only a touch that ended without movement counts as a tap.
                    if (isClick && event.pointerCount == 1) {
                        handleClickEvent()
                    }
                    redrawNeeded = true
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    mode = NONE
                    redrawNeeded = true
                }
            }

            // The matrix is applied on every event on this path, even when nothing changed; the
            // return value tells the view whether the event was used.
            textureView?.setTransform(mMatrix)
            textureView?.invalidate()
            return redrawNeeded
        }
        // Multi-pointer events in playback, or any other event while the TextureView is missing or
        // hidden, are not consumed.
        return false
    }

    /**
     * Only the view's transform is reset; mMatrix and saveScale keep their values, so the next
     * zoom-path event reapplies mMatrix.
     */
    private fun resetZoom() {
        val mtx = Matrix()
        textureView?.setTransform(mtx)
    }

    inner class ZoomScaleDetector : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning true tells the detector to keep delivering onScale for this gesture.
            mode = ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var mScaleFactor = detector.scaleFactor
            val origScale = saveScale
            // The factor is recomputed so the product lands on the limit. saveScale 6 with factor
            // 1.5 would be 9, so saveScale becomes 8 and the factor becomes 8/6.
            saveScale *= mScaleFactor

            // Apply scale limits
            when {
                saveScale > maxScale -> {
                    saveScale = maxScale
                    mScaleFactor = maxScale / origScale
                }
                saveScale < minScale -> {
                    saveScale = minScale
                    mScaleFactor = minScale / origScale
                }
            }

            try {
                scale = origScale.toDouble()
                // Locale.US keeps the decimal separator a dot, so toFloat can parse the formatted
                // text.
                val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
                val format = df.format(origScale).toFloat()

                // The value reported is the scale before this step, rounded to one decimal. 1.0
                // reports 1.0, 1.04 rounds to 1 but reports 1.1, and 2.37 reports 2.4.
                if (origScale == 1f) scaleUI(format)
                else if (format == 1f && origScale > 1f && scale < 1.1) scaleUI(format + 0.1f)
                else scaleUI(format)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // With no TextureView both sizes are 0, so right and bottom become 0 and no panning
            // room exists.
            val width = textureView?.width ?: 0
            val height = textureView?.height ?: 0
            // Recomputed from the clamped saveScale, so the pan limits always match the current
            // zoom.
            right = (width * saveScale - width)
            bottom = (height * saveScale - height)

            if (width < 0 && height < 0) {
                // Scaling around the focus point keeps the content under the fingers in place.
                mMatrix.postScale(mScaleFactor, mScaleFactor, detector.focusX, detector.focusY)
                mMatrix.getValues(m)
                val x = m[Matrix.MTRANS_X]
                val y = m[Matrix.MTRANS_Y]

                // Zooming in only widens the allowed range, so clamping is needed only when
                // shrinking. For example, x -1200 with right now 800 is shifted by 400 to -800.
                if (mScaleFactor < 1) {
                    if (x < -right) mMatrix.postTranslate(-(x + right), 0f)
                    else if (x > 0) mMatrix.postTranslate(-x, 0f)
                    if (y < -bottom) mMatrix.postTranslate(0f, -(y + bottom))
                    else if (y > 0) mMatrix.postTranslate(0f, -y)
                }
            } else {
                mMatrix.postScale(mScaleFactor, mScaleFactor, detector.focusX, detector.focusY)
                // When zooming out, the translation is pulled back inside the limits: both axes
                // when width is positive, otherwise only horizontal.
                if (mScaleFactor < 1) {
                    mMatrix.getValues(m)
                    val x = m[Matrix.MTRANS_X]
                    val y = m[Matrix.MTRANS_Y]
                    if (width > 0) {
                        if (y < -bottom) mMatrix.postTranslate(0f, -(y + bottom))
                        else if (y > 0) mMatrix.postTranslate(0f, -y)
                        if (x < -right) mMatrix.postTranslate(-(x + right), 0f)
                        else if (x > 0) mMatrix.postTranslate(-x, 0f)
                    } else {
                        if (x < -right) mMatrix.postTranslate(-(x + right), 0f)
                        else if (x > 0) mMatrix.postTranslate(-x, 0f)
                    }
                }
            }
            // Returning true marks the factor as used, so the next scaleFactor is measured from
            // the current span.
            return true
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true here is what makes onTouch consume ACTION_DOWN in playback mode.
         */
        override fun onDown(e: MotionEvent): Boolean = true
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // This fires on every tap up, so singleTap waits for the tap to be confirmed.
            return true
        }

        /**
         * GestureDetector calls this only when no second tap followed, so a double tap never also
         * produces singleTap here.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            singleTap()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleTap()
            return true
        }

        /**
         * Measures total displacement from the first down event rather than the per-call distance.
         * The larger axis wins, and it must exceed SWIPE_THRESHOLD; diffX 120 with diffY 30
         * reports a right swipe.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e1 == null) return false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD) {
                        if (diffX > 0) {
                            // Each direction is reported once per gesture; reversing mid-gesture
                            // reports the new direction and overwrites type.
                            if (type == Type.RIGHT) return true
                            onSwipe = true
                            type = Type.RIGHT
                            onSwipeRight()
                        } else {
                            if (type == Type.LEFT) return true
                            onSwipe = true
                            type = Type.LEFT
                            onSwipeLeft()
                        }
                    }
                } else {
                    if (abs(diffY) > SWIPE_THRESHOLD) {
                        if (diffY > 0) {
                            if (type == Type.BOTTOM) return true
                            onSwipe = true
                            type = Type.BOTTOM
                            onSwipeBottom()
                        } else {
                            if (type == Type.TOP) return true
                            onSwipe = true
                            type = Type.TOP
                            onSwipeTop()
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Also true below the threshold, so small moves still count as consumed.
            return true
        }
    }

    /**
     * Hooks default to doing nothing; subclasses override only the ones they need.
     */
    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeTop() {}
    open fun onSwipeBottom() {}
    open fun onStop(type: Int) {}
    open fun onStart() {}
    open fun singleTap() {}
    open fun doubleTap() {}
    open fun zoomStatus(zoomIn: Boolean) {}
    /**
     * Receives the one-decimal zoom value computed in onScale.
     */
    open fun scaleUI(scale: Float) {}
    open fun stopZoom(preZoom: Boolean) {}

    companion object {
        /**
         * Minimum displacement in pixels of the event coordinates before onScroll reports a swipe.
         */
        private const val SWIPE_THRESHOLD = 80
        /**
         * Values for mode: NONE after release, DRAG after one finger goes down, ZOOM once scaling
         * starts.
         */
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2

        /**
         * Values stored in type and passed to onStop; 0, the initial value, means no swipe.
         */
        object Type {
            const val TOP = 2
            const val BOTTOM = 3
            const val LEFT = 4
            const val RIGHT = 5
        }
    }
}
