/*
 * Shows feedback attachments as image thumbnails plus an add cell. The Int in each pair picks the
 * cell type: 0 gives the add cell, and any other value gives an image with a close button. Taps
 * are only forwarded to FeedbackAttachmentListener: the add cell calls onAddClick, and the close
 * button calls attachmentCancel with the row's current position. The adapter never changes list
 * itself, so whoever changes it must also notify the adapter.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.AdapterAttachmentAddBinding
import com.zalmevex.xsafesdk.databinding.AdapterAttachmentImageBinding

internal class FeedbackAttachmentAdapter(
    var list: ArrayList<Pair<Uri, Int>>,
    var listener: FeedbackAttachmentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 comes from getItemViewType for add entries; every other type builds an
            // image holder.
            0 -> AddViewHolder(
                AdapterAttachmentAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ImageViewHolder(
                AdapterAttachmentImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: (uri, 0) maps to type 0, the add cell, while (uri, 2) maps to type 1, an image.
        // The Uri of an add entry is never read.
        return when (list[position].second) {
            0 -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows the view type chosen in onCreateViewHolder, so the two branches
        // cover every holder this adapter creates.
        when (holder) {
            is ImageViewHolder -> {
                holder.bind(list[position])
            }
            is AddViewHolder -> {
                holder.bind()
            }
        }

    }

    inner class AddViewHolder(val mBinding: AdapterAttachmentAddBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind() {
            mBinding.root.setOnClickListener {
                addClick(this@FeedbackAttachmentAdapter, it)
            }
        }

        private fun addClick(adapter: FeedbackAttachmentAdapter, view: View) {
            adapter.listener.onAddClick()
        }
    }

    inner class ImageViewHolder(val mBinding: AdapterAttachmentImageBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(img: Pair<Uri, Int>) {
            // Only the Uri is shown; the Int in the pair only decides the view type.
            mBinding.ivSs.setImageURI(img.first)
            mBinding.ivClose.setOnClickListener {
                cancelClick(this@FeedbackAttachmentAdapter, this, it)
            }
        }

        private fun cancelClick(adapter: FeedbackAttachmentAdapter, holder: ImageViewHolder, view: View) {
            // The position is read at click time, so it reflects inserts and removals made after
            // this row was bound.
            adapter.listener.attachmentCancel(holder.absoluteAdapterPosition)
        }
    }

    interface FeedbackAttachmentListener {
        fun onAddClick()
        fun attachmentCancel(pos: Int)
    }

}
