/*
 * Single-method callback that reports which list position was clicked.
 */
package com.zalmevex.xsafesdk.ui.interfaces

fun interface RecyclerItemListener {
    fun onItemClicked(position: Int)
}
