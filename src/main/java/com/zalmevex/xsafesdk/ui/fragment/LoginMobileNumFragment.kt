/*
 * Collects a 10-digit mobile number, asks the activity-scoped LoginViewModel for an OTP, and
 * navigates according to the result. onViewCreated resets the OTP state and runs initView, which
 * sets up the input field, listeners, the observer and the terms text. After the first layout,
 * handlePicker prefills the number from the clipboard or a saved argument, or it opens the system
 * phone-number hint. The Continue button or the keyboard's done action calls fetchOtpApi, and the
 * observer turns Loading, Success and Error into the loader, navigation to the OTP screen, or
 * error handling. hidePicker, clipBoardOriginal and the "PHONE_NUMBER" argument carry state across
 * onPause and onResume.
 */
package com.zalmevex.xsafesdk.ui.fragment

import com.zalmevex.network.NetworkConstants
import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.R.color
import com.zalmevex.xsafesdk.R.string
import com.zalmevex.xsafesdk.databinding.FragmentLoginMobileNumBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.utils.AppSignatureHelper
import com.zalmevex.xsafesdk.utils.NumericOnlyFilter
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TextDrawable
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.findSubStringRange
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.LoginViewModel
import com.zalmevex.analytics.AnalyticsTracker
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import app.error.NetworkUtils
import io.sentry.Sentry
import tracking.MobileNumberEvent

@AndroidEntryPoint
class LoginMobileNumFragment : Hilt_LoginMobileNumFragment(), View.OnClickListener {

  /**
   * This is set to null in onDestroyView, so every access goes through a safe call and does
   * nothing once the view is gone.
   */
  private var mBinding: FragmentLoginMobileNumBinding? = null
  private var clipBoardManager: ClipboardManager? = null
  /**
   * This holds the clipboard text to put back in onPause. An empty value means there is nothing to
   * restore.
   */
  private var clipBoardOriginal: String = ""
  /**
   * This becomes true the first time handlePicker runs. From then on the picker cannot open again,
   * and onResume re-reads the clipboard.
   */
  private var hidePicker = false
  /**
   * The view model is scoped to the activity, so its LiveData outlives this fragment; that is why
   * states are reset to Init before they are observed.
   */
  private val viewModel: LoginViewModel by activityViewModels()

  /**
   * The launcher is registered when the fragment is constructed, because the Activity Result API
   * requires registration before the fragment is created.
   */
  private val phoneNumberHintIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
    registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) {
          // If the hint sheet is cancelled or dismissed, the field is left as it was.
          return@registerForActivityResult
        }
        try {
          val phoneNumber = activity?.let { Identity.getSignInClient(it)
              .getPhoneNumberFromIntent(result.data) } ?: ""
          if (phoneNumber.isNotEmpty()) {
            // Only the last ten characters are kept, which strips a country prefix:
            // "+919876543210" becomes "9876543210".
            mBinding?.tilLay?.setText = phoneNumber.takeLast(10)
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

  private fun fetchOtpApi() {
    // The "0" fallback applies only when the binding is already gone.
    val mobileNum = mBinding?.tilLay?.getText() ?: "0"
    Sentry.configureScope(MobileNumberEvent(0, null, mobileNum))
    AnalyticsTracker.userId = null
    AnalyticsTracker.sessionId = null
    AnalyticsTracker.mobileNumber = mobileNum
    // The first app signature hash is sent with the request, or an empty string if there is none.
    val hashCode = context?.let { AppSignatureHelper(it) }?.appSignatures
    viewModel.getOtpForMobile(mobileNum.toLong(), hashCode?.safeGetOrNull(0) ?: "")
  }

  private fun handleClipBoard() {
    val rawText = context?.let {
      val clipData = clipBoardManager?.primaryClip
      clipData?.getItemAt(0)?.coerceToText(it)?.toString()
    }
    // The result is written back to the clipboard only when isNumberValid accepts it.
    val mobileNumber = viewModel.handleClipboardNumber(rawText ?: "")
    if (viewModel.isNumberValid(mobileNumber)) {
      // A valid clipboard number is written back as plain text, and onPause restores the original
      // clipboard text while clipBoardOriginal is non-empty.
      clipBoardOriginal = rawText ?: mobileNumber
      clipBoardManager?.setPrimaryClip(ClipData.newPlainText("text", mobileNumber))
    } else {
      clipBoardOriginal = ""
      // If the clipboard gives no valid number, the field keeps its text unless a non-empty
      // PHONE_NUMBER argument, saved in onPause, overrides it.
      var phoneNumber = mBinding?.tilLay?.getText() ?: ""
      arguments?.getString("PHONE_NUMBER")
        .takeIf { !it.isNullOrEmpty() }?.let { phoneNumber = it }
      mBinding?.tilLay?.setText = phoneNumber
    }
  }

  private fun handleContinue() {
    // b is the navigation bundle. The fragment's own arguments are also replaced with a bundle
    // holding the same number, so the number is restored when the user navigates back.
    val b = Bundle().apply {
      mBinding?.tilLay?.getText()?.let {
        val bundle = Bundle()
        bundle.putString("PHONE_NUMBER", it)
        arguments = bundle
        putString("PHONE_NUMBER", it)
        AnalyticsTracker.initAnalytics(it.substring(3), null, null)
      }
    }

    // Both shared states are reset so that returning to this screen does not replay Success and
    // navigate again.
    viewModel.otpLiveDataResponse.postValue(DataState.Init)
    viewModel.loginLiveDataResponse.postValue(DataState.Init)
    mBinding?.root?.clearFocus()
    findNavigationController()?.safeNavigate(R.id.loginMobileNumFragment,
      R.id.action_loginMobileNumFragment_to_OTPFragment, b)
  }

  private fun handlePicker() {
    if (hidePicker) return
    hidePicker = true
    handleClipBoard()
    val number = mBinding?.tilLay?.getText() ?: ""
    // With an empty field the phone-number hint is offered; otherwise the keyboard opens for
    // editing.
    if (number.isEmpty()) {
      initNumberPicker()
    } else {
      mBinding?.tilLay?.showKeyboard()
    }
  }

  private fun initListener() {
    mBinding?.tilLay?.textChangedListener = (object : TilLayout.OnTilTextListener {
      override fun onDone() {
        if (mBinding?.btnContinue?.isEnabled == true) {
          fetchOtpApi()
        }
      }

      override fun onDrawableEndClicked(isChecked: Boolean?) {
        mBinding?.tilLay?.resetTil()
      }

      override fun onTextChanged(s: Editable?) {
        var text = s?.toString() ?: ""

        // A leading zero is removed and written back to the field. With the 10-character
        // LengthFilter, "0987654321" becomes "987654321", which is 9 digits, so Continue stays
        // disabled.
        if (text.startsWith("0")) {
          text = text.drop(1).apply { mBinding?.tilLay?.setText = this }
        }

        mBinding?.btnContinue?.isEnabled = text.length == 10
      }
    })

    mBinding?.clickHandler = this
  }

  private fun initNumberPicker() {
    val request = GetPhoneNumberHintIntentRequest.builder().build()
    val activity = activity ?: return
    val client = Identity.getSignInClient(activity)
    // The complete listener fires on success as well, so the keyboard is requested even while the
    // hint sheet is being launched.
    client.getPhoneNumberHintIntent(request).apply {
      addOnSuccessListener {
        try {
          phoneNumberHintIntentResultLauncher.launch(IntentSenderRequest.Builder(it).build())
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      addOnFailureListener {
        it.printStackTrace()
      }
      addOnCanceledListener {
        mBinding?.tilLay?.showKeyboard()
      }
      addOnCompleteListener {
        mBinding?.tilLay?.showKeyboard()
      }
    }
  }

  /**
   * A null value is ignored, and Init or any other state hides the loader.
   */
  private fun initObserver() {
    viewModel.otpLiveDataResponse.observe(viewLifecycleOwner) {
      when (it) {
        null -> Unit
        is DataState.Loading -> handleLoader(true)
        is DataState.Success -> handleContinue()
        is DataState.Error ->{
          handleLoader(false)
          otpError(it)}
        else -> handleLoader(false)
      }
    }
  }

  private fun initTerms() {
    val term = getString(string.terms_cond)
    val tc1 = getString(string.tc_1)
    val tc2 = getString(string.tc_2)
    val spannableString = SpannableString(term)

    val clickableSpan1 = object : ClickableSpan() {
      override fun onClick(widget: View) {
        showPrivacy()
      }

      override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(requireContext(), color.color_btn_red)
        ds.isUnderlineText = false
      }
    }
    val clickableSpan2 = object : ClickableSpan() {
      override fun onClick(widget: View) {
        showTerms()
      }

      override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(requireContext(), color.color_btn_red)
        ds.isUnderlineText = false
      }
    }

    // A substring that is not found yields a null range, and that part simply gets no span. The
    // tc2 range opens the privacy page and the tc1 range opens the terms page, both drawn in the
    // red button colour without underline.
    val spanRange1 = term.findSubStringRange(tc1)
    val spanRange2 = term.findSubStringRange(tc2)
    spanRange2?.let {
      spannableString.setSpan(
        clickableSpan1, it.first, it.second,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    spanRange1?.let {
      spannableString.setSpan(
        clickableSpan2, it.first, it.second,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    mBinding?.tvTerms?.text = spannableString
    mBinding?.tvTerms?.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun initView() {
    viewModel.loginLiveDataResponse.postValue(DataState.Init)
    clipBoardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    mBinding?.tilLay?.setInputType(InputType.TYPE_CLASS_NUMBER)
    val drawable = context?.let { TextDrawable(it) }
    // The trailing spaces pad the prefix away from the typed digits.
    drawable?.text = "+91    "
    drawable?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    // The prefix turns white only when night mode is forced on globally, not when it follows the
    // system setting.
    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) drawable?.setTextColor(Color.WHITE)
    mBinding?.tilLay?.setTextDrawable(drawable)
    mBinding?.tilLay?.setFilters(
      arrayOf(InputFilter.LengthFilter(10), NumericOnlyFilter()))
    initListener()
    initObserver()
    initTerms()

    // This listener removes itself on the first layout pass, so handlePicker runs once, after the
    // view is measured.
    mBinding?.tvTerms?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        mBinding?.tvTerms?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        handlePicker()
      }
    })
  }

  /**
   * The keyboard is hidden while the binding still exists, before it is cleared.
   */
  override fun onDestroyView() {
    mBinding?.tilLay?.hideKeyboard()
    mBinding = null
    super.onDestroyView()
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.btn_continue -> fetchOtpApi()
    }
  }

  override fun onPause() {
    super.onPause()
    // The number is saved first so the argument survives; then the clipboard is restored if it was
    // replaced.
    saveNumberArg()
    if (clipBoardOriginal.isNotEmpty()) {
      resetClipBoard()
    }
  }

  override fun onResume() {
    super.onResume()
    // Before the initial picker run, resuming does nothing, so the layout listener stays the only
    // entry point.
    if (hidePicker) {
      handleClipBoard()
      mBinding?.tilLay?.showKeyboard()
    }
  }

  private fun otpError(it: DataState.Error){
    // Two of the listed codes lead to the invalid-number screen and the third to the call-us
    // screen. The snackbar still shows for every error, including after navigating.
    when(it.exception?.let { exception -> NetworkUtils.getErrorCode(exception) }){
      "SE-404-AUTH-01", "SE-404-AUTH-02" -> {
        mBinding?.root?.clearFocus()
        findNavigationController()?.safeNavigate(
          R.id.loginMobileNumFragment,
          R.id.action_loginMobileNumFragment_to_loginInvalidFragment
        )
      }
      "SE-404-AUTH-03" -> {
        mBinding?.root?.clearFocus()
        findNavigationController()?.safeNavigate(
          R.id.loginMobileNumFragment,
          R.id.action_loginMobileNumFragment_to_loginInvalidCallUsFragment
        )
      }
    }
    activity?.let { act ->
      CustomSnackBar.showApiError(act, it.getErrorMessage(act))
    }
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    mBinding = FragmentLoginMobileNumBinding.inflate(inflater, container, false)
    return mBinding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This clears any result left in the activity-scoped view model before the observer is
    // attached, so an earlier Success or Error does not navigate again.
    viewModel.otpLiveDataResponse.value = DataState.Init
    initView()
  }

  private fun resetClipBoard() {
    // A failed clipboard write is printed and otherwise ignored.
    try {
      clipBoardManager?.setPrimaryClip(ClipData.newPlainText("text", clipBoardOriginal))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun saveNumberArg() {
    val phoneNumer = mBinding?.tilLay?.getText() ?: ""
    // Only a complete 10-digit number is saved; a partial entry leaves any earlier saved value in
    // place.
    if (phoneNumer.length == 10) {
      arguments?.putString("PHONE_NUMBER", phoneNumer)
    }
  }

  private fun showPrivacy() {
    val bundle = Bundle()
    bundle.putString("PAGE_TITLE", getString(string.terms1))
    // The page URL is built by appending a path to the backend base returned by
    // NetworkConstants.backendUrl. Both link handlers open the same web-view destination, with a
    // title and URL in the bundle.
    bundle.putString("PAGE_URL", NetworkConstants.backendUrl("https://www.carrier.example") + "/xsafe/privacy/")
    findNavigationController()?.safeNavigate(
      R.id.loginMobileNumFragment,
      R.id.action_loginMobileNumFragment_to_webViewFragment2,
      bundle
    )
  }

  private fun showTerms() {
    val bundle = Bundle()
    bundle.putString("PAGE_TITLE", getString(string.terms2))
    bundle.putString("PAGE_URL", NetworkConstants.backendUrl("https://www.carrier.example") + "/xsafe/tnc/")
    findNavigationController()?.safeNavigate(
      R.id.loginMobileNumFragment,
      R.id.action_loginMobileNumFragment_to_webViewFragment2,
      bundle
    )
  }

}
