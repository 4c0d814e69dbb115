/*
 * Shows the support screen as a Compose view whose call action phones the support number once
 * CALL_PHONE is granted. onCreate registers a multiple-permissions launcher with this fragment as
 * its callback. checkCallPhonePermission either confirms the permission is held or launches that
 * request. The outcome arrives in onActivityResult, which places the call on grant or, once the
 * system will no longer ask, offers a dialog that opens the app settings.
 */
package com.zalmevex.xsafesdk.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentSupportBinding
import com.zalmevex.xsafesdk.ui.compose.screens.SupportScreen
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.phoneCall
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.showDialog

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment(), ActivityResultCallback<Map<String, Boolean>> {
    private var mBinding: FragmentSupportBinding? = null
    private val itemClicked: (View) -> Unit = { v: View ->
        when (v.id) {
            R.id.si_email_us -> {
                val email = getString(R.string.support_mail)
                sendEmail(email)
            }

            R.id.si_call_us -> {
                if (checkCallPhonePermission()) {
                AnalyticsTracker.trackUserEvent("callUs", "support", "dismiss")
                context?.let {
                    val phone = getString(R.string.support_num)
                    it.phoneCall(phone)
                }
                }
            }
        }
    }
    
    // For multiple Permissions
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null

    /**
     * Returns true only if CALL_PHONE is already granted. On false it also launches the request,
     * so callers skip the call and onActivityResult places it once the user grants.
     */
    private fun checkCallPhonePermission(): Boolean {
        // Check for Call phone Permission
        val callPhone =
                CommonUtils.checkPermission(context, arrayListOf(Manifest.permission.CALL_PHONE))
        if (!callPhone)
            requestPermissionReq?.launch(arrayOf(Manifest.permission.CALL_PHONE))
        return callPhone
    }

    private fun initView() {
        AnalyticsTracker.screenName = "account"
        mBinding?.apply {
            ivBack?.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            siEmailUs?.onItemClicked = itemClicked
            siCallUs?.onItemClicked = itemClicked
        }
    }

    /**
     * @param recipient who receives this email
     * @param subject title of the email
     * @param message message to send
     */
    private fun sendEmail(
        recipient: String,
        subject: String = "",
        message: String = ""
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setDataAndType(Uri.parse("mailto:"), "text/plain")

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, message)

        try {
            startActivity(Intent.createChooser(intent, "Choose Email Client..."))
        } catch (e: Exception) {
        }
    }

    /**
     * Only CALL_PHONE is ever launched here, so granted is true exactly when that single entry is
     * true. An empty result map matches no branch and does nothing.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        // The callback is received when user interacts with all the permissions
        // requested. We'll check if all permissions were granted
        val granted = result.values.all { it }

        // We'll Check if a specific permission was granted or denied
        when {
            result.keys.contains(Manifest.permission.CALL_PHONE) -> {
                if (granted) {
                    context?.let {
                        val phone = getString(R.string.support_num)
                        it.phoneCall(phone)
                    }
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    // Reached when the request was denied and shouldShowRequestPermissionRationale
                    // returns false, as happens once the user has chosen not to be asked again.
                    // The system prompt would no longer appear, so the dialog points to settings
                    // instead; if a rationale would be shown, nothing happens and the next tap
                    // asks again.
                    val fm = safeChildFragmentManager()
                    fm?.let {
                        val title= getString(R.string.phone_call_permission_title)
                        val message= getString(R.string.phone_call_permission_msg)
                        it.showDialog(
                            title = title,
                            message = message,
                            btnText = getString(R.string.phone_call_go_to_permission),
                            isError = false,
                            onPositiveClick = {
                                activity?.let { it1 -> it1.launchSettings() }
                            }
                        )
                    }
                }
            }

        }
    }

    /**
     * The launcher is registered here because the Activity Result API requires registration before
     * the fragment is started; registering later would throw an IllegalStateException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // setup multiple permissions launcher
        requestPermissionReq = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), this
        )
       AnalyticsTracker.trackPageLoad("pageOpen","supportPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when no context is attached, leaving the fragment without a view.
        return context?.let {
            ComposeView(it).apply {
                setContent {
                    // onItemClicked does not look at which item was clicked and always runs the
                    // call flow. A missing permission defers the call to onActivityResult.
                    SupportScreen(
                        onItemClicked = {
                            if (checkCallPhonePermission()) {
                                AnalyticsTracker.trackUserEvent("callUs", "support", "dismiss")
                                // context is read again at click time; if the fragment is detached
                                // by then, the call is skipped.
                                context?.let {
                                    val phone = getString(R.string.support_num)
                                    it.phoneCall(phone)
                                }
                            }
                        },
                        onBackClick = {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onVendorInit() {
        AnalyticsTracker.screenName = "account"
    }

    /**
     * Fires on every start, so returning to this screen logs pageLoaded again, while pageOpen is
     * logged only when the fragment is created.
     */
    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded","supportPage")
        super.onStart()
    }
}
