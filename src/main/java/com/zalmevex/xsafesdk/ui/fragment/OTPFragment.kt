/*
 * Runs the one-time-code step of login. It shows the phone number from the arguments, starts a
 * 30-second resend countdown and starts the SMS Retriever, then fills in and submits a received
 * code. Submitting gets a Firebase messaging token and calls loginWithOTP. The result then passes
 * through a chain of LiveData observers: store the user data, save the token to the server, fetch
 * the account's devices and hand them to runVCCheck. A camera-image result stores device data and
 * opens either the name screen or HomeActivity. Errors show a message, open an invalid-login
 * screen, or start a block countdown that keeps Continue disabled.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentOtpBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.receiver.SMSBroadcastReceiver
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.AppSignatureHelper
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.NumericOnlyFilter
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.filterDigits
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.NetworkUtils
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.writeLogToFile

/**
 * Serves as its own click listener: the binding receives it through setClickHandler, so onClick
 * handles back, Resend and Continue.
 */
@AndroidEntryPoint
class OTPFragment : Hilt_OTPFragment(), View.OnClickListener {
    /**
     * Scoped to the activity, so its LiveData can still hold a result from an earlier visit;
     * onViewCreated resets it for that reason.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    private var countdownTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the resend countdown; pauseTimer sets it back to timerSeconds so the
     * next startTimer runs the full length.
     */
    private var timeInMilliSeconds: Long = 0
    /**
     * Number shown on the Resend label; each updateUI call lowers it by one, and at zero the
     * countdown ends and Resend is enabled.
     */
    private var secondsLeft: Int = 30
    /**
     * Computed once at construction from the starting secondsLeft, so it stays 30 * 1000 = 30000
     * ms even as secondsLeft changes later.
     */
    private val timerSeconds = (secondsLeft * 1000).toLong()


    private var isVerifyOTP : Boolean=false
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var mBinding: FragmentOtpBinding? = null

    private var isRunning = false

    /**
     * A new receiver is created on each successful SMS Retriever start, and the field is set to
     * null when the receiver is unregistered.
     */
    private var smsBroadcastReceiver: SMSBroadcastReceiver? = null

    private var blockCountdownTimer: CountDownTimer? = null
    /**
     * Zero means not blocked. Any other value makes isUserBlocked return true and keeps Continue
     * disabled in onTextChanged.
     */
    private var blockTimeInMilliSeconds: Long = 0
    /**
     * Holds the single snackbar that shows the block countdown, so isUserBlocked does not stack a
     * second one and the block timer can update its text.
     */
    private var blockedSnackbarWithTimer: CustomSnackBar? = null


    val accountViewModel: AccountViewModel by activityViewModels()
    val cameraViewModel: CameraViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentOtpBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // The keyboard request waits 100 ms and reaches the view through mBinding?, so it does
        // nothing if the view was destroyed in the meantime.
        viewLifeCycleScope.launch {
            delay(100L)
            mBinding?.tilLay?.showKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands its current value to a new observer. Without this reset, a stale Success
        // or Error from the shared view model would be handled again.
        viewModel.loginLiveDataResponse.value = DataState.Init
        initObserveData()
        initView()
    }

    override fun onDestroyView() {
        // The keyboard is hidden while the binding still exists; once mBinding is null, every call
        // through it is a no-op.
        mBinding?.tilLay?.hideKeyboard()
        mBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // pauseTimer also unregisters the SMS receiver. The block timer is cancelled separately
        // because pauseTimer only stops the resend timer.
        pauseTimer()
        countdownTimer = null
        blockCountdownTimer?.cancel()
    }

    private fun initView() {
        mBinding?.tvDetectingOtp?.visibility = View.VISIBLE
        // The PHONE_NUMBER argument is read here and again in resendOTP, verifyOtp, saveUserInfo
        // and launchLoginNameScreen.
        val phoneNumber = arguments?.getString("PHONE_NUMBER")
        mBinding?.subTitle?.text = getString(R.string.otp_sent_to, phoneNumber)

        // Input is capped at six characters and passed through NumericOnlyFilter, matching the
        // six-digit check that enables Continue.
        mBinding?.tilLay?.setFilters(arrayOf(
            InputFilter.LengthFilter(6),
            NumericOnlyFilter()
        ))
        mBinding?.tilLay?.setInputType(InputType.TYPE_CLASS_NUMBER)

        mBinding?.tilLay?.textChangedListener = object : TilLayout.OnTilTextListener {
            override fun onTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""

                // Continue needs exactly six characters and no active block. For example, five
                // digits keep it disabled, and so do six digits while blockTimeInMilliSeconds is
                // 120000.
                mBinding?.btnContinue?.isEnabled = text.length == 6 && blockTimeInMilliSeconds == 0L

                if (text.isNotEmpty() && text.length == 6) {
                    mBinding?.tvDetectingOtp?.visibility = View.INVISIBLE
                }
            }

            // Pressing Done on the keyboard follows the same path as the Continue button, but only
            // while that button is enabled.
            override fun onDone() {
                mBinding?.btnContinue.let {
                    if (it?.isEnabled == true) {
                        if (isUserBlocked()) return
                        isVerifyOTP = true
                        pauseTimer()
                        verifyOTP()
                    }
                }
            }

            override fun onDrawableEndClicked(isChecked: Boolean?) {
                mBinding?.tilLay?.resetTil()
            }
        }
        mBinding?.setClickHandler(this)
        // Setup starts SMS detection and the countdown but sends no code request; only Resend
        // calls getOtpForMobile.
        getOTP()
        showResendTimer()
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            // Back, the subtitle and btn_ok all leave through the activity's back dispatcher.
            R.id.iv_back, R.id.sub_title, R.id.btn_ok -> {
                isVerifyOTP = false
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // The countdown is restarted before the new code is requested, so Resend is disabled
            // while the request runs.
            R.id.btn_resend_otp -> {
                isVerifyOTP = false
                mBinding?.tilLay?.setText = ""
                showResendTimer()
                resendOTP()
            }
            R.id.btn_continue -> {
                // An active block stops here and shows the block snackbar. Otherwise the countdown
                // is stopped (and the SMS receiver unregistered) before the code is sent.
                if (isUserBlocked()) return
                isVerifyOTP = true
                pauseTimer()
                verifyOTP()
            }
        }
    }


    /**
     * Returns true while blockTimeInMilliSeconds is nonzero. If no block snackbar is showing, it
     * shows an indefinite one with the remaining whole seconds; for example, 45000 ms shows 45.
     * The listener given to that snackbar clears both the block time and the reference, so
     * whenever the snackbar calls it the block is lifted.
     */
    private fun isUserBlocked(): Boolean {
        if (blockTimeInMilliSeconds != 0L) {
            if (blockedSnackbarWithTimer == null) {
                getActivity()?.let { it ->
                    val message = getString(R.string.maximum_attempts_time_msg,blockTimeInMilliSeconds.div(1000).toString()) // in seconds
                    blockedSnackbarWithTimer = CustomSnackBar.showApiError(it, message,length = Snackbar.LENGTH_INDEFINITE, listener = {
                        blockTimeInMilliSeconds = 0
                        blockedSnackbarWithTimer = null
                    })
                }
            }
            return true
        }
        return false
    }


    private fun initObserveData() {
        // Success stores the device list and moves on to the next screen; Error only shows a
        // message.
        cameraViewModel.cameraImageLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> handleLoader(true)
                is DataState.Success -> {
                    handleLoader(false)
                    handleDataResponse(it.data)
                }
                is DataState.Error -> {
                    handleLoader(false)
                    activity?.let { act ->
                        CustomSnackBar.showApiError(act, it.getErrorMessage(act))
                    }
                }
                is DataState.Logout -> handleLoader(false)
                else -> {}
            }
        }
        // Every outcome of saving the messaging token (success, error or logout) goes on to the
        // device fetch, so a token failure does not stop login.
        accountViewModel.fcmTokenLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> handleLoader(true)
                is DataState.Success -> fetchMyDevices()
                is DataState.Error -> fetchMyDevices()
                is DataState.Logout -> fetchMyDevices()
                else -> {}
            }
        }
        // On Success the loader is not hidden here; the list goes straight to handleVCCheck.
        accountViewModel.myDevicesDataModel.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> handleLoader(true)
                is DataState.Success -> handleVCCheck(it.data)
                is DataState.Error -> {
                    handleLoader(false)
                    // A network failure only hides the loader and keeps the user on this screen.
                    // Any other error still opens HomeActivity with the error text as
                    // ERROR_MESSAGE.
                    when(it.exception?.let { e -> NetworkUtils.asRetrofitException(e) }?.kind ){
                        RetrofitException.Kind.NETWORK ->{ }
                        else -> {
                            activity?.let { act ->
                                launchHomeScreen(it.getErrorMessage(act))
                            }
                        }
                    }
                }
                is DataState.Logout -> handleLoader(false)
                else -> {}
            }
        }
        viewModel.loginLiveDataResponse.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }

                    is DataState.Error -> {
                        verifyOTPError(it)
                        // Both results are reset after handling, so the same Error is not
                        // delivered again, for example when the view is recreated.
                        viewModel.otpLiveDataResponse.postValue(DataState.Init)
                        viewModel.loginLiveDataResponse.postValue(DataState.Init)
                    }

                    is DataState.Success -> {
                        mBinding?.tilLay?.setError(null)
                        // On success the countdown stops, which also unregisters the SMS receiver.
                        // The field is cleared and the returned LoginData is saved, which starts
                        // the token and device steps.
                        pauseTimer()
                        mBinding?.tilLay?.setText = ""
                        saveUserInfo(it.data.data)
                    }

                    else -> {
                        // Nothing to do
                    }
                }
            }
        }
    }


    private fun fetchMyDevices() {
        // Devices are fetched only if a stored account exists; when none exists,
        // getSurveillanceData has already restarted the activity.
        viewLifeCycleScope.launch(localMainScope) {
            val surveillance = getSurveillanceData()
            surveillance?.let { fetchMyDevices(it) }
        }
    }

    private fun fetchMyDevices(surveillance: ApiData) {
        // fetchMyDevicesList runs inside internetDialog's internetCallback.
        internetDialog?.internetCallback {
            fetchMyDevicesList(surveillance)
        }
    }

    private fun fetchMyDevicesList(surveillance: ApiData) {
        val accountId = surveillance.accountId
        // The Sentry user id becomes the account id, and the username is cleared because
        // phoneNumber is null here.
        updateSentryUser(accountId, null)
        // Resetting to Init first means an earlier Success is not reused; the observer reacts to
        // the new fetch.
        accountViewModel.myDevicesDataModel.postValue(DataState.Init)
        accountViewModel.fetchMyDevicesList(
            surveillance.authToken ?: "",
            surveillance.accountId ?: ""
        )
    }

    /**
     * Loads the surveillance account of the logged-in user, trying a second time if the first
     * attempt gives nothing.
     */
    private suspend fun getSurveillanceData(): ApiData? {
        val surveillance = (activity as? BaseActivity)?.let { loadSurveillance(it) }
            ?: (activity as? BaseActivity)?.let { loadSurveillance(it) }
        // After two failed reads, the activity task is restarted from the activity's own
        // component, and null is still returned to the caller.
        if (surveillance == null) {
            activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
        }
        return surveillance
    }

    /**
     * Reads the stored user data of the activity and returns its surveillance account;
     * a parse failure is written to the debug log file.
     */
    private suspend fun loadSurveillance(baseActivity: BaseActivity): ApiData? {
        // Only the first value of the pair, the stored phone number, is used, and only in the log
        // message.
        val phoneNumber = baseActivity.appViewModel.getUserPhoneName().first
        baseActivity.appViewModel.getFCMToken()
        val userData = baseActivity.appViewModel.getEncryptUser()
        // An empty stored string returns null without any parse attempt.
        if (userData.isEmpty()) return null
        val applicationContext = baseActivity.applicationContext
        return try {
            // The stored JSON is parsed as LoginData; a JSON null, or a missing surveillance
            // field, also gives null.
            Gson().fromJson(userData, LoginData::class.java)?.surveillance
        } catch (e: Exception) {
            // The log entry holds the phone number and the stack trace and is written to
            // encryption_debug.log in the app's external Documents folder.
            writeLogToFile(
                "User Info error\n\nMobile Number => $phoneNumber\n\n${e.stackTraceToString()}",
                400,
                filePath = "${applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
            )
            null
        }
    }

    private fun updateSentryUser(accountId: String?, phoneNumber: String?) {
        // Later Sentry events carry this user; a null argument leaves that field unset.
        Sentry.configureScope { scope ->
            scope.user = User().apply {
                id = accountId
                username = phoneNumber
            }
        }
    }

    private fun handleDataResponse(deviceList: List<DeviceData>) {
        // Without a context, nothing is stored and no navigation happens.
        val context = context ?: return
        viewLifeCycleScope.launch(localIOScope) {
            // The current time is recorded through setDeviceData before the devices are inserted
            // one by one.
            appViewModel.setDeviceData(System.currentTimeMillis())
            val downloadList = ArrayList<String>()
            deviceList.forEach { device ->
                appViewModel.insertDeviceData(device)
                // Small and large picture are added in pairs, with null replaced by "" so the pairs
                // stay aligned. For example, two devices give [s1, l1, s2, l2].
                downloadList.add(device.cameraImageSmall ?: "")
                downloadList.add(device.cameraImageLarge ?: "")
            }
            // The whole paired list goes into a single enqueueImageDownloadWorker call, together
            // with the string IMAGE_DOWNLOAD.
            cameraViewModel.enqueueImageDownloadWorker(context, downloadList, "IMAGE_DOWNLOAD")
            (accountViewModel.myDevicesDataModel.value as? DataState.Success)?.data?.let {
                cameraViewModel.createDeviceDataMap(it)
            }
            // An empty stored name sends the user to the name screen; otherwise HomeActivity
            // opens.
            val isNameEmpty = appViewModel.getUserPhoneName().second.isEmpty()
            withContext(localMainScope) {
                if (isNameEmpty) launchLoginNameScreen() else launchHomeScreen()
            }
        }
    }

    /** Collects the devices whose camera has no verification code yet. */
    private fun handleVCCheck(serialList: List<UserDevicesItem>) {
        viewLifeCycleScope.launch(localIOScope) {
            val unverifiedList = ArrayList<UserDevicesItem>()
            val cameraList = appViewModel.getCameraList()
            for (item in serialList) {
                // A device counts as unverified if no stored camera has a location equal to its
                // serialId, or if that camera's serialNo is null or empty. For example, serials A
                // and B, with one camera at location A whose serialNo is X, give [B].
                val info = cameraList.firstOrNull { it.location == item.serialId }
                if (info?.serialNo.isNullOrEmpty()) {
                    unverifiedList.add(item)
                }
            }
            val isNameEmpty = appViewModel.getUserPhoneName().second.isEmpty()
            withContext(localMainScope) {
                // On a first login the list is handed to the verification screen, which the name
                // screen opens next.
                runVCCheck(unverifiedList, isNameEmpty)
            }
        }
    }


    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun initSmsBroadcast() {
        // A fresh receiver is created each time, and its LiveData is observed before the receiver
        // is registered.
        smsBroadcastReceiver = SMSBroadcastReceiver()
        initSmsLiveData()

        try {
            // A registration error is printed and ignored, which leaves the field for manual
            // entry.
            context?.registerReceiver(smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initSmsLiveData(){
        // The observer is attached only while the fragment is visible.
        if(!isVisible) return
        smsBroadcastReceiver?.otpLivedata?.observe(viewLifecycleOwner){
            it?.let { it ->
                if(mBinding?.tilLay?.getText()?.isNotEmpty() == true){
                    mBinding?.tilLay?.setText = ""
                }
                mBinding?.tilLay?.setText = it
                // Setting secondsLeft to zero makes updateUI take its finished branch, which stops
                // the countdown and enables Resend. The next lines then disable Resend again and
                // enable Continue before the code is submitted.
                secondsLeft = 0
                updateUI()
                mBinding?.btnResendOtp?.isEnabled = false
                mBinding?.btnContinue?.isEnabled = true
                verifyOTP()
                // Posting null afterwards stops the same code from being submitted twice, because
                // the let above skips null values.
                smsBroadcastReceiver?.otpLivedata?.postValue(null)
            }
        }
    }

    private fun handleErrorUI(){
        // Resets the screen for another try: the detecting text and the error panel are hidden,
        // the input area and buttons are shown, Resend is enabled and Continue is disabled.
        mBinding?.tvDetectingOtp?.visibility = View.INVISIBLE
        mBinding?.clOtpError?.visibility = View.GONE
        mBinding?.nsv?.visibility = View.VISIBLE
        mBinding?.clBtns?.visibility = View.VISIBLE
        mBinding?.btnResendOtp?.isEnabled = true
        mBinding?.btnContinue?.isEnabled = false
        updateUI()
    }



    /***++++++++++++++++++++++ Save Required info ++++++++++++++++++++*/
    private fun saveUserInfo(loginData: LoginData?) {
        viewLifeCycleScope.launch(localIOScope) {
            val phoneNumber = arguments?.getString("PHONE_NUMBER") ?: ""
            // When a different number logs in, the stored user is reset first, and 100 ms pass
            // before the new data is written.
            if (appViewModel.getUserPhoneName().first != phoneNumber) {
                appViewModel.resetUser(phoneNumber)
                delay(100L)
            }
            updateSentryUser(loginData?.surveillance?.accountId, phoneNumber)
            loginData?.let { appViewModel.setEncryptUser(it) }
            loginData?.userType?.let { appViewModel.setUserType(it) }
            // The account is read back from storage rather than taken from loginData, so the token
            // is saved only if the stored data parses.
            val surveillance = getSurveillanceData()
            withContext(localMainScope) {
                surveillance?.let { saveFCMTokenToServer(it) }
            }
        }
    }

    fun saveFCMTokenToServer(surveillance: ApiData) {
        internetDialog?.internetCallback {
            viewLifeCycleScope.launch(localIOScope) {
                // If no device id is available, an empty string is sent instead.
                fetchTokenAndSave(surveillance, context.getDeviceUniqueID() ?: "")
            }
        }
    }

    fun fetchTokenAndSave(surveillance: ApiData, uniqueId: String) {
        // The token is stored locally in a separate coroutine while the server save starts at
        // once; the server's answer arrives through fcmTokenLiveData.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            lifecycleScope.launch(localIOScope) {
                appViewModel.setFCMToken(token)
            }
            accountViewModel.saveFCMTokenToServer(
                surveillance.authToken.blankIfNull(),
                surveillance.accountId.blankIfNull(),
                token,
                uniqueId
            )
        }.addOnFailureListener {
            // As a failed save, no token goes on to the device fetch.
            fetchMyDevices()
        }
    }


    /**********************************  OTP timer  *********************************************/
    private fun showResendTimer() {
        // Both the label counter and the remaining time are reset to full, Resend is disabled and
        // a new countdown starts.
        secondsLeft = 30
        timeInMilliSeconds = timerSeconds
        mBinding?.btnResendOtp?.isEnabled = false
        startTimer()
    }

    private fun pauseTimer() {
        // Outside tests, stopping the timer also unregisters the SMS receiver, so any stop of the
        // countdown ends automatic detection.
        if(CommonUtils.isNotRunningTest) {
            unregisterReceiver()
        }
        countdownTimer?.cancel()
        isRunning = false
        // The remaining time goes back to 30000 ms, so a restart counts the full period.
        timeInMilliSeconds = timerSeconds
    }

    private fun startTimer() {
        // Ticks once a second from timeInMilliSeconds. Each tick stores the remainder and calls
        // updateUI, which lowers secondsLeft.
        countdownTimer = object : CountDownTimer(
            timeInMilliSeconds,
            1000
        ) {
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

    private fun updateUI() {
        val context = context ?: return
        // Each call uses up one second: starting at 30, the label shows 29, 28 and so on down to 0
        // in the single-digit format, and the call after that takes the else branch.
        if (secondsLeft > 0) {
            val labelValue = context.getString(R.string.resend_otp)
            --secondsLeft
            val labelWithSec = StringBuilder(labelValue)
                .append(
                    if (secondsLeft < 10) context.getString(
                        R.string.in_single_digit,
                        secondsLeft
                    ) else context.getString(R.string.in_double_digit, secondsLeft)
                )
                .toString()
            mBinding?.btnResendOtp?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_dialog_bg_grey
                )
            )
            mBinding?.btnResendOtp?.text = labelWithSec
        } else {
            // Finished: the timer stops, the label turns red, the detecting text is hidden and
            // Resend is enabled with its plain label.
            pauseTimer()
            mBinding?.btnResendOtp?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_btn_red
                )
            )
            mBinding?.tvDetectingOtp?.visibility = View.INVISIBLE
            mBinding?.btnResendOtp?.isEnabled = true
            mBinding?.btnResendOtp?.text = context.getString(R.string.resend_otp)
        }
    }

    private fun startBlockedTimer() {
        // Counts down in one-second steps and stores each remainder, so isUserBlocked and
        // onTextChanged see the live value. The snackbar shows whole seconds; for example, 119500
        // ms displays 119.
        blockCountdownTimer = object : CountDownTimer(
            blockTimeInMilliSeconds,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                blockTimeInMilliSeconds = millisUntilFinished
                blockedSnackbarWithTimer?.let {
                    val message = getString(R.string.maximum_attempts_time_msg,blockTimeInMilliSeconds.div(1000).toString())
                    it.mBinding?.tvMsg?.text = message
                }
            }

            override fun onFinish() {
                blockTimeInMilliSeconds = 0
                // The snackbar is dismissed and the reference dropped, so a later block can show a
                // new one.
                blockedSnackbarWithTimer?.dismiss(false)
                blockedSnackbarWithTimer = null
                // When the block ends, Resend becomes usable and returns to its active color, and
                // Continue again needs a six-digit code.
                mBinding?.btnContinue?.isEnabled = mBinding?.tilLay?.getText()?.length == 6
                mBinding?.btnResendOtp?.isEnabled = true
                context?.let { mBinding?.btnResendOtp?.setTextColor(ContextCompat.getColor(it,R.color.color_btn_red)) }
            }
        }.start()
    }


    private fun getOTP() {
        // Shows the detecting text and starts the SMS Retriever; the receiver is registered only
        // after that start succeeds.
        mBinding?.tvDetectingOtp?.visibility = View.VISIBLE
        registerReceiver()
    }

    private fun registerReceiver() {
        // The retriever starts only when a context exists. A start failure is printed, and no
        // receiver is created.
        context?.let { SmsRetriever.getClient(it).startSmsRetriever() }
            ?.addOnSuccessListener {
                initSmsBroadcast()
            }?.addOnFailureListener { e ->
                e.printStackTrace()
            }
    }

    private fun resendOTP() {
        mBinding?.tvDetectingOtp?.visibility = View.VISIBLE
        // Only the first app signature is sent with the request; an empty string is sent when the
        // helper gives no list.
        val appSignature = context?.let { AppSignatureHelper(it) }
        val hashKeyList = appSignature?.appSignatures
        val phoneNumber = arguments?.getString("PHONE_NUMBER")
        phoneNumber?.let {
            viewLifeCycleScope.launch(localIOScope) {
                // The phone number is parsed with toLong, so it must contain digits only.
                viewModel.getOtpForMobile(it.toLong(), hashKeyList?.get(0) ?: "")
            }
        }
        // The SMS Retriever is started again to catch the new code.
        registerReceiver()
    }

    private fun unregisterReceiver() {
        context?.let {
            // The reference is dropped only when a context exists, so the next successful start
            // creates a new receiver.
            it.safeUnregisterReceiver(smsBroadcastReceiver)
            smsBroadcastReceiver = null
        }
    }

    /**********************************  OTP timer  ********************************************/



    /************************************ Handle Error Response ***************************************/
    private fun commonError() {
        // Stops the countdown and sets secondsLeft to zero, so the updateUI call inside
        // handleErrorUI shows the finished Resend state.
        handleLoader(false)
        secondsLeft = 0
        timeInMilliSeconds = timerSeconds
        pauseTimer()
    }

    /**************************************** Verify Device  ***************************************/
    private fun verifyOTP() {
        // Both wrappers run the next step inside internetDialog's internetCallback; the loader
        // appears before a token is requested.
        internetDialog?.internetCallback {
            handleLoader(true)
            generateOrGetToken()
        }
    }

    private fun generateOrGetToken() {
        internetDialog?.internetCallback {
            generateToken()
        }
    }

    private fun generateToken() {
        // On success, the token goes to verifyOtp. On failure, the completion listener does
        // nothing and the failure listener sends an empty token, so verifyOtp runs once either
        // way.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    verifyOtp(it.result)
                }
            }
            .addOnFailureListener {
                verifyOtp("")
            }
    }

    private fun verifyOtp(token: String) {
        // The code is read from the field before the coroutine starts, and the token is stored
        // even when it is empty.
        val otp = mBinding?.tilLay?.getText() ?: ""
        viewLifeCycleScope.launch(localIOScope) {
            appViewModel.setFCMToken(token)
            val uniqueId = context.getDeviceUniqueID() ?: ""
            val phoneNumber = arguments?.getString("PHONE_NUMBER") ?: ""
            viewModel.loginWithOTP(phoneNumber, otp, token, uniqueId)
        }
    }

    private fun verifyOTPError(it: DataState.Error) {
        // The error code selects one of five outcomes; commonError runs first for all of them.
        val errorCode = NetworkUtils.getErrorCode(it.exception)

        commonError()
        when (errorCode) {
            "SE-401-AUTH-01" -> {
                activity?.let { act ->
                    CustomSnackBar.showApiError(act, it.getErrorMessage(act))
                }
                // For this code, the API message is shown, the field gets the incorrect-OTP error
                // and the buttons are reset.
                mBinding?.tilLay?.setError(getString(R.string.incorrect_otp))
                handleErrorUI()
            }

            "SE-404-AUTH-02" -> {
                // Focus is cleared before moving to the matching invalid-login screen.
                mBinding?.root?.clearFocus()
                findNavigationController()?.safeNavigate(
                    R.id.OTPFragment,
                    R.id.action_OTPFragment_to_loginInvalidFragment
                )
            }

            "SE-404-AUTH-03" -> {
                mBinding?.root?.clearFocus()
                findNavigationController()?.safeNavigate(
                    R.id.OTPFragment,
                    R.id.action_OTPFragment_to_loginInvalidCallUsFragment
                )
            }

            "SE-403-AUTH-03" -> {
                // The digits of the message are read as the block length in seconds; for example,
                // digits 120 give 120 * 1000 = 120000 ms below.
                val finalAttemptLeft1 = it.message.toString().filterDigits().toInt()
                activity?.let { act ->
                    blockedSnackbarWithTimer = CustomSnackBar.showNonCancellableApiError(act,getString(R.string.maximum_attempts_time_msg,finalAttemptLeft1.toString()), length =Snackbar.LENGTH_INDEFINITE)
                }
                // handleErrorUI runs first because it enables Resend. The lines after it then
                // disable both buttons, grey out Resend and replace any running block timer.
                handleErrorUI()

                blockTimeInMilliSeconds = finalAttemptLeft1 * 1000L
                blockCountdownTimer?.cancel()
                mBinding?.btnContinue?.isEnabled = false
                mBinding?.btnResendOtp?.isEnabled = false
                context?.let { mBinding?.btnResendOtp?.setTextColor(ContextCompat.getColor(it,R.color.color_dialog_bg_grey)) }
                startBlockedTimer()
            }

            else -> {
                // Any other code shows the API message and resets the buttons for another try.
                activity?.let { act ->
                    CustomSnackBar.showApiError(act, it.getErrorMessage(act))
                }
                handleErrorUI()
            }
        }
    }
    /**************************************** Verify Device  ***************************************/




    /**************************************** Navigate  ***************************************/
    fun launchLoginNameScreen() {

        val bundle = Bundle().apply {
            // The phone number is passed on to the name screen.
            putString("PHONE_NUMBER", arguments?.getString("PHONE_NUMBER"))
        }
        mBinding?.root?.clearFocus()
        findNavigationController()?.safeNavigate(
            R.id.OTPFragment,
            R.id.action_OTPFragment_to_loginFragment,
            bundle
        )
    }

    fun launchHomeScreen(errorMessage: String? = null) {
        // The keyboard is hidden and focus cleared, and the switch follows a 200 ms pause.
        // Finishing the activity keeps back navigation from returning to it.
        lifecycleScope.launch {
            mBinding?.btnContinue?.let { ViewUtils.hideKeyboard(it) }
            mBinding?.root?.clearFocus()
            delay(200)
            val intent = Intent(context, HomeActivity::class.java).apply {
                errorMessage?.let {
                    // ERROR_MESSAGE is added only when an error text was given.
                    putExtra("ERROR_MESSAGE", it)
                }
            }
            startActivity(intent)
            activity?.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
            activity?.finish()
        }

    }

    fun launchVerificationUI() {
        val bundle = Bundle().apply {
            // DIRECT_LAUNCH is set to true for the verification screen.
            putBoolean("DIRECT_LAUNCH", true)
        }
        mBinding?.root?.clearFocus()
        findNavigationController()?.safeNavigate(
            R.id.OTPFragment,
            R.id.action_OTPFragment_to_updateVerificationFragment,
            bundle
        )
    }
}
