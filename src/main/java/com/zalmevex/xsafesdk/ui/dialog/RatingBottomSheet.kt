/*
 * Asks the user whether they want to rate and reports the answer as a Boolean to listener: true
 * for yes, and false for no, close or a plain cancel. initView binds this class as the layout's
 * click handler, so data-binding clicks reach onClick. Each button hides the sheet through its
 * behavior. Analytics events mark creation and start.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogRatingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RatingBottomSheet : Hilt_RatingBottomSheet(), View.OnClickListener {

    private var mBinding: DialogRatingBinding? = null
    var listener: ((Boolean) -> Unit)? = null
    /**
     * Set once a button has already reported an answer, so a later cancel does not report false a
     * second time.
     */
    private var isButtonClick = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogRatingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
    }

    override fun onCancel(dialog: DialogInterface) {
        if (!isButtonClick)
            listener?.invoke(false)
        super.onCancel(dialog)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        // A null view ends the click early, and ids other than the three buttons are ignored.
        when (view?.id ?: return) {
            R.id.iv_close, R.id.rating_no -> {
                isButtonClick = true
                listener?.invoke(false)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.rating_yes -> {
                isButtonClick = true
                listener?.invoke(true)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "ratingsDialog")
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageLoad("pageOpen", "ratingsDialog")
        super.onCreate(savedInstanceState)
    }

}
