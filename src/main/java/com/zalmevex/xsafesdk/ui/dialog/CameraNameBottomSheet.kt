/*
 * Collects a camera name in a bottom sheet and cleans each edit of the typed text, enabling the
 * done button only for 1 to 20 characters. Submitting posts the text into the activity-scoped
 * CameraAddViewModel's cameraNameLiveDataResponse. The sheet observes that same LiveData and
 * dismisses itself when a non-null value arrives, while the error and loading LiveData drive the
 * field error and the loader. The binding exists only between onCreateView and onDestroyView, and
 * every access goes through a null-safe call.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogCameraNameBinding
import com.zalmevex.xsafesdk.utils.nameFilter
import com.zalmevex.xsafesdk.utils.oneSpace
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CameraNameBottomSheet : Hilt_CameraNameBottomSheet() {
    private var mBinding: DialogCameraNameBinding? = null
    private val viewModel: CameraAddViewModel by activityViewModels()

    /**
     * Null or blank text is dropped, so nothing is posted. postValue delivers the name on the main
     * thread later, and the observer in initObserveData then closes the sheet.
     */
    private fun handleDone() {
        val text = mBinding?.tilLay?.getText()
        if (!text.isNullOrBlank()) {
            viewModel.cameraNameLiveDataResponse.postValue(text)
        }
    }

    private fun initObserveData() {
        // LiveData replays its last value to a new observer, so clearing it first stops a name
        // left from an earlier sheet from dismissing this one at once.
        viewModel.cameraNameLiveDataResponse.value = null
        viewModel.cameraNameLiveDataResponse.observe(viewLifecycleOwner) {
            if (it != null) {

                this.dismiss()
            }
        }

        viewModel.errorResponseLiveDataAddUpdateName.observe(viewLifecycleOwner) {
            if (it != null) {

                mBinding?.tilLay?.setError(it.localizedMessage)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null)
                handleLoader(isLoading)
        }
    }

    private fun initView() {
        mBinding?.tilLay?.showKeyboard()
        mBinding?.cancel?.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        mBinding?.tilLay?.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)

        // The cap of 20 matches the upper bound of the done button's 1..20 check.
        mBinding?.tilLay?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(20)))
        mBinding?.tilLay?.textChangedListener = object : TilLayout.OnTilTextListener {
            override fun onDone() {
                // The keyboard's done action obeys the same validity rule as the button by
                // checking the button's enabled state.
                if (mBinding?.btnDone?.isEnabled == true)
                    handleDone()
            }

            override fun onDrawableEndClicked(endDrawable: Boolean?) {
                mBinding?.tilLay?.resetTil()
            }

            override fun onTextChanged(text: Editable?) {
                val str = text?.toString()
                // A null text becomes an empty string, which has length 0 and disables the button.
                // When the cleaned string differs from what was typed, the field is rewritten with
                // it.
                val string = str?.nameFilter()?.oneSpace() ?: ""
                if (string.contentEquals(str)) {
                    // update the button
                    mBinding?.btnDone?.let {
                        it.isEnabled = string.length in 1..20
                    }
                } else {
                    mBinding?.tilLay?.setText = string// not matched: update the edit text
                    // update the button
                    mBinding?.btnDone?.let {
                        it.isEnabled = string.length in 1..20
                    }
                }
                //reset error
                mBinding?.tilLay?.setError(null)
            }

        }
        mBinding?.clickHandler = View.OnClickListener { view ->
            when (view?.id) {
                R.id.cancel -> bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                R.id.btn_done -> handleDone()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCameraNameBinding.inflate(inflater, container, false)
        return mBinding?.root
    }


    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }


    /**
     * The LiveData is cleared and observed before the field and its listeners are set up.
     */
    override fun onVendorInit() {

        initObserveData()
        initView()
    }


}
