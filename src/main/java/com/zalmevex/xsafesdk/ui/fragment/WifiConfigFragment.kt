/*
 * Fragment screen in which the user picks a Wi-Fi network from scan results and enters its
 * password. onResume checks the location permission and then GPS through LocationHelper. When its
 * live data reports true, the WifiScanner receivers are registered and the scan results feed the
 * spinner. Choosing a network decides whether it is open, sets the Done button's state and fills
 * in any saved password. Done saves or removes the credential and navigates on. A Boolean error
 * returned under "WIFI_INFO" is kept in wifiInfoError and replayed against the next scan list, and
 * the scan list and selected position are kept in the saved instance state.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.wifiUtility.ScanResultsReceiver
import com.zalmevex.network.wifiUtility.WifiInfoModel
import com.zalmevex.network.wifiUtility.WifiScanner
import com.zalmevex.network.wifiUtility.WifiStateListener
import com.zalmevex.network.wifiUtility.WifiStateReceiver
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentObWifiBinding
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.LocationHelper
import com.zalmevex.xsafesdk.utils.customViews.OnBoardingToolBar
import com.zalmevex.xsafesdk.utils.customViews.TilLayout
import com.zalmevex.xsafesdk.utils.customViews.WifiSpinner
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.safeParentFragmentManager
import com.zalmevex.xsafesdk.utils.showDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One instance serves as the permission-result callback, the binding's click handler and the
 * WifiStateListener passed to its own WifiScanner.
 */
@AndroidEntryPoint
internal class WifiConfigFragment : Hilt_WifiConfigFragment(), ActivityResultCallback<Map<String, Boolean>>,
    View.OnClickListener, WifiStateListener {
    /**
     * Registered in onCreate and launched by checkLocationPermission when location access is
     * missing; the result comes back in onActivityResult.
     */
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    /**
     * Scoped to the activity, so device data and camera info from earlier onboarding steps are
     * read and changed here.
     */
    private val viewModel: CameraAddViewModel by activityViewModels()
    /**
     * Holds the GPS prompt so the location observer can dismiss it once location turns available.
     */
    private var dialog: GeneralBottomDialog? = null

    /**
     * Lazy, so if the fragment has no context on first access the value stays null for later
     * accesses too.
     */
    private val locationHelper: LocationHelper? by lazy { context?.let { LocationHelper(it) } }
    /**
     * Set to null in onDestroyView; every use goes through ?. so callbacks arriving after that do
     * nothing to the views.
     */
    var mBinding: FragmentObWifiBinding? = null
    /**
     * Copy of the stored credentials, reloaded from appViewModel on each selection and written
     * back whole by saveWifiInfo.
     */
    val wifiInfoList: ArrayList<WifiInfoModel> = arrayListOf()
    /**
     * Kept in the same order as the spinner names built in initObserver, so a spinner position
     * indexes straight into this list.
     */
    private var wifiList: List<ScanResult> = listOf()
    /**
     * Last known selection, -1 for none; used when the spinner reports a negative position, and
     * stored in the saved state.
     */
    private var wifiPos = -1
    /**
     * SSID, typed password, and true for a connection failure or false for a configuration error;
     * consumed by handleWifiError on the next scan list.
     */
    private var wifiInfoError: Triple<String, String, Boolean>? = null
    private var deviceData: DeviceData? = null
    /**
     * True only when the selected network's capabilities contain none of WEP, PSK or EAP, which
     * lets Done be enabled with an empty password.
     */
    private var isOpenWifi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher must be registered before the fragment is started, which registering in
        // onCreate ensures.
        requestPermissionReq = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this)
        AnalyticsTracker.trackEvent("pageOpen", "wifiConfigPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentObWifiBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    override fun onDestroyView() {
        // Releasing the binding here turns the later ?. view calls into no-ops.
        mBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Receivers are unregistered while paused and registered again when the location live data
        // next reports true; nulling them keeps onDestroy and the observer from unregistering them
        // a second time.
        wifiConnection?.let {
            if (it.scanReceiver != null) it.context.unregisterReceiver(it.scanReceiver)
            if (it.stateReceiver != null) it.context.unregisterReceiver(it.stateReceiver)
            it.scanReceiver = null
            it.stateReceiver = null
        }
        // A negative spinner position keeps the previous value: selectedPos -1 with wifiPos 3
        // leaves 3, and a missing binding gives 0.
        val selValue = mBinding?.wifiSpinner?.selectedPos ?: 0
        wifiPos = selValue.takeIf { it >= 0 } ?: wifiPos
        mBinding?.tilPass?.hideKeyboard()
        super.onPause()
    }

    override fun onStart() {
        AnalyticsTracker.trackEvent("pageLoaded", "wifiConfigPage")
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        updateToolBar()
        // Each resume runs the permission and GPS check again, which can lead to a new receiver
        // registration and scan.
        checkLocationPermission()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because putParcelableArrayList takes that type.
        val wifiResultList = arrayListOf<ScanResult>()
        wifiResultList.addAll(wifiList)
        outState.putParcelableArrayList("WIFI_SCAN_RESULT", wifiResultList)
        outState.putInt("WIFI_POS", wifiPos)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            getParcelableArrayList<ScanResult>("WIFI_SCAN_RESULT")?.also {
                wifiList = it.toList()
            }
            // getInt yields 0 when the key is absent.
            wifiPos = getInt("WIFI_POS")
        }
    }

    private fun initView() {
        updateToolBar()
        // Only creates the scanner; its receivers are registered later in the location observer.
        wifiConnection = context?.let { WifiScanner(it, this) }
        mBinding?.tilPass?.setTransformationMethod(PasswordTransformationMethod())
        loadImage()
        initObserver()
        initListener()
        disableAnimation()
    }

    private fun updateToolBar() {
        mBinding?.toolbar?.let {
            it.updateToolBar(5, true, true)
        }
    }

    private fun loadImage() {
        // Reads the current value once, so later changes to deviceDataModel are not shown.
        deviceData = viewModel.deviceDataModel.value
        loadImageLib(mBinding?.ivDevice, deviceData?.cameraImageLarge)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateWifiNames(arrayList: ArrayList<String>) {
        // Names are replaced on every scan, but a preselection is made only when the previous list
        // was empty, so later scans do not override the user's choice.
        val oldList = mBinding?.wifiSpinner?.wifiListNames ?: arrayListOf()
        mBinding?.wifiSpinner?.wifiListNames = arrayList
        if (oldList.isEmpty()) {
            var currentBssid: String? = null
            wifiConnection?.wifiManager?.connectionInfo?.also { connWifi ->
                currentBssid = if ((connWifi.frequency) <= 2600) connWifi.bssid else null
            }
            // With no connection, or a connection reporting a frequency above 2600, currentBssid
            // is null; indexOfFirst then gives -1 and the range check skips setPosition.
            val selWifiIndex = wifiList.indexOfFirst { it.BSSID == currentBssid }
            if (selWifiIndex >= 0 && selWifiIndex < wifiList.size) {
                mBinding?.wifiSpinner?.setPosition(selWifiIndex)
            }
        }
    }

    private fun handlePassword(scanResult: ScanResult) {
        // The saved list is read on the IO scope and the views are updated on the main scope, both
        // tied to the view lifecycle.
        viewLifeCycleScope.launch(localIOScope) {
            val wifiInfoList = appViewModel.getWifiInfoList()
            viewLifeCycleScope.launch(localMainScope) {
                this@WifiConfigFragment.wifiInfoList.clear()
                this@WifiConfigFragment.wifiInfoList.addAll(wifiInfoList)
                // On API 33 and later the quotes are stripped from wifiSsid, so "\"Home\"" becomes
                // Home; this matches how the names are built in initObserver and stored in
                // handleWifi.
                val ssid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    scanResult.wifiSsid?.toString()?.replace("\"", "") ?: ""
                } else {
                    scanResult.SSID
                }
                val wifiInfoModel = this@WifiConfigFragment.wifiInfoList.find {
                    it.ssid == ssid && it.bssid == scanResult.BSSID
                }
                // This repeats the find predicate, so it holds exactly when a saved entry with the
                // same SSID and BSSID exists. That entry's password is filled in and the save box
                // is ticked; otherwise the field is cleared, the end icon shown and the box
                // unticked.
                if (wifiInfoModel?.ssid == ssid && wifiInfoModel?.bssid == scanResult.BSSID) {
                    mBinding?.tilPass?.setText = wifiInfoModel?.password ?: ""
                    mBinding?.checkboxSave?.isChecked = true
                } else {
                    mBinding?.tilPass?.setText = getString(R.string.empty)
                    mBinding?.tilPass?.setEndIconVisibility(true)
                    mBinding?.checkboxSave?.isChecked = false
                }
            }
        }
    }

    private fun initListener() {
        // Binding clicks are routed to onClick.
        mBinding?.setClickHandler(this)
        mBinding?.toolbar?.setListener(object : OnBoardingToolBar.OnToolBarEvent {
            override fun onBackPressed() {
                mBinding?.tilPass?.hideKeyboard()
                // Back only pops the stack, while close asks for confirmation through the cancel
                // dialog.
                findNavigationController()?.popBackStack()
            }

            override fun onClosePressed() {
                mBinding?.tilPass?.hideKeyboard()
                launchCancelDialog()
            }
        })
        mBinding?.wifiSpinner?.wifiListener = (object : WifiSpinner.WifiSpinnerListener {
            override fun onItemSelected(position: Int) {
                mBinding?.tilPass?.setError(null)
                // The position indexes wifiList because the spinner names were built from that
                // list in the same order.
                val scanResult = wifiList[position]
                // Security type is the last of WEP/PSK/EAP found in the capabilities, else OPEN
                isOpenWifi = wifiConnection?.let {
                    val caps = arrayOf("WEP", "PSK", "EAP")
                    caps.findLast { cap -> scanResult.capabilities.contains(cap) }
                    ?: "OPEN"
                } == "OPEN"
                // If wifiConnection is null, let yields null, which is not "OPEN", so the network
                // counts as secured and needs a password.
                btnState(isOpenWifi)
                handlePassword(scanResult)
            }
        })
        mBinding?.tilPass?.textChangedListener = (object : TilLayout.OnTilTextListener {
            override fun onTextChanged(editable: Editable?) {
                // btnState also clears the field error, so typing after a failed connection
                // removes the error and recomputes Done.
                btnState(isOpenWifi)
            }

            override fun onKeyboardDisplayed(isShown: Boolean) {
                handleScrollBtm()
            }

            override fun onDrawableEndClicked(isChecked: Boolean?) {
                // A checked toggle shows plain text; a null or false value masks it again.
                mBinding?.tilPass?.setTransformationMethod(
                    if (isChecked == true) null else PasswordTransformationMethod()
                )
                mBinding?.tilPass?.setText = mBinding?.tilPass?.getText() ?: ""
            }
        })
    }

    private fun handleScrollBtm() {
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_done) {
            // Same fallback as onPause; Done does nothing unless the position is in range and
            // location permission is granted.
            val selPos = mBinding?.wifiSpinner?.selectedPos ?: 0
            val wifiPos = selPos.takeIf { it >= 0 } ?: wifiPos
            if (wifiPos >= 0 && wifiPos < wifiList.size) {
                val selectedWifi = wifiList.getOrNull(wifiPos)
                if (CommonUtils.checkPermission(context, AppConstants.PermissionName.LOCATION) && selectedWifi != null) {
                    handleWifi(selectedWifi)
                }
            }
        }
    }

    private fun handleWifiError(
        infoError: Triple<String, String, Boolean>, wifiNames: ArrayList<String>
    ) {
        // The failed SSID is looked up in the new names: if absent, a snackbar is shown and the
        // error is dropped; if present, it is selected and the error is replayed.
        val index = wifiNames.indexOf(infoError.first)
        if (index == -1) {
            activity?.let {
                val message = getString(R.string.wifi_not_available)
                CommonUtils.showSnackBar(it, message)
            }
            wifiInfoError = null
        } else {
            mBinding?.wifiSpinner?.selectedPos = index
            // True goes to the connection-failure path, false to the configuration-error dialog.
            when (wifiInfoError?.third) {
                true -> onWifiConnectionFailure()
                null -> return
                else -> handleWifiConfigError()
            }
        }
    }

    private fun handleWifiPassError(wifiFail: Boolean) {
        // Captures the SSID at the remembered position (empty if none is found) together with the
        // typed text, so handleWifiError can find the network and restore the password.
        val scanResult = wifiList.safeGetOrNull(wifiPos)
        val ssid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            scanResult?.wifiSsid?.toString()?.replace("\"", "") ?: ""
        } else {
            scanResult?.SSID ?: ""
        }
        wifiInfoError = Triple(ssid, mBinding?.tilPass?.getText() ?: "", wifiFail)
    }

    private fun handleWifiConfigError() {
        viewLifeCycleScope.launch(localMainScope) {
            // After 100 ms the typed password is put back. The pending error is cleared before the
            // dialog is shown, so the next scan list does not replay it.
            delay(100)
            mBinding?.tilPass?.setText = wifiInfoError?.second ?: ""
            wifiInfoError = null
            showWifiErrorDialog()
        }
    }

    override fun onWifiDisabled() {
        if (!isActive) return
        val title = getString(R.string.wifi_disabled_title)
        val msg = getString(R.string.wifi_disabled_msg)
        val btn = getString(R.string.btn_done)
        val dialogParam = DialogParam(title, msg, null, btn, true)
        // The previous dialog is dismissed first, so wifiDisableDialog tracks only the latest one.
        wifiDisableDialog?.dismiss()
        wifiDisableDialog = GeneralBottomDialog.showDialog(safeChildFragmentManager(),
            dialogParam,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // The button opens the system wireless settings.
                    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                }
            })
    }

    override fun onWifiEnabled() {
        isActive {
            // Dismisses only the dialog shown by onWifiDisabled.
            wifiDisableDialog?.apply {
                dismiss()
            }
        }
    }

    /**
     * Unlike onWifiDisabled, this dialog is not tracked, so each call shows a new one.
     */
    fun onWifiBlocked() {
        val title = getString(R.string.wifi_disabled_title)
        val msg = getString(R.string.wifi_disabled_msg)
        val btn = getString(R.string.ok)
        val dialogParam = DialogParam(title, msg, null, btn, true)
        GeneralBottomDialog.showDialog(safeChildFragmentManager(),
            dialogParam,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            })
    }

    private fun showWifiErrorDialog() {
        val title = getString(R.string.wifi_error_title)
        val msg = getString(R.string.wifi_error_msg)
        val btn = getString(R.string.ok)
        val dialogParam = DialogParam(title, msg, null, btn, true)
        // Shown through the parent fragment manager, while the other dialogs here use the child
        // manager.
        GeneralBottomDialog.showDialog(safeParentFragmentManager(),
            dialogParam,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onCloseClicked() {
                    // nothing to do
                }
            })
    }

    private var wifiDisableDialog: GeneralBottomDialog? = null

    fun onWifiConnectionFailure() {
        // Restores the password, shows the error under the field and disables Done; the next text
        // change re-runs btnState, which clears the error and recomputes the button.
        viewLifeCycleScope.launch(localMainScope) {
            delay(100)
            mBinding?.tilPass?.setText = wifiInfoError?.second ?: ""
            mBinding?.tilPass?.setError(getString(R.string.wifi_pass_error))
            mBinding?.btnDone?.isEnabled = false
            wifiInfoError = null
        }
    }

    fun onWifiConnectionSuccess() {
        // Runs on the UI thread so it can be called from any thread; it goes to the same
        // destination as handleWifi.
        activity?.runOnUiThread {
            findNavigationController()?.safeNavigate(
                R.id.WifiConfigFragment,
                R.id.action_wifiScanFragment_to_connectWithNetworkFragment
            )
        }
    }

    private fun handleWifi(scanResult: ScanResult) {
        val password = mBinding?.tilPass?.getText() ?: ""
        val ssid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // May be null on API 33 and later when wifiSsid is null, and that null goes into both
            // CameraInfo and WifiInfoModel.
            scanResult.wifiSsid?.toString()?.replace("\"", "")
        } else {
            scanResult.SSID
        }
        (viewModel.cameraInfoLiveData.value as CameraInfo?)?.apply {
            firmwareVersion = ssid
            ipAddress = scanResult.BSSID
            macAddress = password
        }
        val wifiInfoModel = WifiInfoModel(ssid, scanResult.BSSID, password)
        val isSaveInfo = mBinding?.checkboxSave?.isChecked == true
        // Saving runs asynchronously in the view lifecycle scope and is not awaited before
        // navigating.
        saveWifiInfo(wifiInfoModel, isSaveInfo)
        findNavigationController()?.safeNavigate(
            R.id.WifiConfigFragment,
            R.id.action_wifiScanFragment_to_connectWithNetworkFragment
        )
    }

    /**
     * When saving, an entry with the same BSSID is replaced in place or the new one is appended;
     * otherwise an entry equal to wifiInfo is removed. In either case the whole list is written
     * back.
     */
    private fun saveWifiInfo(wifiInfo: WifiInfoModel, isSaveInfo: Boolean = false) {
        viewLifeCycleScope.launch {
            if (isSaveInfo) {
                val wifiData = wifiInfoList.find {
                    it.bssid == wifiInfo.bssid
                }
                if (wifiData == null) wifiInfoList.add(wifiInfo) else {
                    val wifiIndex = wifiInfoList.indexOf(wifiData)
                    wifiInfoList[wifiIndex] = wifiInfo
                }
            } else wifiInfoList.remove(wifiInfo)
            appViewModel.setWifiInfoList(wifiInfoList)
        }
    }

    private fun checkLocationPermission() {
        // A granted permission goes straight to the GPS check; otherwise the request result
        // arrives in onActivityResult.
        if (CommonUtils.checkPermission(context, AppConstants.PermissionName.LOCATION)) {
            checkGPS()
        } else {
            requestPermissionReq?.launch(AppConstants.PermissionName.LOCATION.toTypedArray())
        }
    }

    private var wifiConnection: WifiScanner? = null
    private fun initObserver() {
        // The navigation-result observer is skipped when running tests.
        if (CommonUtils.isNotRunningTest) {
            // A Boolean result becomes the pending error, and the key is removed so the same
            // result is not handled again.
            getNavigationResult("WIFI_INFO")?.observe(viewLifecycleOwner) { result ->
                (result as? Boolean)?.also {
                    handleWifiPassError(it)
                }
                removeKeyResult("WIFI_INFO")
            }
        }
        // Each non-null scan list replaces wifiList, builds names in the same order, refreshes the
        // spinner and replays any pending error.
        wifiConnection?.scanResults?.observe(viewLifecycleOwner) {
            it?.also {
                wifiList = it.toList()
                val wifiNames = arrayListOf<String>()
                it.forEach { scanResult ->
                    val itemText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        scanResult.wifiSsid?.toString()?.replace("\"", "") ?: ""
                    } else {
                        scanResult.SSID
                    }
                    wifiNames.add(itemText)
                }
                updateWifiNames(wifiNames)
                wifiInfoError?.let { infoError ->
                    handleWifiError(infoError, wifiNames)
                }
            }
        }
        locationHelper?.locationLivedata?.observe(viewLifecycleOwner) {
            it?.also {
                // True means location is available: the GPS prompt is dismissed, results are
                // refreshed and the receivers are re-registered. Any earlier receivers are
                // unregistered first, with exceptions only printed.
                if (it) {
                    dialog?.dismiss()
                    wifiConnection?.apply {
                        val wifiContext = context
                        updateScanResults()
                        try {
                            scanReceiver?.apply { wifiContext.unregisterReceiver(this) }
                            stateReceiver?.apply { wifiContext.unregisterReceiver(this) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val intentFilter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                        scanReceiver = ScanResultsReceiver(this)
                        stateReceiver = WifiStateReceiver(this)
                        try {
                            // The state receiver listens for WIFI_STATE_CHANGED_ACTION and the
                            // scan receiver for scan results; both are kept on the scanner so
                            // onPause and onDestroy can unregister them.
                            wifiContext.registerReceiver(
                                stateReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
                            )
                            wifiContext.registerReceiver(scanReceiver, intentFilter)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // False means location is off, so the GPS prompt is shown.
                    showGPSPerm()
                }
            }

        }
    }

    private fun checkGPS() {
        locationHelper?.addListener()
    }

    private fun showGPSPerm() {
        val title = getString(R.string.gps_location_title)
        val msg = getString(R.string.gps_location_permission_msg)
        val okText = getString(R.string.gps_location_btn)
        val param = DialogParam(title, msg, null, okText, false)
        dialog = GeneralBottomDialog.showDialog(safeChildFragmentManager(),
            param,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                // The button asks for GPS, while closing clears the reference and checks GPS
                // again, so the prompt can come back if location is still off.
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    locationHelper?.requestGPSPerm()
                }

                override fun onCloseClicked() {
                    dialog = null
                    checkGPS()
                }
            })
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // True only if every requested permission was granted, and acted on only when the result
        // covers all location permissions.
        val areGranted = result.values.all { it }
        if (result.keys.containsAll(AppConstants.PermissionName.LOCATION)) {
            if (areGranted) {
                checkGPS()
            } else {
                // After a denial, shouldShowRequestPermissionRationale returns false when the
                // system will no longer prompt, so only then does the dialog point to the app
                // settings.
                val doDoNotAsk = shouldShowRequestPermissionRationale(AppConstants.PermissionName.LOCATION[0])
                if (!doDoNotAsk) showPerErrDialog()
            }
        }
    }

    private fun showPerErrDialog() {
        // Nothing is shown if the child fragment manager is unavailable.
        safeChildFragmentManager()?.apply {
            val title = getString(R.string.location_permission_title)
            val msg = getString(R.string.location_permission_msg)
            val btn = getString(R.string.location_go_to_permission)
            showDialog(title, msg, btn, false,
                onPositiveClick = {
                    activity?.launchSettings()
                })
        }
    }

    override fun onDestroy() {
        // Same receiver cleanup as onPause, which covers only receivers registered since then; the
        // GPS status callback is also removed.
        wifiConnection?.apply {
            scanReceiver?.also { context.unregisterReceiver(it) }
            stateReceiver?.also { context.unregisterReceiver(it) }
            scanReceiver = null
            stateReceiver = null
        }
        locationHelper?.unregisterGpsStatusCallback()
        super.onDestroy()
    }

    private fun btnState(openWifi: Boolean) {
        mBinding?.tilPass?.setError(null)
        // A PSK network with an empty field gives false and an open network gives true. A null
        // spinner position is not in wifiList.indices, so Done stays disabled.
        val isPwdEntered = (mBinding?.tilPass?.getText()?.length
            ?: 0) > 0 || openWifi
        val isWifiSelected = wifiList.indices.contains(mBinding?.wifiSpinner?.selectedPos)
        val enableState = isPwdEntered && isWifiSelected
        mBinding?.btnDone?.isEnabled = enableState
        // The remember row is shown only while Done is enabled.
        mBinding?.clRemember?.visibility = if (enableState) View.VISIBLE else View.GONE
    }

    private fun disableAnimation() {
        // Stops the progress animation when running under tests
        if (CommonUtils.isRunningTest) {
            mBinding?.ivProgress?.stopAnimation()
        }
    }
}
