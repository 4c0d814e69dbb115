package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentObCameraBlinkBinding
import com.zalmevex.xsafesdk.ui.dialog.LightStatesDialog
import com.zalmevex.xsafesdk.utils.AppConstants.PermissionName
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlinkScreenFragment : Hilt_BlinkScreenFragment(),
    ActivityResultCallback<Map<String, Boolean>>, View.OnClickListener {

    private val viewModel: CameraAddViewModel by activityViewModels()
    private var mBinding: FragmentObCameraBlinkBinding? = null
    private var deviceData: DeviceData? = null
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Launchers must be registered before the fragment reaches STARTED, otherwise AndroidX
        // throws IllegalStateException, so registration happens here in onCreate.
        requestPermissionReq = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            this
        )
        AnalyticsTracker.trackPageLoad("pageOpen", "blinkScreenPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentObCameraBlinkBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.let {
            it.clickHandler = this
        }
        loadImage()

        mBinding?.toolbar?.setListener(object : OnBoardingToolBar.OnToolBarEvent {
            override fun onBackPressed() {
                findNavigationController()?.popBackStack()
            }

            override fun onClosePressed() {
                launchCancelDialog()
            }
        })

        // The looping animation is skipped under tests.
        if (CommonUtils.isNotRunningTest) {
            mBinding?.let {
                it.cameraBg?.let { img ->
                    val animation = AnimationUtils.loadAnimation(context, R.anim.blink_scale_anim)
                    img.startAnimation(animation)
                }
            }
        }
    }

    private fun loadImage() {
        // The view model value is read once per view creation and not observed, so later changes
        // are not shown until the view is recreated.
        val value = getViewModel().deviceDataModel.value
        deviceData = value

        loadImageLib(mBinding?.ivCameraView, value?.cameraImageLarge)
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the binding is dropped here. Every later access goes
        // through ?. and does nothing once it is null.
        mBinding = null
        super.onDestroyView()
    }

    @JvmName("cameraAddViewModel")
    private fun getViewModel(): CameraAddViewModel {
        return viewModel
    }

    private fun checkLocationPermission() {
        if (CommonUtils.checkPermission(
                context,
                PermissionName.LOCATION
            )
        ) {
            onGrantedPerm()
        } else {
            val array = PermissionName.LOCATION.toTypedArray()
            requestPermissionReq?.launch(array)
        }
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // all() is true for an empty map, so a cancelled request counts as granted here. The
        // containsAll check below is what ignores that case.
        val isGranted = result.values.all { it }
        val perKeys = result.keys
        // Results that do not cover every location permission are ignored.
        if (perKeys.containsAll(PermissionName.LOCATION)) {
            if (isGranted) onGrantedPerm()
            else {
                // After a denial, a false rationale flag means the system will not show the prompt
                // again. Only then is the user sent to settings. Only the first location
                // permission is checked.
                if (!shouldShowRequestPermissionRationale(PermissionName.LOCATION[0])) {
                    showPerErrDialog()
                }
            }
        }
    }

    private fun onGrantedPerm() {
        findNavigationController()?.safeNavigate(
            R.id.blinkScreenFragment,
            R.id.action_Blink_screen_to_wifiScan
        )
    }

    private fun showPerErrDialog() {
        safeChildFragmentManager()?.showDialog(
            title = getString(R.string.location_permission_title),
            message = getString(R.string.location_permission_msg),
            btnText = getString(R.string.location_go_to_permission),
            isError = false,
            onPositiveClick = { activity?.launchSettings() }
        )
    }

    private fun updateToolBar() {
        mBinding?.toolbar?.let {
            it.updateToolBar(4, true, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is refreshed on every resume, including returns from settings or the next
        // screen.
        updateToolBar()
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "blinkScreenPage")
        super.onStart()
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id is ignored.
        when (v?.id) {
            R.id.btn_positive -> {
                checkLocationPermission()
            }
            R.id.btn_negative -> {
                LightStatesDialog.showDialog(safeChildFragmentManager())
            }
        }
    }

}
