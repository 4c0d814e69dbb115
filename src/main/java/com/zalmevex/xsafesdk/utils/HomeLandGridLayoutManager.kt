package com.zalmevex.xsafesdk.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid of one landscape home page of camera cards.
 */
class HomeLandGridLayoutManager(
    context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
