package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentVerifyOtpRtnBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.dialog.RTNUpdateSuccessDialog
import com.zalmevex.xsafesdk.ui.receiver.SMSBroadcastReceiver
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.NumericOnlyFilter
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyOtpRTNFragment : Hilt_VerifyOtpRTNFragment(), View.OnClickListener {

    private var mBinding: FragmentVerifyOtpRtnBinding? = null
    private val accountViewModel by viewModels<AccountViewModel>()
    private var isRunning = false
    private var isVerifyOTP: Boolean = false
    private var number: String? = null
    private var isRTN: Boolean = true
    private var smsBroadcastReceiver: SMSBroadcastReceiver? = null
    private var timeInMilliSeconds: Long = 0
    private var secondsLeft: Int = 30
    private var timerSeconds: Long = 30000

    private var countdownTimer: CountDownTimer? = null
    private var isNewRTN: Boolean = false
    private var email: String? = null

    private fun getOTP() {
        registerReceiver()
    }

    private fun handleErrorUI() {
        mBinding?.btnResendOtp?.isEnabled = true
        mBinding?.btnContinue?.isEnabled = false
        updateUI()
    }


    /**
     * A verified new number or email goes straight to the profile update. A verified current one
     * opens the update screen, passing IS_RTN along.
     */
    private fun handleOTPSuccess() {
        if (isNewRTN) {
            var event = if (isRTN) "newRTNVerified" else "newEmailVerified"
            if(isRTN) AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, number) else AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, email)
            if (isRTN) updateProfile() else updateProfileEmail()
        } else {
            // Reset both results to Init before leaving. The back-stack entry keeps this view
            // model, and when the view is recreated LiveData replays the last value to the new
            // observers. Without the reset, a stale Success would run handleOTPSuccess again and
            // navigate a second time.
            accountViewModel.validateOTPLiveData.postValue(DataState.Init)
            accountViewModel.getOtpLiveDataResponse.postValue(DataState.Init)

            handleLoader(false)
            val bundle = Bundle()
            bundle.putBoolean("IS_RTN", isRTN)
            var event = if (isRTN) "currentRTNVerified" else "currentEmailVerified"
            if(isRTN) AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, number) else AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, email)
            findNavController().safeNavigate(
                R.id.verifyOtpRtnFragment,
                R.id.action_verifyOTP_to_updateRTNFragment,
                bundle
            )
        }
    }

    private fun initObserver() {
        accountViewModel.validateOTPLiveData
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }
                    is DataState.Success -> {
                        mBinding?.tilLay?.setError(null)
                        // pauseTimer also unregisters the SMS receiver, outside tests, so no
                        // further SMS is handled after success.
                        pauseTimer()
                        mBinding?.tilLay?.setSetText("")
                        handleOTPSuccess()
                    }
                    is DataState.Error -> {
                        verifyOTPError(it)
                        handleLoader(false)
                    }
                    else -> {}
                }
            })

        accountViewModel.rtnUpdateLiveData
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DataState.Success -> {
                        handleLoader(false)
                        rtnUpdateSuccess()
                    }
                    is DataState.Error -> {
                        handleLoader(false)
                        activity?.let { it1 -> CustomSnackBar.showSomethingWentWrong(it1, "Something went wrong") }
                    }
                    is DataState.Logout -> {
                        handleLoader(false)
                        resetDataLogout()
                    }
                    else -> {}
                }
            })


        accountViewModel.getOtpLiveDataResponse
            .observe(viewLifecycleOwner, Observer {
                when (it) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }
                    is DataState.Success -> {
                        handleLoader(false)
                        mBinding?.tilLay?.setError(null)
                    }
                    is DataState.Error -> {
                        handleLoader(false)
                        activity?.let { it1 -> CustomSnackBar.showSomethingWentWrong(it1, "Something went wrong") }
                    }
                    else -> {}
                }
            })
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun initSmsBroadcast() {
        smsBroadcastReceiver = SMSBroadcastReceiver()
        initSmsLiveData()
        try {
            // Only broadcasts from a sender holding SmsRetriever.SEND_PERMISSION reach this
            // receiver.
            context?.registerReceiver(
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initSmsLiveData() {
        smsBroadcastReceiver?.otpLivedata?.observe(viewLifecycleOwner) { otp: String? ->
            if (otp != null) {
                // Any partial input is cleared before the retrieved code is written.
                if ((mBinding?.tilLay?.getText()?.length ?: 0) > 0) {
                    mBinding?.tilLay?.setSetText("")
                }
                mBinding?.tilLay?.setSetText(otp)
                secondsLeft = 0
                updateUI()
                mBinding?.btnResendOtp?.isEnabled = false
                mBinding?.btnContinue?.isEnabled = true
                verifyOTP()
                // Clear the delivered code so the replay on the next observe cannot verify the
                // same OTP again. The null guard above skips this value.
                smsBroadcastReceiver?.otpLivedata?.postValue(null)
            }
        }
    }

    private fun initView() {
        // This defaults to true only when there are no arguments at all. A bundle that lacks
        // IS_RTN gives false.
        isRTN = arguments?.getBoolean("IS_RTN") ?: true
        number = arguments?.getString("PHONE_NUMBER")
        email = arguments?.getString("EMAIL")
        mBinding?.subTitle?.text = if(isRTN) getString(R.string.otp_sent_to, number) else getString(R.string.otp_sent_to, email)
        // Input is capped at 6 digits. The Continue button is enabled only at exactly 6 (see
        // onTextChanged).
        mBinding?.tilLay?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6), NumericOnlyFilter()))
        mBinding?.tilLay?.setInputType(InputType.TYPE_CLASS_NUMBER)
        mBinding?.tilLay?.setTextChangedListener(object : TilLayout.OnTilTextListener {

            override fun onDone() {
                // Done verifies only while Continue is enabled, so fewer than 6 digits is ignored.
                if (mBinding != null && mBinding?.btnContinue?.isEnabled == true) {
                    isVerifyOTP = true
                    pauseTimer()
                    verifyOTP()
                }
            }

            override fun onTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                mBinding?.btnContinue?.isEnabled = text.length == 6
            }

            override fun onDrawableEndClicked(isChecked: Boolean?) {
                mBinding?.tilLay?.resetTil()
            }
        })


        registerReceiver()
        showResendTimer()
    }

    private fun pauseTimer() {
        if(CommonUtils.isNotRunningTest()){
            unregisterReceiver()
        }
        countdownTimer?.cancel()
        isRunning = false
        // Restore the full 30000 ms so the next startTimer runs a whole countdown rather than the
        // remainder.
        timeInMilliSeconds = timerSeconds
    }

    private fun registerReceiver() {
        try {
            context?.let {
                // The receiver is registered only after the retriever starts successfully. On
                // failure no SMS auto-fill happens, and the code can still be typed by hand.
                SmsRetriever.getClient(it).startSmsRetriever()
                    .addOnSuccessListener { initSmsBroadcast() }
                    .addOnFailureListener {exception->
                        exception.printStackTrace()
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun resendOTP() {
        if (isRTN) {
            val tag = if(isNewRTN) "VERIFY_NEW_RTN" else "VERIFY_PRIMARY_RTN"
            generateOTP(number, null, tag)
        } else {
            val tag = if(isNewRTN) "VERIFY_NEW_EMAIL" else "VERIFY_PRIMARY_EMAIL"
            // The email is lowercased before requesting a code. The tag depends on both the
            // new-versus-current and the phone-versus-email flags.
            generateOTP(null, email?.lowercase(), tag)
        }
    }

    private fun rtnUpdateSuccess() {
        val event = if(isRTN) "RTNUpdateRequestSuccess" else "emailUpdateRequestSuccess"
        if(isRTN) AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, number) else AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, email)
        // Only phone updates set lastRTNUpdated. Email updates leave it untouched.
        if(isRTN) accountViewModel.lastRTNUpdated = true
        showUpdateConfirmationDialog()
    }

    private fun showResendTimer() {
        secondsLeft = 30
        timeInMilliSeconds = timerSeconds
        mBinding?.btnResendOtp?.isEnabled = false
        startTimer()
    }

    private fun showUpdateConfirmationDialog() {
        val dialog = RTNUpdateSuccessDialog()
        dialog.listener = {
            // Pop back to the profile screen, keeping the profile itself (inclusive = false).
            findNavController().popBackStack(R.id.profileFragment, false)
        }
        val bundle = Bundle()
        bundle.putString("PHONE_NUMBER", number)
        bundle.putString("EMAIL", email)
        bundle.putBoolean("IS_RTN", isRTN)
        dialog.arguments = bundle
        val childFragmentManager = safeChildFragmentManager(this)
        // The dialog is shown only when a child fragment manager is available. Otherwise nothing
        // is shown.
        childFragmentManager?.let { dialog.show(it, dialog.tag) }
    }

    private fun startTimer() {
        // Ticks once per 1000 ms. p0 is the remaining time, so from 30000 the timer gives about 30
        // updates before onFinish.
        countdownTimer = object : CountDownTimer(timeInMilliSeconds, 1000) {
            override fun onTick(p0: Long) {
                timeInMilliSeconds = p0
                updateUI()
            }

            override fun onFinish() {
                updateUI()
            }
        }.start()
        isRunning = true
    }

    private fun unregisterReceiver() {
        context?.let {
            // Null the reference so a later registration builds a fresh receiver and LiveData
            // observer.
            safeUnregisterReceiver(it, smsBroadcastReceiver)
            smsBroadcastReceiver = null
        }
    }
}
