/*
 * Draws an animated ring around another view, forView, whose outer radius follows an audio level.
 * Setting audioDecibel computes a target drawRadius from forView's width. Each drawRadius change
 * starts a 2-second ValueAnimator on the main looper that runs from the old target to the new one,
 * writes radius and requests a redraw. draw then paints a filled circle of that radius, centred on
 * forView's located position, into an offscreen bitmap. It clears the inner disk of half forView's
 * width and draws the ring before the view's normal drawing.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.utils.ViewUtils

class MicViewEffect : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var radius: Float = 0f
    /**
     * Target outer radius in pixels. The setter animates from the previous target to the new one,
     * not from the radius currently on screen.
     */
    var drawRadius:Double = 0.toDouble()
        set(value) {
            val cur=field
            field=value
            updateCircleAnimation(cur,field)
        }

    var forView: View? = null
        set(view) {
            field = view
            invalidate()
        }

    var showAudioDecibel: Boolean = false
        set(view) {
            field = view
            invalidate()
        }

    /**
     * Level at which the ring reaches its full size, which equals forView's width.
     */
    private val maxAudioDecibel = 100.00

    var audioDecibel: Double = 0.0
        set(value) {
            field = value
            calculateRadius()
        }

    private fun calculateRadius() {
        // Falls back to 0 when forView is missing or not yet laid out, or when the level is not a
        // positive finite number below Double.MAX_VALUE.
        if ((forView?.width ?: 0) > 0 && (forView?.height ?: 0) > 0){
            if (audioDecibel > 0.0 && !audioDecibel.isNaN() && audioDecibel < Double.MAX_VALUE && !audioDecibel.isInfinite()){
                forView?.apply {
                    val cir: Int = width / 2
                    // Adds half the width to the level, divides by 100 and multiplies by the
                    // width, then keeps the result between half the width and the full width. A
                    // value below half the width is replaced by a random one in that range.
                    // Example: width 60 and level 10 give 40/100*60 = 24, which is under 30, so a
                    // random value from 30 to 60 is used. Level 30 gives 36, which stays.
                    drawRadius =
                        if (audioDecibel > maxAudioDecibel) width.toDouble() else ((audioDecibel + cir) / maxAudioDecibel) * width.toDouble()
                    // The clamp assigns drawRadius a second time, so two animations are posted.
                    // The later one cancels the first when it runs and starts from the unclamped
                    // value.
                    if(drawRadius < cir)drawRadius =cir + (0..(width-cir)).random().toDouble()
                    else if(drawRadius>width) drawRadius = width.toDouble()
                }
            }else{
                //invalid
                drawRadius = 0.0
            }
        }else {
            //invalid
            drawRadius = 0.0
        }
    }

    private var circleAnimator: ValueAnimator? = null

    private fun updateCircleAnimation(v1:Double, v2: Double) {
        val animator = ValueAnimator.ofFloat(v1.toFloat(),v2.toFloat())
        animator.duration = 2000
        animator.addUpdateListener(updateListener)
        // Posting to the main looper lets callers set values from any thread. The previous
        // animator is cancelled before the new one starts, so only one drives radius at a time.
        Handler(Looper.getMainLooper()).post {
            circleAnimator?.cancel()
            circleAnimator = animator
            animator.start()
        }
    }

    private val updateListener = ValueAnimator.AnimatorUpdateListener { animation->
        radius = (animation.animatedValue as? Float)?:0f
        postInvalidate()
    }


    override fun draw(canvas: Canvas) {
        forView?.apply {
            val circleRadius = this.width/2
            val loc = ViewUtils.locateView(this)
            val cx = loc.exactCenterX()
            var cy = loc.exactCenterY()
            // cy moves up by the status bar height only when the host is a BaseActivity whose
            // requested orientation equals Configuration.ORIENTATION_PORTRAIT. The
            // AppCompatActivity cast is reached only in that case.
            if((this@MicViewEffect.context as? BaseActivity)?.requestedOrientation == Configuration.ORIENTATION_PORTRAIT)
                cy -= ViewUtils.statusBarHeight(this@MicViewEffect.context as AppCompatActivity)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = ContextCompat.getColor(this@MicViewEffect.context, R.color.color_mic_view_effect)

            // A fresh bitmap the size of this view is built on every draw, so the CLEAR pass
            // erases only the ring's inside and not what is already on the view's canvas.
            val bitmap = Bitmap.createBitmap(this@MicViewEffect.width, this@MicViewEffect.height, Bitmap.Config.ARGB_8888)
            val tempCanvas = Canvas(bitmap)
            tempCanvas.drawCircle(cx,cy, radius, paint)

            // CLEAR removes a disk of half forView's width, leaving a ring from that radius out to
            // radius. When radius is at most that size, nothing shows.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            paint.color = ContextCompat.getColor(this@MicViewEffect.context, R.color.color_mic_view_effect)
            tempCanvas.drawCircle(cx, cy, circleRadius.toFloat(), paint)

            canvas.drawBitmap(bitmap, 0f, 0f, Paint())
        }
        // Runs after the ring, so the view's normal drawing lands on top. When forView is null,
        // only this call runs.
        super.draw(canvas)
    }

}
