/*
 * Shows attachment strings as a list of images, loading each one into the row's image view. A tap
 * on a row calls the listener with that row's current position and the whole attachment list.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.AdapterAttachmentBinding
import com.zalmevex.xsafesdk.utils.loadImageLib

class AttachmentAdapter(
    val attachmentList: List<String>,
    val listener: (Int, List<String>) -> Unit
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {
    /**
     * The holder keeps the full list and the listener so its click handler can pass them on
     * without going back to the adapter.
     */
    class AttachmentViewHolder(
        val binding: AdapterAttachmentBinding,
        val attachmentList: List<String>,
        val listener: (Int, List<String>) -> Unit

    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(attachment: String) {
            loadImageLib(binding.ivAttachment, attachment)
            binding.clAttach.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so a
                // recycled row reports its current place. RecyclerView returns NO_POSITION (-1) if
                // the row is no longer attached.
                listener.invoke(absoluteAdapterPosition, attachmentList)
            }
        }
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(attachmentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            AdapterAttachmentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), attachmentList, listener
        )
    }
}
