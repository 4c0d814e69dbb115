/*
 * A dialog that lets the user pick one of four camera video quality levels and switch smart
 * tracking on or off. When onVendorInit runs, it reads a QualityModel from the arguments, shows
 * its state in the radio buttons and attaches the listeners. Choosing a quality sends the level to
 * the camera through VendorManager on an IO scope, then reports it to OptionListener on the main
 * scope and dismisses. Choosing a tracking option reports at once and dismisses. The fourth
 * quality button has its own click path, apart from the quality group's change listener.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogOptionQualityBinding
import com.zalmevex.xsafesdk.model.QualityModel
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class QualityDialogFragment : Hilt_QualityDialogFragment(), RadioGroup.OnCheckedChangeListener {
    private var mBinding: DialogOptionQualityBinding? = null

    @JvmField
    var qualityModel: QualityModel? = null

    var mOptionListener: OptionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogOptionQualityBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Hides the host activity's system UI again as the dialog's view goes away. Clearing the
        // binding turns every later mBinding?. call into a no-op.
        activity?.let { ScreenOrientationHelper(it).hideSystemUI() }
        mBinding = null
        super.onDestroyView()
    }

    /**
     * The whole view setup happens here, so it depends on the binding already made in
     * onCreateView.
     */
    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        qualityModel = arguments?.getSerializable("QUALITY_MODEL") as? QualityModel
        mBinding?.apply {
            camGroup = VendorManager.mapDeviceGroup(qualityModel?.cameraType ?: "")
        }
        mBinding?.isSubscribed = qualityModel?.isSubscribed
        // Selections are set before the listeners are attached below, so restoring the initial
        // state neither sends a quality level nor dismisses the dialog.
        updateTypeSelection()
        updateSmartTrackSelection()

        mBinding?.rgQuality?.setOnCheckedChangeListener(this)
        mBinding?.rgTracking?.setOnCheckedChangeListener(this)
        mBinding?.ivClose?.setOnClickListener { dismiss() }
        mBinding?.radioBtn4?.setOnClickListener { onDefaultQualityClick() }

        // tapping the locked overlay offers a subscription renewal
        mBinding?.viewLayer?.setOnClickListener {
            activity?.also {
                CustomSnackBar.showRenew(it)
            }
        }
    }

    private fun onDefaultQualityClick() {
        // With the listener detached, neither clearCheck nor checking radioBtn4 re-enters
        // onCheckedChanged, so the level is sent only once, from this method.
        mBinding?.rgQuality?.setOnCheckedChangeListener(null)
        mBinding?.rgQuality?.clearCheck()
        mBinding?.radioBtn4?.isChecked = true
        qualityModel?.qualityType = 3
        setVideoQualityLevel()
        mBinding?.rgQuality?.setOnCheckedChangeListener(this)
    }

    private fun setVideoQualityLevel() {
        // The device type is always EZVIZ, whatever cameraType is. If serialNum is null, the
        // vendor call is skipped, but the listener is still notified and the dialog still
        // dismisses. A missing cameraNum or qualityType is sent as 0.
        viewLifeCycleScope.launch(localIOScope) {
            qualityModel?.also { model ->
                model.serialNum?.let {
                    VendorManager.setVideoQualityLevel(
                        DeviceType.EZVIZ,
                        it,
                        qualityModel?.cameraNum ?: 0,
                        qualityModel?.qualityType ?: 0
                    )
                }
            }
            // The listener callback and dismiss run back on the main scope.
            withContext(localMainScope) {
                mOptionListener?.onQualityChanged(qualityModel?.qualityType ?: 0)
                dismiss()
            }

        }
    }

    override fun onCheckedChanged(check: RadioGroup?, id: Int) {
        if (check == mBinding?.rgQuality) {
            // clearCheck reports a change with no button checked, and this early return ignores
            // that event.
            if ((mBinding?.rgQuality?.checkedRadioButtonId ?: -1) == -1) {
                return
            } else {
                // Unchecks the separately handled default button so only one quality shows as
                // selected.
                mBinding?.radioBtn4?.isChecked = false
            }
            // For example, radio_btn2 stores 1. Any other id stores 3.
            qualityModel?.qualityType = when (id) {
                R.id.radio_btn1 -> 0
                R.id.radio_btn2 -> 1
                R.id.radio_btn3 -> 2
                else -> 3
            }
            setVideoQualityLevel()
        } else if (check == mBinding?.rgTracking) { // smart tracking
            // Any other id sends no callback, but the dialog still dismisses.
            if (id == R.id.radio_on) {
                mOptionListener?.onTracking(true)
            } else if (id == R.id.radio_off) {
                mOptionListener?.onTracking(false)
            }
            dismiss()
        }
    }

    private fun updateSmartTrackSelection() {
        // A null model or a false flag checks Off.
        if (qualityModel?.isSmartTrackingOn == true) mBinding?.radioOn?.isChecked =
            true else mBinding?.radioOff?.isChecked = true
    }

    private fun updateTypeSelection() {
        // A null or out-of-range type leaves every quality button unchecked.
        when (qualityModel?.qualityType) {
            0 -> {
                mBinding?.radioBtn1?.isChecked = true
            }

            1 -> {
                mBinding?.radioBtn2?.isChecked = true
            }

            2 -> {
                mBinding?.radioBtn3?.isChecked = true
            }

            3 -> {
                mBinding?.radioBtn4?.isChecked = true
            }

            else -> {
                // NO OP
            }
        }
    }

    /**
     * Callbacks for the host. onQualityChanged gets the stored level, 0 to 3, after the vendor
     * call has been tried.
     */
    interface OptionListener {
        fun onQualityChanged(quality: Int)
        fun onTracking(isTrackingOn: Boolean)
    }
}
