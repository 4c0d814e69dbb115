/*
 * Runs a firmware upgrade screen for one camera. It reads a serial number and a success flag from
 * the arguments, and when the flag is set it polls the vendor SDK on a Timer. Each reported status
 * code is turned into titles, a progress bar and animations. Polling starts from initView, from
 * the positive button through updateFirmwareVersion, or from onResume after onStop paused it. It
 * ends on the finished or failure codes. All of these share the timer field, and runTask cancels
 * any earlier timer first, so at most one timer fires polls.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentUpgradeFirmwareBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class UpdateFirmwareFragment : Hilt_UpdateFirmwareFragment(), View.OnClickListener {
    private val viewModel: CameraViewModel by activityViewModels()
    /**
     * Non-null only while polls are scheduled. stopTask clears it, and onStop reads it to decide
     * whether polling should resume later.
     */
    private var timer: Timer? = null
    /**
     * Set in onStop only if a timer was active, so an upgrade that already finished or failed is
     * not polled again on return.
     */
    private var pollingPaused = false
    /**
     * Stops status 1 from restarting the spinner on every poll. runTask resets it whenever polling
     * starts again.
     */
    var restarted = false
    /**
     * Falls back to an empty string when the argument is missing. It keys both the deviceDataMap
     * lookup and the SDK status query.
     */
    private var cameraSerialNum = ""


    private var mBinding: FragmentUpgradeFirmwareBinding? = null

    private fun initView() {
        val serialNumber: String? = arguments?.getString("CAMERA_SERIAL_NUMBER")
        // Comparing with true turns a missing bundle or key into false, which shows the failure
        // state.
        val isSuccess: Boolean = arguments?.getBoolean("IS_SUCCESS") == true
        cameraSerialNum = serialNumber ?: ""
        val device = viewModel.deviceDataMap
        loadImageLib(mBinding?.ivDevice, device[cameraSerialNum]?.cameraImageLarge)
        mBinding?.clickHandler = this
        mBinding?.deviceProgress?.max = 100
        mBinding?.deviceProgress?.progress = 0
        val updateStatus: Int
        val updateTitle: Int
        if (isSuccess) {
            mBinding?.status = 0
            updateStatus = R.string.firmware_updating
            updateTitle = R.string.firmware_update_msg
            mBinding?.tvProgress?.text =
                getString(R.string.firmware_progress, 0)
            mBinding?.deviceProgress?.progress = 0
            // The first poll follows after the default 1000 ms delay, then repeats every 2
            // seconds.
            runTask()
        } else {
            mBinding?.status = -1
            mBinding?.imageViewDone?.setImageResource(R.drawable.ic_warning_filled)
            updateStatus = R.string.firmware_failed
            updateTitle = R.string.firmware_fail_msg
        }
        mBinding?.apply {
            title.setText(updateStatus)
            subTitle.setText(updateTitle)
        }
    }

    // Polls the upgrade status every 2 seconds after the given delay
    private fun runTask(delay: Long = 1000) {
        restarted = false
        timer?.cancel()
        timer = Timer()
        // TimerTask runs on the Timer's own background thread, so updateUI has to switch contexts
        // before it touches views.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                updateUI()
            }
        }, delay, 2000L)
    }

    private fun showSuccess() {
        mBinding?.imageViewDone?.setImageResource(R.drawable.ic_group)
        context?.let {
            val scaleAnimation = AnimationUtils.loadAnimation(it, R.anim.anim_scale)
            mBinding?.ivDevice?.startAnimation(scaleAnimation)
        }

        // The success icon and scale animation stay visible for 2000 ms before the screen
        // navigates back.
        mBinding?.root?.postDelayed({
            activity?.onBackPressedDispatcher?.onBackPressed()
        }, 2000)
    }

    private fun stopTask() {
        timer?.cancel()
        timer = null
    }

    private fun updateFirmwareVersion() {
        // Requests the upgrade, then polls again after only 100 ms rather than 1000, so the new
        // state shows quickly.
        viewLifeCycleScope.launch(localIOScope) {
            viewModel.upgradeStatus(cameraSerialNum)
            runTask(100)
        }
    }

    private fun updateUI() {
        viewLifeCycleScope.launch(localIOScope) {
            // The pair's first value is the progress, set against the bar's max of 100. Its second
            // value is the status code switched on below.
            val upgradeDevice = VendorManager.getUpgradeStatus(
                CommonUtils.getDeviceTypeForSerial(cameraSerialNum),
                cameraSerialNum,
            )
            withContext(localMainScope) {
                mBinding?.status = upgradeDevice.second
                val updateStatus: Int
                val updateTitle: Int
                // Codes 0, 1 and 2 keep or finish the upgrade. Any other value, such as the -1
                // that initView sets for a failed start, shows the warning and ends polling.
                when (upgradeDevice.second) {
                    0 -> {
                        updateStatus = R.string.firmware_updating
                        updateTitle = R.string.firmware_update_msg
                        mBinding?.tvProgress
                            ?.text = getString(R.string.firmware_progress, upgradeDevice.first)
                        mBinding?.deviceProgress?.progress = upgradeDevice.first
                    }

                    1 -> {
                        updateStatus = R.string.firmware_updating
                        updateTitle = R.string.firmware_restart
                        // The spinner starts once on the first restart report, not on every
                        // 2-second poll.
                        if (!restarted) {
                            restarted = true
                            animationStatus(true)
                        }
                    }

                    2 -> {
                        updateStatus = R.string.firmware_updated
                        updateTitle = R.string.firmware_restart
                        // The timer is cancelled before showSuccess schedules navigation, so no
                        // later poll can overwrite the finished state.
                        stopTask()
                        animationStatus(false)
                        showSuccess()
                    }

                    else -> {
                        // The same warning icon as initView's failure branch, so both failure
                        // paths look alike.
                        mBinding?.imageViewDone?.setImageResource(R.drawable.ic_warning_filled)
                        updateStatus = R.string.firmware_failed
                        updateTitle = R.string.firmware_fail_msg
                        stopTask()
                        animationStatus(false)
                    }
                }
                mBinding?.apply {
                    title.setText(updateStatus)
                    subTitle.setText(updateTitle)
                }
            }
        }
    }

    private fun animationStatus(show: Boolean) {
        if (show) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.progress_anim)
            mBinding?.imgProgress?.startAnimation(animation)
        } else {
            mBinding?.imgProgress?.clearAnimation()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_positive -> updateFirmwareVersion()
            R.id.btn_negative -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentUpgradeFirmwareBinding.inflate(inflater, container, false)
        // The binding is stored for later use. Every later access goes through ?., so calls made
        // while it is null do nothing.
        return mBinding?.root
    }


    override fun onVendorInit() {
        initView()
    }

    override fun onPause() {
        super.onPause()
        // Restores the default status bar color when leaving. onResume switches it to purple while
        // this screen is shown.
        activity?.let { CommonUtils.updateStatusBarColor(it.window, it) }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { CommonUtils.updateStatusBarColor(it.window, it, R.color.color_purple) }
        // Restarts with the default 1000 ms delay, and runTask clears restarted, so a pending
        // restart spinner can start again.
        if (pollingPaused) {
            pollingPaused = false
            runTask()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops polling once the fragment is no longer visible. onResume starts it again.
        pollingPaused = timer != null
        stopTask()
    }
}
