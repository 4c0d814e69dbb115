/*
 * Draws four vertical bars in two alternating colours, whose tops jump to random heights every 200
 * ms while playing. A Timer thread calls handleView, which stores new top positions and asks for a
 * redraw; onDraw then places the bars left to right by moving the shared startX cursor.
 * setPlayStatus starts or stops the timer. The detach callback cancels the timer, and the attach
 * callback restarts it if play is still on.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.utils.toPx
import java.util.Timer
import java.util.TimerTask
import kotlin.ranges.IntRange

class EqualizerView : View {
    /**
     * Running x cursor for the bar being drawn; onDraw resets it to 0 and the two helpers below
     * advance it.
     */
    private var startX: Float = 0f
    /**
     * Top ends of the four bars, from 0 at the view's top to its height; all start at 0.
     */
    private var y1: Float = 0f
    private var y2: Float = 0f
    private var y3: Float = 0f
    private var y4: Float = 0f
    private val space = 8.toPx
    private val mStrokeWidth = 2.toPx
    private val spaceInd = 6.toPx.toInt()
    private var paint1: Paint? = null
    private var paint2: Paint? = null
    private var timerTask: Timer? = null

    private var isPlay: Boolean = false

    /**
     * Moves the cursor by space and returns the new x; onDraw uses it only for the first bar.
     */
    private fun getValue() = this.apply {
        startX += space
    }.startX

    /**
     * Moves the cursor by spaceInd for each later bar, so the bars sit at space, space+spaceInd,
     * space+2·spaceInd and space+3·spaceInd.
     */
    private fun getNextPos() = this.apply {
        startX += spaceInd
    }.startX


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint1 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isDither = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(this@EqualizerView.context, R.color.color_btn_red)
            strokeWidth = mStrokeWidth
        }
        paint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isDither = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(this@EqualizerView.context, R.color.color_brownish_grey)
            strokeWidth = mStrokeWidth
        }
    }

    constructor(context: Context?) : super(context) {
        paint1 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isDither = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(this@EqualizerView.context, R.color.color_btn_red)
            strokeWidth = mStrokeWidth
        }
        paint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isDither = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(this@EqualizerView.context, R.color.color_brownish_grey)
            strokeWidth = mStrokeWidth
        }

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint1 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isDither = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(this@EqualizerView.context, R.color.color_btn_red)
            strokeWidth = mStrokeWidth
        }
        paint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isDither = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(this@EqualizerView.context, R.color.color_brownish_grey)
            strokeWidth = mStrokeWidth
        }
    }

    // Picks new random end points for the four bars and requests a redraw.
    private fun handleView() {
        // Returns early when height is 0, so nothing is randomised or redrawn then; each y is picked
        // from 0 to height inclusive.
        height.let { t ->
            if (t == 0) return
            y1 = IntRange(0, t).random().toFloat()
            y2 = IntRange(0, t).random().toFloat()
            y3 = IntRange(0, t).random().toFloat()
            y4 = IntRange(0, t).random().toFloat()
            // postInvalidate works from any thread, which matters because the Timer calls this
            // method off the UI thread.
            postInvalidate()
        }
    }

    private fun startAnimate() {
        isPlay = true
        // Cancelling any earlier timer keeps a single ticking task when play is switched on twice.
        timerTask?.cancel()
        Timer().apply {
            // The first tick runs at once, then one every 200 ms.
            schedule(object : TimerTask() {
                override fun run() {
                    // A tick that fires after isPlay turns false does nothing.
                    if (isPlay) {
                        handleView()
                    }
                }
            }, 0, 200)
        }.let {
            timerTask = it
        }
    }

    private fun stopAnimate() {
        isPlay = false
        timerTask?.cancel()
        timerTask = null
        // Draws one last random frame, so the stopped bars rest at fresh random heights.
        handleView()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        startX = 0f
        val mPadding = 4.toPx
        // All bars share this bottom y, 4.toPx above the view's lower edge; each line runs from
        // here to its bar's y, and a y larger than this draws downward.
        val m值 = height - mPadding
        val value = getValue()
        paint1?.let { canvas.drawLine(value, m值, value, y1, it) }
        val nextPos = getNextPos()
        paint2?.let { canvas.drawLine(nextPos, m值, nextPos, y2, it) }
        val nextPos1 = getNextPos()
        paint1?.let { canvas.drawLine(nextPos1, m值, nextPos1, y3, it) }
        val nextPos2 = getNextPos()
        paint2?.let { canvas.drawLine(nextPos2, m值, nextPos2, y4, it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the parent's measure specs and fixes the size: the width covers the last bar
        // offset, space+3·spaceInd, plus four stroke widths, and the height is 32.toPx.
        setMeasuredDimension(
                spaceInd * 3 + space.toInt() + (mStrokeWidth * 4).toInt(),
                32.toPx.toInt()
                )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isPlay is not cleared on detach, so a view that was playing resumes when it is attached
        // again.
        if (isPlay) startAnimate()
    }

    override fun onDetachedFromWindow() {
        // Stops ticking while off-window but keeps isPlay, so the attach callback can resume.
        timerTask?.cancel()
        timerTask = null
        super.onDetachedFromWindow()
    }

    fun setPlayStatus(state: Boolean) {
        if (state) startAnimate() else stopAnimate()
    }

}
