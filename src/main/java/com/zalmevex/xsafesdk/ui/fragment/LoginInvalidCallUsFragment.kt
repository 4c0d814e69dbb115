/*
 * Shows an invalid-login screen that lets the user call support or go back to login. Clicks reach
 * onClick through the data-bound clickHandler set in onViewCreated. The call button dials at once
 * if CALL_PHONE is granted. Otherwise it starts the permission request registered in onCreate, and
 * the result comes back in onActivityResult. That method dials when the request was granted. When
 * it was denied and no rationale should be shown, it offers a dialog that opens the app settings.
 * The try-later button, the back icon and the back press all restart the activity's task.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.Nullable
import androidx.fragment.app.FragmentManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidCallUsBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.phoneCall
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.showDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginInvalidCallUsFragment : Hilt_LoginInvalidCallUsFragment(), View.OnClickListener,
    ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Assigned in onCreate, so a launch through the safe call before then does nothing.
     */
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    private var mBinding: com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidCallUsBinding? = null

    private fun callSupport() {
        if (checkCallPhonePermission()) {
            context?.let {
                it.phoneCall(getString(R.string.support_num))
            }
        }
    }

    /**
     * Returns the current grant state, and when the permission is missing it also starts the
     * request. In that case the call is made later from onActivityResult, not by callSupport.
     */
    private fun checkCallPhonePermission(): Boolean {
        val checkPermission = CommonUtils.checkPermission(
            context, arrayListOf(
                Manifest.permission.CALL_PHONE
            )
        )
        if (!checkPermission) {
            requestPermissionReq?.launch(
                arrayOf(
                    Manifest.permission.CALL_PHONE
                )
            )
        }
        return checkPermission
    }

    private fun initView() {
        // Lets the layout's data binding send button clicks to onClick.
        mBinding?.clickHandler = this
        addBackPressedCallBack {
            reLaunchLoginActivity()
        }
    }

    private fun reLaunchLoginActivity() {
        val activity: Activity? = activity
        // makeRestartActivityTask builds an intent that clears the task and starts this activity's
        // component as its new root.
        startActivity(Intent.makeRestartActivityTask(activity?.componentName))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_TryLater, R.id.iv_back -> reLaunchLoginActivity()
            R.id.btn_CallUs -> callSupport()
        }
    }

    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        // Registration has to happen before the fragment is created, so it runs here before
        // super.onCreate.
        requestPermissionReq =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLoginInvalidCallUsBinding.inflate(
            inflater, container, false
        )

        return mBinding?.root
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard every time the screen resumes.
        mBinding?.root?.let { ViewUtils.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // ANDs every grant flag. For example, {CALL_PHONE: false} gives false and leads to the
        // denial branch. An empty result keeps true, but then the key check below is also false,
        // so nothing happens.
        var allPermissionClear = true
        if (result.values.isNotEmpty()) {
            for (isGranted in result.values) {
                allPermissionClear = allPermissionClear && isGranted
            }
        }

        if (result.keys.contains(Manifest.permission.CALL_PHONE)) {
            if (allPermissionClear) {
                context?.let { it.phoneCall(getString(R.string.support_num)) }
            } else {
                // At least one permission is denied
                if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    // User selected "Don't ask again" for at least one permission, show the dialog to redirect to settings
                    val childFragmentManager: FragmentManager =
                        safeChildFragmentManager() ?: return
                    // Returns early if no child fragment manager is available. The dialog's
                    // positive button opens the system settings through the activity.
                    childFragmentManager.showDialog(
                        title = getString(R.string.phone_call_permission_title),
                        message = getString(R.string.phone_call_permission_msg),
                        btnText = getString(R.string.phone_call_go_to_permission),
                        isError = false,
                        onPositiveClick = {
                            activity?.launchSettings()
                        })
                }
            }
        }
    }
}
