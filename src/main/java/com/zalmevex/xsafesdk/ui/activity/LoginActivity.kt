/*
 * Hosts the login navigation flow: onCreate inflates the view binding, then initView takes the
 * NavController from the nav_login host fragment, registers a destination-change listener and
 * installs a back-press callback. On back, the callback calls the view model's resetLoginState if
 * the current destination is the OTP screen, then passes the press on to default handling.
 * onDestroy unregisters the listener and clears the controller and binding.
 */
package com.zalmevex.xsafesdk.ui.activity

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.ActivityLoginBinding
import com.zalmevex.xsafesdk.ui.fragment.OTPFragment
import com.zalmevex.xsafesdk.utils.AppSignatureHelper
import com.zalmevex.xsafesdk.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private var mBinding: ActivityLoginBinding? = null
    private val viewModel: LoginViewModel by viewModels()
    private var navController: NavController? = null

    private fun initNavController() {
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_login)
        // The safe cast gives null if the fragment is not a NavHostFragment, and every later
        // navController?. call is then skipped, including the listener registration and the OTP
        // check.
        navController = (hostFragment as? NavHostFragment)?.navController
        initScreenName()
    }

    private fun initScreenName() {
        navController?.addOnDestinationChangedListener(destinationChangeListener())
    }

    private fun initView() {
        AppSignatureHelper(this).appSignatures
        initNavController()
        onBackPressedDispatcher.addCallback(this) {
            // This matches on the destination's label, so it only works if the navigation graph
            // labels the OTP destination with the text "OTPFragment".
            if (navController?.currentDestination?.label == OTPFragment::class.simpleName) {
                viewModel.resetLoginState()
            }
            // The callback disables itself before re-dispatching, so the dispatcher passes the
            // press to the next handler instead of calling this callback again; it is enabled again
            // afterwards.
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        initView()
    }

    override fun onDestroy() {
        navController?.removeOnDestinationChangedListener(destinationChangeListener())
        navController = null
        mBinding = null
        super.onDestroy()
    }
}
