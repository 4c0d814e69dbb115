/*
 * Shows a mixed list in which String entries become section headers and MemberInfoModel entries
 * become member rows with a letter avatar, a name and a device subtitle. getItemViewType gives
 * each entry a type, onCreateViewHolder picks the header or member layout by that type, and
 * onBindViewHolder casts the entry back before binding. An entry of any other class gets a header
 * row that stays as inflated or as last bound, because its cast to String fails. Member taps reach
 * recyclerListener with the tap-time position and the view that onItemClicked passes.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarConfig
import app.avatar.ColorGenerator
import app.avatar.LetterIcon
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterSharingMembersBinding
import com.zalmevex.xsafesdk.databinding.AdapterVideoHeaderBinding
import com.zalmevex.xsafesdk.model.MemberInfoModel

class SharingMembersAdapter(
    var myMembersList: List<Any>,
    private val recyclerListener: (index: Int, adapter: View) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = myMembersList.size

    /**
     * Type 1 means member and type 0 means everything else, so ["Owners", member, member] gives 0,
     * 1, 1. onCreateViewHolder relies on exactly these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (myMembersList[position]) {
            is MemberInfoModel -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = AdapterVideoHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TitleViewHolder(view)
        } else {
            val view = AdapterSharingMembersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            VideoHolder(view, recyclerListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                // The safe casts return early on a mismatch instead of throwing, which leaves the
                // holder's previous content in place.
                val title = myMembersList[position] as? String ?: return
                val titleHolder = holder as? TitleViewHolder
                titleHolder?.bind(title)
            }

            else -> {
                // Only two holder types are created, so this branch always holds a VideoHolder.
                val memberInfo = myMembersList[position] as? MemberInfoModel ?: return
                val memberHolder = holder as? VideoHolder
                memberHolder?.bind(memberInfo)
            }
        }
    }


    class TitleViewHolder(val binding: AdapterVideoHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(type: String) {
            binding.tvTodayTitle.text = type
        }
    }

    /**
     * Receives the adapter's recyclerListener from onCreateViewHolder, so every member row reports
     * to the same callback.
     */
    inner class VideoHolder(
        val binding: AdapterSharingMembersBinding,
        private val recyclerListener: (index: Int, adapter: View) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(memberInfo: MemberInfoModel) {
            binding.smiLayout.title = memberInfo.memberName.orEmpty()
            binding.smiLayout.subTitle = memberInfo.noOfDevicesPermissions.orEmpty()

            // Along with the position read at tap time, the listener gets the view passed by
            // onItemClicked.
            binding.smiLayout.onItemClicked = {
                recyclerListener(absoluteAdapterPosition,it)
            }
            // Avatar icon
            val memberName = memberInfo.memberName?:""
            // Unlike SharePermissionAdapter, this keeps the letter's case, so "anna" gives "a". A
            // one-character name is used whole, and an empty name stays empty.
            val letter = memberName.takeIf { it.length >= 2 }?.substring(0, 1) ?:memberName

            val letterIcon = LetterIcon(
                AvatarConfig(letter).apply {
                    textTypeFace = R.font.nunito_regular
                    textColorRes = R.color.white
                    backgroundColorRes = R.color.color_red
                    backgroundGenerator = ColorGenerator()
                }
            )
            binding.smiLayout.ivProfileInfo = letterIcon
        }
    }
}
