/*
 * A bottom sheet that takes a six-digit one-time code and sends it, with stored account
 * credentials and the user's phone value, to AccountViewModel for verification. initView sets up
 * input filtering, a 30-second resend countdown and an SMS Retriever listener, and a code that
 * arrives by SMS fills the field and starts verification by itself. Results come back through
 * verifyOTPForVCLivedata: success posts an empty fragment result and dismisses, while errors stop
 * the countdown and re-enable resend. The countdown and the SMS receiver share pauseTimer, so
 * stopping the timer also unregisters the receiver outside tests.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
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
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogVerifyOtpVcBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.receiver.SMSBroadcastReceiver
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.AppSignatureHelper
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.NumericOnlyFilter
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.filterDigits
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeParentFragmentManager
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import app.error.NetworkUtils
import event.ErrorLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VerifyOTPForVCBottomSheet : Hilt_VerifyOTPForVCBottomSheet(), View.OnClickListener {
    private  var mBinding: DialogVerifyOtpVcBinding? = null
    private var countdownTimer: CountDownTimer? = null
    private var isRunning = false
    /**
     * Remaining countdown time in milliseconds. pauseTimer resets it to timerSeconds, so the next
     * startTimer always runs the full length.
     */
    private var timeInMilliSeconds = 0L
    private var smsBroadcastReceiver: SMSBroadcastReceiver? = null
    private var isVerifyOTP = false
    private val accountViewModel : AccountViewModel by activityViewModels()
    /**
     * The seconds shown on the resend button. updateUI lowers it by one on each call instead of
     * deriving it from millisUntilFinished.
     */
    private var secondsLeft = 30
    private val map : MutableMap<String,String> = mutableMapOf()
    /**
     * Total countdown in milliseconds. startTimer divides it by 30 to get the tick interval, so
     * 30000 gives 1000 ms ticks, which matches the starting secondsLeft of 30.
     */
    private var timerSeconds = 30000L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogVerifyOtpVcBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        super.onVendorInit()
        initView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Removing the observers stops a late SMS from starting verification after a cancel. The
        // receiver itself stays registered until pauseTimer runs.
        smsBroadcastReceiver?.otpLivedata?.removeObservers(viewLifecycleOwner)
    }

    private fun initView() {
        getUserRTN()
        // The filters cap input at six digits. Continue is enabled only at exactly six characters,
        // and onDone verifies only when Continue is enabled, so the keyboard action follows the
        // same length rule.
        mBinding?.tilLayVc?.setFilters(arrayOf(InputFilter.LengthFilter(6), NumericOnlyFilter()))
        mBinding?.tilLayVc?.setInputType(InputType.TYPE_CLASS_NUMBER)
        mBinding?.tilLayVc?.textChangedListener = object : TilLayout.OnTilTextListener {
            override fun onTextChanged(editable: Editable?) {
                val s = editable?.toString() ?: ""
                mBinding?.btnContinueVc?.isEnabled = s.length == 6
            }
            override fun onDone() {
                if (mBinding?.btnContinueVc?.isEnabled == true) {
                    pauseTimer()
                    verifyOTP()
                }
            }

            override fun onDrawableEndClicked(isChecked: Boolean?) {
                mBinding?.tilLayVc?.resetTil()
            }
        }

        mBinding?.clickHandler = this
        // The countdown starts before the SMS Retriever registration is requested.
        showResendTimer()
        registerReceiver()

    }

    private fun showKeyboard() {
        viewLifeCycleScope.launch {
            // The delay runs the keyboard request after onResume has returned.
            delay(100)
            mBinding?.tilLayVc?.showKeyboard()
        }
    }

    private fun initObserveData() {
        // initObserveData runs on every resend click, so the earlier observer is removed first to
        // keep handlers from stacking.
        accountViewModel.getOtpLiveDataResponse.removeObservers(this.viewLifecycleOwner)
        accountViewModel.getOtpLiveDataResponse.observe(this.viewLifecycleOwner) {
            it?.let { dataState ->
                when (dataState) {
                    is DataState.Success -> {
                        mBinding?.tilLayVc?.setError(null)
                    }

                    is DataState.Error -> {
                        handleLoader(false)
                        CustomSnackBar.showApiError(requireActivity(), dataState.getErrorMessage(requireActivity()), parentLayout = mBinding?.root)
                        // Setting the value back to Init stops the same error from being shown
                        // again when the LiveData is observed again.
                        accountViewModel.getOtpLiveDataResponse.postValue(DataState.Init)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun showResendTimer() {
        // Each resend restarts at 30 seconds with the resend button disabled.
        secondsLeft = 30
        timeInMilliSeconds = timerSeconds
        mBinding?.btnResendOtpVc?.isEnabled = false
        startTimer()
    }

    private fun getUserRTN(){
        viewLifeCycleScope.launch {
            val rtn = appViewModel.getUserPhoneName().first
            mBinding?.subTitleVc?.text = getString(R.string.otp_sent_vc,rtn)
        }
    }

    /**
     * Shows the content and buttons again and swaps the enabled buttons. Setting secondsLeft to 0
     * makes updateUI take its else branch, which cancels the timer and shows the plain resend
     * label.
     */
    private fun handleErrorUI(){
        mBinding?.nsv?.visibility = View.VISIBLE
        mBinding?.clBtnsVc?.visibility = View.VISIBLE
        mBinding?.btnResendOtpVc?.isEnabled = true
        mBinding?.btnContinueVc?.isEnabled = false
        secondsLeft = 0
        updateUI()
    }
    private fun getOTP() {
        viewLifeCycleScope.launch(localIOScope) {
            // The first app signature hash goes with the code request. When the fragment has no
            // context, an empty string is sent.
            var hashCodeGenerator = context?.let { AppSignatureHelper(it) }?.appSignatures?.get(0) ?: ""
            accountViewModel.getOtpForDeletedDeviceVc(hashCodeGenerator)

        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun initSmsBroadcast() {
        smsBroadcastReceiver = SMSBroadcastReceiver()
        initSmsLiveData()
        try {
            // A failed registration is only printed, which leaves smsBroadcastReceiver set but
            // unregistered.
            context?.registerReceiver(smsBroadcastReceiver,IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initSmsLiveData() {
        // The observer is attached before the receiver is registered, so no delivered code is
        // missed.
        smsBroadcastReceiver?.otpLivedata?.observe(this.viewLifecycleOwner){
            it?.let { otp ->
                if(mBinding?.tilLayVc?.getText()?.isNotEmpty() == true){
                    mBinding?.tilLayVc?.setText = ""
                }
                mBinding?.tilLayVc?.setText = otp
                // Setting secondsLeft to 0 makes updateUI stop the countdown at once.
                secondsLeft = 0
                updateUI()
                // updateUI has just enabled resend, so it is disabled again while
                // auto-verification runs.
                mBinding?.btnResendOtpVc?.isEnabled = false
                mBinding?.btnContinueVc?.isEnabled = true
                verifyOTP()
                // Posting null clears the delivered code so it is not handled twice. The let above
                // skips the null.
                smsBroadcastReceiver?.otpLivedata?.postValue(null)
            }
        }
    }


    private fun registerReceiver() {
        context?.let {
            // The receiver is created only after startSmsRetriever succeeds, and a failure is only
            // printed. With no context, neither listener is attached.
            SmsRetriever.getClient(it).startSmsRetriever().addOnSuccessListener {
                initSmsBroadcast()
            }
        }?.addOnFailureListener { e -> e.printStackTrace() }
    }

    override fun onResume() {
        super.onResume()
        showKeyboard()
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btn_continue_vc -> {
                isVerifyOTP = true
                // Pausing also unregisters the SMS receiver, so an incoming message cannot start a
                // second verification.
                pauseTimer()
                verifyOTP()
            }
            R.id.btn_resend_otp_vc -> {
                isVerifyOTP = false
                // Resend clears the field, restarts the countdown, observes the code-request
                // response again and then requests a new code.
                mBinding?.tilLayVc?.setText = ""
                showResendTimer()
                initObserveData()
                getOTP()
            }
            R.id.cancel -> dismiss()
        }
    }

    /**
     * Each call lowers secondsLeft before formatting it. For example, 30 becomes 29 and shows
     * "00:29", and 10 becomes 9 and shows "00:09". At 0 the timer is cancelled and the red,
     * enabled resend label returns.
     */
    private fun updateUI() {
        context?.let {
            if (secondsLeft > 0) {
                secondsLeft--
                val secondPlaceholder = "00:" + if (secondsLeft < 10) "0$secondsLeft" else "$secondsLeft"
                val seconds = it.getString(R.string.resend_otp) + " (in $secondPlaceholder" + "s)"
                mBinding?.btnResendOtpVc?.setTextColor(ContextCompat.getColor(it, R.color.color_dialog_bg_grey))

                mBinding?.btnResendOtpVc?.text = seconds
            } else {
                pauseTimer()
                mBinding?.btnResendOtpVc?.setTextColor(ContextCompat.getColor(it, R.color.color_btn_red))
                mBinding?.btnResendOtpVc?.isEnabled = true
                mBinding?.btnResendOtpVc?.text = it.getString(R.string.resend_otp)
            }
        }
    }

    private fun startTimer() {
        // Ticks every timerSeconds/30 ms, which is 1000 ms with the default.
        countdownTimer = object : CountDownTimer(timeInMilliSeconds,timerSeconds/30) {
            override fun onTick(millisUntilFinished: Long) {
                timeInMilliSeconds = millisUntilFinished
                updateUI()
            }

            override fun onFinish() {
                updateUI()
            }
        }.start()
        isRunning = true
    }

    private fun pauseTimer() {
        // When CommonUtils.isNotRunningTest is false, the receiver is left registered and only the
        // timer stops.
        if(CommonUtils.isNotRunningTest) {
            unregisterReceiver()
        }
        countdownTimer?.cancel()
        isRunning = false
        timeInMilliSeconds = timerSeconds
    }

    private fun unregisterReceiver() {
        context?.let {
            it.safeUnregisterReceiver(smsBroadcastReceiver)
            // Clearing the field means a later call passes null to safeUnregisterReceiver.
            smsBroadcastReceiver = null
        }
    }

    /**
     * Hides the loader and stops the countdown. secondsLeft is zeroed so that the next updateUI
     * shows the resend label.
     */
    private fun commonError(){
        handleLoader(false)
        secondsLeft = 0
        timeInMilliSeconds = timerSeconds
        pauseTimer()
    }

    private fun verifyOTPError(dataState: DataState.Error) {
        // The code is null when the error has no exception, and that case falls through to the
        // else branch.
        val errorCode = dataState.exception?.let { NetworkUtils.getErrorCode(it) }
        commonError()
        when (errorCode) {
            "SE-401-AUTH-01" -> {
                mBinding?.tilLayVc?.setError(getString(R.string.incorrect_otp))
                handleErrorUI()
            }

            "SE-403-AUTH-03" -> {
                // Digits are filtered out of the server message and parsed as the wait time. For
                // example, a message whose only digits are "15" gives 15 in
                // maximum_attempts_time_msg.
                val time = dataState.message.toString().filterDigits().toInt()
                activity?.let {
                    CustomSnackBar.showApiError(it, getString(R.string.maximum_attempts_time_msg, "$time"), parentLayout = mBinding?.root)
                }
                mBinding?.tilLayVc?.setError(null)
                handleErrorUI()
            }

            else -> {
                activity?.let {
                    CustomSnackBar.showApiError(it, dataState.getErrorMessage(it), parentLayout = mBinding?.root)
                }
                handleErrorUI()
            }
        }
        // Resetting to Init stops this error from being replayed when observeOTPverification
        // attaches again.
        accountViewModel.verifyOTPForVCLivedata.postValue(DataState.Init)
    }

    private fun verifyOTP(){
        viewLifeCycleScope.launch(localIOScope){
            // A missing or blank value is read again from the stored user before falling back to "".
            val deletedUser = (activity as? BaseActivity)?.let { loadUser(it) }
            var authTokenDeleted = deletedUser?.authToken
            if(authTokenDeleted.isNullOrBlank()){
              authTokenDeleted = (activity as? BaseActivity)?.let { loadUser(it) }?.authToken ?: ""
            }
            var accountId = deletedUser?.accountId
            if(accountId.isNullOrBlank()){
                accountId = (activity as? BaseActivity)?.let { loadUser(it) }?.accountId ?: ""
            }
                // The request uses whatever text the field holds now, and the first value of the
                // stored phone pair.
                accountViewModel.getVCForDeletedDevices(
                    authToken = authTokenDeleted,
                    accountId = accountId,
                    otp = mBinding?.tilLayVc?.getText() ?: "",
                    mobileNumber = appViewModel.getUserPhoneName().first
                )
        }
        // The observer is attached right after the request is launched, not after it finishes.
        // observeOTPverification removes the earlier observer first, so repeated attempts do not
        // stack handlers.
        observeOTPverification()
    }

    private fun observeOTPverification(){
        accountViewModel.verifyOTPForVCLivedata.removeObservers(this.viewLifecycleOwner)
        accountViewModel.verifyOTPForVCLivedata.observe(this.viewLifecycleOwner){
            it?.let { dataState ->
                when (dataState) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }

                    is DataState.Success -> {
                        handleLoader(false)
                        // Success posts an empty Bundle under "key" to the parent fragment manager
                        // before dismissing, so any parent listener must use the same key.
                        safeParentFragmentManager()?.setFragmentResult("key", Bundle())
                        dismiss()
                    }

                    is DataState.Error -> {
                        handleLoader(false)
                        showKeyboard()
                        verifyOTPError(dataState)
                    }
                    is DataState.Logout -> {
                        handleLoader(false)
                        resetDataLogout()
                    }
                    else -> {}
                }
            }
        }
    }

    // Parses the stored user and returns its surveillance data; null when it is empty or unreadable.
    private suspend fun loadUser(activity: BaseActivity): ApiData? {
        val repo = activity.appViewModel
        val phoneName = repo.getUserPhoneName().first
        val fcmToken = repo.getFCMToken()
        val base64Str = repo.getEncryptUser()

        // An empty stored string returns null without parsing, so nothing is logged.
        if (base64Str.isEmpty()) return null

        val applicationContext = activity.applicationContext
        return try {
            // Although the variable is named base64Str, the stored string is parsed directly as
            // JSON into LoginData.
            val user: LoginData? = Gson().fromJson(base64Str, LoginData::class.java)
            user?.surveillance
        } catch (e: Exception) {
            // A parse failure logs the phone value, a redacted user, an empty-or-redacted marker
            // for the FCM token, and the stack trace. The log file goes under the app's external
            // Documents directory, or the path is null when that directory is unavailable.
            ErrorLogger.logMessage(
                "User Info error\n\nUserData => <redacted>\n" +
                    "Mobile Number => " + phoneName + "\n\n" +
                    "Fcm Token => " + (if (fcmToken.isEmpty()) "<empty>" else "<redacted>") + "\n\n" +
                    e.toString().plus(" ").plus("\n" + e.stackTraceToString()),
                400,
                logPath = applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.let { "${it}/encryption_debug.log" }
            )
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // pauseTimer also unregisters the SMS receiver, and the timer reference is dropped
        // afterwards.
        pauseTimer()
        countdownTimer = null
    }

}
