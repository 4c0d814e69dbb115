/*
 * Shows subscription banners, each built from a pair of an action key ("Subscribe", "Renew" or
 * "Pay bill") and a count. bind turns the key into the button label, picks a banner message from
 * the key and the count, bolds one phrase of that message, and sends the raw key to bannerListener
 * when the button or the whole banner is tapped. Keys are matched as exact English strings, and
 * any other key falls back to the renew texts.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterSubBannerBinding
import com.zalmevex.xsafesdk.utils.findSubStringRange

class SubscriptionBannerAdapter(
    var list: ArrayList<Pair<String, Int>>,
    private val bannerListener: ((String) -> Unit)? = null
) : RecyclerView.Adapter<SubscriptionBannerAdapter.SubscriptionBannerViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SubscriptionBannerViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionBannerViewHolder {
        return SubscriptionBannerViewHolder(
            AdapterSubBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SubscriptionBannerViewHolder(val binding: AdapterSubBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Pair<String, Int>) {
            val context = binding.root.context

            binding.btnSub.text = when (data.first) {
                "Subscribe" -> context.getString(R.string.subscribe)
                "Renew" -> context.getString(R.string.renew)
                "Pay bill" -> context.getString(R.string.pay_bill)
                else -> context.getString(R.string.renew)
            }

            // "Renew" ignores the count. For "Subscribe" and "Pay bill", a count of 1 picks the
            // singular string, and any other count, including 0 or a negative one, is formatted
            // into the plural string. For example, ("Subscribe", 3) gives banner_expired_count
            // with 3.
            val bannerText = when {
                data.first == "Renew" -> context.getString(R.string.banner_expiring)
                data.first == "Subscribe" && data.second != 1 -> context.getString(R.string.banner_expired_count, data.second)
                data.first == "Subscribe" && data.second == 1 -> context.getString(R.string.banner_expired_1)
                data.first == "Pay bill" && data.second != 1 -> context.getString(R.string.banner_postpaid_count, data.second)
                data.first == "Pay bill" && data.second == 1 -> context.getString(R.string.banner_postpaid_1)
                else -> context.getString(R.string.banner_expiring)
            }

            // The phrase to bold is picked by key alone, so it must appear inside the chosen
            // bannerText for the range lookup to find it.
            val bannerTextSpan = when (data.first) {
                "Subscribe" -> context.getString(R.string.banner_expired_span)
                "Renew" -> context.getString(R.string.banner_expiring_span)
                "Pay bill" -> context.getString(R.string.banner_postpaid_span)
                else -> context.getString(R.string.banner_expiring_span)
            }

            // The returned range's first and second become the start and end of the bold span. A
            // null range turns both into 0.
            val range = bannerText.findSubStringRange(bannerTextSpan)
            val spannable = SpannableString(bannerText).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    range?.first ?: 0,
                    range?.second ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvSub.text = spannable

            // The button and the banner send the same key, so the listener cannot tell which one
            // was tapped. With no listener, taps do nothing.
            binding.btnSub.setOnClickListener {
                bannerListener?.invoke(data.first)
            }

            binding.root.setOnClickListener {
                bannerListener?.invoke(data.first)
            }
        }
    }
}
