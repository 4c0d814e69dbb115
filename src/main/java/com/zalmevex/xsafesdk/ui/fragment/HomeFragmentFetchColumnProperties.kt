package com.zalmevex.xsafesdk.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import kotlin.jvm.internal.Ref

/**
 * Reads the shared Ref on every call, so later flag changes apply without a new lookup.
 */
class FetchColumnPropertiesSpanSizeLookup(
    private val mDisplayListInGrid: Ref.BooleanRef
) :
    GridLayoutManager.SpanSizeLookup() {
    // In grid mode every item but the first takes one column; otherwise items span the full width
    override fun getSpanSize(position: Int) = if (mDisplayListInGrid.element && position != 0) {
        1
    } else {
        2
    }
}
