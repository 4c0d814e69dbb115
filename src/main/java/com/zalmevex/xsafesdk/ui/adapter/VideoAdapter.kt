/*
 * Shows paged TodayVideo rows in a RecyclerView, each with a cover image, status flags, camera
 * name, time and duration, and reports taps to recyclerListener as ClickEvent values.
 * PagingDataAdapter supplies the items and diffs them with DiffUtilCallBack.TODAY_VIDEO_DIFF_UTIL.
 * onCreateViewHolder builds a holder and onBindViewHolder gives a VideoHolder the item at its
 * position. VideoHolder is inner so its bookmark tap can read the current item through getItem.
 * Cloud items with a verificationCode get a cover URL built by VendorManager from the decrypted
 * code, and other items show a fixed error drawable.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterFooterBinding
import com.zalmevex.xsafesdk.databinding.AdapterPlayerVideoBinding
import com.zalmevex.xsafesdk.ui.adapter.diff_util.DiffUtilCallBack
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView

/**
 * showSDCard keeps the more button visible on items that are not cloud items, and recyclerListener
 * receives the clicks from every row.
 */
class VideoAdapter(
    private val showSDCard: Boolean,
    private val recyclerListener: (event: ClickEvent) -> Unit
) :
    PagingDataAdapter<TodayVideo, RecyclerView.ViewHolder>(DiffUtilCallBack.TODAY_VIDEO_DIFF_UTIL) {

    /**
     * Every position reports view type 1, so onCreateViewHolder builds a VideoHolder for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    /**
     * Type 1 inflates the video row layout, and any other type inflates the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = AdapterPlayerVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return VideoHolder(binding, recyclerListener)
        } else {
            val binding =
                AdapterFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        }
    }

    class FooterViewHolder(val binding: AdapterFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VideoHolder(
        val binding: AdapterPlayerVideoBinding,
        val recyclerListener: (event: ClickEvent) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(todayVideo: TodayVideo) {
            // Any exception from building or loading the cover is printed, and the rest of the row
            // is still bound.
            try {
                updateCover(todayVideo, binding.ivCover)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.uploadStatus = todayVideo.uploadStatus
            binding.isPersonDetected = todayVideo.motionTypeHuman
            binding.isPlaying = false
            binding.isUnread = todayVideo.unread
            binding.isBookMarked = todayVideo.isBookMark
            // The button hides only when both tests fail: a local item with showSDCard false gets
            // INVISIBLE, while a local item with showSDCard true stays VISIBLE.
            binding.ivMore.visibility =
                if (!todayVideo.isCloud && !showSDCard) View.INVISIBLE else View.VISIBLE
            val sMotionDetected1 = R.string.motion_detected
            val sMotionDetected2 = binding.root.context?.getString(
                R.string.default_time
            )
            // The default_time text is only a placeholder, and the formatted time and duration
            // below replace it.
            binding.tvTimeStamp.text = sMotionDetected2
            binding.tvDuration.text = sMotionDetected2
            binding.tvDetected.text = binding.root.context?.getString(sMotionDetected1)
            binding.tvCamName.text = todayVideo.cameraName

            val time = CommonUtils.getShortHandTime(todayVideo.timeStamp)
            // A null duration is formatted as 0.
            val timeDuration = CommonUtils.getRunningTime(todayVideo.duration ?: 0)
            binding.tvTimeStamp.text = time
            binding.tvDuration.text = timeDuration
            // A row tap sends clickedItem 1 with the cover view, whose transitionName updateCover
            // sets. It also sends whether the more button is visible at the moment of the tap.
            binding.root.setOnClickListener {
                recyclerListener(
                    ClickEvent(
                        selectedAdapterPosition = absoluteAdapterPosition,
                        view = binding.ivCover,
                        clickedItem = 1,
                        isBookMarked = false,
                        isMoreVisible = binding.ivMore.visibility == View.VISIBLE
                    )
                )
            }
            // The more button sends clickedItem 2, with the button itself as the view.
            binding.ivMore.setOnClickListener {
                recyclerListener(
                    ClickEvent(
                        selectedAdapterPosition = absoluteAdapterPosition,
                        view = it,
                        clickedItem = 2
                    )
                )

            }
            // The bookmark tap looks up the item again by its current adapter position instead of
            // the item captured at bind time. It flips only the bound flag on screen and sends
            // clickedItem 3 with the new state, so the TodayVideo itself is not changed here.
            binding.ivBookmark.setOnClickListener {
                val position = absoluteAdapterPosition
                // NO_POSITION means the holder is no longer tied to a row, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val todayVideo = getItem(position) ?: return@setOnClickListener
                val isBookmarked = todayVideo.isBookMark
                binding.isBookMarked = !isBookmarked
                recyclerListener(
                    ClickEvent(
                        selectedAdapterPosition = absoluteAdapterPosition,
                        view = it,
                        clickedItem = 3,
                        isBookMarked = !isBookmarked
                    )
                )
            }
        }

        /**
         * coverId is either a String URL from VendorManager or an Int drawable resource, and
         * loadImageLibRoundCorner gets whichever one applies. Its toString also becomes the
         * cover's transitionName.
         */
        private fun updateCover(todayVideo: TodayVideo, imageView: XsafeShapeView) {
            val accessToken = todayVideo.verificationCode

            // A URL is built only for a cloud item with a non-empty verificationCode. For example,
            // a cloud item with an empty code falls to the error drawable.
            val coverId =
                if (todayVideo.isCloud && !accessToken.isNullOrEmpty()) {
                    val dec =
                        if (!todayVideo.verificationCode.isNullOrEmpty()) EncryptionUtils.decrypt(
                            todayVideo.verificationCode ?: "",
                            false
                        ) else ""
                    VendorManager.getImageUrl(
                        DeviceType.EZVIZ,
                        todayVideo.coverPic ?: "",
                        todayVideo.encryption ?: "",
                        dec
                    )
                } else {
                    R.drawable.ic_today_cover_error_new
                }
            binding.ivCover.transitionName = coverId.toString()
            loadImageLibRoundCorner(
                imageView,
                coverId,
                R.drawable.ic_today_cover_error_new,
                4
            ) {
                imageView.setImageDrawable(it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips a -1 position and null items, which PagingDataAdapter returns for placeholders
        // that are not loaded yet.
        if (position == -1) return
        val todayVideo = getItem(position) ?: return
        if (holder is VideoHolder) holder.bind(todayVideo)


    }
}
