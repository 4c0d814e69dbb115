/*
 * Shows a bottom sheet of radio buttons, one for each entry of the playback speed string array,
 * with the speed passed in the arguments already checked. Each button is built in code, and its
 * generated id is stored against its label in speedMapList. Checking a button reports its label to
 * speedChangedListener and hides the sheet.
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
import com.zalmevex.xsafesdk.databinding.DialogPlaybackSpeedBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaybackSpeedDialog : Hilt_PlaybackSpeedDialog(){

    private var mBinding: DialogPlaybackSpeedBinding? = null

    /**
     * Maps each speed label to the view id of its radio button. createRadioBtn fills it, so it is
     * empty until initView has run, and a repeated label keeps the id of its last button.
     */
    private var speedMapList: MutableMap<String, Int> = linkedMapOf()

    var speedChangedListener: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogPlaybackSpeedBinding.inflate(inflater, container, false)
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

        // Falls back to the normal speed text both when the key is absent and when there are no
        // arguments at all.
        val selectedSpeed = arguments?.getString("PLAYBACK_SPEED", getString(R.string.normal))
            ?: getString(R.string.normal)
        // Null when no button label equals the requested speed, and then nothing is checked.
        val defRadioBtnId = speedMapList[selectedSpeed]
        defRadioBtnId?.let {
            mBinding?.rgPlayback?.check(it)
            mBinding?.ivCancel?.setOnClickListener {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    private fun createRadioBtn(speed: String): AppCompatRadioButton {
        /*
            Creating radio button programmatically, but the style is from XML resources.
            Wrap the context with the same theme as the RadioButton is going to use.
        */

        val contextWrapper = ContextThemeWrapper(context, R.style.radioLightBtn)

        return AppCompatRadioButton(contextWrapper, null, R.style.radioLightBtn).apply {
            // Ids are generated at runtime so that each button added in code can be looked up and
            // checked in the RadioGroup.
            val uniqueId = ViewCompat.generateViewId()
            this.id = uniqueId
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            speedMapList[speed] = uniqueId
            text = speed
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updatePlayBackSpeed(speed)
                }
            }
        }
    }

    private fun updatePlayBackSpeed(speed: String) {
        speedChangedListener?.invoke(speed)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
