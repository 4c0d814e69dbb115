/*
 * Draws a horizontal row of filled dots and highlights one at a time to show activity. A
 * java.util.Timer runs on a background thread, advances the 1-based selected index on each tick
 * and requests a redraw with postInvalidate. In single-direction mode the highlight wraps from the
 * last dot to the first. Otherwise it bounces between the ends. Dot positions and measured size
 * come from radius, dotsDistance and noOfDots. The timer starts when the view becomes visible or
 * startAnimation is called, and it stops on hide, on detach or on stopAnimation.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import java.util.Timer
import java.util.TimerTask

class DotAnimation : View {

    /**
     * Timer period in milliseconds.
     */
    private var animDur: Long = 500
    private var shouldAnimate: Boolean = true
    /**
     * 1-based, so it is compared with index + 1 when drawing.
     */
    private var selectedDotPos: Int = 1
    var isSingleDir: Boolean = true
    /**
     * Read only in bounce mode; it flips at either end.
     */
    private var isFwdDir: Boolean = true
    /**
     * Horizontal centre of each dot, rebuilt by initCoordinates().
     */
    private var dotsXCorArr: FloatArray = floatArrayOf()

    private var defaultColor = ContextCompat.getColor(context, android.R.color.darker_gray)
        set(value) {
            field = value
            defaultCirclePaint?.color = value
        }
    private var selectedColor = ContextCompat.getColor(context, android.R.color.holo_orange_light)
        set(value) {
            field = value
            selectedCirclePaint?.color = value
        }
    /**
     * Opacity from 0 to 1, converted to a 0–255 paint alpha.
     */
    private var selectedColorOpacity: Float = 1f
        set(value) {
            field = value
            selectedCirclePaint?.alpha = value.convertToAlpha()
        }
    private var defaultColorOpacity: Float = 1f
        set(value) {
            field = value
            defaultCirclePaint?.alpha = value.convertToAlpha()
        }
    private var defaultCirclePaint: Paint? = null
    private var selectedCirclePaint: Paint? = null


    /**
     * Each geometry setter recomputes the dot positions, so every attribute read below rebuilds
     * the array.
     */
    private var radius: Int = 30
        set(value) {
            field = value
            initCoordinates()
        }
    private var dotsDistance:Int = 15
        set(value) {
            field = value
            initCoordinates()
        }
    private var noOfDots: Int = 3
        set(value) {
            field = value
            initCoordinates()
        }
    private var selRadius: Int = 38
        set(value) {
            field = value
            initCoordinates()
        }

    private var diffRadius: Int = 0

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    /**
     * Every dot is centred at y = radius, so the row sits in the top 2 × radius pixels.
     */
    private fun drawCircle(canvas: Canvas) {
        dotsXCorArr.forEachIndexed { index, fl ->
            if (index + 1 == selectedDotPos) {
                selectedCirclePaint?.let {
                    canvas.drawCircle(fl, radius.toFloat(), radius.toFloat(), it)
                }
            } else {
                defaultCirclePaint?.let {
                    canvas.drawCircle(fl, radius.toFloat(), radius.toFloat(), it)
                }
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Paints are created before the attributes are read, so the color and opacity setters find
        // non-null paints to update.
        initPaints()
        initCoordinates()
        attrs?.let {
            try {
                val typedArray = context.obtainStyledAttributes(it, R.styleable.DotAnimation)
                defaultColor = typedArray.getColor(
                    R.styleable.DotAnimation_normalColor,
                    ContextCompat.getColor(context, android.R.color.darker_gray)
                )
                selectedColor = typedArray.getColor(
                    R.styleable.DotAnimation_selectedColor,
                    ContextCompat.getColor(context, android.R.color.holo_orange_light)
                )
                radius = typedArray.getDimensionPixelSize(R.styleable.DotAnimation_circleRadius, 30)
                animDur = typedArray.getInt(R.styleable.DotAnimation_animDur, 500).toLong()
                noOfDots = typedArray.getInt(R.styleable.DotAnimation_noOfDots, 3)
                selRadius = typedArray.getDimensionPixelSize(
                    R.styleable.DotAnimation_circleRadius,
                    radius + 10
                )
                defaultColorOpacity =
                    typedArray.getFloat(R.styleable.DotAnimation_normalColorOpacity, 1f)
                selectedColorOpacity =
                    typedArray.getFloat(R.styleable.DotAnimation_selectedColorOpacity, 1f)
                dotsDistance = typedArray.getDimensionPixelSize(R.styleable.DotAnimation_dotsDist, 15)
                isSingleDir = typedArray.getBoolean(R.styleable.DotAnimation_isSingleDir, false)
                typedArray.recycle()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Dot i sits after i gaps and 2i + 1 radii. With radius 30 and distance 15, the centres are
     * 30, 105 and 180.
     */
    private fun initCoordinates() {
        diffRadius = selRadius - radius
        dotsXCorArr = FloatArray(noOfDots)
        for (i in 0 until noOfDots) {
            dotsXCorArr[i] = ((i * dotsDistance) + (i * 2 + 1) * radius).toFloat()
        }
    }

    private fun initPaints() {
        defaultCirclePaint = Paint()
        defaultCirclePaint?.let {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = defaultColor
        }

        selectedCirclePaint = Paint()
        selectedCirclePaint?.let {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = selectedColor
        }
    }

    /**
     * A cancelled Timer cannot accept new tasks, so scheduleTimer replaces it each time.
     */
    private var timer: Timer? = null

    // A zero duration runs a single step instead of a repeating animation
    private fun scheduleTimer() {
        val dur = animDur
        // Cancelling first ensures that only one timer advances the index.
        timer?.cancel()
        timer = Timer()
        // Timer.schedule with a period rejects values that aren't positive, so zero takes the
        // one-shot overload.
        if (dur == 0L) {
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    updateUi()
                }
            }, 0)
        } else {
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    updateUi()
                }
            }, 0, dur)
        }
    }

    /**
     * For example, 0.5f × 255 = 127.5, truncated to 127.
     */
    private fun Float.convertToAlpha(): Int {
        return (this * 0xFF).toInt()
    }

    /**
     * With 3 dots starting at 1, single mode gives 2, 3, 1, 2… and bounce mode gives 2, 3 (flip),
     * 2, 1 (flip), 2…
     */
    private fun updateUi() {
        if (isSingleDir) {
            selectedDotPos++
            if (selectedDotPos > noOfDots) {
                selectedDotPos = 1
            }
        } else {
            if (isFwdDir) {
                selectedDotPos++
                if (selectedDotPos == noOfDots)
                    isFwdDir = !isFwdDir
            } else {
                selectedDotPos--
                if (selectedDotPos == 1)
                    isFwdDir = !isFwdDir
            }
        }
        // Runs on the Timer thread, so the redraw is posted to the UI thread instead of calling
        // invalidate().
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircle(canvas)
    }

    /**
     * Replaces the parent's measurement. Three dots of radius 30 with a 15 px gap give 2·30·3 +
     * 15·2 = 210 by 60 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            ((2 * radius) * noOfDots) + (dotsDistance * (noOfDots - 1)),
            radius * 2
        )
    }

    /**
     * visibility belongs to changedView, which may be this view or an ancestor.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            if (shouldAnimate) {
                scheduleTimer()
            }
        } else {
            timer?.cancel()
        }
    }

    /**
     * Stops the background thread so it doesn't keep posting redraws for a detached view.
     */
    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    /**
     * The flag is set and the view redrawn. If the view is shown, the timer is started again.
     */
    fun startAnimation() {
        shouldAnimate = true
        if (isShown) {
            scheduleTimer()
        }
        invalidate()
    }

    /**
     * selectedDotPos is kept, so a later start resumes from the same dot.
     */
    fun stopAnimation() {
        shouldAnimate = false
        timer?.cancel()
        invalidate()
    }
}
