package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentVerifyOtpRtnBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.filterDigits
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import app.error.NetworkUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VerifyOtpRTNFragment : BaseFragment(), View.OnClickListener {

    private var number: String? = null
    private var email: String? = null
    private var isNewRTN = false
    /**
     * True selects the phone-number path in verifyOTP. False selects the email path.
     */
    private var isRTN = true
    private var isVerifyOTP = false
    private var mBinding: FragmentVerifyOtpRtnBinding? = null

    private fun verifyOTP() {
        val otp = mBinding?.tilLay?.text
        if (isRTN) {
            val tag = if (isNewRTN) "VERIFY_NEW_RTN" else "VERIFY_PRIMARY_RTN"
            validateOTP(number.orEmpty(), null, otp.orEmpty(), tag)
        } else {
            val tag = if (isNewRTN) "VERIFY_NEW_EMAIL" else "VERIFY_PRIMARY_EMAIL"
            if (isNewRTN) {
                // Only a new email is lowercased before validation. The primary email is sent
                // exactly as stored.
                validateOTP(null, email?.lowercase().orEmpty(), otp.orEmpty(), tag)
            } else {
                validateOTP(null, email.orEmpty(), otp.orEmpty(), tag)
            }
        }
    }

    private fun verifyOTPError(error: DataState.Error) {
        val errorCode = NetworkUtils.getErrorCode(error.exception)
        // Shared error handling runs first for every code, before the code-specific handling
        // below.
        commonError()
        when (errorCode) {
            "SE-401-AUTH-01" -> {
                activity?.let { act ->
                    CustomSnackBar.showApiError(act, error.getErrorMessage(act))
                }
                mBinding?.tilLay?.setError(getString(R.string.incorrect_otp))
                handleErrorUI()
            }

            "SE-404-AUTH-02" -> {
                mBinding?.root?.clearFocus()
                findNavigationController()?.safeNavigate(
                    R.id.OTPFragment,
                    R.id.action_OTPFragment_to_loginInvalidFragment
                )
            }

            "SE-403-AUTH-03" -> {
                // The wait time in minutes or seconds is read from the digits inside the error
                // message text, not from a separate field.
                val duration = filterDigits(error.message.toString()).toInt()
                activity?.let { act ->
                    CustomSnackBar.showApiError(
                        act,
                        getString(R.string.maximum_attempts_time_msg, duration.toString())
                    )
                }
                handleErrorUI()
            }

            "SE-404-AUTH-03" -> {
                mBinding?.root?.clearFocus()
                findNavigationController()?.safeNavigate(
                    R.id.OTPFragment,
                    R.id.action_OTPFragment_to_loginInvalidCallUsFragment
                )
            }

            else -> {
                activity?.let { act ->
                    CustomSnackBar.showApiError(act, error.getErrorMessage(act))
                }
                handleErrorUI()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_resend_otp -> {
                // Marks the next result as coming from a resend rather than a verification.
                isVerifyOTP = false
                mBinding?.tilLay?.setText = ""
                showResendTimer()
                resendOTP()
            }

            R.id.btn_continue -> {
                isVerifyOTP = true
                // The resend countdown is paused while the entered code is being checked.
                pauseTimer()
                verifyOTP()
            }

            R.id.iv_back -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Screen name is set before the page event so that event is tracked under this screen.
        AnalyticsTracker.screenName = "profileUpdate"
        AnalyticsTracker.trackPageLoad("pageOpen", "verifyOTPRtnPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentVerifyOtpRtnBinding.inflate(inflater, container, false)
        // Resets the validation result held by the account view model, which outlives this view,
        // to Init each time the view is created.
        getAccountViewModel().validateOTPLiveData.postValue(DataState.Init)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the binding still exists, then the binding is dropped along
        // with the view.
        mBinding?.tilLay?.hideKeyboard()
        mBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val arguments = arguments
        // Re-read on every resume, so verifyOTP picks the NEW or PRIMARY tag from the current
        // arguments.
        isNewRTN = arguments?.getBoolean("IS_NEW_RTN", false) ?: false
        // Give the view a moment to settle before opening the keyboard
        viewLifeCycleScope.launch {
            delay(300)
            mBinding?.tilLay?.showKeyboard()
        }
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "verifyOTPRtnPage")
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.clickHandler = this
        initView()
        initObserver()
    }
}
