/*
 * Sizes a drag view to match the clicked item with the same padding adjustment used for the
 * cl_data container in HomeDragItem. It binds no content and runs no start or end animation, so
 * during a drag the view shows only what its own inflated layout contains.
 */
package com.zalmevex.xsafesdk.utils

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.woxthebox.draglistview.DragItem
import com.zalmevex.xsafesdk.R.id

class HomeLandDragItem(context: Context?, layoutId: Int) : DragItem(context, layoutId) {
    override fun onMeasureDragView(clickedView: View, dragView: View) {
        // First we memorize data container margins
        try {
            val clOne = id.cl_data
            val dragCo: ConstraintLayout = dragView.findViewById(clOne)
            val clickedCo: ConstraintLayout = clickedView.findViewById(clOne)
            val widthMargin = dragCo.paddingLeft - clickedCo.paddingLeft + dragCo.paddingRight - clickedCo.paddingRight
            val heightMargin = dragCo.paddingTop - clickedCo.paddingTop + dragCo.paddingBottom - clickedCo.paddingBottom

            // Then we set drag view dimension equal to clicked view's
            // taking in consideration margins we memorized above
            val width = clickedView.measuredWidth + widthMargin
            val height = clickedView.measuredHeight + heightMargin
            dragView.layoutParams = FrameLayout.LayoutParams(width, height)
            dragView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Empty, so the drag view keeps the content of its inflated layout unchanged.
     */
    override fun onBindDragView(clickedView: View, dragView: View) {
    }

    override fun onStartDragAnimation(dragView: View?) {
    }

    override fun onEndDragAnimation(dragView: View?) {
    }
}
