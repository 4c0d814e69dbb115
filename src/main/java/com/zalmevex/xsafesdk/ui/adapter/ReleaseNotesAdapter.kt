/*
 * Shows release notes, each with a trimmed title and description and, when present, a nested
 * horizontal-scroll list of attachments. The (Int, List<String>) listener passes from the adapter
 * into each holder and then into every AttachmentAdapter the holder builds. Each holder records
 * its description's inflated top margin once. It uses that value to restore the margin on every
 * row except the first, which is drawn with no top margin.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.AdapterReleaseNotesBinding
import com.zalmevex.xsafesdk.model.WhatsData
import com.zalmevex.xsafesdk.utils.landSimpleNestedScroll

class ReleaseNotesAdapter(
    var whatsNewDataModelList: List<WhatsData>,
    val listener: (Int, List<String>) -> Unit
) : RecyclerView.Adapter<ReleaseNotesAdapter.ReleaseNotesViewHolder>() {

    override fun getItemCount(): Int {
        return whatsNewDataModelList.size

    }

    override fun onBindViewHolder(holder: ReleaseNotesViewHolder, position: Int) {

        holder.bind((whatsNewDataModelList[position]))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleaseNotesViewHolder {
        val binding = AdapterReleaseNotesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReleaseNotesViewHolder(binding, listener)
    }

    class ReleaseNotesViewHolder(
        val binding: AdapterReleaseNotesBinding,
        val listener: (Int, List<String>) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once in the constructor, before any bind can zero it, so it keeps the layout's own
         * margin; 0 when the params are not ConstraintLayout params.
         */
        private val defaultTopMargin =
            (binding.tvNotesData.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin ?: 0

        /**
         * The argument says whether the list is empty, so both the label and the list are shown
         * only when it is false.
         */
        private fun hasAttachment(isAttachmentEmpty: Boolean) = with(binding) {
            tvAttachments.isVisible = !isAttachmentEmpty
            rvAttachments.isVisible = !isAttachmentEmpty
        }

        private fun initAttachmentRv(
            note: WhatsData,
            listener: (Int, List<String>) -> Unit
        ) =
            with(binding) {

                // A fresh adapter is built on every bind of a note with attachments, so a recycled
                // holder never shows another note's files.
                val imageAdapter = AttachmentAdapter(
                    note.attachments ?: emptyList(),
                    listener = listener
                )
                rvAttachments.adapter = imageAdapter
                rvAttachments.landSimpleNestedScroll(binding.root.context, true)
            }

        fun bind(
            note: WhatsData,
        ) = with(binding) {

            tvNotesTitle.text = note.title?.trim()
            // Trimming happens before the replace, and literal backslash-n pairs become real line
            // breaks: "a\\nb" is shown as "a" and "b" on two lines.
            tvNotesData.text = note.des?.trim()?.replace("\\n", "\n")
            val isAttachmentEmpty = note.attachments.isNullOrEmpty()

            // Only the first note loses the top margin on its text. A holder later rebound to
            // another position gets its original margin back.
            if (absoluteAdapterPosition == 0) {
                // Assigning layoutParams back, rather than only mutating them, makes the view
                // request a new layout with the changed margin.
                tvNotesData.layoutParams =
                    (tvNotesData.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topMargin = 0
                    }
            } else {
                (tvNotesData.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topMargin = defaultTopMargin
                    tvNotesData.layoutParams = it
                }
            }

            hasAttachment(
                isAttachmentEmpty = isAttachmentEmpty
            )

            // A note without attachments only hides the nested list; its adapter is left as it
            // was.
            if (!isAttachmentEmpty)
                initAttachmentRv(
                   note,
                    listener
                )

        }
    }
}
