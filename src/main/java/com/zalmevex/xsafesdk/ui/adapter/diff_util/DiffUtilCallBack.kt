/*
 * Lets DiffUtil compare TodayVideo lists: the timestamp identifies an item, and full equality
 * decides whether it must be rebound.
 */
package com.zalmevex.xsafesdk.ui.adapter.diff_util

import androidx.recyclerview.widget.DiffUtil
import com.zalmevex.database.dataBase.model.videos.TodayVideo

object DiffUtilCallBack {
    val TODAY_VIDEO_DIFF_UTIL = object : DiffUtil.ItemCallback<TodayVideo>() {
        override fun areItemsTheSame(oldItem: TodayVideo, newItem: TodayVideo): Boolean {
            // Two videos with the same timeStamp count as one item.
            return oldItem.timeStamp == newItem.timeStamp
        }

        override fun areContentsTheSame(oldItem: TodayVideo, newItem: TodayVideo): Boolean =
            oldItem == newItem
    }

}
