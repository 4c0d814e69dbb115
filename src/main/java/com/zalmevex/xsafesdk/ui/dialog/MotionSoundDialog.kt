/*
 * Lets the user pick the sound a camera plays on motion, using a three-position slider, and saves
 * the choice through the shared CameraViewModel. onCreateView inflates the binding and calls
 * initView. initView wires the slider label and click handler, reads the camera from the arguments
 * and places the slider from motionSound. Saving converts the slider position back to a sound
 * value and sends it off the main thread; on success it reports the value to soundListener and
 * hides the sheet. Set motionSound before the view is created, since it is read only once there.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogMotionSoundBinding
import com.zalmevex.xsafesdk.utils.customViews.PlottedDragProgress
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [MotionSoundDialog] here user can set the motion sound when motion is detected in camera
 *
 */
@AndroidEntryPoint
class MotionSoundDialog : Hilt_MotionSoundDialog(), View.OnClickListener {

    /**
     * Scoped to the activity, so the dialog shares the same CameraViewModel instance as its host
     * screen.
     */
    private val viewModel: CameraViewModel by activityViewModels()

    var soundListener: SoundListener? = null
    /**
     * Holds a sound value, not a slider position; the default 2 means off, so the slider starts at
     * position 0.
     */
    var motionSound = 2
    private var cameraDataModel: CameraDataModel? = null

    interface SoundListener {
        fun onSoundChange(motionSound: Int)
        fun onCanceled()
    }

    private var mBinding: DialogMotionSoundBinding? = null

    private fun initView() {
        mBinding?.let {
            it.plottedProgress.progressChangeListener = object :
                PlottedDragProgress.ProgressListener {
                override fun onProgressChanged(progress: Int) {

                    // The label follows the slider position: 1 shows the beep text, 2 shows loud,
                    // and any other position shows off.
                    val sundResId = when (progress) {
                        1 -> R.string.motion_beep
                        2 -> R.string.motion_loud
                        else -> R.string.off
                    }
                    mBinding?.tvLevel?.setText(sundResId)
                }
            }

            it.clickHandler = this@MotionSoundDialog
        }

        // Null if the argument is missing or is not a CameraDataModel; a save then sends an empty
        // serial.
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel

        updateSound()
        initObservable()
    }

    // Sound value 0 = beep, 1 = loud, 2 = off; slider position 0 = off, 1 = beep, 2 = loud
    private fun updateSound() {
        mBinding?.let {
            // Values outside 0 to 2 leave the slider where it was; for example, motionSound 0
            // (beep) moves the slider to position 1.
            when (motionSound) {

                1 -> {
                    it.plottedProgress.selectedPos = 2
                }

                0 -> {
                    it.plottedProgress.selectedPos = 1
                }

                2 -> {
                    it.plottedProgress.selectedPos = 0
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.btn_save -> {
                internetDialog?.internetCallback {
                    if (isActive) {
                        // Falls back to position 0 (off) if the binding is already gone.
                        val progress = mBinding?.plottedProgress?.selectedPos ?: 0
                        handleSound(progress)
                    }
                }
            }
        }
    }

    private fun handleSound(progress: Int) {
        handleLoader(true)
        viewLifeCycleScope.launch(Dispatchers.IO) {

            // Inverse of updateSound: position 0 gives 2 (off), position 1 gives 0 (beep), and
            // position 2 or any other gives 1 (loud).
            val sound = when (progress) {
                0 -> 2
                1 -> 0
                else -> 1
            }

            val response =
                viewModel.setMotionSound(cameraDataModel?.deviceSerial ?: "", sound)

            // The loader is cleared whether or not the call succeeded; on failure the sheet stays
            // open.
            withContext(localMainScope) {
                handleLoader(false)

                if (response) {
                    // The listener receives the sound value, not the slider position.
                    soundListener?.onSoundChange(sound)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    private fun initObservable() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogMotionSoundBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view isn't held; later callbacks reach it only through
        // mBinding?. and so do nothing.
        mBinding = null
        super.onDestroyView()
    }

}
