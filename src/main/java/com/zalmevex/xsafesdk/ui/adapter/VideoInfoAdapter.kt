/*
 * Shows a fixed list of TodayVideo items, each with a cover, detection and upload flags, time and
 * duration, and passes taps to recyclerListener by position. The list is held directly, so
 * onBindViewHolder reads it by index and getItemCount is its size.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.databinding.AdapterTodayVideoBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner

/**
 * recyclerListener gets the tapped position and a view that is null for a row tap and is the more
 * button for a more tap. Callers can tell the two apart by the null.
 */
class VideoInfoAdapter(
    private var videoList: List<TodayVideo>,
    private val recyclerListener: (position: Int, view: View?) -> Unit
) :
    RecyclerView.Adapter<VideoInfoAdapter.VideoInfoHolder>() {

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: VideoInfoHolder, position: Int) {
        val todayVideo = videoList[position]
        holder.bind(todayVideo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoInfoHolder {
        val binding = AdapterTodayVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoInfoHolder(binding, recyclerListener)
    }

    class VideoInfoHolder(
        val binding: AdapterTodayVideoBinding,
        val recyclerListener: (position: Int, view: View?) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(todayVideo: TodayVideo) {
            binding.uploadStatus = todayVideo.uploadStatus
            binding.isPersonDetected = todayVideo.motionTypeHuman
            binding.tvDetected.text =
                binding.root.context?.getString(R.string.motion_detected)
            updateCover(todayVideo, binding.clVideoPreview)
            // The time uses the pattern hh:mm a, and a null duration is formatted as 0.
            binding.tvTimeStamp.text = CommonUtils.getDateTime("hh:mm a", todayVideo.timeStamp)
            binding.tvDuration.text = CommonUtils.getRunningTime(todayVideo.duration ?: 0)
            binding.root.setOnClickListener {
                recyclerListener(absoluteAdapterPosition, null)
            }
            binding.ivMore.setOnClickListener {
                recyclerListener(absoluteAdapterPosition, it)
            }
        }

        /**
         * The cover is drawn as the background of clVideoPreview, not as an image content. A null
         * coverPic becomes an empty string, and the circle drawable is the fallback.
         */
        private fun updateCover(todayVideo: TodayVideo, clVideoPreview: ConstraintLayout) {
            loadImageLibRoundCorner(
                clVideoPreview,
                todayVideo.coverPic ?: "",
                R.drawable.circle,
                4
            ) {
                clVideoPreview.background = it
            }
        }
    }
}
