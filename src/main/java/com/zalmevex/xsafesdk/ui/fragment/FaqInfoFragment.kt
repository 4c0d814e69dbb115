/*
 * Lists the questions of one FAQ category, received as a serialized FaqModel in the arguments.
 * Tapped links either open an in-app screen or go to a web view page. A link whose trimmed URL
 * ends in ".class" is treated as an in-app screen name. Any other link is passed with its title to
 * the web view destination.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentFaqDataBinding
import com.zalmevex.xsafesdk.model.FaqModel
import com.zalmevex.xsafesdk.ui.adapter.FaqAdapter
import com.zalmevex.xsafesdk.utils.nestedScroll
import com.zalmevex.xsafesdk.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class FaqInfoFragment : Hilt_FaqInfoFragment() {

    private var faqModel: FaqModel? = null
    private var mBinding: FragmentFaqDataBinding? = null
    private val faqHyperLinkListener: (String?, String?) -> Unit = { title, url ->
        val pageUrl = url?.trim()?.toString()
        if (url != null && pageUrl?.endsWith(".class") == true) {
            launchDeepLink(url.removeSuffix(".class"))
        } else {
            val bundle = Bundle()
            bundle.putString("PAGE_TITLE", title)
            bundle.putString("PAGE_URL", url)
            findNavigationController()?.safeNavigate(
                R.id.faqFragment,
                R.id.action_faqFragment_to_webViewFragment,
                bundle
            )
        }
    }

    private fun initRecyclerView() {
        mBinding?.let { binding ->
            binding.rvFaq?.apply {
                // If the model or its faqList is null, the list is left without an adapter and
                // shows nothing.
                adapter = faqModel?.faqList?.let { FaqAdapter(it, faqHyperLinkListener) }
                this@FaqInfoFragment.context?.let { nestedScroll(it) }
            }
        }
    }

    private fun initView() {
        faqModel = (arguments?.getSerializable("FAQ_MODEL") as? FaqModel)
        initRecyclerView()
    }

    /**
     * Only names containing SubBenefitsFragment's simple class name lead anywhere. Any other
     * ".class" link is silently ignored.
     */
    private fun launchDeepLink(pageUrl: String) {
        if (pageUrl.contains(SubBenefitsFragment::class.java.simpleName)) {
            findNavigationController()?.safeNavigate(
                R.id.faqFragment,
                R.id.action_global_to_subBenefitsFragment
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentFaqDataBinding.inflate(inflater, container, false)
        // Must run after inflation, because initRecyclerView reads mBinding.
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }
}
