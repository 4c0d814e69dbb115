/*
 * Shows a bottom sheet with two radio buttons that choose an event type, kept in eventType as 1 or
 * 3. The caller sets eventType and optionListener before the view is created, so the matching
 * button can be preselected. Each radio change rewrites eventType. Done reports the value through
 * onEventChanged and dismisses the dialog. The close icon hides the sheet and calls only onClosed,
 * so the choice is not reported.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogEventDetectionBinding
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventDetectionDialog : Hilt_EventDetectionDialog(), RadioGroup.OnCheckedChangeListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var mBinding: DialogEventDetectionBinding? = null
    /**
     * Only 1 and 3 are ever written here. Any other value, such as the default 0, leaves both
     * buttons unchecked when the view opens.
     */
    var eventType: Int = 0
    var cameraType : String = ""
    var optionListener: OptionListener? = null

    interface OptionListener {
        fun onEventChanged(eventType: Int)

        fun onClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.screenName = "notifications"
        AnalyticsTracker.trackPageLoad("pageOpen", "eventDetectionDialog")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DialogEventDetectionBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "eventDetectionDialog")
        super.onStart()
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        analyticsValues.apply {
            put("eventCategory", "notifications")
            put("eventName", "swipe")
            put("section", "notificationsBottomsheet")
        }
        cameraType = arguments?.getString("CAMERA_TYPE").blankIfNull()
        // Runs before the checked-change listener is attached at the end of initView, so this
        // preselection does not trigger onCheckedChanged.
        updateTypeSelection()
        mBinding?.apply {
            ivClose.setOnClickListener {
                // Hides the sheet without calling onEventChanged, which drops any change the user
                // made to the selection.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                optionListener?.onClosed()
            }

            btnDone.setOnClickListener {
                handleClose()
            }

            rgQuality.setOnCheckedChangeListener(this@EventDetectionDialog)
        }
    }

    /**
     * Reports the current eventType even when it has not changed, then dismisses the dialog.
     */
    private fun handleClose() {
        optionListener?.onEventChanged(eventType)
        dismiss()
    }

    private fun updateTypeSelection() {
        when (eventType) {
            1 -> mBinding?.radioBtn1?.isChecked = true
            3 -> mBinding?.radioBtn2?.isChecked = true
        }
    }

    override fun onCheckedChanged(rg: RadioGroup?, checkedId: Int) {
        // Only reacts to changes in rgQuality.
        if (rg == mBinding?.rgQuality) {
            // Any id other than radio_btn1 maps to 3. For example, radio_btn2 gives 3, and so does
            // -1 when the group is cleared.
            eventType = if (checkedId == R.id.radio_btn1) {
                1
            } else {
                3
            }
        }
    }
}
