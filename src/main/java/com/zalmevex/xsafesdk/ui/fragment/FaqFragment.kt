/*
 * Shows the FAQ screen as a tab strip over a ViewPager2 with one page per FAQ category. The
 * categories are read from a JSON asset chosen by the device language. Each category is passed to
 * a FaqInfoFragment page. The selected tab index is stored under "TAB_POS", both in the arguments
 * bundle across pause and resume and in the saved state across recreation, so returning to the
 * screen reopens the same category. Tab selections and page lifecycle steps are reported to
 * AnalyticsTracker.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentFaqBinding
import com.zalmevex.xsafesdk.model.FaqModel
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.getLocalLanguage
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.InputStreamReader

@AndroidEntryPoint
internal class FaqFragment : Hilt_FaqFragment(), View.OnClickListener {

    /**
     * Stays null if safeChildFragmentManager returns null, in which case the pager gets no
     * adapter.
     */
    private var mAdapter: FaqFragAdapter? = null
    private val viewModel: AccountViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through a
     * null-safe call.
     */
    private var mBinding: FragmentFaqBinding? = null

    /**
     * Only the language code "hi" selects the Hindi asset. Any other language, or a missing
     * context, falls back to the English file. Gson parses the whole array as List<FaqModel>, and
     * use closes the reader afterwards.
     */
    private fun getFaqList(): List<FaqModel> {
        val listData = ArrayList<FaqModel>()
        val fileName = context?.run {
            if (getLocalLanguage(this) == "hi") "faq/faq_info_hindi.json" else "faq/faq_info_english.json"
        } ?: "faq/faq_info_english.json"
        val inputStream = context?.assets?.open(fileName)
        val builder = BufferedReader(InputStreamReader(inputStream))
        val listType = object : TypeToken<List<FaqModel>>() {}.type
        listData.addAll(builder.use { Gson().fromJson<List<FaqModel>>(it, listType) })
        return listData
    }

    /**
     * Runs only from onVendorInit. The tab count and each tab label come from the parsed list, one
     * tab per FaqModel in file order.
     */
    private fun initView() {
        AnalyticsTracker.screenName = "account"
        mBinding?.clickHandler = this
        val faqModelList = getFaqList()
        mAdapter =
            safeChildFragmentManager()?.let { FaqFragAdapter(it, lifecycle, faqModelList) }
        mBinding?.fragmentView?.adapter = mAdapter
        // Swiping is disabled, so pages change only when a tab is selected.
        mBinding?.fragmentView?.isUserInputEnabled = false
        mBinding?.fragmentView?.apply {
            val tabLayout = mBinding?.tabLayout ?: return@apply
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                    // A null tab counts as position 0 and reports "deviceFaq". Positions past 2
                    // reuse "subscriptionFaq", so a fourth category would be logged as
                    // subscription.
                    val selectedEventName: String =
                        when (tab?.position ?: 0) {
                            0 -> "deviceFaq";1 -> "appFaq";2 -> "subscriptionFaq"; else -> {
                            "subscriptionFaq"
                        }
                        }
                    AnalyticsTracker.trackUserEvent(selectedEventName, "faq", "impression_click")
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })

            mBinding?.tabLayout?.let {
                // The two true flags make the mediator rebuild tabs when the adapter data changes
                // and smooth-scroll the pager on tab clicks. The labels index faqModelList by
                // position, which matches the adapter's item count.
                TabLayoutMediator(it, this, true, true) { tab, pos ->
                    tab.text = faqModelList[pos].typeTitle
                }.attach()
                ViewUtils.dynamicSetTabLayoutMode(it)
            }
        }
    }

    private fun setElevation() {
        mBinding?.tabLayout?.elevation = 20f
        mBinding?.clToolbar?.elevation = 20f
    }

    override fun onClick(v: View?) {
        // Only the back icon is handled, and it goes through the activity's back dispatcher.
        when (v?.id) {
            R.id.iv_back -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logs "pageOpen" before super.onCreate. onStart later logs "pageLoaded" for the same
        // page.
        AnalyticsTracker.trackPageLoad("pageOpen", "faqsPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentFaqBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Writes the current tab into the arguments bundle so onResume can restore it. If the fragment
     * has no arguments, nothing is kept.
     */
    override fun onPause() {
        super.onPause()
        val bundle = arguments
        bundle?.run {
            putInt("TAB_POS", mBinding?.tabLayout?.selectedTabPosition ?: 0)
        }
    }

    override fun onResume() {
        super.onResume()
        val bundle = arguments
        // getInt returns 0 when "TAB_POS" was never stored, so the first tab is selected by
        // default.
        val position = bundle?.getInt("TAB_POS") ?: 0
        mBinding?.tabLayout?.getTabAt(position)?.select()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Complements the arguments copy: this value survives process or configuration recreation
        // and is read back in onViewCreated.
        outState.putInt("TAB_POS", mBinding?.tabLayout?.selectedTabPosition ?: 0)
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "faqsPage")
        super.onStart()
    }

    override fun onVendorInit() {
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.apply {
            val position = this.getInt("TAB_POS")
            mBinding?.tabLayout?.getTabAt(position)?.select()
        }
        setElevation()
    }

    /**
     * Creates a new page fragment for each position and hands it its FaqModel under "FAQ_MODEL",
     * the key FaqInfoFragment reads.
     */
    class FaqFragAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, var faqModelList: List<FaqModel>) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return faqModelList.size
        }

        override fun createFragment(position: Int): Fragment {
            return FaqInfoFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("FAQ_MODEL", faqModelList[position])
                arguments = bundle
            }
        }

    }
}
