/*
 * Shows the user's cameras in a list with an alarm notification switch for each device, plus an
 * entry point to the system notification settings. Device data comes from the activity-scoped
 * CameraViewModel's LiveData and is kept in myDevices, the same list instance the adapter renders,
 * so changing isDefense in place and then calling notifyItemChanged redraws one row. Flipping a
 * switch either reverts it at once when there is no connection, or calls setAlarmNotification on
 * the IO scope and then, on the main scope, hides the loader and sets the row to the resulting
 * state. Setup starts from onVendorInit, and the POST_NOTIFICATIONS check runs again on every
 * resume.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.sdk.DeviceEzData

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentNotificationStatusBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.ui.adapter.NotificationStatusAdapter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.ItemDecoration
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.simpleSetup
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel

import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NotificationStatusFragment : Hilt_NotificationStatusFragment(), View.OnClickListener {

    private val cameraViewModel: CameraViewModel by activityViewModels()
    private var mBinding: FragmentNotificationStatusBinding? = null
    private var myAdapter: NotificationStatusAdapter? = null
    /**
     * After the first LiveData delivery this is the same object as the adapter's list, so edits
     * here show up in the adapter without copying.
     */
    private var myDevices: ArrayList<DeviceInfoModel> = ArrayList()

    private fun fetchMyDevices() {
            cameraViewModel.getCameraData()
    }

    private fun handleCameraOffline() {
        activity?.let { CustomSnackBar.showDeviceOfflineMessage(it) }
    }

    private fun handleClick(pos: Int, deviceSerial: String?, isChecked: Boolean) {
        handleLoader(true)
        // The network call runs off the main thread; the UI changes further down switch back
        // through withContext.
        viewLifeCycleScope.launch(localIOScope) {
            // A null serial is sent as an empty string rather than skipping the call.
            val result = cameraViewModel.setAlarmNotification(deviceSerial.orEmpty(), isChecked)
            if (!result) {
                handleSwitchFailure(deviceSerial.orEmpty())
            } else {
                AnalyticsTracker.trackUserEvent(
                    category = "getNotifications",
                    name = "notificationStatus",
                    label = if(isChecked) "On" else "Off",
                    section = deviceSerial,
                    screenName = "card_arrow"
                )
            }
            withContext(localMainScope) {
                handleLoader(false)
                // On success the row keeps the state the user chose; on failure it flips back,
                // e.g. switching on (true) with a false result stores false.
                myDevices[pos].isDefense = if (result) isChecked else !isChecked
                myAdapter?.notifyItemChanged(pos)
            }
        }
    }

    private suspend fun handleSwitchFailure(deviceSerial: String) {
        val device: DeviceEzData?
        val msg: String
        // The device lookup only decides which error text to show: a status of 2 selects the
        // offline message, and any other status or a null device selects the load error.
        device = cameraViewModel.getSelectedDeviceInfo(deviceSerial)
        msg = getString(
            if (device?.status == 2) R.string.offline_notification_message
            else R.string.device_load_error
        )

        // Called from the IO coroutine, so the snackbar is posted on the main scope.
        withContext(localMainScope) {
            activity?.let { CustomSnackBar.showApiError(it, msg) }
        }
    }

    private fun handleUnSubClick() {
        activity?.let { CustomSnackBar.showRenew(it) }
    }

    private fun initObserver() {
        // A null emission is ignored, so the previous list stays on screen.
        cameraViewModel.deviceInfoLiveData.observe(viewLifecycleOwner) {
            it?.let { myDevicesList ->
                myDevices = myDevicesList
                updateAdapter(myDevices)
            }
        }

        cameraViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { handleLoader(it) }
        }
    }

    private fun initRecyclerView() {
        myAdapter = NotificationStatusAdapter(
            arrayListOf(),
            object : NotificationStatusAdapter.NotificationStatusListener {
                override fun onClick(pos: Int, deviceSerial: String?, isChecked: Boolean) {
                    // Only an explicit false counts as offline; a null dialog or an unknown state
                    // goes on to the request.
                    if (internetDialog?.isConnected == false)
                        showNoInternetSnackBar(pos, isChecked)
                    else {
                        handleClick(pos, deviceSerial, isChecked)
                    }
                }

                override fun onUnSubClick(pos: Int, deviceSerial: String?, isSubscribed: Boolean) {
                    // Subscribed devices that reach this callback get the offline message, and
                    // unsubscribed ones get the renew prompt.
                    if (isSubscribed)
                        handleCameraOffline()
                    else
                        handleUnSubClick()
                }

            })
        // Runs only while the binding exists; the divider and simpleSetup also need a non-null
        // context.
        mBinding?.rvDevices?.apply {
            adapter = myAdapter
            this@NotificationStatusFragment.context?.let {
                val deviceDivider = ContextCompat.getDrawable(it, R.drawable.ic_space_divider_1dp)
                deviceDivider?.let {
                    addItemDecoration(
                        ItemDecoration(it, false, false, 0)
                    )
                }
                this.simpleSetup(it)
            }
        }
    }

    private fun initView() {
        mBinding?.clickHandler = this

        // The adapter is created before the observer is registered, so updateAdapter always has an
        // adapter when the first data arrives.
        initRecyclerView()
        initObserver()
        // The fetch comes after observation starts, so its result goes to updateAdapter.
        fetchMyDevices()
        permissionCheck()
    }

    private fun permissionCheck() {
        val mPermissions = ArrayList<String>()

        // Notifications
        mPermissions.add(Manifest.permission.POST_NOTIFICATIONS)

        // The result drives the binding's isEnabled flag, which the layout uses to show the
        // settings state.
        val isEnabled = CommonUtils.checkPermission(requireContext(), mPermissions)
        mBinding?.isEnabled = isEnabled
    }

    private fun redirectToNotificationsSettings() {
        // From API 26 the app's notification settings screen is opened directly; older versions
        // fall back to the app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val packageName = context?.packageName
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package name is also passed as the channel id.
                putExtra(Settings.EXTRA_CHANNEL_ID, packageName)
            }
            startActivity(intent)
        } else {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // This branch targets the fixed package "com.zalmevex.xsafe", not
                // context.packageName.
                data = Uri.fromParts("package", "com.zalmevex.xsafe", null)
            }
            startActivity(intent)
        }
    }

    private fun showNoInternetSnackBar(pos: Int, isChecked: Boolean) {
        // The tapped switch has already changed, so it is set back to the opposite of the
        // requested state before any request is made.
        myDevices[pos].isDefense = !isChecked
        myAdapter?.notifyItemChanged(pos)
        val internetDataSnackBar = CustomSnackBarModel()
        internetDataSnackBar.spannableString = SpannableString(getString(R.string.unable_to_connect))
        // The snackbar stays up until dismissed because of LENGTH_INDEFINITE.
        internetDataSnackBar.snackBarType = 3
        activity?.let { CustomSnackBar.showSnackBar(it, internetDataSnackBar, Snackbar.LENGTH_INDEFINITE) }
    }

    private fun updateAdapter(myDevicesList: ArrayList<DeviceInfoModel>) {
        // isDevices0 is true only for an empty list, e.g. zero devices.
        mBinding?.isDevices0 = myDevicesList.isEmpty()
        myAdapter?.myDevices = myDevicesList
        // The whole list is swapped, so every row is redrawn rather than updated one by one.
        myAdapter?.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            R.id.cl_settings -> {
                redirectToNotificationsSettings()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.screenName = "notificationStatus"
        // Page-open tracking is recorded once per fragment creation, while pageLoaded in onStart
        // fires on each start.
        AnalyticsTracker.trackPageLoad(sourceEvent = "pageOpen", sourceCategory = "notificationsStatusPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentNotificationStatusBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The binding is dropped with the view, and every later use goes through mBinding?, so
        // calls made after this point do nothing.
        mBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Runs again on each resume, so a permission granted in system settings shows up when the
        // user comes back.
        permissionCheck()
        super.onResume()
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad(sourceEvent = "pageLoaded", sourceCategory = "notificationsStatusPage")
        super.onStart()
    }

    override fun onVendorInit() {
        // The loader shows before setup, and the loading LiveData or the first switch result hides
        // it.
        handleLoader(true)
        initView()
    }


}
