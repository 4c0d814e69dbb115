/*
 * Lets the user pick a playback speed in a bottom sheet, using the radioBtn style. initView builds
 * one radio button for each label in the playback speed string array and records each label's
 * generated id in speedMapList. It then checks the button whose label matches the PLAYBACK_SPEED
 * argument. Checking any button sends its label to speedChangedListener and hides the sheet.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.ViewCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogPlaybackSpeedFullBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaybackSpeedFullDialog : Hilt_PlaybackSpeedFullDialog() {

    private var mBinding: DialogPlaybackSpeedFullBinding? = null

    /**
     * Lookup from label to view id, used to check the requested speed; a linked map keeps the
     * order of the string array.
     */
    private var speedMapList: MutableMap<String, Int> = linkedMapOf()

    var speedChangedListener: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogPlaybackSpeedFullBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        val speedList = resources.getStringArray(R.array.playback_speed_array).asList()

        speedList.forEach { speed ->
            val newRadioButton = createRadioBtn(speed)
            mBinding?.rgPlayback?.addView(newRadioButton)
        }

        // With no arguments or no PLAYBACK_SPEED key, the normal speed text is the label that gets
        // looked up.
        val selectedSpeed = arguments?.getString("PLAYBACK_SPEED", getString(R.string.normal))
            ?: getString(R.string.normal)
        val defRadioBtnId = speedMapList[selectedSpeed]
        defRadioBtnId?.let {
            mBinding?.rgPlayback?.check(it)
            mBinding?.ivClose?.setOnClickListener {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    private fun createRadioBtn(speed: String): AppCompatRadioButton {

        // The button is built in code, so the style is applied both through this themed context
        // and as the default style argument.
        val contextWrapper = ContextThemeWrapper(context, R.style.radioBtn)

        return AppCompatRadioButton(contextWrapper, null, R.style.radioBtn).apply {
            val uniqueId = ViewCompat.generateViewId()
            this.id = uniqueId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            speedMapList[speed] = uniqueId
            text = speed
            // Only a change to checked reports a speed; a button losing its check is ignored.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updatePlayBackSpeed(speed)
                }
            }
        }
    }

    private fun updatePlayBackSpeed(speed: String) {
        // The listener is told before the sheet is hidden.
        speedChangedListener?.invoke(speed)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
