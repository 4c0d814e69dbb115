/*
 * Holds one click's adapter position, view, clicked item and two nullable flags.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.View


data class ClickEvent(var selectedAdapterPosition: Int, var view: View, var clickedItem: Int, var isBookMarked: Boolean? = false, var isMoreVisible: Boolean? = false)
