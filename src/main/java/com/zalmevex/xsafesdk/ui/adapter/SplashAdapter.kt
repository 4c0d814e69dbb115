/*
 * Shows tutorial pages, each with an illustration, an icon, a title and a subtitle taken from one
 * TutorialModel. The list is fixed when the adapter is built. Each bind loads both images through
 * loadImageLib with ic_error as the second argument, then sets the two texts.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterTutorialBinding
import com.zalmevex.xsafesdk.model.TutorialModel
import com.zalmevex.xsafesdk.utils.loadImageLib

class SplashAdapter(private var tutorialList: List<TutorialModel>) :
    RecyclerView.Adapter<SplashAdapter.SplashViewHolder>() {

    override fun getItemCount(): Int = tutorialList.size

    override fun onBindViewHolder(holder: SplashViewHolder, position: Int) {
        holder.bind(tutorialList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplashViewHolder =
        SplashViewHolder(
            AdapterTutorialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    class SplashViewHolder(val binding: AdapterTutorialBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Both texts are reassigned on every bind, so a reused page never keeps an earlier page's
        // title or subtitle.
        fun bind(tutorial: TutorialModel) {
            binding.ivTutorial.loadImageLib(tutorial.tutorialIllustration,
                R.drawable.ic_error)
            binding.ivIcon.loadImageLib(tutorial.icon, R.drawable.ic_error)
            binding.tvTitle.text = tutorial.title
            binding.tvSubTitle.text = tutorial.subTitle
        }
    }
}
