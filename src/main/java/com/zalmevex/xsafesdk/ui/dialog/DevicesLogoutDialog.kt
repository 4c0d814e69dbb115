/*
 * Lists device names as radio buttons and tracks which one is chosen. Each button's id is its
 * index in the list, so the group's checked id is the selected position. The first entry is
 * checked when the view is built. The Done and close buttons go through companion functions back
 * into this dialog, and both can end by hiding the bottom sheet.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogDevicesLogoutBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DevicesLogoutDialog: Hilt_DevicesLogoutDialog(), RadioGroup.OnCheckedChangeListener {
    /**
     * Replaced by the "CAMERA_MODEL" argument list when present, otherwise stays empty and no
     * buttons are added.
     */
    private var devices: ArrayList<String> = arrayListOf()

    /**
     * -1 means no selection, and onCheckedChanged overwrites it.
     */
    private var devicePos = -1

    private var mBinding: DialogDevicesLogoutBinding?= null

    var listener: ((Int, Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogDevicesLogoutBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    private fun initView() {
        arguments?.let {
            it.getStringArrayList("CAMERA_MODEL")?.let { list ->
                devices = list
            }
        }
        devices.forEachIndexed { pos, text ->
            mBinding?.rgDevices?.addView(
                AppCompatRadioButton(context?.let {
                    // The theme wrapper styles the button, and a null context passes null to the
                    // constructor.
                    ContextThemeWrapper(
                        it,
                        R.style.radioLightBtn
                    )
                }).apply {
                this.text = text
                // For example, the third name gets id 2, matching its list index.
                this.id = pos
                setTextAppearance(R.style.radioLightBtn)
                buttonDrawable = this@DevicesLogoutDialog.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_tick) }
            })
        }
        mBinding?.rgDevices?.setOnCheckedChangeListener(this)
        // The listener is attached first, so this check(0) sets devicePos to 0 straight away.
        mBinding?.rgDevices?.check(0)
        mBinding?.btnDone?.setOnClickListener { view -> onDoneClicked(this, view) }
        mBinding?.ivClose?.setOnClickListener { view -> onCloseClicked(this, view) }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        devicePos = checkedId
    }

    private fun handleLogout() {
        // Done does nothing while no position has been selected.
        if(devicePos == -1) {
            return
        }
        logoutDevice(devicePos)
    }

    private fun logoutDevice(devicePos: Int) {
        // Setting the behavior to STATE_HIDDEN slides the sheet out of view.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    companion object {
        fun onDoneClicked(dialog: DevicesLogoutDialog, view: View) {
            dialog.handleLogout()
        }
        fun onCloseClicked(dialog: DevicesLogoutDialog, view: View) {
            dialog.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
