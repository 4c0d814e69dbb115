/*
 * Shows a read-only list of attachment strings, passing each one to the loadImageLib extension on
 * an image view.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.AdapterAttachImageBinding
import com.zalmevex.xsafesdk.utils.loadImageLib

/**
 * attachmentList is a read-only List, so the adapter cannot change it and getItemCount always
 * reflects the list it was given.
 */
internal class ImageAttachAdapter(val attachmentList: List<String>) :
    RecyclerView.Adapter<ImageAttachAdapter.ImageAttachViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageAttachViewHolder {
        return ImageAttachViewHolder(
            AdapterAttachImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    override fun onBindViewHolder(holder: ImageAttachViewHolder, position: Int) {
        holder.bind(attachmentList[position])
    }

    /**
     * A nested (not inner) class, because binding needs no adapter state, only the string for its
     * row.
     */
    class ImageAttachViewHolder(val binding: AdapterAttachImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(attachment: String) {
            // The string is passed to loadImageLib exactly as stored in the list.
            binding.imgAttach.loadImageLib(attachment)
        }
    }
}
