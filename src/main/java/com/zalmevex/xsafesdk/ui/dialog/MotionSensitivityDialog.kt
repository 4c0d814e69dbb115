/*
 * Shows a bottom-sheet dialog for choosing a camera's motion sensitivity from six plotted
 * positions, numbered 0 to 5. The label shows the selected position plus one. Save first goes
 * through the internet check, then sends the chosen level plus one to the activity-scoped
 * CameraViewModel on the IO scope. If the call succeeds, the dialog reports the zero-based
 * position to levelListener and hides itself. The camera to change comes from the "CAMERA_DATA"
 * argument.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogMotionSensitivityBinding
import com.zalmevex.xsafesdk.utils.customViews.PlottedDragProgress
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MotionSensitivityDialog : Hilt_MotionSensitivityDialog(), View.OnClickListener {

	private var mBinding: DialogMotionSensitivityBinding? = null

	private val viewModel: CameraViewModel by activityViewModels()

	var levelListener: SensitivityListener? = null
	/**
	 * The caller sets this zero-based level before the view is built, and updateLevel reads it
	 * once in initView.
	 */
	var sensitivityLevel = 0

	private var cameraDataModel: CameraDataModel? = null

	override fun onVendorInit() {
		initView()
	}

	private fun initView() {
		AnalyticsTracker.screenName = "event"

		mBinding?.plottedProgress?.progressChangeListener = object : PlottedDragProgress.ProgressListener{
			override fun onProgressChanged(progress: Int) {
				// Shows the level numbered from 1, so position 2 displays level 3.
				mBinding?.tvLevel?.text = getString(R.string.motion_level, progress + 1)
			}
		}
		// Becomes null if the argument is missing or has another type, and the request then uses
		// an empty serial.
		cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
		mBinding?.clickHandler = this
		updateLevel()
		initObservable()
	}

	private fun initObservable() {
	}

	private fun updateLevel() {
		// Only 0 to 5 are kept as given, so 3 stays 3 while -1 or 6 become 0.
		mBinding?.plottedProgress?.selectedPos = 
			if (sensitivityLevel < 0 || sensitivityLevel >= 6) 0 else sensitivityLevel
		
	}

	override fun onClick(view: View?) {
		when (view?.id) {
			R.id.btn_save -> {
				internetDialog?.internetCallback {
					// Drops the save if the dialog is no longer active when the internet check
					// calls back.
					if (isActive.not()) return@internetCallback
					handleProgress(mBinding?.plottedProgress?.selectedPos ?: 0)
				}
			}

			R.id.iv_cancel -> {
				bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
			}

			else -> {}
		}
	}

	private fun handleProgress(progress: Int) {
		// The loader is hidden again on the main scope after the request finishes, whether or not
		// it succeeded.
		handleLoader(true)
		viewLifeCycleScope.launch(localIOScope) {
			// Position 4 is sent as level 5.
			val success = viewModel.setMotionSensitivity(cameraDataModel?.deviceSerial ?: "", progress + 1)
			withContext(localMainScope) {
				handleLoader(false)
				if (success) {
					// The listener gets the zero-based position, not the value sent. On failure
					// the sheet stays open for another try.
					levelListener?.onLevelChanged(progress)
					bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
				}
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		mBinding = DialogMotionSensitivityBinding.inflate(inflater, container, false)
		return mBinding?.root
	}

	override fun onDestroyView() {
		// Clearing the binding here means any later binding call does nothing instead of touching
		// the destroyed view.
		mBinding = null
		super.onDestroyView()
	}

	interface SensitivityListener {
		fun onLevelChanged(sensitivityLevel: Int)
		fun onCanceled()
	}
}
