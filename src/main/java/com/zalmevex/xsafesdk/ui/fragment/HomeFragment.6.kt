package com.zalmevex.xsafesdk.ui.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.workManager.CameraInactiveWork
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class HomeFragment : Fragment(), ActivityResultCallback<ActivityResult> {

    private var isUiLoaded: Boolean = false

    private var customSnackBar : CustomSnackBar? = null

    private fun handleUnSubscribe(camList: ArrayList<CameraDataModel>) {
        val unFilteredList = ArrayList<CameraDataModel>()
            camList.forEach { model ->
                if(!model.isSubscribed) unFilteredList.add(model)
            }

        // One inactive-camera work request per batch of five unsubscribed cameras
        unFilteredList.chunked(5).forEach { list ->
            val inputData = Data.Builder()
            // For 12 unsubscribed cameras this yields three requests of 5, 5 and 2; an empty list
            // enqueues none.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
            inputData.putString("CAMERA_DATA",Gson().toJson(list))
            // Retries wait 10 s first, then grow exponentially.
            val unsubscribeReq = OneTimeWorkRequest
                .Builder(CameraInactiveWork::class.java)
                .addTag("SUBSCRIPTION")
                .setInputData(inputData.build())
                .setConstraints(constraints.build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,10_000, TimeUnit.MILLISECONDS)
                .build()
            // Without an attached context this batch is dropped, not queued for later.
            context?.let {WorkManager.getInstance(it).enqueue(unsubscribeReq) }
        }
        // Receives the full list, subscribed cameras included.
        viewModel.handleSDStatus(camList)
    }

    fun ignoreOptionalUpdate(): Job = viewLifeCycleScope.launch(localMainScope) {
        val navPage = viewModel.navigationPageValue.value
        isUiLoaded = true
        handleLoader(false)
        if(internetDialog?.isConnected == false) nonCancellableInternetError()
        if(navPage != null) {
            // Cleared before navigating so the same page is not handled again.
            viewModel.navigationPageValue.postValue(null)
            handleNavigation(navPage)
        } else {
            withContext(localIOScope) {
                sessionEnd = System.currentTimeMillis()
                if (viewModel.allCamList.isNotEmpty()) {
                    parseRecyclerViewData(viewModel.allCamList)
                } else {
                    viewModel.handleSDStatus(viewModel.allCamList)
                }
            }
        }
    }


    private fun inAppSocketError(){
        activity?.clearFlagNotTouch()
        // Only one network-error snackbar is shown at a time; the retry action clears the
        // reference so a later error can show a new one.
        if(customSnackBar != null) return
        customSnackBar = activity?.let {
            CustomSnackBar.showNetworkError(it) {
                customSnackBar?.dismiss()
                customSnackBar = null
                setUpRetrofitApi()
            }
        }
    }

}
