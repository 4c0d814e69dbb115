/*
 * Shows sharing members as rows, each with a letter avatar, the member name, a device-permission
 * subtitle and an edit icon, and reports taps back as a position. onCreateViewHolder inflates a
 * row and hands the click callback to each ShareHolder, and onBindViewHolder passes the model at
 * that position to bind, which fills the row and sets its click handler. The list is a public var,
 * and reassigning it does not by itself refresh the rows already shown.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarConfig
import app.avatar.ColorGenerator
import app.avatar.LetterIcon
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterSharingPermissionBinding
import com.zalmevex.xsafesdk.model.SharingMembersDataModel
import java.util.Locale

class SharePermissionAdapter(
    var shareListModel: List<SharingMembersDataModel>,
    private var onItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<SharePermissionAdapter.ShareHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareHolder {
        val binding =
            AdapterSharingPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShareHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ShareHolder, position: Int) {
        holder.bind(shareListModel[position])
    }
    override fun getItemCount(): Int {
        return shareListModel.size
    }

    class ShareHolder(
        private val binding: AdapterSharingPermissionBinding,
        private var onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(sharingMembersDataModel: SharingMembersDataModel) {
            val context = binding.root.context

            // Setup Avatar
            val name = sharingMembersDataModel.memberName.orEmpty()
            // Names of two or more characters give their first character upper-cased in the
            // default locale. A one-character name is used as is and is not upper-cased, so "anna"
            // gives "A" but "b" stays "b". A null name becomes empty and gives an empty letter.
            val letter = if (name.length >= 2) name.substring(0, 1).uppercase(Locale.getDefault()) else name
            val letterIcon = LetterIcon(
                AvatarConfig(letter).apply {
                    textTypeFace = R.font.nunito_regular
                    textColorRes = R.color.white
                    backgroundColorRes = R.color.color_red
                    backgroundGenerator = ColorGenerator()
                }
            )

            binding.smiLayout.apply {
                title = name
                subTitle = sharingMembersDataModel.noOfDevicesPermissions.orEmpty()
                moreIcon = ContextCompat.getDrawable(context, R.drawable.edit_icon)
                ivProfileInfo = letterIcon
                setMargin = 0
            }

            // The position is read at tap time, so a row that moved since binding reports where it
            // is now. While the row is being removed, the value can be RecyclerView.NO_POSITION
            // (-1), and it reaches onItemClick unchecked.
            binding.smiLayout.onItemClicked = {
                onItemClick(absoluteAdapterPosition)
            }
        }
    }
}
