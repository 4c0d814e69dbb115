/*
 * Adds divider gaps between the items of a RecyclerView laid out by a LinearLayoutManager and
 * paints a Drawable over them, in either orientation. getItemOffsets reserves space equal to the
 * divider's intrinsic height or width before each item, and optionally before the first and after
 * the last. onDrawOver sets the drawable's bounds for each attached child and draws it on top of
 * the items. Both methods ask getOrientation, so any other layout manager makes them throw.
 */
package com.zalmevex.xsafesdk.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class ItemDecoration : RecyclerView.ItemDecoration {
    private var mDivider: Drawable? = null
    private var padding: Int = 0
    private var mShowFirstDivider: Boolean = false
    private var mShowLastDivider: Boolean = false


    /**
     * With only a divider, the first and last dividers stay hidden and padding is 0.
     */
    constructor(divider: Drawable?) {
        mDivider = divider

    }

    constructor(
        divider: Drawable?,
        showFirstDivider: Boolean,
        showLastDivider: Boolean,
        padding: Int
    ) : this(divider) {
        mShowFirstDivider = showFirstDivider
        mShowLastDivider = showLastDivider
        this.padding = padding

    }

    /**
     * Other layout managers get an IllegalStateException. GridLayoutManager passes because it
     * extends LinearLayoutManager.
     */
    private fun getOrientation(parent: RecyclerView): Int {
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager?
            return layoutManager!!.orientation
        } else {
            throw IllegalStateException(
                "DividerItemDecoration can only be used with a LinearLayoutManager."
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (mDivider == null) {
            return
        }
        // Unbound views (NO_POSITION, -1) get no gap, and position 0 gets one only when the first
        // divider is shown.
        if (parent.getChildAdapterPosition(view) < (if (mShowFirstDivider) 0 else 1)) {
            return
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = mDivider?.intrinsicHeight ?: 0
        } else {
            outRect.left = mDivider?.intrinsicWidth ?: 0
        }
        // Only the item at adapter position itemCount - 1 gets the trailing gap. With a null
        // adapter the position is compared against null and never matches.
        if (mShowLastDivider && parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(
                1
            )) {
            if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.bottom = mDivider?.intrinsicHeight ?: 0
            } else {
                outRect.right = mDivider?.intrinsicWidth ?: 0
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var left: Int = 0; var top:Int=0; var right:Int=0; var bottom:Int=0; var size:Int=0
        if (mDivider == null) {
            super.onDrawOver(c, parent, state)
            return
        }


        val orientation = getOrientation(parent)
        val childCount = parent.childCount
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = (mDivider?.intrinsicHeight ?: 0)
            // In a vertical list the padding insets each divider from both sides; in a horizontal
            // list dividers always span the parent's padded height.
            left = parent.paddingLeft + padding
            right = parent.width - parent.paddingRight - padding
        } else {
            size = (mDivider?.intrinsicWidth  ?: 0)
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }

        // Indices count the currently attached children, so index 0 is whichever child is first on
        // screen.
        for (i in (if (mShowFirstDivider) 0 else 1)..<childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar starts at the child's top outer edge, margin included, and extends size
                // pixels down. E.g. child.top 200, topMargin 8 and a divider height of 2 give 192
                // to 194.
                top = child.top - params.topMargin
                bottom = top + size
            } else {
                left = child.left - params.leftMargin
                right = left + size
            }
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(c)
        }

        // The trailing divider is placed just past the outer edge of the last attached child.
        if (mShowLastDivider && childCount > 0) {
            val child = parent.getChildAt(childCount - 1)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.bottom + params.bottomMargin
                bottom = top + size
            } else {
                left = child.right + params.rightMargin
                right = left + size
            }
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(c)
        }
    }
}
