/*
 * Shows an onboarding step with an animated device image, a Done button that moves on to the blink
 * screen, and a toolbar with back and close actions. The image comes from the device data held by
 * the activity-scoped view model. The view binding exists only between onCreateView and
 * onDestroyView, so every access is null-safe. Analytics events fire when the page is created and
 * when it starts.
 */
package com.zalmevex.xsafesdk.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentObSwitchCameraBinding
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel

@AndroidEntryPoint
class SwitchOnDeviceFragment : Hilt_SwitchOnDeviceFragment() {
    /**
     * Scoped to the hosting activity, so device data set on earlier onboarding steps can be read
     * here.
     */
    private val viewModel: CameraAddViewModel by activityViewModels()
    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view tree; after
     * that, each ?. call does nothing.
     */
    private var binding: FragmentObSwitchCameraBinding? = null
    private var deviceData: DeviceData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageLoad(
            "pageOpen",
            "switchOnDevicePage"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentObSwitchCameraBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad(
            "pageLoaded",
            "switchOnDevicePage"
        )
        super.onStart()
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        loadImage()
        binding?.animDev?.startAnimation()
        binding?.btnDone?.setOnClickListener {
            // Passes this fragment's destination id together with the action id.
            findNavigationController()?.safeNavigate(
                R.id.SwitchOnDeviceFragment,
                R.id.launchBlinkScreenFragment
            )
        }
        binding?.toolbar?.setListener(object : OnBoardingToolBar.OnToolBarEvent {
            override fun onBackPressed() {
                findNavigationController()?.popBackStack()
            }

            override fun onClosePressed() {
                launchCancelDialog()

            }
        })
    }


    private fun loadImage() {
        // Takes a single snapshot of the current value; later changes are not observed here.
        deviceData = viewModel.deviceDataModel.value
        // The loader is invoked even when the view is already gone
        loadImageLib(binding?.animDev, deviceData?.cameraImageLarge) {
            binding?.animDev?.deviceImage = it
        }
    }

    override fun onResume() {
        super.onResume()
        updateToolBar()
    }

    private fun updateToolBar() {
        // Runs on every resume, so the toolbar state is reapplied when the user returns to this
        // step.
        binding?.toolbar?.let {
            it.updateToolBar(3, true, true)
        }

    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

}
