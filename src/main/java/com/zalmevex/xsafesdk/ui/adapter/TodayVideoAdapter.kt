/*
 * Pages TodayVideo items into rows that show a cover image, upload, person and bookmark state,
 * camera name, a short timestamp and running time. Taps go to recyclerListener as a ClickItemEvent
 * whose code names the source: 1 for the row, 2 for the more icon, 3 for the bookmark icon with
 * the new bookmark value. The public playPos and isPlaying fields are set from outside and read
 * only during bind, so the equalizer on the playing row changes only when rows are rebound. Cloud
 * videos with a verification code get a cover URL built from the decrypted code, and every other
 * row shows the fallback drawable.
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
import com.zalmevex.xsafesdk.databinding.AdapterTodayVideoBinding
import com.zalmevex.xsafesdk.ui.adapter.diff_util.DiffUtilCallBack
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView

class TodayVideoAdapter(
    private var showSDCard: Boolean,
    var recyclerListener: ((ClickItemEvent) -> Unit)
) : PagingDataAdapter<TodayVideo, RecyclerView.ViewHolder>(DiffUtilCallBack.TODAY_VIDEO_DIFF_UTIL) {

    /**
     * Position of the row marked as playing; -1 matches no row.
     */
    var playPos: Int = -1
    var isPlaying: Boolean = true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item from paging, such as a placeholder, leaves the row unbound.
        val item = getItem(position) ?: return
        when (holder) {
            is TodayViewHolder -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = AdapterTodayVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TodayViewHolder(binding, recyclerListener)
        } else {
            val binding = AdapterFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FooterViewHolder(binding)
        }
    }

    /**
     * Every position reports type 1, which onCreateViewHolder maps to the video row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }


    class FooterViewHolder(val binding: AdapterFooterBinding) :
        RecyclerView.ViewHolder(binding.root)


    inner class TodayViewHolder(
        val binding: AdapterTodayVideoBinding,
        val recyclerListener: (ClickItemEvent) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(todayVideo: TodayVideo) {

            val ivCover = binding.ivCover

            updateCover(todayVideo, ivCover)

            binding.uploadStatus = todayVideo.uploadStatus

            binding.isPersonDetected = todayVideo.motionTypeHuman

            binding.isBookMarked = todayVideo.isBookMark

            //show hide more (3dots)
            binding.ivMore.visibility =
                if (todayVideo.isCloud || showSDCard) View.VISIBLE else View.INVISIBLE

            val strMotionDetected: Int = R.string.motion_detected

            val strDefaultTime = binding.root.context?.getString(R.string.default_time)
            binding.tvTimeStamp.text = strDefaultTime

            binding.tvDuration.text = strDefaultTime

            var title = binding.root.context?.getString(strMotionDetected)

            binding.tvDetected.text = title

            binding.tvCamName.text = todayVideo.cameraName

            // This local shadows the adapter's isPlaying field, which is why the next lines reach
            // that field through this@TodayVideoAdapter.
            val isPlaying = absoluteAdapterPosition == playPos

            binding.equ.visibility = if (isPlaying) View.VISIBLE else View.GONE

            if (isPlaying) {
                binding.equ.setPlayStatus(this@TodayVideoAdapter.isPlaying)
            }

            // These values replace the default text set above, and a null duration is formatted as
            // 0L.
            val time = CommonUtils.getShortHandTime(todayVideo.timeStamp)
            title = CommonUtils.getRunningTime(todayVideo.duration ?: 0L)

            binding.tvTimeStamp.text = time

            binding.tvDuration.text = title

            // Positions are read when tapped, not when bound, so they follow later moves of the
            // row.
            binding.root.setOnClickListener {
                recyclerListener.invoke(ClickItemEvent(absoluteAdapterPosition, it, 1))
            }
            binding.ivMore.setOnClickListener {
                recyclerListener.invoke(ClickItemEvent(absoluteAdapterPosition, it, 2))
            }

            // Taps while the holder has no adapter position are ignored. Otherwise the icon flips
            // at once from the item's stored value and the opposite value is sent with code 3: an
            // item with isBookMark false shows as bookmarked and sends true. The stored item
            // itself is not changed here.
            binding.ivBookmark.setOnClickListener { view ->
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val video = getItem(absoluteAdapterPosition)
                if (video != null) {
                    val bookmarked = video.isBookMark

                    binding.isBookMarked = !bookmarked

                    recyclerListener.invoke(
                        ClickItemEvent(
                            absoluteAdapterPosition,
                            view,
                            3,
                            !bookmarked
                        )
                    )
                }
            }
        }

        private fun updateCover(todayVideo: TodayVideo, imageView: XsafeShapeView) {
            // Fallback drawable id, replaced by a URL only for cloud videos that carry a non-empty
            // verification code.
            var imageUrl: Any = R.drawable.ic_today_cover_error_new
            val devicePwd = todayVideo.verificationCode

            if (todayVideo.isCloud && !devicePwd.isNullOrEmpty()) {

                val decodeValue = if (!todayVideo.verificationCode.isNullOrEmpty()) {
                    EncryptionUtils.decrypt(todayVideo.verificationCode.orEmpty(), false)
                } else ""

                imageUrl = VendorManager.getImageUrl(
                    DeviceType.EZVIZ,
                    todayVideo.coverPic.orEmpty(),
                    todayVideo.encryption.orEmpty(),
                    decodeValue
                )
            }

            // The transition name is the URL text, or the drawable id written as digits, so all
            // fallback covers share one name.
            binding.ivCover.transitionName = imageUrl.toString()
            imageView.loadImageLibRoundCorner(
                imageUrl,
                R.drawable.ic_today_cover_error_new,
                4
            ) { imageView.setImageDrawable(it) }
        }

    }


}
