/*
 * Lets the user pick a live video quality level for one camera and sends the choice to the vendor
 * SDK. The camera and its current level come in a serialized QualityModel argument, which initView
 * reads when onVendorInit runs, and the matching radio button is preselected. Each new choice,
 * made through the group listener or the separate radioBtn4 click handler, writes qualityType into
 * the model and calls setVideoQualityLevel. That method runs the SDK call on the IO scope, then
 * returns to the main scope to hide the loader and, on success, report the level and dismiss.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogOptionLightQualityBinding
import com.zalmevex.xsafesdk.model.QualityModel
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import kotlinx.coroutines.launch

class QualityLightDialogFragment : Hilt_QualityLightDialogFragment(), RadioGroup.OnCheckedChangeListener {

    interface OptionListener {
        fun onQualityChanged(quality: Int)
    }

    private var oldQua: Int = 0
    private var qualityModel: QualityModel? = null
    /**
     * Called only after a successful SDK update, with the quality type that was sent.
     */
    var mOptionListener: OptionListener? = null

    private var mBinding: DialogOptionLightQualityBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogOptionLightQualityBinding.inflate(inflater, container, false)
        return mBinding?.root
    }


    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        qualityModel = arguments?.getSerializable("QUALITY_MODEL") as? QualityModel
        oldQua = qualityModel?.qualityType ?: 0
        mBinding?.isSubscribed = qualityModel?.isSubscribed
        // Runs before the group listener is attached, so the initial preselection sends no quality
        // request.
        updateTypeSelection()

        mBinding?.rgQuality?.setOnCheckedChangeListener(this)
        mBinding?.ivClose?.setOnClickListener {
            dismiss()
        }
        // Picking the highest quality resets the group so only radioBtn4 stays checked
        mBinding?.radioBtn4?.setOnClickListener {
            // Detaching the listener keeps clearCheck and the check below from re-entering
            // onCheckedChanged and sending a second request. It is reattached after the request
            // has started.
            mBinding?.rgQuality?.setOnCheckedChangeListener(null)
            mBinding?.rgQuality?.clearCheck()
            mBinding?.radioBtn4?.isChecked = true
            qualityModel?.qualityType = 3
            setVideoQualityLevel()
            mBinding?.rgQuality?.setOnCheckedChangeListener(this@QualityLightDialogFragment)
        }
        mBinding?.viewLayer?.setOnClickListener {
            activity?.let {
                CustomSnackBar.showRenew(it, mBinding?.root)
            }
        }
    }


    private fun setVideoQualityLevel() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val isSuccess = VendorManager.setVideoQualityLevel(
                DeviceType.EZVIZ,
                qualityModel?.serialNum.orEmpty(),
                qualityModel?.cameraNum ?: 0,
                qualityModel?.qualityType ?: 0
            ) == true

            viewLifeCycleScope.launch(localMainScope) {
                // The loader is always hidden; the listener is notified and the dialog dismissed
                // only on success.
                handleLoader(false)
                if (isSuccess) {
                    mOptionListener?.onQualityChanged(qualityModel?.qualityType ?: 0)
                    dismiss()
                }
            }
        }
    }

    // Quality types 0..3 map to radio buttons 1..4
    @SuppressLint("NonConstantResourceId")
    private fun updateTypeSelection() {
        when (qualityModel?.qualityType ?: 0) {
            0 -> mBinding?.radioBtn1?.isChecked = true
            1 -> mBinding?.radioBtn2?.isChecked = true
            2 -> mBinding?.radioBtn3?.isChecked = true
            3 -> mBinding?.radioBtn4?.isChecked = true
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onCheckedChanged(radioGroup: RadioGroup?, id: Int) {
        if (radioGroup == mBinding?.rgQuality) {
            // A cleared group reports -1, and that case returns early so no request is sent.
            if ((mBinding?.rgQuality?.checkedRadioButtonId ?: -1) == -1) return
            // radioBtn4 is cleared by hand so it does not stay checked next to the newly chosen
            // button.
            mBinding?.radioBtn4?.isChecked = false
            // Any id other than the first three buttons maps to 3.
            qualityModel?.qualityType = when (id) {
                R.id.radio_btn1 -> 0
                R.id.radio_btn2 -> 1
                R.id.radio_btn3 -> 2
                else -> 3
            }
        }

        setVideoQualityLevel()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view. The null-safe calls elsewhere then do nothing if
        // a request finishes afterwards.
        mBinding = null
        super.onDestroyView()
    }
}
