/*
 * Shows a list of FAQ entries, each with a title and a collapsible answer. Tapping the row or its
 * arrow icon expands or collapses the answer and rotates the arrow, and once the rotation ends the
 * list scrolls to that row. When an entry has a clickString, that part of the answer is coloured
 * and made clickable, and a tap passes the entry's urlTitle and url to hyperLinkListener. The
 * adapter keeps the RecyclerView it is attached to so holders can scroll it. Each holder keeps its
 * own expanded flag, which is reset on every bind.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterFaqBinding
import com.zalmevex.xsafesdk.model.FaqInfoModel
import com.zalmevex.xsafesdk.utils.ViewAnimationUtils

/**
 * hyperLinkListener is optional; when it is null, tapping the link text does nothing.
 */
internal class FaqAdapter(
    private var faqListModel: List<FaqInfoModel>,
    val hyperLinkListener: ((String?, String?) -> Unit)? = null
) : RecyclerView.Adapter<FaqAdapter.FaqHolder>() {

    /**
     * Holds the RecyclerView given in onAttachedToRecyclerView; until then it is null, and
     * updateUi then schedules nothing.
     */
    private var recyclerViewData: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewData = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqHolder {
        return FaqHolder(
            AdapterFaqBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return faqListModel.size
    }

    override fun onBindViewHolder(holder: FaqHolder, position: Int) {
        holder.bind(faqListModel[position])
    }

    inner class FaqHolder(val binding: AdapterFaqBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The flag belongs to the holder, not to the FAQ item, so an item that scrolls away and is
         * bound again loses its expanded state.
         */
        private var isExpanded: Boolean = false

        private fun rootClick(holder: FaqHolder, view: View) {
            // this and holder are the same instance when called from bind, so the holder's own
            // flag is flipped.
            holder.setExpanded(!isExpanded)
        }

        private fun expandIconClick(holder: FaqHolder, view: View) {
            holder.setExpanded(!isExpanded)
        }

        @SuppressLint("SetTextI18n")
        fun bind(faqInfoModel: FaqInfoModel) {
            binding.tvTitle.text = faqInfoModel.faqTitle

            // A recycled holder starts collapsed for the item it now shows.
            isExpanded = false
            // Rotation 0 matches the collapsed state; handleAnimation rotates from 0 to 180 on
            // expand and back to 0 on collapse.
            binding.ivExpCol.rotation = 0F
            binding.tvSubTitle.clearAnimation()
            binding.tvSubTitle.visibility = View.GONE

            // A null or blank clickString means the answer is shown as plain text with no spans.
            if (faqInfoModel.clickString.isNullOrBlank()) {
                binding.tvSubTitle.text = faqInfoModel.faqSub
            } else {
                val textView: TextView = binding.tvSubTitle

                val faqSub = faqInfoModel.faqSub
                val clickString: String = faqInfoModel.clickString ?: ""
                val color = R.color.color_red
                // updateDrawState only turns on the underline and does not call super, so the link
                // colour comes from the ForegroundColorSpan below rather than the default link
                // colour.
                val clickListener = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        hyperLinkListener?.invoke(
                            faqInfoModel.urlTitle,
                            faqInfoModel.url
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                    }
                }
                // When faqSub is null, this branch sets no text on the subtitle.
                if (faqSub != null) {
                    /**
                     * Getting small text  string
                     * */
                    val strSpannableActivity = SpannableString(faqSub)

                    /**
                     * Varying start & end indexes
                     * */
                    val startIndexVaryingPartStr = faqSub.indexOf(clickString)
                    // Example: faqSub "Contact us here" and clickString "here" give start 11 and
                    // end 15, which covers "here". indexOf finds only the first match, so only
                    // that occurrence is styled.
                    val endIndexVaryingPartStr = startIndexVaryingPartStr + clickString.length

                    /**
                     * Setting color for varying part clickable text
                     * */
                    textView.context?.let {
                        // The colour span is added only when the view has a context, while the
                        // clickable span below is always added.
                        strSpannableActivity.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    it, color
                                )
                            ),
                            startIndexVaryingPartStr,
                            endIndexVaryingPartStr,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    /**
                     * Setting varying part clickable text
                     * */
                    strSpannableActivity.setSpan(
                        clickListener,
                        startIndexVaryingPartStr, endIndexVaryingPartStr,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // LinkMovementMethod is needed so the ClickableSpan receives taps, and the
                    // transparent highlight hides the press background on the link.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.highlightColor = Color.TRANSPARENT
                    textView.text = strSpannableActivity
                }
            }


            // Listeners are set again on every bind, so a recycled holder's clicks act on its own
            // state.
            binding.root.setOnClickListener {
                rootClick(this, it)
            }
            binding.ivExpCol.setOnClickListener {
                expandIconClick(this, it)
            }
        }

        /**
         * true expands the answer and turns the arrow from 0 to 180 degrees; false collapses it
         * and turns the arrow back.
         */
        private fun handleAnimation(value: Boolean) {
            if (value) {
                ViewAnimationUtils.expand(binding.tvSubTitle)
                rotateTheView(0F, 180F)
            } else {
                ViewAnimationUtils.collapse(binding.tvSubTitle)
                rotateTheView(180F, 0F)
            }
        }

        private fun rotateTheView(from: Float, to: Float) {
            val objectAnimator =
                ObjectAnimator.ofFloat(
                    binding.ivExpCol,
                    "rotation",
                    from,
                    to
                )
            // The rotation lasts 300 ms, and updateUi then waits another 300 ms, so scrolling
            // starts about 600 ms after the tap.
            objectAnimator.duration = 300
            objectAnimator.addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {}
                // The scroll to the row is started only from the end of the rotation.
                override fun onAnimationEnd(animation: Animator) {
                    updateUi()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            objectAnimator.start()
        }


        private fun setExpanded(expand: Boolean) {
            // The flag changes before the animation starts, so a second tap during the animation
            // toggles from the new state.
            this.isExpanded = expand
            handleAnimation(expand)
        }

        /** Scrolls the list to this item shortly after the expand/collapse animation. */
        fun updateUi() {
            // Posting on the RecyclerView runs the scroll on its main-thread handler after the
            // delay.
            recyclerViewData?.postDelayed({
                scrollAdapterToHolder(this@FaqAdapter, this)
            }, 300)
        }

        private fun scrollAdapterToHolder(adapter: FaqAdapter, holder: FaqHolder) {
            // absoluteAdapterPosition is read when the scroll runs, so it is the holder's position
            // at that moment, not at bind time.
            adapter.recyclerViewData?.smoothScrollToPosition(holder.absoluteAdapterPosition)
        }
    }

}
