package com.zalmevex.xsafesdk.ui.adapter

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Same fields as ClickEvent, minus the isMoreVisible flag.
 */
@StabilityInferred(parameters = 0)
data class ClickItemEvent(var selectedAdapterPosition: Int, var view: View, var clickedItem: Int, var isBookMarked: Boolean? = false)
