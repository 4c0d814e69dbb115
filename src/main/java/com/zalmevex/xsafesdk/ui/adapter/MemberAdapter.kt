/*
 * Shows share members in a RecyclerView, each row with the member's name, a formatted phone
 * number, a checked state and a letter avatar. The adapter reads rows directly from membersList.
 * When a row is toggled, its holder first writes the new state into that member's isChecked. It
 * then passes the state and the row's current position to onCheckedState.
 */
package com.zalmevex.xsafesdk.ui.adapter

import app.avatar.AvatarConfig
import app.avatar.ColorGenerator
import app.avatar.LetterIcon
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterMemberBinding
import com.zalmevex.xsafesdk.model.ShareMemberModel
import com.zalmevex.xsafesdk.utils.CommonUtils
import java.util.Locale

/**
 * membersList is read directly by getItemCount and onBindViewHolder, so changes the caller makes
 * to it appear only after the adapter is notified.
 */
class MemberAdapter(
    val membersList: ArrayList<ShareMemberModel>,
    private val onCheckedState: ((isChecked: Boolean, position: Int) -> Unit)
) :
    RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {

    override fun getItemCount(): Int = membersList.size

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(membersList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding =
            AdapterMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding, onCheckedState)
    }

    class MemberViewHolder(
        val binding: AdapterMemberBinding,
        private val onCheckedState: ((isChecked: Boolean, position: Int) -> Unit)
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(member: ShareMemberModel) {
            // A null name or phone becomes an empty string, so the row never receives null text.
            binding.mcl.title = member.name ?: ""
            binding.mcl.subTitle = CommonUtils.getFormattedPhoneNumber(member.phone ?: "")
            binding.mcl.checked = member.isChecked
            //first char
            val firstChar =
                if ((member.name?.length ?: 0) >= 2) member.name?.substring(
                    0,
                    1
                )?.uppercase(Locale.getDefault()) else member.name

            // firstChar is upper-cased only when the name has two or more characters. A
            // one-character name is used as it stands, and a null name gives an empty label: "ann"
            // gives "A", "b" stays "b".
            val avatar = AvatarConfig(firstChar ?: "").apply {
                textTypeFace = R.font.nunito_regular
                textColorRes = R.color.white
                backgroundColorRes = R.color.color_red
                backgroundGenerator = ColorGenerator()
            }

            val letterIcon = LetterIcon(avatar)
            binding.mcl.ivProfileInfo = letterIcon
            // The model is updated before the callback, so a later rebind of this recycled row
            // shows the same state. absoluteAdapterPosition is read at click time, not at bind
            // time.
            binding.mcl.onItemClicked = {
                member.isChecked = it
                onCheckedState(it, absoluteAdapterPosition)
            }
        }
    }
}
