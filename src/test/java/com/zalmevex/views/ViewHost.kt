package com.zalmevex.views

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.xsafesdk.R
import org.robolectric.Robolectric

/** An activity in the app's theme to hold the views under test, and touches to drive them. */
object ViewHost {
    fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /** Lays a view out at the given size, as a parent would. */
    fun layout(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
    }

    /** A slow drag from (x, y1) to (x, y2) in a few steps, so it scrolls without flinging. */
    fun drag(view: View, x: Float, y1: Float, y2: Float) {
        val start = SystemClock.uptimeMillis()
        var time = start
        view.dispatchTouchEvent(MotionEvent.obtain(start, time, MotionEvent.ACTION_DOWN, x, y1, 0))
        for (step in 1..4) {
            time += 500
            val y = y1 + (y2 - y1) * step / 4
            view.dispatchTouchEvent(MotionEvent.obtain(start, time, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        time += 500
        view.dispatchTouchEvent(MotionEvent.obtain(start, time, MotionEvent.ACTION_UP, x, y2, 0))
    }
}
