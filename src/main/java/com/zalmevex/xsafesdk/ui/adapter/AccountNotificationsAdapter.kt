/*
 * Shows a mixed list of header rows and video notification rows in a RecyclerView. getItemViewType
 * maps each element to a type id, and onCreateViewHolder turns that id into a header or video
 * holder. onBindViewHolder then casts the element back to its type and hands it to the holder's
 * bind. Elements of any other type are not bound. The click callback given to the adapter is
 * passed to every video holder.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterAccountNotificationsBinding
import com.zalmevex.xsafesdk.databinding.AdapterVideoHeaderBinding
import com.zalmevex.xsafesdk.model.TodayHeader
import com.zalmevex.xsafesdk.utils.AppConstants

class AccountNotificationsAdapter(
    var notificationsList: List<Any>,
    private val recyclerListener: (position: Int, view: View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = notificationsList.size

    /**
     * Any element that is not a TodayVideo, including TodayHeader, gets type 0. For example,
     * [header, video, video] yields 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (notificationsList[position]) {
            is TodayVideo -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type-0 element that is not a TodayHeader returns early, so a recycled holder keeps the
        // text it was last bound with.
        if (holder is TitleViewHolder) {
            val todayHeader = (notificationsList[position] as? TodayHeader) ?: return
            holder.bind(todayHeader)
        } else {
            val todayVideo = (notificationsList[position] as? TodayVideo) ?: return
            (holder as? VideoHolder)?.bind(todayVideo)
        }
    }

    /**
     * Type 0 builds the header layout, and any other value builds the video layout, so these
     * branches must stay in step with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // The view is not attached here because RecyclerView attaches it itself; the
                // parent only supplies layout params.
                val binding = AdapterVideoHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TitleViewHolder(binding)
            }

            else -> {
                val binding = AdapterAccountNotificationsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VideoHolder(binding, recyclerListener)
            }
        }
    }

    class TitleViewHolder(
        val binding: AdapterVideoHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(todayHeader: TodayHeader) {
            binding.tvTodayTitle.text = todayHeader.text
            // The count is formatted into the today_video_no string resource.
            binding.tvTodayNo.text = binding.root.context.getString(
                R.string.today_video_no, todayHeader.count
            )
        }
    }

    inner class VideoHolder(
        val binding: AdapterAccountNotificationsBinding,
        val recyclerListener: (position: Int, view: View) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
        {
            fun bind(todayVideo: TodayVideo) {

                binding.setIconTint(todayVideo.zone)
                binding.setUploadStatus(todayVideo.uploadStatus)
                binding.setIsPersonDetected(todayVideo.motionTypeHuman)

                // Set title
                binding.siTitle.title =
                    when (todayVideo.zone) {
                        AppConstants.ZoneColor.PURPLE -> R.string.motion_in_purple
                        AppConstants.ZoneColor.ORANGE -> R.string.motion_in_orange
                        AppConstants.ZoneColor.GREEN -> R.string.motion_in_green
                        AppConstants.ZoneColor.BLUE -> R.string.motion_in_blue
                        else -> "Person in Living Room"
                    }.let { if (it is Int) binding.root.context.getString(it) else it.toString() }

                // Set subtitle
                binding.siTitle.subTitle =
                    when (todayVideo.zone) {
                        AppConstants.ZoneColor.PURPLE -> R.string.motion_in_purple
                        AppConstants.ZoneColor.ORANGE -> R.string.motion_in_orange
                        AppConstants.ZoneColor.GREEN -> R.string.motion_in_green
                        AppConstants.ZoneColor.BLUE -> R.string.motion_in_blue
                        else -> "Living Room Camera detected a Person in Orange Zone"
                    }.let { if (it is Int) binding.root.context.getString(it) else it.toString() }

                // Set icon
                binding.siTitle.icon =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_human_located)
            }
        }

}
