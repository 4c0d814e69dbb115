package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Environment
import android.view.View
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
class VerifyOtpRTNFragment : FragmentBaseStructure(), View.OnClickListener {
    private var number: String? = null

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
                    val mobileNo = viewModel.getUserPhoneName().first
                    val fcmToken = viewModel.getFCMToken()
                    val em = viewModel.getEncryptUser()
                    // An empty stored value skips parsing and leaves obj null.
                    if (em.isNotEmpty()) {
                        val app = baseActivity.applicationContext
                        // Data that fails to parse is logged and yields null, as does a null
                        // surveillance field; either way loadUser reads again.
                        obj = try {
                            val u = Gson().fromJson(em, LoginData::class.java)
                            u?.surveillance
                        } catch (
                            e: Exception
                        ) {
                            e.printStackTrace()
                            // The log records only the stored data's length and a placeholder for
                            // the token, in the app's external documents directory.
                            BreadcrumbLogger.logMessage(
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
                return obj
            }

            // Reads the user data, retrying once; builds a restart intent if it is still missing
            suspend fun loadUser(): ApiData? {
                var obj = readUser()
                if (obj == null) {
                    obj = readUser()
                    if (obj == null) {
                        Intent.makeRestartActivityTask(activity?.componentName)
                    }
                }
                return obj
            }
            // Each loadUser call reads the store up to twice, so a blank token and a blank account
            // id can cost up to six reads in all.
            val user = loadUser()
            var atk = user?.authToken
            if (atk.isNullOrBlank()) {
                // If the token is still blank after another full load, it falls back to "" and the
                // update is still sent with it.
                atk = loadUser()?.authToken ?: ""
            }
            var aId = user?.accountId
            if (aId.isNullOrBlank()) {
                aId = loadUser()?.accountId ?: ""
            }
            accountViewModel.updateProfile(
                number.orEmpty(),
                null,
                "UPDATE_RTN",
                aId,
                atk
            )
        }
    }
}
