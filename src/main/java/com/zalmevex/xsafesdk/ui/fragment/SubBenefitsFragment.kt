package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentSubBenefitsBinding
import com.zalmevex.xsafesdk.model.BenefitsModel
import com.zalmevex.xsafesdk.ui.adapter.BenefitsAdapter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.simpleSetup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubBenefitsFragment : Hilt_SubBenefitsFragment(), View.OnClickListener {

    private var mBinding: FragmentSubBenefitsBinding? = null
    private var mAdapter: BenefitsAdapter? = null

    private fun getBenefits(): List<BenefitsModel> =
        CommonUtils.getBenefitsList(context)

    /**
     * Function to initialize the view.
     */
    override fun onVendorInit() {
        // Depends on mBinding being set; before onCreateView every view step is skipped.
        initView()
    }

    /**
     * Function to initiate the view by setting adapter to the recyclerview.
     */
    private fun initView() {
        // The layout routes its clicks to this fragment's onClick.
        mBinding?.clickHandler = this
        mAdapter = BenefitsAdapter(getBenefits())
        mBinding?.rvBenefits?.apply {
            this.adapter = mAdapter
            // simpleSetup needs a context; when detached it is skipped, though the adapter is
            // already set.
            this@SubBenefitsFragment.context?.let { this.simpleSetup(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val slideTransition = Slide().apply {
            duration = 1000
            duration = 400
        }
        // One Slide instance serves both the enter and exit transitions.
        enterTransition = slideTransition
        exitTransition = slideTransition
        startPostponedEnterTransition()
    }

    /**
     * OnCreateView lifecycle callback to handle inflation of view on fragment creation.
     * @param inflater           : The layout inflater
     * @param container          : The view group
     * @param savedInstanceState : The safe bundle object for storing data
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSubBenefitsBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * OnDestroyView lifecycle callback to release the binding
     */
    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both the positive button and the close icon just go back; clicks on other ids are
            // ignored.
            R.id.btn_positive, R.id.iv_close -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
