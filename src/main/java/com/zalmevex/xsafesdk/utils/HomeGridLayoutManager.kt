package com.zalmevex.xsafesdk.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid of one home page of camera cards (two spans: grid or full-width list cards).
 */
class HomeGridLayoutManager(
    context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
