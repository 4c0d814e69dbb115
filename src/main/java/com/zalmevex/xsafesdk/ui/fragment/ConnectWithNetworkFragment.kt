/*
 * Runs an onboarding step that tells the user which network the device will use and lets them
 * continue to configuration. Analytics events fire in onCreate and onStart, and the toolbar is
 * refreshed on every resume. Setup runs in onVendorInit, which reads the camera info and device
 * data from the activity-scoped CameraAddViewModel. It highlights the network name inside the info
 * text and forwards any Boolean "WIFI_INFO" navigation result back up the stack. The done button
 * moves on to the configuring step.
 */
package com.zalmevex.xsafesdk.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentObNetworkBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.findSubStringRange
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel

@AndroidEntryPoint
class ConnectWithNetworkFragment : Hilt_ConnectWithNetworkFragment(), View.OnClickListener {

    /**
     * Null outside the view's lifetime, which is why every access uses safe calls.
     */
    private var binding: FragmentObNetworkBinding? = null
    /**
     * Scoped to the activity, so the camera and device data set by earlier onboarding fragments
     * are visible here.
     */
    private val viewModel: CameraAddViewModel by activityViewModels()
    private var deviceData: DeviceData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.agentVersion
        AnalyticsTracker.trackPageLoad(
            "pageOpen", "connectWithNetworkPage"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObNetworkBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        updateToolBar()
    }

    private fun updateToolBar() {
        binding?.toolbar?.run {
            updateToolBar(6, true, true)
        }
    }

    override fun onStart() {
        AnalyticsTracker.agentVersion
        AnalyticsTracker.trackPageLoad(
            "pageLoaded", "connectWithNetworkPage"
        )
        super.onStart()
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        loadImage()
        binding?.toolbar?.setListener(object : OnBoardingToolBar.OnToolBarEvent {
            override fun onBackPressed() {
                // Back in the toolbar pops this step off the navigation stack, and close opens the
                // cancel dialog instead.
                findNavigationController()?.popBackStack()
            }

            override fun onClosePressed() {
                launchCancelDialog()
            }
        })
        binding?.clickHandler = this
        val pairingData = viewModel.cameraInfoLiveData.value
        // A missing location becomes an empty string, so formatting and the substring search still
        // get non-null input.
        val network = CommonUtils.getFormattedSerialNum(pairingData?.location ?: "")
        val spanText = getString(R.string.device_network_info, network)
        val spannableStringBuilder = SpannableString(spanText)
        // The range is null when the network text is not found in the formatted string.
        val range = spanText.findSubStringRange(network)
        // Only an explicit night-mode setting gives white; every other default mode, including
        // following the system, gives black.
        val color = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            Color.WHITE
        } else {
            Color.BLACK
        }
        // With no range, the text is shown without the highlight; otherwise a range such as (11,
        // 15) colours characters 11 through 14, since the end is exclusive.
        if (range != null) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                range.first,
                range.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.tvWifi?.text = spannableStringBuilder
        // Lets any clickable spans in the text respond to taps.
        binding?.tvWifi?.movementMethod = LinkMovementMethod.getInstance()
        disableAnimation()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed, and
        // it is skipped entirely under tests.
        if (CommonUtils.isNotRunningTest) getNavigationResult("WIFI_INFO")?.observe(
            viewLifecycleOwner
        ) {
            // Non-Boolean values are ignored; a Boolean is re-published under the same key for the
            // previous destination before this one is popped.
            if (it is Boolean) {
                setNavigationResult(it, "WIFI_INFO")
                findNavigationController()?.popBackStack()
            }
        }
    }

    private fun disableAnimation() {
        // Progress animation is stopped only in test runs.
        if (CommonUtils.isRunningTest) {
            binding?.ivProgress?.stopAnimation()
        }
    }

    private fun loadImage() {
        // Takes a one-time snapshot of the current value, which may be null; later updates are not
        // observed.
        deviceData = viewModel.deviceDataModel.value
        binding?.ivDevice.loadImageLib(deviceData?.cameraImageLarge)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_done -> {
                // Passes this fragment's destination id together with the action leading to the
                // configuring screen.
                findNavigationController()?.safeNavigate(
                    R.id.connectWithNetworkFragment,
                    R.id.action_connectWithNetworkFragment_to_configuringFragment
                )
            }
        }
    }
}
