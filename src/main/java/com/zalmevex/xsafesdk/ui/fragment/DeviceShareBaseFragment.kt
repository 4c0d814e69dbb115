/*
 * Hosts the device-sharing flow in a nested navigation host beneath a toolbar that shows step
 * progress and back and close buttons. onCreateView inflates the binding. onVendorInit sets the
 * toolbar's maximum and title, then looks up the nested NavController and wires the toolbar
 * buttons. Toolbar progress, back and visibility state is written in onSaveInstanceState and
 * restored in onViewCreated. The public methods let other code change the toolbar, and
 * updateProgress also hands the nested controller to an activity-scoped view model.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentCameraShareBinding
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.viewmodel.SharingMembersViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceShareBaseFragment : Hilt_DeviceShareBaseFragment() {

    private var mBinding: FragmentCameraShareBinding? = null
    private var navController: NavController? = null
    /**
     * Scoped to the activity, so other fragments of that activity get this same instance.
     */
    private val viewModel: SharingMembersViewModel by activityViewModels()
    private fun handleSavedState(savedInstanceState: Bundle) {
        // Keys must match those written in onSaveInstanceState; a missing key reads as 0 or false.
        mBinding?.toolbar?.progressValue = savedInstanceState.getInt("TOOLBAR_PROGRESS")
        mBinding?.toolbar?.isBackEnable = savedInstanceState.getBoolean("TOOLBAR_IS_BACK")
        mBinding?.toolbar?.isShow = savedInstanceState.getBoolean("TOOLBAR_SHOW")
    }

    private fun initView() {
        // Runs before navController is assigned, which does not matter here because step 1 always
        // posts null.
        updateProgress(1)
        val fragment =
            safeChildFragmentManager()?.findFragmentById(R.id.nav_host_fragment)
        navController = (fragment as? NavHostFragment)?.navController
        mBinding?.toolbar?.setListener(object : OnBoardingToolBar.OnToolBarEvent {
            override fun onBackPressed() {
                // Back pops only the nested graph.
                navController?.popBackStack()
            }
            override fun onClosePressed() {
                closeFragment()
            }
        })
    }
    fun closeFragment() {
        // Close pops the controller from findNavigationController, not the nested one used by the
        // back button.
        val controller = findNavigationController()
        controller?.let {
            it.popBackStack()
        }
    }
    fun isBackEnabled(isEnabled: Boolean) {
        mBinding?.toolbar?.isBackEnable = isEnabled
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCameraShareBinding.inflate(inflater, container, false)
        return mBinding?.root
    }
    override fun onDestroyView() {
        // After this, every toolbar call below is skipped through the safe calls until a new view
        // is inflated.
        mBinding = null
        super.onDestroyView()
    }
    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no binding, 0 and false are saved.
        outState.putInt("TOOLBAR_PROGRESS", mBinding?.toolbar?.progressValue ?: 0)
        outState.putBoolean("TOOLBAR_IS_BACK", mBinding?.toolbar?.isBackEnable == true)
        outState.putBoolean("TOOLBAR_SHOW", mBinding?.toolbar?.isShow == true)
    }

    override fun onVendorInit() {
        mBinding?.toolbar?.progressMax = 4
        mBinding?.toolbar?.title = getString(R.string.share_devices)
        initView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let { handleSavedState(it) }
    }
    fun showToolbar(isShow: Boolean) {
        mBinding?.toolbar?.isShow = isShow
    }
    fun updateProgress(progress:Int){
        // The first step exposes no nested nav controller to the shared view model
        viewModel.navController.postValue(if (progress == 1) null else navController)
        // For example, updateProgress(3) posts the nested controller and shows step 3 of the
        // maximum of 4.
        mBinding?.toolbar?.progressValue = progress
    }
}
