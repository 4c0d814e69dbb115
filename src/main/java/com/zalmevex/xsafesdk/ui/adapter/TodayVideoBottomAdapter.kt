/*
 * Shows a pageable strip of today's video covers, tinting the overlay of the row at selectedPos
 * red and all others gray. Each row's cover comes from updateCover: cloud videos build an image
 * URL through VendorManager with a decrypted verification code, and other videos pass a null URL
 * to the image loader together with the error drawable. A row click reports its current adapter
 * position to recyclerListener with a null view. updatePlayStatus moves the highlight by rebinding
 * both the old and new rows.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.ListItemTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.diff_util.DiffUtilCallBack
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.google.android.material.shape.CornerFamily

class TodayVideoBottomAdapter(private var selectedPos:Int, private val recyclerListener: (Int, View?) -> Unit) : PagingDataAdapter<TodayVideo, TodayVideoBottomAdapter.TodayViewHolder>(DiffUtilCallBack.TODAY_VIDEO_DIFF_UTIL){

    /**
     * Keeps the old position before overwriting so both rows rebind, for example moving from 2 to
     * 5 redraws row 5 red and row 2 gray; an unchanged position notifies the same row twice.
     */
    fun updatePlayStatus(currentPosition: Int) {
        val previousPos = selectedPos
        selectedPos = currentPosition
        notifyItemChanged(selectedPos)
        notifyItemChanged(previousPos)
    }


    override fun onBindViewHolder(holder: TodayViewHolder, position: Int) {
        // getItem returns null for paging placeholders, and such rows are not rebound and keep
        // whatever the recycled holder last showed.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayViewHolder {
        return TodayViewHolder(
            ListItemTodayVideosBinding.inflate(
                LayoutInflater.from(parent.context),parent,false
            ),
            recyclerListener
        )
    }

   inner class TodayViewHolder(
        val binding: ListItemTodayVideosBinding,
        val recyclerListener: (Int, View?) -> Unit,
    ):RecyclerView.ViewHolder(binding.root){

        fun bind(todayVideo: TodayVideo){
            binding.apply {
                updateCover(todayVideo, ivPreview)

                // The highlight is checked against the holder's live position at bind time, so it
                // only changes when updatePlayStatus triggers a rebind.
                ivPreviewOverlay.setImageDrawable(
                    if(selectedPos == absoluteAdapterPosition){
                        ContextCompat.getDrawable(ivPreviewOverlay.context, R.drawable.ic_rec_bg_rounded_red)
                    }else{
                        ContextCompat.getDrawable(ivPreviewOverlay.context, R.drawable.ic_rec_bg_rounded_gray)
                    }
                )
                root.setOnClickListener {
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays correct after items shift.
                    recyclerListener.invoke(absoluteAdapterPosition, null)
                }
            }
        }

        private fun updateCover(todayVideo: TodayVideo, imageView: XsafeShapeView) {
            val imageUrl = if (todayVideo.isCloud) {
                // Rounded 4-unit corners are set on the shape only for cloud videos.
                imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder().setAllCorners(
                    CornerFamily.ROUNDED,
                    4.toPx
                )
                    .build()
                val verificationCode = todayVideo.verificationCode
                // Decryption runs only for a non-empty code; otherwise an empty string is handed
                // to getImageUrl.
                val decryptedCode = if (!verificationCode.isNullOrEmpty()) {
                    EncryptionUtils.decrypt(verificationCode, false)
                } else { "" }
                val bigPicUrl =
                    todayVideo.coverPic ?: ""
                val encryption =
                    todayVideo.encryption ?: ""
                VendorManager.getImageUrl(
                    DeviceType.EZVIZ, bigPicUrl, encryption,
                    decryptedCode
                )
            } else {
                null
            }

            // The loader's callback result is what finally fills the cover view.
            loadImageLibRoundCorner(imageView,imageUrl, R.drawable.ic_today_cover_error_new,4){
                imageView.setImageDrawable(it)
            }

        }
    }



}
