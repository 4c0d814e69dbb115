/*
 * Verifies a six-digit one-time code sent to a phone number or an email address, then either sends
 * a profile update or moves on to the screen that edits the value. initView reads the arguments,
 * limits the input, starts SMS retrieval and a 30-second resend countdown. A code typed by the
 * user or delivered by SMSBroadcastReceiver goes through verifyOTP and validateOTP to
 * AccountViewModel on a coroutine, and the observers in initObserver react to the view model's
 * LiveData. The countdown fields are shared by startTimer, updateUI and pauseTimer, and pauseTimer
 * also drops the SMS receiver. Stored login data is read through the BaseActivity's appViewModel,
 * read again when missing, and restarts the activity task when still absent.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.error.NetworkUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentVerifyOtpRtnBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.dialog.RTNUpdateSuccessDialog
import com.zalmevex.xsafesdk.ui.receiver.SMSBroadcastReceiver
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.NumericOnlyFilter
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.filterDigits
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import logging.ErrorLogger
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.writeLog

@AndroidEntryPoint
class VerifyOtpRTNFragment : Hilt_VerifyOtpRTNFragment(), View.OnClickListener {

    private var mBinding: FragmentVerifyOtpRtnBinding? = null
    private val accountViewModel by viewModels<AccountViewModel>()
    private var isRunning = false
    private var isVerifyOTP: Boolean = false
    private var number: String? = null
    /**
     * True selects the phone-number flow and false the email flow; it defaults to true when the
     * IS_RTN argument is missing.
     */
    private var isRTN: Boolean = true
    private var smsBroadcastReceiver: SMSBroadcastReceiver? = null
    /**
     * Remaining milliseconds handed to the next CountDownTimer; pauseTimer and showResendTimer
     * reset it to the full timerSeconds.
     */
    private var timeInMilliSeconds: Long = 0
    /**
     * Counts down once per updateUI call rather than being derived from the timer's milliseconds;
     * it starts at 30 and 0 means resend is allowed.
     */
    private var secondsLeft: Int = 30
    /**
     * Holds milliseconds: 30000, which matches the 30 in secondsLeft.
     */
    private var timerSeconds: Long = 30000

    private var countdownTimer: CountDownTimer? = null
    /**
     * Read from the IS_NEW_RTN argument in onResume; it picks the request tags and whether a
     * verified code leads to an update or to navigation.
     */
    private var isNewRTN: Boolean = false
    private var email: String? = null

    /**
     * Only restarts SMS retrieval; onClick calls resendOTP separately to ask for the new code.
     */
    private fun getOTP() {
        registerReceiver()
    }

    private fun generateOTP(rtn: String?, email: String?, tag: String) {
        // loadSurveillance already tries two reads, so a blank token here can lead to up to four
        // reads before "" is sent as the token.
        viewLifeCycleScope.launch(localIOScope) {
            var userData = loadSurveillance()
            if (userData?.authToken.isNullOrBlank()) {
                userData = loadSurveillance()
            }
            accountViewModel.getOTPForRTNUpdate(userData?.authToken ?: "", rtn, email, tag)
        }
    }

    private fun commonError() {
        handleLoader(false)
        // Setting secondsLeft to 0 makes the next updateUI call take its resend-ready branch.
        secondsLeft = 0
        timeInMilliSeconds = timerSeconds
        pauseTimer()
    }

    private fun handleErrorUI() {
        mBinding?.btnResendOtp?.isEnabled = true
        mBinding?.btnContinue?.isEnabled = false
        // Because commonError has set secondsLeft to 0, this call stops the timer again and shows
        // the red, enabled resend label.
        updateUI()
    }


    private fun handleOTPSuccess() {
        if (isNewRTN) {
            var event = if (isRTN) "newRTNVerified" else "newEmailVerified"
            if(isRTN) AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, number) else AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, email)
            // A verified new value is saved right away; the outcome arrives through
            // rtnUpdateLiveData.
            if (isRTN) updateProfile() else updateProfileEmail()
        } else {
            // Both LiveData go back to Init before leaving, so an observer attached later does not
            // receive the old Success again and repeat the navigation.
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
                        // Clears the error, stops the countdown and empties the field before the
                        // success path navigates away or sends the update.
                        mBinding?.tilLay?.setError(null)
                        pauseTimer()
                        mBinding?.tilLay?.setText = ""
                        handleOTPSuccess()
                    }
                    is DataState.Error -> {
                        // verifyOTPError shows the message and resets the countdown; the loader is
                        // hidden afterwards whatever the error code.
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
                        // Update failures show a generic message and leave the user on this screen
                        // to retry.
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
                        // The resend request shows the loader while running; on success only the
                        // field error is cleared, since the countdown was restarted when the
                        // button was pressed.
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
        // Builds a new receiver each time retrieval starts, and its LiveData is observed before
        // registration so no delivered code is missed.
        smsBroadcastReceiver = SMSBroadcastReceiver()
        initSmsLiveData()
        try {
            // Registration requires SmsRetriever.SEND_PERMISSION, so only senders holding that
            // permission can deliver the broadcast; failures are only printed.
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
                // An existing text is cleared first so the delivered code replaces it rather than
                // being added to it.
                if ((mBinding?.tilLay?.getText()?.length ?: 0) > 0) {
                    mBinding?.tilLay?.setText = ""
                }
                mBinding?.tilLay?.setText = otp
                secondsLeft = 0
                // With secondsLeft at 0, updateUI calls pauseTimer, which stops the countdown and
                // unregisters the receiver, and enables resend; the next line then disables resend
                // again while the code is checked.
                updateUI()
                mBinding?.btnResendOtp?.isEnabled = false
                mBinding?.btnContinue?.isEnabled = true
                verifyOTP()
                // Posting null means a repeated delivery of the same value to the observer does
                // not submit the code twice.
                smsBroadcastReceiver?.otpLivedata?.postValue(null)
            }
        }
    }

    private fun initView() {
        isRTN = arguments?.getBoolean("IS_RTN") ?: true
        number = arguments?.getString("PHONE_NUMBER")
        email = arguments?.getString("EMAIL")
        mBinding?.subTitle?.text = if(isRTN) getString(R.string.otp_sent_to, number) else getString(R.string.otp_sent_to, email)
        // Input is capped at six characters and filtered to digits, which matches the length check
        // in onTextChanged.
        mBinding?.tilLay?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(6), NumericOnlyFilter()))
        mBinding?.tilLay?.setInputType(InputType.TYPE_CLASS_NUMBER)
        mBinding?.tilLay?.textChangedListener = object : TilLayout.OnTilTextListener {

            override fun onDone() {
                // The keyboard done action only submits when Continue is enabled, so exactly six
                // digits are required.
                if (mBinding != null && mBinding?.btnContinue?.isEnabled == true) {
                    isVerifyOTP = true
                    pauseTimer()
                    verifyOTP()
                }
            }

            override fun onTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                // Continue is enabled only at exactly six characters: "12345" leaves it disabled
                // and "123456" enables it.
                mBinding?.btnContinue?.isEnabled = text.length == 6
            }

            override fun onDrawableEndClicked(isChecked: Boolean?) {
                mBinding?.tilLay?.resetTil()
            }
        }


        // SMS retrieval and the 30-second resend countdown start as soon as the view is set up.
        registerReceiver()
        showResendTimer()
    }

    private fun pauseTimer() {
        // The SMS receiver is only unregistered when CommonUtils.isNotRunningTest is true; the
        // timer is always cancelled.
        if(CommonUtils.isNotRunningTest){
            unregisterReceiver()
        }
        countdownTimer?.cancel()
        isRunning = false
        // Resetting to the full 30000 ms means the next startTimer always runs a full countdown.
        timeInMilliSeconds = timerSeconds
    }

    private fun registerReceiver() {
        try {
            context?.let {
                // Asks Play services to listen for the incoming SMS; the receiver is only
                // registered in the success callback, and failures are just printed.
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
            // The tag tells the request whether the new value or the current one is being
            // verified, e.g. a new phone number gives "VERIFY_NEW_RTN".
            val tag = if(isNewRTN) "VERIFY_NEW_RTN" else "VERIFY_PRIMARY_RTN"
            generateOTP(number, null, tag)
        } else {
            val tag = if(isNewRTN) "VERIFY_NEW_EMAIL" else "VERIFY_PRIMARY_EMAIL"
            // Email addresses are lowercased before the code is requested.
            generateOTP(null, email?.lowercase(), tag)
        }
    }

    private fun rtnUpdateSuccess() {
        val event = if(isRTN) "RTNUpdateRequestSuccess" else "emailUpdateRequestSuccess"
        if(isRTN) AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, number) else AnalyticsTracker.trackUserEvent(event, "verifyOTPRTN", null, email)
        // The last-updated flag is only set for a phone number change, not for an email change.
        if(isRTN) accountViewModel.setLastRTNUpdated(true)
        showUpdateConfirmationDialog()
    }

    private fun showResendTimer() {
        secondsLeft = 30
        timeInMilliSeconds = timerSeconds
        // Resend stays disabled until updateUI brings secondsLeft down to 0.
        mBinding?.btnResendOtp?.isEnabled = false
        startTimer()
    }

    private fun showUpdateConfirmationDialog() {
        val dialog = RTNUpdateSuccessDialog()
        dialog.listener = {
            findNavController().popBackStack(R.id.profileFragment, false)
        }
        val bundle = Bundle()
        bundle.putString("PHONE_NUMBER", number)
        bundle.putString("EMAIL", email)
        bundle.putBoolean("IS_RTN", isRTN)
        dialog.arguments = bundle
        val childFragmentManager = safeChildFragmentManager()
        // The dialog is only shown when safeChildFragmentManager returns a manager; otherwise
        // nothing appears.
        childFragmentManager?.let { dialog.show(it, dialog.tag) }
    }

    private fun startTimer() {
        // Ticks every 1000 ms, starting from timeInMilliSeconds; each tick stores the remaining
        // time and lets updateUI lower secondsLeft.
        countdownTimer = object : CountDownTimer(timeInMilliSeconds, 1000) {
            override fun onTick(p0: Long) {
                timeInMilliSeconds = p0
                updateUI()
            }

            override fun onFinish() {
                // onFinish makes one more updateUI call, which is enough to reach the resend-ready
                // state when secondsLeft is at 1 or 0.
                updateUI()
            }
        }.start()
        isRunning = true
    }

    private fun unregisterReceiver() {
        context?.let {
            safeUnregisterReceiver(it, smsBroadcastReceiver)
            // The field is nulled so a later pauseTimer passes null instead of unregistering the
            // same receiver twice.
            smsBroadcastReceiver = null
        }
    }

    /**
     * Reads the stored user data and sends the RTN profile update.
     * A missing auth token or account id is read once more before falling back to "".
     */
    private fun updateProfile() {
        viewLifeCycleScope.launch(localIOScope) {
            suspend fun readUser(): ApiData? {
                var obj: ApiData? = null
                (activity as? BaseActivity)?.let { baseActivity ->
                    val viewModel = baseActivity.appViewModel
                    // Only the first element of the phone and name pair is used, and only for the
                    // log text.
                    val mobileNo = viewModel.getUserPhoneName().first
                    val fcmToken = viewModel.getFCMToken()
                    val em = viewModel.getEncryptUser()
                    if (em.isNotEmpty()) {
                        val app = baseActivity.applicationContext
                        obj = try {
                            // Gson parses the stored JSON as LoginData, and only its surveillance
                            // part is returned.
                            val u = Gson().fromJson(em, LoginData::class.java)
                            u?.surveillance
                        } catch (
                            e: Exception
                        ) {
                            e.printStackTrace()
                            // The log records the JSON length rather than its content, the mobile
                            // number and the stack trace, and writes them to encryption_debug.log
                            // in the app's external Documents directory.
                            writeLog(
                                "User Info error\n\nUserData => [" + em.length + " chars]" + '\n' + "Mobile Number => " + mobileNo + "\n\n" + "Fcm Token => [redacted]" + "\n\n" + e.stackTraceToString(),
                                400,
                                filePath = File(
                                    app?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                                    "encryption_debug.log"
                                ).absolutePath
                            ); null
                        }
                    }
                }
                // Returns null when the activity is not a BaseActivity, when the stored string is
                // empty or when parsing fails.
                return obj
            }

            // Reads the user data, retrying once; restarts the activity task if it is still missing
            suspend fun loadUser(): ApiData? {
                var obj = readUser()
                if (obj == null) {
                    obj = readUser()
                    if (obj == null) {
                        activity?.let { act -> act.startActivity(Intent.makeRestartActivityTask(act.componentName)) }
                    }
                }
                return obj
            }
            val user = loadUser()
            var atk = user?.authToken
            // A blank token triggers a fresh loadUser, as does a blank account id below, so up to
            // six reads can happen before the update is sent.
            if (atk.isNullOrBlank()) {
                atk = loadUser()?.authToken ?: ""
            }
            var aId = user?.accountId
            if (aId.isNullOrBlank()) {
                aId = loadUser()?.accountId ?: ""
            }
            // The phone number goes in the first slot and the email slot stays null for an RTN
            // update.
            accountViewModel.updateProfile(
                number.orEmpty(),
                null,
                "UPDATE_RTN",
                aId,
                atk
            )
        }
    }

    private fun updateProfileEmail(){
        viewLifeCycleScope.launch(localIOScope) {
            // Parses the stored login data once and returns its surveillance part.
            suspend fun readUserData(): ApiData? {
                // Null is returned without any read when the activity is not a BaseActivity.
                val baseActivity = activity as? BaseActivity ?: return null
                val (mobileNumber, _) = baseActivity.appViewModel.getUserPhoneName()
                baseActivity.appViewModel.getFCMToken()
                val encryptedUser = baseActivity.appViewModel.getEncryptUser()
                if (encryptedUser.isEmpty()) return null
                val applicationContext = baseActivity.applicationContext
                return try {
                    val loginData = Gson().fromJson(encryptedUser, LoginData::class.java) ?: return null
                    // The safe cast returns null instead of throwing if surveillance is not an
                    // ApiData.
                    loginData.surveillance as? ApiData
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only the mobile number and the exception message are written to the log.
                    writeLog(
                        "User Info error\n\nMobile Number => $mobileNumber\n\n${e.message}",
                        400,
                        filePath = "${applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
                    )
                    null
                }
            }

            // Reads the user data, retrying once; restarts the activity task when both reads fail.
            suspend fun getUserData(): ApiData? =
                readUserData() ?: readUserData().also { userData ->
                    if (userData == null) {
                        activity?.let { act -> act.startActivity(Intent.makeRestartActivityTask(act.componentName)) }
                    }
                }

            val userData = getUserData()
            // ifBlank re-reads only for a blank token, while a null token or null user data falls
            // through to the elvis and reads again; e.g. a token of "" leads to one more
            // getUserData call, and a result that is still missing ends as "".
            val token = userData?.authToken?.ifBlank { getUserData()?.authToken ?: "" }
                ?: getUserData()?.authToken ?: ""
            val accountId = userData?.accountId?.ifBlank { getUserData()?.accountId ?: "" }
                ?: getUserData()?.accountId ?: ""
            // The email slot gets the lowercased address and the phone slot stays null for an
            // email update.
            accountViewModel.updateProfile(
                null,
                email?.lowercase() ?: "",
                "UPDATE_EMAIL",
                accountId,
                token
            )
        }
    }

    private fun updateUI() {
        // Without a context, the label cannot be built and the call does nothing.
        val nonNullContext = context ?: return
        if (secondsLeft > 0) {
            var textResendOtp = nonNullContext.getString(R.string.resend_otp)
            // The decrement happens before the text is built: with secondsLeft at 10 it becomes 9
            // and the single-digit string is used, while 11 becomes 10 and uses the double-digit
            // one.
            secondsLeft--
            textResendOtp = StringBuilder(textResendOtp).append(
                if (secondsLeft < 10)
                    nonNullContext.getString(R.string.in_single_digit, secondsLeft)
                else
                    nonNullContext.getString(R.string.in_double_digit, secondsLeft)
            ).toString()
            mBinding?.btnResendOtp?.setTextColor(ContextCompat.getColor(nonNullContext, R.color.color_dialog_bg_grey))
            mBinding?.btnResendOtp?.text = textResendOtp

        } else {
            // Once the count reaches 0, the timer and receiver are stopped and resend is shown in
            // red and enabled.
            pauseTimer()
            mBinding?.btnResendOtp?.setTextColor(ContextCompat.getColor(nonNullContext, R.color.color_btn_red))
            mBinding?.btnResendOtp?.isEnabled = true
            mBinding?.btnResendOtp?.text = nonNullContext.getString(R.string.resend_otp)
        }
    }

    // Sends the OTP with the stored auth token; the stored data is read again once when the token is missing or blank.
    private fun validateOTP(rtn: String?, email: String?, otp: String?, tag: String) {
        viewLifeCycleScope.launch(localIOScope) {
            var userData = loadSurveillance()

            if (userData?.authToken.isNullOrBlank()) {
                userData = loadSurveillance()
            }

            // A missing code is sent as "" and a missing token as "", so the request is always
            // made.
            accountViewModel.validateOTP(rtn, email, otp ?: "", tag, userData?.authToken ?: "")

        }
    }

    // Reads the stored surveillance data, trying a second time before restarting the activity task.
    private suspend fun loadSurveillance(): ApiData? {
        // The elvis runs the second read only when the first one returns null.
        val data = readSurveillance() ?: readSurveillance()
        if (data == null) {
            activity?.let { act -> act.startActivity(Intent.makeRestartActivityTask(act.componentName)) }
        }
        return data
    }

    private suspend fun readSurveillance(): ApiData? {
        // Null is returned when the activity is not a BaseActivity or no user JSON is stored; the
        // caller treats both as missing data.
        val baseActivity = activity as? BaseActivity ?: return null
        val (phone, _) = baseActivity.appViewModel.getUserPhoneName()
        val fcmToken = baseActivity.appViewModel.getFCMToken()
        val userJson = baseActivity.appViewModel.getEncryptUser()
        if (userJson.isEmpty()) {
            return null
        }
        val context = baseActivity.applicationContext
        return try {
            val loginData: LoginData? = Gson().fromJson(userJson, LoginData::class.java)
            // Gson can return null for the JSON, in which case the safe call also yields null.
            loginData?.surveillance
        } catch (e: Exception) {
            // The user data and the FCM token hold secrets, so only the mobile number goes to the log file.
            ErrorLogger.log(
                "User Info error\n\nMobile Number => $phone\n\n${e.message}",
                400,
                file = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "encryption_debug.log")
            )
            null
        }
    }


    private fun verifyOTP() {
        val otp = mBinding?.tilLay?.getText()
        if (isRTN) {
            val tag = if (isNewRTN) "VERIFY_NEW_RTN" else "VERIFY_PRIMARY_RTN"
            validateOTP(number.orEmpty(), null, otp.orEmpty(), tag)
        } else {
            val tag = if (isNewRTN) "VERIFY_NEW_EMAIL" else "VERIFY_PRIMARY_EMAIL"
            // Only a new email address is lowercased before checking the code; the current one is
            // sent as it was passed in.
            if (isNewRTN) {
                validateOTP(null, email?.lowercase().orEmpty(), otp.orEmpty(), tag)
            } else {
                validateOTP(null, email.orEmpty(), otp.orEmpty(), tag)
            }
        }
    }

    private fun verifyOTPError(error: DataState.Error) {
        val errorCode = NetworkUtils.getErrorCode(error.exception)
        // commonError runs first for every error code, so the loader, timer and SMS receiver are
        // stopped before the specific handling below.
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
                // The focus is cleared before navigating to the invalid-login screen.
                mBinding?.root?.clearFocus()
                findNavigationController()?.safeNavigate(
                    R.id.verifyOtpRtnFragment,
                    R.id.action_OTPFragment_to_loginInvalidFragment
                )
            }

            "SE-403-AUTH-03" -> {
                // The digits taken from the error message by filterDigits are parsed as the wait
                // time shown to the user, e.g. a message containing 15 shows 15.
                val duration = error.message.toString().filterDigits().toInt()
                activity?.let { act ->
                    CustomSnackBar.showApiError(
                        act,
                        getString(R.string.maximum_attempts_time_msg, duration.toString())
                    )
                }
                handleErrorUI()
            }

            "SE-404-AUTH-03" -> {
                // This code leads to the invalid-login screen with the call-us variant.
                mBinding?.root?.clearFocus()
                findNavigationController()?.safeNavigate(
                    R.id.verifyOtpRtnFragment,
                    R.id.action_OTPFragment_to_loginInvalidCallUsFragment
                )
            }

            else -> {
                // Any other code shows the API message and makes resend available.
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
                isVerifyOTP = false
                // Resend clears the field, restarts the 30-second countdown, restarts SMS
                // retrieval and then asks for a new code, in that order.
                mBinding?.tilLay?.setText = ""
                showResendTimer()
                getOTP()
                resendOTP()
            }

            R.id.btn_continue -> {
                isVerifyOTP = true
                // The timer and SMS receiver are stopped before the entered code is sent.
                pauseTimer()
                verifyOTP()
            }

            R.id.iv_back -> {
                // Back is passed to the activity's dispatcher so any registered back callbacks
                // still run.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before the page-open event is tracked, and both happen before
        // super.onCreate.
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
        // Set synchronously to Init so a Success left from an earlier visit is not replayed to the
        // observer registered in onViewCreated.
        accountViewModel.validateOTPLiveData.value = DataState.Init
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The keyboard is hidden and the timer and receiver stopped while the binding still
        // exists; afterwards every mBinding call does nothing.
        mBinding?.tilLay?.hideKeyboard()
        pauseTimer()
        mBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val arguments = arguments
        // Read on every resume with false as default; onResume runs after onViewCreated, so the
        // value is set before the user can submit a code.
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
        // The binding routes clicks to onClick; initView runs before initObserver so the arguments
        // are read before any LiveData result is handled.
        mBinding?.clickHandler = this
        initView()
        initObserver()
    }
}
