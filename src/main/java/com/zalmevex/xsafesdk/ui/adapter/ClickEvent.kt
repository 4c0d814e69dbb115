package com.zalmevex.xsafesdk.ui.adapter

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Both flags default to false but also accept null.
 */
@StabilityInferred(parameters = 0)
data class ClickEvent(var selectedAdapterPosition: Int, var view: View, var clickedItem: Int, var isBookMarked: Boolean? = false, var isMoreVisible: Boolean? = false)
