/*
 * Lets the user enter a new mobile number or email address, request an OTP for it, and then open
 * the OTP verification screen. initView reads the IS_RTN argument into isRTN, and that flag
 * decides which field is shown, which request action is sent and how errors are worded. Continue,
 * or the keyboard's done action, runs fetchOtpApi or fetchOtpEmailApi. Each of these re-registers
 * the OTP observer, logs an analytics event and calls getOTP. getOTP reads an auth token from the
 * stored session and asks AccountViewModel for the OTP, and the observer turns the resulting
 * states into a loader, a snackbar or navigation.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.util.Patterns
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentNewRtnBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.utils.NumericOnlyFilter
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TextDrawable
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.NetworkUtils
import logging.logMessage
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateRTNFragment : Hilt_UpdateRTNFragment(), View.OnClickListener {
    /**
     * Scoped to the host activity, so its LiveData outlives this fragment's view and can still
     * hold a previous request's state; otpObserver resets it for that reason.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Set in onCreateView, and every use goes through ?., so calls made after the view is gone do
     * nothing.
     */
    private var mBinding: FragmentNewRtnBinding? = null
    /**
     * True means mobile-number mode and false means email mode; it is set once in initView before
     * any listener or click handler reads it.
     */
    private var isRTN: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNewRtnBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad(
            "pageLoaded", "newRTNPage"
        )
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Waits 300 ms before focusing the field that matches the current mode and showing the
        // keyboard.
        viewLifeCycleScope.launch {
            delay(300)
            if (isRTN) {
                mBinding?.tilLay?.showKeyboard()
            } else {
                mBinding?.tilLayEmail?.showKeyboard()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.screenName = "profileUpdate"
        AnalyticsTracker.trackPageLoad(
            "pageOpen", "newRTNPage"
        )
        super.onCreate(savedInstanceState)
    }

    private fun initView() {
        // Back press and the iv_back click both pop to profileFragment with inclusive false, so
        // the profile screen stays on the stack.
        addBackPressedCallBack {
            findNavController().popBackStack(
                R.id.profileFragment,
                false
            )
        }
        // This defaults to true only when there are no arguments at all. A bundle that lacks
        // IS_RTN gives false; the OTP screen that opens this one always passes it.
        isRTN = arguments?.getBoolean("IS_RTN") ?: true
        if (!isRTN) {
            handleEmailUI()
        } else {
            mBinding?.tilLay?.visibility = View.VISIBLE
            mBinding?.tilLayEmail?.visibility = View.GONE
            mBinding?.tilLay?.setInputType(
                InputType.TYPE_CLASS_NUMBER
            )
            // Draws a fixed country-code prefix inside the field; its text is switched to white
            // only when the app-wide night mode is forced on.
            val textDrawable = context?.let { TextDrawable(it) }?.also {
                it.text = "+91    "
                it.setTextSize(COMPLEX_UNIT_SP, 16F)
                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
                    it.setTextColor(Color.WHITE)
            }
            mBinding?.tilLay?.setTextDrawable(textDrawable)
            // Caps input at 10 characters, and NumericOnlyFilter is applied to every change.
            mBinding?.tilLay?.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(
                        10
                    ), NumericOnlyFilter()
                )
            )
            mBinding?.tilLay?.textChangedListener = object : TilLayout.OnTilTextListener {
                override fun onTextChanged(editable: Editable?) {
                    var rtn = editable?.toString() ?: ""
                    // Strips one leading zero and writes the text back; for example typing "09876"
                    // leaves "9876", and Continue stays disabled until 10 digits remain.
                    if (rtn.startsWith("0")) {
                        rtn = rtn.removePrefix("0")
                        mBinding?.tilLay?.setText = rtn
                    }
                    // Continue is enabled only at exactly 10 digits, for example "9876543210".
                    mBinding?.btnContinue?.isEnabled =
                        rtn.length == 10
                }

                override fun onDrawableEndClicked(isChecked: Boolean?) {
                    mBinding?.tilLay?.resetTil()
                }

                // The keyboard action follows the same rule as the button, so invalid input never
                // triggers a request.
                override fun onDone() {
                    if (mBinding?.btnContinue?.isEnabled == true) {
                        fetchOtpApi()
                    }
                }
            }
            mBinding?.setClickHandler(this@UpdateRTNFragment)
        }
    }

    private fun handleEmailUI() {
        // Email mode reuses the same screen and only swaps the title, subtitle and visible field.
        mBinding?.tvTitle?.text = getString(R.string.update_mail)
        mBinding?.subTitle?.text = getString(R.string.new_email)
        mBinding?.tilLay?.visibility = View.GONE
        mBinding?.tilLayEmail?.visibility = View.VISIBLE
        mBinding?.tilLayEmail?.textChangedListener = object : TilLayout.OnTilTextListener {
            override fun onTextChanged(editable: Editable?) {
                val email = editable?.toString() ?: ""
                mBinding?.btnContinue?.isEnabled =
                    Patterns.EMAIL_ADDRESS.matcher(email).matches()
            }

            override fun onDrawableEndClicked(isChecked: Boolean?) {
                mBinding?.tilLayEmail?.resetTil()
            }

            override fun onDone() {
                if (mBinding?.btnContinue?.isEnabled == true) {
                    fetchOtpEmailApi()
                }
            }
        }
        mBinding?.setClickHandler(this@UpdateRTNFragment)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                findNavController().popBackStack(
                    R.id.profileFragment,
                    false
                )
            }

            R.id.btn_continue -> {
                if (isRTN) {
                    fetchOtpApi()
                } else {
                    fetchOtpEmailApi()
                }
            }
        }
    }

    /**
     * Returns null if the activity is not a BaseActivity, the stored user string is empty, or the
     * JSON parses to null or throws. Only a thrown exception is written, together with the first
     * component of getUserPhoneName, to encryption_debug.log in the app's external Documents
     * directory. The getFCMToken result is discarded.
     */
    private suspend fun loadSurveillance(): ApiData? {
        val baseActivity = activity as? BaseActivity ?: return null
        val appVM = baseActivity.appViewModel
        val (userNumber) = appVM.getUserPhoneName()
        appVM.getFCMToken()
        val userData = appVM.getEncryptUser()
        if (userData.isEmpty()) return null
        val context = baseActivity.applicationContext
        return try {
            val loginData =
                Gson().fromJson(userData, LoginData::class.java) ?: return null

            loginData.surveillance
        } catch (e: Exception) {
            val stringBuilder = StringBuilder()
            stringBuilder.appendLine("User Info error")
                .appendLine()
                .appendLine("Mobile Number => $userNumber")
                .appendLine()
            logMessage(
                stringBuilder.append(e.message ?: e).toString(),
                400,
                fileObj = File(
                    context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    "encryption_debug.log"
                )
            )
            null
        }
    }

    // Reads the stored session a second time when the first read fails and
    // restarts the activity task when both reads fail.
    private suspend fun loadSurveillanceWithRetry(): ApiData? {
        var surveillance = loadSurveillance()
        if (surveillance == null) {
            surveillance = loadSurveillance()
            if (surveillance == null) {
                // After restarting the task the method still returns null, and callers must cope
                // with that.
                activity?.let { act -> act.startActivity(Intent.makeRestartActivityTask(act.componentName)) }
            }
        }
        return surveillance
    }

    private fun fetchOtpApi() {
        // The observer is reset before the request starts, so the Loading, Success and Error
        // states from this request reach a fresh observer.
        otpObserver()
        val phoneNumber = mBinding?.tilLay?.getText()
        AnalyticsTracker.trackUserEvent(
            "newRTNOTPRequest", "newRTN", null,
            phoneNumber, "VERIFY_NEW_RTN", null, null
            , null, null, null
        )
        // The phone number is sent as typed with no email; the action string tells the request
        // which field is being verified.
        getOTP(phoneNumber, null, "VERIFY_NEW_RTN")
    }

    private fun fetchOtpEmailApi() {
        otpObserver()
        // Lowercased with Locale.ROOT so the text sent does not depend on the device language; the
        // phone number gets no such change.
        val emailAddress = mBinding?.tilLayEmail?.getText()?.lowercase(Locale.ROOT)
        AnalyticsTracker.trackUserEvent(
            "newEmailOTPRequest", "newRTN", null,
            emailAddress, "VERIFY_NEW_EMAIL", null, null
            , null, null, null
        )
        getOTP(null, emailAddress, "VERIFY_NEW_EMAIL")
    }

    private fun getOTP(
        rtn: String?, email: String?, action: String
    ) {
        // Runs with the localIOScope context, so the session reads and the view model call happen
        // inside this coroutine and not directly on the click.
        viewLifeCycleScope.launch(localIOScope) {
            // Null when both reads fail. Together with the fallback below, that allows up to four
            // session reads, and an empty string is passed if none of them yields a token.
            val authToken = loadSurveillanceWithRetry()?.authToken
            // A missing or blank token triggers one more read of the stored session.
            accountViewModel.getOTPForRTNUpdate(
                if (authToken.isNullOrBlank()) loadSurveillanceWithRetry()?.authToken.orEmpty() else authToken,
                rtn, email, action
            )
        }
    }

    private fun otpObserver() {
        // Removing observers and then setting Init before observing means the new observer sees
        // Init, which falls into the else branch. A stale Success from an earlier request
        // therefore cannot navigate at once.
        accountViewModel.getOtpLiveDataResponse.removeObservers(viewLifecycleOwner)
        accountViewModel.getOtpLiveDataResponse.value = DataState.Init
        accountViewModel.getOtpLiveDataResponse.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Loading -> {
                    handleLoader(true)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    handleError(dataState)
                }

                is DataState.Success -> {
                    handleLoader(false)
                    handleNavigation()
                }

                is DataState.Logout -> {
                    handleLoader(false)
                    resetDataLogout()
                }

                else -> {
                }
            }
        }
    }

    private fun handleError(dataState: DataState.Error) {
        // One specific error code gets a message saying the value is already registered, worded as
        // mobile number or email from isRTN. Any other error shows a generic message.
        if (NetworkUtils.getErrorCode(dataState.exception) == "SE-422-AUTH-10") {
            CustomSnackBarModel().also {
                val type = if (isRTN) "mobile number" else "email"
                it.spannableString =
                    SpannableString("This $type is already registered with Xsafe. Please use a different $type.")
                it.snackBarType = 3
                activity?.let { fragmentActivity ->
                    CustomSnackBar.showSnackBar(fragmentActivity, it, -1)
                }
            }
        } else {
            CustomSnackBarModel().also {
                it.spannableString = SpannableString("Something went wrong.")
                it.snackBarType = 3
                activity?.let { fragmentActivity ->
                    CustomSnackBar.showSnackBar(fragmentActivity, it, -1)
                }
            }
        }
        // Set back to Init so a later re-observe does not show this error again.
        accountViewModel.getOtpLiveDataResponse.postValue(DataState.Init)
    }

    private fun handleNavigation() {
        // Sets validateOTPLiveData to Init before the verification screen opens.
        accountViewModel.validateOTPLiveData.postValue(DataState.Init)
        val bundle = Bundle().also {
            // Both fields are always put in the bundle, including the hidden one's text; IS_RTN
            // tells the next screen which value applies, and IS_NEW_RTN is always true from here.
            val rtnValue = mBinding?.tilLay?.getText()
            it.putString("PHONE_NUMBER", rtnValue)
            val email = mBinding?.tilLayEmail?.getText()
            it.putString("EMAIL", email)
            it.putBoolean("IS_NEW_RTN", true)
            it.putBoolean("IS_RTN", isRTN)
        }
        // Passes this destination's id together with the action id and the bundle to safeNavigate.
        findNavigationController()?.safeNavigate(
            R.id.updateRTNFragment,
            R.id.action_updateRTNFragment_to_verifyOTPFragment,
            bundle
        )
    }
}
