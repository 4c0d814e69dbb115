/*
 * Holds one click's adapter position, view, clicked item and a nullable bookmark flag.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.View


data class ClickItemEvent(var selectedAdapterPosition: Int, var view: View, var clickedItem: Int, var isBookMarked: Boolean? = false)
