/*
 * Sets RecyclerView item offsets for a grid, based on each item's span size and position.
 * getItemOffsets looks up the adapter position and, only under a GridLayoutManager, adds up the
 * span sizes from position 0 through that item to choose which sides get space; with any other
 * layout manager outRect is left untouched.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Only whether listSize is null matters; that changes the bottom spacing of full-width items.
 */
class FullScreenItemSpacingDecoration(
    val space: Int,
    private val NUMBER_OF_COLUMNS : Int,
    private val listSize: Int?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemInAdapterPosition = parent.getChildAdapterPosition(view)
        addSpaceToView(outRect, itemInAdapterPosition, parent)
    }

    private fun addSpaceToView(outRect: Rect?, position: Int?, parent: RecyclerView?) {
        if (position != null && parent?.layoutManager is GridLayoutManager) {

            val gridLayoutManager = parent.layoutManager as GridLayoutManager
            // This is the span size of this one item; a value equal to NUMBER_OF_COLUMNS means it
            // fills a whole row.
            val spanCount = gridLayoutManager.spanSizeLookup.getSpanSize(position)
            if (spanCount == NUMBER_OF_COLUMNS) {

                // Adds up the span sizes of every item up to and including this one, so each call
                // costs time proportional to position.
                var spanConsumed = 0
                (0..position).map {
                    spanConsumed += gridLayoutManager.spanSizeLookup.getSpanSize(it)
                }

                // With listSize set and space 20, position 5 (5 % 4 = 1) gets bottom 20 and
                // position 6 (6 % 4 = 2) gets bottom 0.
                if (listSize != null) {
                    if (position % 4 != 2 && position % 4 != 3) {
                        outRect?.bottom = space
                    } else outRect?.bottom = 0
                } else outRect?.bottom = space

                // An even running total puts half the space on the left, an odd one on the right;
                // space 20 gives 10.
                if (spanConsumed % 2 == 0) {
                    outRect?.left = space / 2
                } else {
                    outRect?.right = space / 2
                }
            } else {
                var spanConsumed = 0
                (0..position).forEach {
                    spanConsumed += gridLayoutManager.spanSizeLookup.getSpanSize(it)
                }
                // True when the running total through this item is a multiple of the column count:
                // with 2 columns of span-1 items, position 1 gives 2 and is true, position 0 gives
                // 1 and is false.
                val isFirstInRow = spanConsumed % NUMBER_OF_COLUMNS == 0
                outRect?.bottom = space
                if (isFirstInRow) {
                    // Only these items get their horizontal offsets set to 0; other items keep
                    // whatever values outRect already held.
                    outRect?.left = 0
                    outRect?.right = 0
                }
            }
        }
    }

    companion object{
        const val VERTICAL = 1
        const val HORIZONTAL = 0
        const val GRID = 2
    }
}
