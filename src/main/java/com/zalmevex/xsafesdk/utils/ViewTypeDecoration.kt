/*
 * Adds a gap between consecutive RecyclerView items whose adapter view type is 1 and paints a
 * filled rectangle in that gap. getItemOffsets reserves the space below each such item, and onDraw
 * fills the same height under adjacent visible children, inset on both sides by padding. The color
 * comes from the divider color resource, or from the transparent one when transparent is true.
 */
package com.zalmevex.xsafesdk.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R

/**
 * heightDp goes through toPx before use, and padding defaults to 24.toPx and is subtracted from
 * both sides of each divider.
 */
class ViewTypeDecoration(context: Context, heightDp: Int, val padding : Float = 24.toPx, transparent : Boolean = false) : RecyclerView.ItemDecoration() {
    private val mPaint = Paint()
    private var mColor = 0
    /**
     * Holds heightDp after the toPx conversion, and both the offset and the drawn rectangle use
     * it.
     */
    private var mHeightDp = 0
    init {
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mColor = ContextCompat.getColor(context, if(transparent) R.color.transparent else R.color.color_divider)
        mPaint.color = mColor
        mHeightDp = heightDp.toPx.toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val currentViewTypeValue = parent.adapter?.getItemViewType(position)
        // The following position is used only when position + 1 < itemCount. For example, with 5
        // items, position 3 uses 4, but position 4 has no following item.
        val validPoisition = if (position + 1 < (parent.adapter?.itemCount ?: 0)) { position + 1 } else { RecyclerView.NO_POSITION }
        val nextViewTypeValue = if (validPoisition != RecyclerView.NO_POSITION) parent.adapter?.getItemViewType(validPoisition) else null

        // Only two adjacent items of type 1 get the gap. The last item and any pair that includes
        // another type get an empty offset.
        if (currentViewTypeValue == 1
            && nextViewTypeValue == 1) {
            outRect.set(0, 0, 0, mHeightDp)
        } else { outRect.setEmpty() }
    }

    /**
     * Draw divider below the view.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // Visits each visible child that has a following visible child, so the last child on
        // screen never gets a divider drawn.
        for (i in 0 until childCount - 1) {
            val currentItemViewType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(parent.getChildAt(i)))
            val validIndex = i + 1 < parent.childCount
            val nextItemViewType = if(validIndex) parent.adapter?.getItemViewType(parent.getChildAdapterPosition(parent.getChildAt(i+1))) else 0
            val currentPosition = parent.getChildAdapterPosition(parent.getChildAt(i+1))
            val nextViewType = parent.adapter?.getItemViewType(currentPosition)
            if (
                currentItemViewType == 1 &&
                validIndex &&
                nextItemViewType == 1
            ) {
                val child: View = parent.getChildAt(i)
                // The rectangle covers the gap that getItemOffsets reserved below the child. With
                // left 0, right 1080 and padding 60, it spans x from 60 to 1020.
                c.drawRect(
                    child.left + padding,
                    child.bottom.toFloat(),
                    child.right - padding,
                    child.bottom + mHeightDp.toFloat(),
                    mPaint
                )
            }

        }
    }
}
