/*
 * Drives an in-app update from one screen: vendor init builds the update helper from the host
 * activity, the button starts the update, each resume hides bottom navigation and checks for an
 * update that is downloaded but not installed, and destroy releases the helper.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentForceUpdateBinding
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.utils.InAppUpdateHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpdateFragment : Hilt_ForceUpdateFragment(), View.OnClickListener {
    private var appUpdateHelper: InAppUpdateHelper? = null
    private var mBinding: FragmentForceUpdateBinding? = null

    override fun onVendorInit() {
        handleLoader(false)
        initView()
    }

    private fun initView() {
        // Stays null if no activity is attached, and every later helper call is then skipped
        // through the safe calls.
        appUpdateHelper = activity?.let { InAppUpdateHelper(it) }
        mBinding?.setClickHandler(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_now -> {
                appUpdateHelper?.startUpdate()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentForceUpdateBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroy() {
        appUpdateHelper?.onDestroy()
        // Cleared after the helper's own teardown so no later safe call reaches it.
        appUpdateHelper = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.showBtmNavigation(false)
        appUpdateHelper?.checkDownloadedNotInstalled()
    }
}
