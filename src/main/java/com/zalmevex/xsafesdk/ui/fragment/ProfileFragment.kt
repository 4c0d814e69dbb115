/*
 * Shows the user's profile as name, mobile number and email rows and lets the user start editing
 * them, using a view model shared with the host activity. Setup runs from onVendorInit: it clears
 * stale profile state, registers the profile observer, fetches the profile with a token decoded
 * from stored user data, and wires row clicks by user type. Editing the name saves it locally
 * through a bottom sheet. Editing the number or email checks user type and update status, asks for
 * confirmation, requests an OTP and opens the verification screen on success. Shared LiveData
 * values are reset to Init on resume and after each handled result, so an old Success is not acted
 * on again.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.GetProfileResponseModel
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentProfileBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.ui.dialog.MyProfileNameBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.RtnConfirmationDialog
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.event.BreadcrumbLogger
import java.io.File

@AndroidEntryPoint
class ProfileFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so callbacks
     * arriving after the view is gone change nothing.
     */
    private var mBinding: FragmentProfileBinding? = null
    /**
     * Scoped to the activity, so its LiveData can still hold results from an earlier visit to this
     * screen; this is why several values are reset to Init before use.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    /**
     * Last profile received from profileLiveData; null until the first Success, and read by
     * updateData and updateRTN.
     */
    private var profileData: GetProfileResponseModel? = null
    /**
     * The number comes from the locally stored user record (getMyProfileName), not from the
     * fetched profile; it is sent with the OTP request and passed to the verification screen.
     */
    private var rtn: String? = null
    private var email: String? = null

    private var rtnUpdating = false

    /**
     * One handler for all three rows, chosen by view id; the name row always gets it, the number
     * and email rows only for user types 0 and 1.
     */
    private val itemClicked: (View) -> Unit = { view ->
        when (view.id) {
            R.id.si_name -> {
                showNameDialog()
            }

            R.id.si_mobileNo -> {
                updateRTN(true)
            }

            R.id.si_email -> {
                updateRTN(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentProfileBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page-open event is tracked under this category; initView later switches the shared
        // category to "account".
        AnalyticsTracker.category = "profileUpdate"
        AnalyticsTracker.trackPageLoad("pageOpen", "profilePage")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "profilePage")
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        // After leaving the screen, no OTP observer stays attached; a new one is added only when
        // the user confirms another update.
        accountViewModel.getOtpLiveDataResponse.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // postValue replaces any result left from an earlier attempt, for example an OTP Success
        // from before the verification screen opened, so it cannot trigger navigation again on
        // return.
        accountViewModel.getOtpLiveDataResponse.postValue(DataState.Init)
        accountViewModel.validateOTPLiveData.postValue(DataState.Init)
        accountViewModel.rtnUpdateLiveData.postValue(DataState.Init)
    }

    override fun onVendorInit() {
        // Reset before observing so the new observer does not first receive a Success left in the
        // shared view model; the observer is registered before initView starts the fetch.
        accountViewModel.profileLiveData.postValue(DataState.Init)
        initObserver()
        initView()
    }

    private fun initView() {
        AnalyticsTracker.category = "account"
        appViewModel.init()
        getProfile()

        // With no context the three rows simply get a null edit icon.
        val editIcon = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_profile_edit
            )
        }

        mBinding?.siName?.editIcon = editIcon
        mBinding?.siMobileNo?.editIcon = editIcon
        mBinding?.siEmail?.editIcon = editIcon

        mBinding?.ivBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        getMyProfileName()
        setRTNUpdateAsPerUserType()

        // Pull-to-refresh repeats the fetch with isPullToRefresh set; the observer stops the
        // spinner on both Success and Error.
        mBinding?.ptrProfile?.setOnRefreshListener(mBinding?.ptrProfile) {
            getProfile(isPullToRefresh = true)
        }
    }

    private fun getMyProfileName() {
        viewLifeCycleScope.launch {
            // Local values: an empty name shows "-", an empty number shows a blank row. A later
            // profile Success replaces the number row with the server value, but the rtn field
            // keeps this local one.
            val (rtn, name) = appViewModel.getUserPhoneName()

            this@ProfileFragment.rtn = rtn
            mBinding?.siName?.title = name.ifEmpty { "-" }
            mBinding?.siMobileNo?.title = if (rtn.isNotEmpty()) "+91 $rtn" else ""
        }
    }

    private fun getProfile(isPullToRefresh: Boolean = false) {
        // Runs on localIOScope because reading the token decodes stored user data; the result
        // arrives through profileLiveData, not as a return value.
        viewLifeCycleScope.launch(localIOScope) {
            val authToken = readAuthToken()
            accountViewModel.fetchProfileInfo(authToken, isPullToRefresh)
        }
    }

    private fun initObserver() {
        accountViewModel.profileLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataState.Success<*> -> {
                    handleLoader(false)
                    mBinding?.ptrProfile?.isRefreshing = false

                    // A Success carrying null data leaves profileData null, so updateData shows
                    // "-" for the number and an empty email.
                    profileData = result.data as GetProfileResponseModel?
                    updateData()
                }

                is DataState.Error -> {
                    mBinding?.ptrProfile?.isRefreshing = false
                    handleLoader(false)
                    handleError()
                }

                is DataState.Loading -> {
                    handleLoader(true)
                }

                is DataState.Logout -> resetDataLogout()

                else -> {
                    /*NO-OP*/
                }
            }
        }
    }

    private fun showSupportFragment() {
        AnalyticsTracker.trackUserEvent(
            name = "contactSupport",
            section = null,
            screenName = "numberBottomSheet"
        )

        // Within this class it is reached only from the contact-support button in changeMobileNo.
        findNavigationController()?.safeNavigate(
            R.id.profileFragment,
            R.id.action_profileFragment_to_supportFragment
        )
    }

    private fun showNameDialog() {
        AnalyticsTracker.trackUserEvent(
            name = "name",
            screenName = "profile",
            section = AnalyticsTracker.appVersion,
            category = "card_arrow"
        )

        val dialog = MyProfileNameBottomSheet()

        // The row text is passed as the current name, so an empty stored name reaches the sheet as
        // "-".
        val title = mBinding?.siName?.title ?: ""

        val bundle = Bundle()
        bundle.putString("MEMBER_NAME", title)

        dialog.arguments = bundle

        // The row is updated at once; the name is then stored under "user_name" and the host's
        // menu name refreshed, both inside the IO-scoped coroutine.
        dialog.setListener {
            mBinding?.siName?.title = it
            // Stored where the login screen stores the name, then shown in the drawer too
            viewLifeCycleScope.launch(localIOScope) {
                appViewModel.insertCoachMarkStatus("user_name", it)
                (activity as? HomeActivity)?.updateNameForMenu()
            }
        }

        safeChildFragmentManager()?.let {
            // Open the dialog
            mBinding?.siName?.postDelayed({
                dialog.show(it, dialog.tag)
            }, 100)
        }
    }

    /**
     * Same sheet as showNameDialog, but the new name goes to the caller's callback instead of
     * being stored, and the sheet opens without a delay.
     */
    private fun newNameDialog(name: String, callback: (String) -> Unit) {
        AnalyticsTracker.trackUserEvent(
            name = "name",
            screenName = "profile",
            section = AnalyticsTracker.appVersion,
            category = "card_arrow"
        )

        val dialog = MyProfileNameBottomSheet()

        val bundle = Bundle()
        bundle.putString("MEMBER_NAME", name)

        dialog.arguments = bundle

        dialog.setListener {
            callback(it)
        }

        safeChildFragmentManager()?.let {
            // Open the dialog
            dialog.show(it, dialog.tag)
        }
    }

    /**
     * Parses the stored user data of the given activity and picks the part of type [T].
     * A parse failure is written to the encryption debug log.
     */
    private suspend inline fun <reified T> decodeUserData(baseActivity: BaseActivity): T? {
        val activityViewModel = baseActivity.appViewModel
        // The phone number is read only to label the failure log entry.
        val mobileNumber = activityViewModel.getUserPhoneName().first
        val userData = activityViewModel.getEncryptUser()
        // An empty stored record gives null without parsing or logging.
        if (userData.isEmpty()) {
            return null
        }
        val applicationContext = baseActivity.applicationContext
        return try {
            val loginData = Gson().fromJson(userData, LoginData::class.java) ?: return null
            // T is reified, so the branch is picked by the requested type: decodeUserData<ApiData>
            // returns loginData.surveillance, and a type not listed gives null.
            when (T::class) {
                LoginData::class -> loginData as? T
                ApiData::class -> loginData.surveillance as? T
                EZVIZData::class -> loginData.ezviz as? T
                else -> null
            }
        } catch (e: Exception) {
            // Any exception, including malformed JSON, is logged to encryption_debug.log in the
            // app's external documents folder and turned into null rather than thrown.
            BreadcrumbLogger.logMessage(
                "User Info error\n\nMobile Number => $mobileNumber\n\n${e.message}",
                400,
                file = File(
                    applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    "encryption_debug.log"
                )
            )
            null
        }
    }

    /**
     * Loads the surveillance data, trying a second time when the first attempt gives nothing.
     */
    private suspend fun readSurveillance(): ApiData? {
        // Null both when the host is not a BaseActivity and when decoding yields nothing; either
        // case leads to the second attempt.
        val data = (activity as? BaseActivity)?.let { decodeUserData<ApiData>(it) }
        if (data != null) {
            return data
        }

        val retryData = (activity as? BaseActivity)?.let { decodeUserData<ApiData>(it) }
        if (retryData == null) {
            // When the second attempt also fails, the task is restarted from the current
            // activity's component, and null is still returned to the caller.
            activity?.let { act -> act.startActivity(Intent.makeRestartActivityTask(act.componentName)) }
        }

        return retryData
    }

    /**
     * Reads the auth token, loading the surveillance data again when the token is missing or blank.
     */
    private suspend fun readAuthToken(): String =
        readSurveillance()?.authToken?.ifBlank { readSurveillance()?.authToken ?: "" }
            ?: (readSurveillance()?.authToken ?: "")

    private fun updateData() {
        // For example, mobileNo "9876543210" shows "+91 9876543210"; a null or empty value shows
        // "-".
        mBinding?.siMobileNo?.title =
            profileData?.data?.mobileNo
                ?.takeIf { it.isNotEmpty() }
                ?.let { "+91 $it" } ?: "-"

        // These flags are only ever set here, never cleared, so a row marked as updating stays
        // marked while this view lives.
        if (profileData?.data?.rtnUpdateStatus == "IN_PROGRESS") {
            mBinding?.siMobileNo?.isUpdating = true
        }

        if (profileData?.data?.emailUpdateStatus == "IN_PROGRESS") {
            mBinding?.siEmail?.isUpdating = true
        }

        email = profileData?.data?.email ?: ""
        mBinding?.siEmail?.title = email.orEmpty()

        // Consumed results are reset so the shared LiveData does not replay this Success to a
        // later observer.
        accountViewModel.profileLiveData.postValue(DataState.Init)
    }

    private fun handleError() {
        // Only the email row changes on error; the number row keeps the locally read value.
        mBinding?.siEmail?.title = "-"
    }

    private fun updateRTN(isRTN: Boolean) {
        // Read before the coroutine starts; with no profile loaded yet it is null, which leads to
        // the confirmation dialog unless the user type is 1.
        val updateStatus =
            if (isRTN) profileData?.data?.rtnUpdateStatus else profileData?.data?.emailUpdateStatus

        lifecycleScope.launch {
            val userType = accountViewModel.getUserType().toInt()
            // User type 1 is checked first, so that type always gets the "not possible" message,
            // even while an update is in progress.
            when {
                userType == 1 -> {
                    val generalBottomDialogData = DialogParam(
                        getString(R.string.confirmation),
                        getString(R.string.rtn_edit_not_possible_message),
                        null,
                        getString(R.string.ok),
                        false
                    )
                    GeneralBottomDialog.showDialog(
                        safeChildFragmentManager(),
                        generalBottomDialogData,
                        object : GeneralBottomDialog.GeneralBottomDialogListener {
                            // Closing needs no action here.
                            override fun onCloseClicked() {
                            }

                            override fun onButtonClick(dialog: Dialog?) {
                                dialog?.dismiss()
                            }
                        })
                }

                updateStatus == "IN_PROGRESS" -> {
                    showUpdatingToast()
                }

                else -> {
                    showRtnUpdateConfirmationDialog(isRTN)
                }
            }
        }
    }

    private fun showUpdatingToast() {
        val model = CustomSnackBarModel()
        model.drawable = R.drawable.ic_error
        // The same text is shown for email updates too, since both paths call this method.
        model.spannableString = SpannableString("RTN Update in progress")
        model.snackBarType = 3

        activity?.let {
            CustomSnackBar.showSnackBar(it, model, Snackbar.LENGTH_SHORT)
        }
    }

    private fun showRtnUpdateConfirmationDialog(isRTN: Boolean) {
        AnalyticsTracker.trackUserEvent(
            name = if (isRTN) "RTNConfirmation" else "emailConfirmation",
            screenName = "profile",
            section = if (isRTN) rtn else email
        )

        val dialog = RtnConfirmationDialog()

        val bundle = Bundle()
        bundle.putBoolean("IS_RTN", isRTN)
        dialog.arguments = bundle

        // Runs when the user confirms: the OTP observer is attached before the request starts, so
        // its Loading and Success states are seen. Type tags the request and the analytics event.
        dialog.listener = {
            generateOTPObserver(isRTN)
            val type = if (isRTN) "VERIFY_PRIMARY_RTN" else "VERIFY_PRIMARY_EMAIL"
            AnalyticsTracker.trackUserEvent(
                name = if (isRTN) "RTNConfirmed" else "emailConfirmed",
                screenName = "profile",
                section = if (isRTN) rtn else email,
                category = type
            )
            getOTP(isRTN, type)
        }

        safeChildFragmentManager()?.let {
            // Open the dialog
            dialog.show(it, dialog.tag)
        }
    }

    private fun getOTP(isRTN: Boolean, type: String) {
        viewLifeCycleScope.launch(localIOScope) {
            val authToken = readAuthToken()
            // Exactly one of rtn and email is sent, which tells the request which value to verify.
            if (isRTN)
                accountViewModel.getOTPForRTNUpdate(
                    authToken = authToken,
                    rtn = rtn,
                    email = null,
                    tag = type
                )
            else
                accountViewModel.getOTPForRTNUpdate(
                    authToken = authToken,
                    rtn = null,
                    email = email,
                    tag = type
                )
        }
    }

    private fun generateOTPObserver(isRTN: Boolean) {
        // Only this try's observer acts: an earlier try's observer goes, and so does its answer.
        accountViewModel.getOtpLiveDataResponse.removeObservers(viewLifecycleOwner)
        // Set synchronously, not posted, so the observer added next first receives Init instead of
        // a result from an earlier try.
        accountViewModel.getOtpLiveDataResponse.value = DataState.Init
        accountViewModel.getOtpLiveDataResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is DataState.Success<*> -> {
                    handleLoader(false)
                    // Reset before navigating so a later re-observation of the same Success cannot
                    // navigate twice.
                    accountViewModel.getOtpLiveDataResponse.postValue(DataState.Init)

                    handleNavigation(isRTN)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    CustomSnackBar.showSomethingWentWrong(
                        activity ?: return@observe,
                        "Something went wrong"
                    )
                }

                is DataState.Loading -> {
                    handleLoader(true)
                }

                else -> {
                    /*NO-OP*/
                }
            }
        }
    }

    private fun handleNavigation(isRTN: Boolean) {
        val bundle = Bundle()
        // Both the number and the email are passed whichever is being updated; IS_RTN tells the
        // verification screen which one applies, and IS_NEW_RTN is always false from here.
        bundle.putString("PHONE_NUMBER", rtn)
        bundle.putBoolean("IS_NEW_RTN", false)
        bundle.putString("EMAIL", email)
        bundle.putBoolean("IS_RTN", isRTN)

        findNavigationController()?.safeNavigate(
            R.id.profileFragment,
            R.id.action_profileFragment_to_verifyOtpRtnFragment,
            bundle
        )
    }

    private fun changeMobileNo() {
        AnalyticsTracker.trackUserEvent(
            name = "mobile",
            screenName = "profile",
            section = AnalyticsTracker.mobileVpaName,
            category = "card_arrow"
        )

        // The only button leads to the support screen through showSupportFragment; the event map
        // is handed to the dialog together with the texts.
        val generalBottomDialogData = DialogParam(
            getString(R.string.change_mobile_num_title),
            getString(R.string.change_mobile_num_message),
            null,
            getString(R.string.btn_contact_support),
            false
        )

        val event = hashMapOf<String, String>(
            Pair("eventCategory", "account"),
            Pair("eventName", "swipe"),
            Pair("section", "numberBottomSheet"))

        GeneralBottomDialog.showDialog(safeChildFragmentManager(), generalBottomDialogData, object : GeneralBottomDialog.GeneralBottomDialogListener {
            override fun onButtonClick(dialog: Dialog?) {
                showSupportFragment()
                dialog?.dismiss()
            }

            override fun onNegativeButtonClick(dialog: Dialog?) {
                super.onNegativeButtonClick(dialog)
            }

            override fun onCloseClicked() {
                // Closing only logs an analytics event; the dialog handles its own dismissal.
                AnalyticsTracker.trackUserEvent(
                    name = "close",
                    screenName = "numberBottomSheet",
                    section = "dismiss"
                )
            }

        }, event)
    }

    private fun setRTNUpdateAsPerUserType() {
        lifecycleScope.launch {
            val userType = accountViewModel.getUserType().toInt()

            // The raw user type number is passed to both rows to decide whether their edit icons
            // show.
            mBinding?.siMobileNo?.hideEditIcon = userType
            mBinding?.siEmail?.hideEditIcon = userType

            // The name row is wired for every user type; only the number and email rows depend on
            // it.
            mBinding?.siName?.onItemClicked = itemClicked

            when (userType) {
                0, 1 -> {
                    mBinding?.siMobileNo?.onItemClicked = itemClicked
                    mBinding?.siEmail?.onItemClicked = itemClicked
                }

                else -> {
                    // For any other user type both rows get no click handler and are made
                    // non-clickable, so updateRTN is reachable only for types 0 and 1.
                    mBinding?.siMobileNo?.setClickable(false)
                    mBinding?.siEmail?.setClickable(false)
                }
            }
        }
    }
}
