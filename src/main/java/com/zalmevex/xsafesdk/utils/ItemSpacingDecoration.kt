/*
 * Sets spacing around RecyclerView items laid out by a GridLayoutManager; nothing is set for other
 * layout managers. getItemOffsets looks up the view's adapter position and passes it to
 * addSpaceToView. Every grid item gets a bottom gap of space, and its left or right offset depends
 * on a running span total summed from position 0 through the item.
 */
package com.zalmevex.xsafesdk.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(val space: Int, private val NUMBER_OF_COLUMNS: Int, val listSize: Int?) :
    RecyclerView.ItemDecoration() {

    companion object {

        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GRID = 2
    }


    private fun addSpaceToView(
        outRect: Rect?,
        position: Int?,
        paramView: View?,
        parent: RecyclerView?
    ) {
        if (position != null) {
            if (parent != null && parent.layoutManager is GridLayoutManager) {
                val layoutManager = parent.layoutManager
                val gridLayoutManager = layoutManager as GridLayoutManager
                val spanSize = gridLayoutManager.spanSizeLookup.getSpanSize(position)
                if (spanSize == NUMBER_OF_COLUMNS) {
                    // Full-width item: alternate the half-space side by the running span total
                    var totalSpanAbove = 0
                    // Sums span sizes from item 0 through this item, so the work grows with
                    // position; for example, two full-width items of span 2 give 4, which is even,
                    // so the second item gets left = space / 2.
                    for (i in 0..position) {
                        totalSpanAbove += gridLayoutManager.spanSizeLookup.getSpanSize(i)
                    }
                    outRect?.bottom = space
                    if (totalSpanAbove % 2 == 0) {
                        outRect?.left = space / 2
                    } else {
                        outRect?.right = space / 2
                    }
                } else {
                    var totalSpanAbove = 0
                    for (i in 0..position) {
                        totalSpanAbove += gridLayoutManager.spanSizeLookup.getSpanSize(i)
                    }
                    // Example: with 3 columns, items of span 1, 1, 1 give 3 at position 2, so mod
                    // is 0 and left and right are set to 0; other items keep the left and right
                    // already in outRect.
                    val mod = totalSpanAbove % NUMBER_OF_COLUMNS
                    outRect?.bottom = space
                    if (mod == 0) {
                        outRect?.right = 0
                        outRect?.left = 0
                    }
                }
            }
        }

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The position is passed as a non-null Int, so addSpaceToView's null check never skips it
        // from this call.
        val position = parent.getChildAdapterPosition(view)
        addSpaceToView(outRect, position, view, parent)
    }

}
