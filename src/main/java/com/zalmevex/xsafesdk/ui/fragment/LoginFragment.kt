/*
 * Runs a name-entry screen: once the user confirms a non-blank name of up to 20 characters, it
 * saves the name and picks the next screen. The view is wired in onViewCreated, and the keyboard
 * is shown once the field has been laid out, again on later resumes. Confirming, by button or the
 * keyboard's done action, runs handleVCCheck. It compares the account's device list with locally
 * stored cameras off the main thread, then opens either the verification screen or the home
 * activity. The binding is cleared in onDestroyView, so every use goes through null-safe calls.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentLoginBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(), View.OnClickListener {

    private val accountViewModel: AccountViewModel by activityViewModels()
    var mBinding: FragmentLoginBinding? = null
    /**
     * Cleared by initView, so onResume re-registers the keyboard listener only once the view has
     * been set up.
     */
    private var isInitial = true

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before showing the keyboard, so it fires once per
            // registration instead of on every later layout pass.
            mBinding?.tilLay?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            mBinding?.tilLay?.showKeyboard()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentLoginBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initView()
    }

    private fun initObserver() {
        addBackPressedCallBack {
            isEnabled = true
        }
    }

    private fun initView() {
        isInitial = false
        mBinding?.apply {
            clickHandler = this@LoginFragment
        }
        appViewModel.init()

        mBinding?.tilLay?.apply {
            setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(20)))
            textChangedListener = object : TilLayout.OnTilTextListener{
                override fun onTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    // A whitespace-only entry such as "   " is replaced with the R.string.empty
                    // text and the end icon is hidden; the button check below still sees the blank
                    // text and disables the button.
                    if (text.trim().isEmpty()) {
                        mBinding?.tilLay?.setText = getString(R.string.empty)
                        mBinding?.tilLay?.setEndIconVisibility(false)
                    }
                    // Example: "Ann" is not blank and has length 3, so the button is enabled; the
                    // 20-character filter already keeps the length in range.
                    mBinding?.btnContinue?.isEnabled = text.isNotBlank() && text.length in 1..20
                }

                override fun onDone() {
                    // The done action goes through the same enabled check as a tap, so the
                    // keyboard cannot skip validation.
                    if (mBinding?.btnContinue != null && mBinding?.btnContinue?.isEnabled == true) {
                        handleVCCheck()
                    }
                }

                override fun onDrawableEndClicked(isChecked: Boolean?) {
                    mBinding?.tilLay?.resetTil()
                }
            }
        }

        // Prefill the name field with the stored user name
        viewLifeCycleScope.launch(localIOScope) {
            val userName = appViewModel.getUserPhoneName().second
            withContext(localMainScope) {
                mBinding?.tilLay?.setText = userName
            }
        }

        // Defers showKeyboard until the field has been measured and attached.
        mBinding?.tilLay?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }


    override fun onResume() {
        super.onResume()
        if(!isInitial)mBinding?.tilLay?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }


    override fun onDestroyView() {
        // Hidden before the binding is nulled, because tilLay is unreachable afterwards.
        mBinding?.tilLay?.hideKeyboard()
        mBinding = null
        super.onDestroyView()
    }

    private fun handleVCCheck() {
        val state = accountViewModel.myDevicesDataModel.value
        // Nothing happens unless the device list has loaded successfully and is non-null, so a tap
        // while loading or after an error is ignored.
        if (state !is DataState.Success) return
        val list = state.data as List<UserDevicesItem>? ?: return
        val userName = mBinding?.tilLay?.getText() ?: ""

        viewLifeCycleScope.launch(localIOScope) {
            // The name is stored under "user_name" before the lookup; it is an empty string if the
            // binding is already gone.
            appViewModel.insertCoachMarkStatus("user_name", userName)
            val unInfoList = mutableListOf<UserDevicesItem>()
            val dbList = appViewModel.getCameraList()

            // A device needs verification if no stored camera's location equals its serialId, or
            // if the match has a null or empty serialNo. Example: devices A and B, with only A
            // stored with serial "X", put B in the list and open verification.
            list.forEach { currentCamera ->
                val dbCamera = dbList.find { it.location == currentCamera.serialId }
                val serialNo = dbCamera?.serialNo
                if (serialNo.isNullOrEmpty()) {
                    unInfoList.add(currentCamera)
                }
            }

            withContext(localMainScope) {
                handleLoader(false)
                if (unInfoList.isNotEmpty()) {
                    launchVerificationUI()
                } else {
                    launchHomeScreen()
                }
            }
        }
    }

    private fun launchHomeScreen(errorMessage: String? = null) {
        lifecycleScope.launch {
            mBinding?.btnContinue?.let { ViewUtils.hideKeyboard(it) }
            mBinding?.root?.clearFocus()

            // Waits 200 ms after hiding the keyboard and clearing focus before starting
            // HomeActivity; lifecycleScope cancels this if the fragment is destroyed.
            delay(200)

            val intent = Intent(context, HomeActivity::class.java).apply {
                // ERROR_MESSAGE is added only when non-null; the call in handleVCCheck passes
                // none.
                errorMessage?.let { putExtra("ERROR_MESSAGE", it) }
            }
            startActivity(intent)
            activity?.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            // Finishing the host activity keeps back navigation from HomeActivity from returning
            // here.
            activity?.finish()
        }
    }

    internal fun launchVerificationUI() {
        val bundle = Bundle().apply {
            putBoolean("DIRECT_LAUNCH", true)
        }
        mBinding?.root?.clearFocus()
        findNavigationController()?.safeNavigate(
            R.id.loginFragment,
            R.id.action_loginFragment_to_updateVerificationFragment,
            bundle
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                // Sent through the dispatcher so registered back callbacks handle it as a system
                // back press.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            R.id.btn_continue -> {
                handleVCCheck()
            }
        }
    }
}
