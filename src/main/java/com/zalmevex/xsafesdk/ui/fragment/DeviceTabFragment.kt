/*
 * Settings screen for one camera: power/privacy toggle, status light, infra light or night mode,
 * image flip, restart and reset, SD card state and formatting, video quality, renaming and
 * deletion. Setup starts from onVendorInit, which reads the CAMERA_DATA argument, looks up its
 * DeviceData by serial, observes the activity-scoped view models and then attaches the row and
 * switch listeners. User actions go through the itemClicked, listenerOn and checkChangedListener
 * lambdas or onClick into dialogs or coroutines that call CameraViewModel on localIOScope and hop
 * back to localMainScope for UI work. Several results come back through LiveData rather than
 * return values, so fields such as camName, lightType and sdType must be set before those results
 * arrive. mBinding is nulled in onDestroyView, which is why view access goes through safe calls.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.analytics.ClickTracker
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.network.wifiUtility.WifiInfoModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTabDeviceBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeletedDeviceModel
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.model.QualityModel
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.dialog.CameraDetailDialog
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.ui.dialog.InfraLightDialog
import com.zalmevex.xsafesdk.ui.dialog.QualityLightDialogFragment
import com.zalmevex.xsafesdk.ui.dialog.SdCardDialog
import com.zalmevex.xsafesdk.ui.dialog.UpdateCameraNameDialog
import com.zalmevex.xsafesdk.ui.dialog.WifiUpdateDialog
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.isProDevice
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.showCustomSnackBar
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.retrofitException
import events.BusEvent
import app.events.EventBus
import java.util.Timer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.FileLogger

/**
 * Hilt entry point for the device tab; it also acts as View.OnClickListener so the layout's header
 * and footer clicks reach onClick through the clickHandler binding variable.
 */
@AndroidEntryPoint
class DeviceTabFragment : Hilt_DeviceTabFragment(),
    View.OnClickListener {
    /**
     * Activity-scoped, so the camera list, device maps and result LiveData are shared with other
     * fragments of the same activity.
     */
    internal val viewModel: CameraViewModel by activityViewModels()
    private val videosViewModel: VideosViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; late callbacks that touch it through ?. do
     * nothing once the view is gone.
     */
    internal var mBinding: FragmentTabDeviceBinding? = null
    /**
     * Read from the CAMERA_DATA argument; fields such as isPrivacyOn, isSleepOn and deviceName are
     * changed on this object, and later dialogs receive the changed copy.
     */
    internal var cameraDataModel: CameraDataModel? = null
    internal var deviceData: DeviceData? = null
    private var cameraInfo: CameraInfo? = null
    /**
     * Holds the first character of the device's diskState; the blank default falls into the "no SD
     * card" branch of handleSDMedia and matches nothing in handleSDUI.
     */
    private var sdType = ' '
    /**
     * Filled as a side effect of getAuthToken, so it is valid only after that call returns.
     */
    private var accountId = ""
    /**
     * Chooses the text of the blocked-reset snackbar: restart-in-progress when true,
     * reset-in-progress when false.
     */
    private var resetRestartDisable = false
    /**
     * Remembers the requested name until updateCamLiveData reports Success, when handleUpdateName
     * applies it locally.
     */
    private var camName = ""
    /**
     * Polling timer that runs while the SD card is formatting; created by startTask and cancelled
     * by stopTask.
     */
    private var timer: Timer? = null
    /**
     * Read and cleared by resetDevice(CameraDataModel); when true, finishing a delete sends
     * navigation to ADD_CAMERA with the deleted camera.
     */
    internal var resetDevice = false
    /**
     * Last scroll offset, kept so onResume can post the same header elevation state again.
     */
    private var scrollYPos = 0
    /**
     * Normal tap handler for the setting rows; the infra light row is matched by its binding id,
     * so with a null binding that branch matches nothing.
     */
    private val itemClicked: (View) -> Unit = { view ->
        when (view.id) {
            R.id.si_d_flip -> handleFlipMode()
            R.id.si_d_restart -> showResetRestartDialog()
            R.id.si_d_reset -> showResetRestartDialog(true)
            R.id.si_d_sdcard -> handleSDUI()
            R.id.si_d_quality -> normalQualityDialog()
            mBinding?.siDInfraLight?.id -> showInfraLightDialog()
        }
    }
    /**
     * Second handler the rows call; its branches show a renewal prompt, an in-progress snackbar,
     * or go through checkPowerOn instead of opening the setting.
     */
    private val listenerOn: (View) -> Unit = { view ->
        when (view.id) {
            R.id.si_d_sdcard -> activity?.let { CustomSnackBar.showRenew(it) }
            R.id.si_d_flip -> checkPowerOn()
            R.id.si_d_restart -> showRestartMessage()
            R.id.si_d_reset -> {
                // With resetRestartDisable true the restart text is shown, otherwise the reset
                // text.
                val message =
                    if (resetRestartDisable) R.string.restart_in_progress else R.string.reset_in_progress
                val customSnackBarModel =
                    CustomSnackBarModel().apply {
                        this.drawable = R.drawable.ic_error
                        this.spannableString = SpannableString(getString(message))
                        // Same drawable and type values as showSnackBar and showRestartMessage
                        // use, so blocked actions look alike.
                        this.snackBarType = 3
                    }
                activity?.let {
                    CustomSnackBar.showSnackBar(
                        it,
                        customSnackBarModel,
                        0
                    )
                }
            }

            R.id.si_d_quality -> checkPowerOn()
        }
    }
    /**
     * One callback serves the power toggle and both switches; the labelled return drops calls with
     * no view.
     */
    private val checkChangedListener: (View?, Boolean) -> Unit = checked@{ view, isChecked ->
        if (view == null) return@checked
        when (view.id) {
            R.id.tgb_d_power -> {
                // While a restart is running the change is undone by setting the opposite state
                // back, and the user only sees the restart message.
                if (isRestarting()) {
                    showRestartMessage()
                    mBinding?.tgbDPower?.isChecked = !isChecked
                } else if (view.isPressed) {
                    handleLoader(true)
                    handleMode(isChecked)
                }
            }

            R.id.sw_d_status -> {
                if (isRestarting()) {
                    showRestartMessage()
                    mBinding?.swDStatus?.isChecked = !isChecked
                } else {
                    // The binding is updated before the request so the row reflects the new state
                    // at once.
                    mBinding?.isStatusLightOn = isChecked
                    AnalyticsTracker.trackUserEvent(
                        "statusLight",
                        "device",
                        label = if (isChecked) "on" else "off",
                        screenName = cameraDataModel?.deviceSerial.orEmpty()
                    )
                    // The second argument true marks the status light; updateInfraLightStatus
                    // passes false for the infra light through the same call.
                    updateStatusLight(isChecked, true)
                }
            }

            R.id.sw_d_infra_Light -> {
                if (isRestarting()) {
                    showRestartMessage()
                    mBinding?.swDInfraLight?.isChecked = !isChecked
                } else {
                    mBinding?.isInfraLightOn = isChecked
                    // This switch uses 4 for on and 0 for off; 4 falls into the else branch of the
                    // subtitle mappings and shows the "on" text.
                    lightType = if (isChecked) 4 else 0
                    AnalyticsTracker.trackUserEvent(
                        "nightVision",
                        "device",
                        label = if (isChecked) "on" else "off",
                        screenName = cameraDataModel?.deviceSerial.orEmpty()
                    )
                    updateInfraLightStatus()
                }
            }
        }
    }
    /**
     * Current night-vision mode: 0, 1 and 2 map to black-and-white, coloured and smart, and other
     * values such as 4 read as "on"; it is sent to enableNightMode and compared with 0 in
     * updateInfraLightStatus.
     */
    private var lightType = 2
    /**
     * Posts ELEVATION with true once the content is scrolled past 5 pixels; scrollY 6 gives true
     * and 5 gives false.
     */
    private val scrollListener =
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            this@DeviceTabFragment.scrollYPos = scrollY
            // A change in the elevation of the header title.
            EventBus.post("ELEVATION", BusEvent(scrollY > 5, 1))
        }

    /**
     * An unsubscribed camera gets the renewal prompt; a subscribed one runs checkPowerOnAction
     * only when isPowerOn is true, and otherwise nothing happens.
     */
    private fun checkPowerOn() {
        val group = VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType.orEmpty())
        if (mBinding?.isSubscribed == false) {
            activity?.let { CustomSnackBar.showRenew(it) }
        } else if (mBinding?.isPowerOn == true) {
            // The camera is in privacy or sleep mode.
            viewLifeCycleScope.launch(localMainScope) {
                checkPowerOnAction(group)
            }
        }
    }


    /**
     * attachToParent is false because the fragment manager adds the returned root to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTabDeviceBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * The page event is logged before super.onStart, on every start of the fragment.
     */
    override fun onStart() {
        AnalyticsTracker.logPageEvent("pageLoaded", "deviceTab")
        super.onStart()
    }

    /**
     * UI setup waits for this callback rather than onViewCreated, so no listener or observer
     * exists until it fires.
     */
    override fun onVendorInit() {
        initView()
    }

    /**
     * Order matters: cameraDataModel must be read before the deviceData lookup, handleCamera and
     * the observers, which all key on its serial.
     */
    private fun initView() {
        AnalyticsTracker.category = "settings"
        // A missing or differently typed argument gives null here; later code treats a null camera
        // through safe calls and empty-string defaults.
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        // Keyed by device serial; a missing entry leaves deviceData null, so the group lookups
        // below get an empty type string.
        deviceData = viewModel.deviceDataMap[cameraDataModel?.deviceSerial]

        // Enables the restart and reset rows from the view model's isRestartable check for this
        // serial.
        setRestartStatus()

        handleCamera()
        observeViewModel()
        // Registers the deviceStatusLiveData observer that feeds handleSDMedia.
        getSDStatus()
        mBinding?.clickHandler = this
        mBinding?.camGroup = VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType.orEmpty())

        // Offline Case
        if (cameraDataModel?.isOffline == true) mBinding?.isOffline = true

        // Postpaid Case
        if (cameraDataModel?.isPostPaid == true) {
            // postStop is set only when the camera is both postpaid and stopped.
            if (cameraDataModel?.isStop == true) mBinding?.postStop = true
        }

        // Subscription Case
        mBinding?.isSubscribed = cameraDataModel?.isSubscribed == true
        // The SD card row is disabled for cameras without a subscription.
        mBinding?.siDSdcard?.isEnabled = mBinding?.isSubscribed == true

        // The power toggle takes the lambda as a standard checked-change listener, while the
        // custom switches receive the same lambda through their checkedChangedListener property.
        mBinding?.tgbDPower?.setOnCheckedChangeListener(checkChangedListener)
        mBinding?.nsvDevice?.setOnScrollChangeListener(scrollListener)
        mBinding?.swDStatus?.checkedChangedListener = checkChangedListener
        mBinding?.swDInfraLight?.checkedChangedListener = checkChangedListener
        mBinding?.siDFlip?.onItemClicked = itemClicked
        mBinding?.siDFlip?.listenerOn = listenerOn
        mBinding?.siDRestart?.onItemClicked = itemClicked
        mBinding?.siDRestart?.listenerOn = listenerOn
        mBinding?.siDReset?.onItemClicked = itemClicked
        mBinding?.siDReset?.listenerOn = listenerOn
        mBinding?.siDInfraLight?.onItemClicked = itemClicked
        mBinding?.siDSdcard?.onItemClicked = itemClicked
        mBinding?.siDSdcard?.listenerOn = listenerOn
        mBinding?.siDQuality?.onItemClicked = itemClicked
        mBinding?.siDQuality?.listenerOn = listenerOn
    }

    /**
     * Observers use viewLifecycleOwner, so they stop at onDestroyView and are registered again on
     * the next initView.
     */
    private fun observeViewModel() {
        // Device Configuration Live Data
        val deviceConfig = viewModel.deviceConfig
        // A null configuration is skipped, leaving the switches at their current state.
        deviceConfig.observe(viewLifecycleOwner) { config ->
            config?.let {
                updateSwitchInfo(it)
            }
        }

        val loadingLiveData = viewModel.loading
        // Loading changes are applied from a coroutine on localMainScope; a null value is ignored.
        loadingLiveData.observe(viewLifecycleOwner) {
            it?.let { isLoading ->
                viewLifeCycleScope.launch(localMainScope) {
                    handleLoader(isLoading)
                }
            }
        }

        // Night Mode Live Data
        cameraDataModel?.deviceType?.let { deviceType ->
            if (VendorManager.mapDeviceGroup(deviceType) == DeviceGroup.ACTIVE_DEFENCE) {
                val nightLiveData = viewModel.nightMode
                nightLiveData.observe(viewLifecycleOwner) {
                    it?.let {
                        updateNightMode(it)
                    }
                }
                // The fetch runs on localIOScope; its result is expected on nightMode, observed
                // just above.
                viewLifeCycleScope.launch(localIOScope) {
                    cameraDataModel?.let {
                        viewModel.getNightMode(it)
                    }
                }
            }
        }

        // Update Camera
        val updateProgressCamLiveData = viewModel.updateCamLiveData
        // Rename result: Success applies camName, which updateCamNaMiddleWare stored before
        // sending the request.
        updateProgressCamLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> {
                    handleLoader(true)
                }

                is DataState.Success -> {
                    handleLoader(false)
                    handleUpdateName(camName)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    // Network-kind failures show no API error here; any other error, including one
                    // with no exception, shows a message.
                    if (it.exception?.retrofitException?.kind != RetrofitException.Kind.NETWORK) {
                        activity?.let { activity ->
                            CustomSnackBar.showApiError(
                                activity,
                                it.getErrorMessage(activity)
                            )
                        }
                    }
                }

                is DataState.Logout -> {
                    handleLoader(false)
                    // Logout hides the loader and hands off to resetDataLogout.
                    resetDataLogout()
                }

                else -> {}
            }
        }

        // DeleteCamera
        val deleteCamLiveData = viewModel.deleteDeviceLiveData
        // Delete result: Success goes to handleNavigation, which also sets this LiveData back to
        // Init.
        deleteCamLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DataState.Loading -> {
                    handleLoader(true)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    if (it.exception?.retrofitException?.kind != RetrofitException.Kind.NETWORK) {
                        this@DeviceTabFragment.activity?.let { activity ->
                            CustomSnackBar.showApiError(
                                activity,
                                it.getErrorMessage(activity)
                            )
                        }
                    }
                }

                is DataState.Success -> {
                    handleLoader(false)
                    handleNavigation()
                }

                else -> {}
            }
        }

        // Quality Update
        val qualityTypeLiveData = viewModel.qualityLiveData
        // A null quality is treated as 0.
        qualityTypeLiveData.observe(viewLifecycleOwner) {
            updateQualityText(it ?: 0)
        }
    }

    /**
     * Maps the quality code to the row subtitle: 0 and 2 show HD, 1 shows SD, and other values
     * such as 3 show FHD.
     */
    private fun updateQualityText(quality: Int) {
        val type = when (quality) {
            0 -> context?.getString(R.string.quality_hd).toString()
            1 -> context?.getString(R.string.quality_sd).toString()
            2 -> context?.getString(R.string.quality_hd).toString()
            else -> context?.getString(R.string.quality_fhd).toString()
        }
        mBinding?.siDQuality?.subTitle = type
    }

    /**
     * Stores the device-reported mode and labels it: 0 black-and-white, 1 coloured, 2 smart,
     * anything else "on".
     */
    private fun updateNightMode(it: Int) {
        lightType = it
        val id = when (lightType) {
            0 -> R.string.black_n_white
            1 -> R.string.coloured
            2 -> R.string.infra_light_smart
            else -> R.string.on
        }
        mBinding?.siDInfraLight?.subTitle = getString(id)
    }

    private fun updateSwitchInfo(it: CameraOption) {
        // Power counts as on when either privacy or sleep mode is on; privacy false with sleep
        // true gives true.
        mBinding?.isPowerOn = it.isPrivacyModeOn || it.isSleepModeOn
        val group = VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType.orEmpty())

        // For ACTIVE_DEFENCE cameras lightType comes from the night mode LiveData instead, so it
        // is not overwritten here.
        if (group != DeviceGroup.ACTIVE_DEFENCE) {
            lightType = if (it.isInfraLightOn) 4 else 0
            mBinding?.isInfraLightOn = it.isInfraLightOn
        }

        // Copied back onto the camera model so dialogs given CAMERA_DATA later see the current
        // privacy and sleep state.
        cameraDataModel?.isPrivacyOn = it.isPrivacyModeOn
        cameraDataModel?.isSleepOn = it.isSleepModeOn
        mBinding?.isStatusLightOn = it.isStatusLightOn
        mBinding?.isFlipOn = it.isFlipOn
    }

    /**
     * When the resetDevice flag is set, the camera is stored as CAMERA_DATA on the activity intent
     * (a new Intent if none) and ADD_CAMERA is posted; resetNavigation runs in both cases when the
     * activity is HomeActivity.
     */
    private fun resetDevice(deviceData: CameraDataModel) {
        val activity = activity as? HomeActivity
        if (resetDevice) {
            val intent = activity?.intent ?: Intent()
            intent.putExtra("CAMERA_DATA", deviceData)
            activity?.intent = intent
            viewModel.navigationPageValue.postValue("ADD_CAMERA")
            resetDevice = false
        }
        activity?.resetNavigation()
    }

    /**
     * Runs after a delete succeeds: finds the camera by serial in the current list, records it as
     * deleted, removes it, publishes the list, drops its saved drag position and then navigates.
     */
    private fun handleNavigation() {
        val cameraList = viewModel.cameraListLiveData.value

        val camData: CameraDataModel? =
            cameraList?.find { list -> list.deviceSerial == cameraDataModel?.deviceSerial }

        // If no camera matches, the recorded model has null fields, the list is unchanged and
        // resetDevice is not called.
        val deletedDeviceModel: DeletedDeviceModel = DeletedDeviceModel().apply {
            this.deviceSerial = camData?.deviceSerial
            this.customName = camData?.deviceName
            this.isSelected = false
            this.modelName = camData?.deviceModel
            this.cameraImageSmall = viewModel.deviceDataMap[camData?.deviceSerial]?.cameraImageSmall
        }
        accountViewModel.addDeletedDevice(deletedDeviceModel)
        cameraList?.remove(camData)

        // LiveData replays its last value to new observers, so resetting to Init stops this
        // Success from being handled again.
        viewModel.deleteDeviceLiveData.postValue(DataState.Init)
        // cameraListLiveData is cast to MutableLiveData so the edited list can be posted from
        // here.
        @Suppress("UNCHECKED_CAST")
        (viewModel.cameraListLiveData as MutableLiveData<ArrayList<CameraDataModel>?>).postValue(cameraList)
        deleteCameraPositionInPref(camData?.deviceSerial)

        camData?.let { resetDevice(it) }
    }

    /**
     * A null serial skips the preference update.
     */
    private fun deleteCameraPositionInPref(serialNumber: String?) {
        serialNumber?.let {
            appViewModel.deleteCameraDragPos(serialNumber)
        }
    }

    /**
     * The work runs inside internetDialog's internetCallback and stops early unless isActive; a
     * null internetDialog means nothing is sent.
     */
    private fun updateStatusLight(checked: Boolean, isDeviceLight: Boolean) {
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            handleLoader(true)
            viewLifeCycleScope.launch(localIOScope) {
                // StatusLightUpdate receives this fragment plus both flags and runs on
                // localIOScope.
                StatusLightUpdate(this@DeviceTabFragment, checked, isDeviceLight).update()
            }
        }
    }

    internal fun getCameraCover(deviceData: DeviceData) {
        // Loads the small camera image from DeviceData into the header image view.
        mBinding?.ivDCamera.loadImageLib(deviceData.cameraImageSmall)
    }

    private fun getSDStatus() {
        viewModel.deviceStatusLiveData.observe(viewLifecycleOwner) { deviceStatus ->
            deviceStatus?.let {
                // An empty or missing diskState falls back to the blank char, which handleSDMedia
                // shows as no SD card.
                handleSDMedia(it.diskState?.safeGetOrNull(0) ?: ' ')
            }
        }
    }


    /**
     * '0' opens the SD card dialog, '1' the error sheet and '2' the format prompt; '3'
     * (formatting) and other values do nothing.
     */
    private fun handleSDUI() {
        when (sdType) {
            '0' -> showSDCardDialog()
            '1' -> showSdCardGen(true)
            '2' -> showSdCardGen(false)
        }
    }

    /**
     * For an error the button only dismisses; for an unformatted card the same button also starts
     * handleFormat.
     */
    private fun showSdCardGen(isError: Boolean) {
        val title = if (isError) getString(R.string.sd_error) else getString(R.string.format_sd_card)
        val message = if (isError) getString(R.string.sd_error_msg) else getString(R.string.format_sd_msg)
        val positiveBtnText = if (isError) getString(R.string.ok) else getString(R.string.format_sd_card)
        val dialogParam = DialogParam(title, message, null, positiveBtnText, isError)
        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(),
            dialogParam,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    if (!isError) handleFormat()
                }
            }
        )
    }

    /**
     * Shows a message with the same error drawable and type used for blocked actions.
     */
    internal fun showSnackBar(message: String) {
        val customSnackBarModel = CustomSnackBarModel().apply {
            this.drawable = R.drawable.ic_error
            this.spannableString = SpannableString(message)
            this.snackBarType = 3
        }

        activity?.let { CustomSnackBar.showSnackBar(it, customSnackBarModel, 0) }
    }

    /**
     * The dialog receives the camera and current SD state; its format result goes to postFormat,
     * the same path handleFormat uses.
     */
    private fun showSDCardDialog() {
        val sdCardDialog = SdCardDialog()
        val bundle = Bundle()
        bundle.putParcelable("CAMERA_DATA", cameraDataModel)
        bundle.putChar("SD_TYPE", sdType)
        sdCardDialog.arguments = bundle
        // A true result switches the row to formatting and starts polling; false only shows the
        // failure snackbar.
        sdCardDialog.sdFormatListener = { isFormatSuccess ->
            postFormat(
                isFormatSuccess
            )
        }
        safeChildFragmentManager()?.let { sdCardDialog.show(it, sdCardDialog.tag) }
    }

    /**
     * One bottom sheet serves both actions; isReset picks the texts and is passed with this
     * fragment to ResetRestartDialogListener.
     */
    private fun showResetRestartDialog(isReset: Boolean = false) {
        val title = getString(if (isReset) R.string.reset_device_title else R.string.restart_device_title)
        val message = getString(if (isReset) R.string.reset_device_msg else R.string.restart_device_msg)
        val positiveBtnText = getString(R.string.proceed)
        val dialogParam = DialogParam(title, message, null, positiveBtnText, true)
        dialogParam.negativeBtnText = getString(R.string.cancel)
        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(),
            dialogParam,
            ResetRestartDialogListener(isReset, this)
        )
    }

    /**
     * The dialog starts from the current lightType and subscription state; a chosen mode is
     * stored, shown, tracked and then sent with updateInfraLightStatus.
     */
    private fun showInfraLightDialog() {
        val nightModeDialog = InfraLightDialog()
        nightModeDialog.lightType = lightType
        val bundle = Bundle()
        bundle.putBoolean("IS_SUBSCRIBED", cameraDataModel?.isSubscribed == true)
        nightModeDialog.arguments = bundle
        nightModeDialog.optionListener = (object : InfraLightDialog.OptionListener {
            override fun onClosed() {}
            override fun onLightChanged(lightType: Int) {
                this@DeviceTabFragment.lightType = lightType
                val group = VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType.orEmpty())
                val id = when (lightType) {
                    0 -> {
                        // Mode 0 reads black-and-white for ACTIVE_DEFENCE cameras and "off" for
                        // other groups.
                        if (group == DeviceGroup.ACTIVE_DEFENCE) R.string.black_n_white else R.string.off
                    }

                    1 -> R.string.coloured
                    2 -> R.string.infra_light_smart
                    else -> R.string.on
                }
                mBinding?.siDInfraLight?.subTitle = getString(id)
                AnalyticsTracker.trackUserEvent(
                    "nightVision",
                    "device",
                    label = getString(id),
                    screenName = cameraDataModel?.deviceSerial.orEmpty()
                )
                updateInfraLightStatus()
            }
        })
        safeChildFragmentManager()?.let { nightModeDialog.show(it, nightModeDialog.tag) }
    }


    // SD card states: '0' normal, '1' error, '2' unformatted, '3' formatting, anything else no card.
    private fun handleSDMedia(type: Char) {
        // sdType is stored first so later taps in handleSDUI act on this state.
        sdType = type
        when (type) {
            '0' -> {
                // Leaving the formatting state cancels the polling timer; '3' is the one branch
                // that keeps it running.
                stopTask()
                mBinding?.siDSdcard?.subTitle = getString(R.string.normal_sd)
                mBinding?.siDSdcard?.subTitleError = false
                mBinding?.siDSdcard?.showArrow = true
            }

            '1' -> {
                stopTask()
                mBinding?.siDSdcard?.subTitle = getString(R.string.error)
                mBinding?.siDSdcard?.subTitleError = true
                mBinding?.siDSdcard?.showArrow = true
            }

            '2' -> {
                stopTask()
                mBinding?.siDSdcard?.subTitle = getString(R.string.unformatted_sd)
                mBinding?.siDSdcard?.subTitleError = false
                mBinding?.siDSdcard?.showArrow = true
            }

            '3' -> {
                // While formatting, the subtitle uses the error style and the arrow is hidden, so
                // the row offers no further action.
                mBinding?.siDSdcard?.subTitle = getString(R.string.sd_card_formatting)
                mBinding?.siDSdcard?.subTitleError = true
                mBinding?.siDSdcard?.showArrow = false
            }

            else -> {
                stopTask()
                mBinding?.siDSdcard?.subTitle = getString(R.string.no_sd_card)
                mBinding?.siDSdcard?.subTitleError = false
                mBinding?.siDSdcard?.showArrow = false
            }
        }
    }

    /**
     * Local camera info and videos for the serial are removed first, then the delete request is
     * sent; its outcome arrives through deleteDeviceLiveData.
     */
    internal fun deleteDevice() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val serialNumber = cameraDataModel?.deviceSerial.orEmpty()
            val finalData = getSurveillanceData()
            // Without stored surveillance data the token and account id are empty strings.
            val token: String = finalData?.authToken.orEmpty()
            val userAccountId = finalData?.accountId.orEmpty()

            appViewModel.deleteCameraInfoBySerial(serialNumber)
            videosViewModel.deleteVideos(serialNumber)
            viewModel.deleteDevice(token, userAccountId, serialNumber)
        }
    }

    /**
     * The inverse of isRestartable for this serial; a null serial is checked as an empty string.
     */
    private fun isRestarting() = viewModel.isRestartable(cameraDataModel?.deviceSerial.orEmpty()).not()

    /**
     * Also stores the account id in accountId, which updateCamNaMiddleWare reads after calling
     * this.
     */
    private suspend fun getAuthToken(): String {
        val finalData = getSurveillanceData()
        accountId = finalData?.accountId.orEmpty()
        return finalData?.authToken.orEmpty()
    }

    // Reads the user's surveillance data, trying twice before building a restart task.
    private suspend fun getSurveillanceData(): ApiData? {
        // The second read is identical to the first.
        var surveillance = readSurveillanceData(activity as? BaseActivity)
        if (surveillance == null) {
            surveillance = readSurveillanceData(activity as? BaseActivity)
            // If both reads fail, the activity's task is restarted and null is still returned, so
            // callers continue with empty values.
            if (surveillance == null) activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
        }
        return surveillance
    }

    // Decodes the stored login data and returns its surveillance part.
    private suspend fun readSurveillanceData(activity: BaseActivity?): ApiData? {
        if (activity == null) return null
        // The stored user string is parsed as LoginData JSON; an empty string returns null without
        // parsing.
        val userData = activity.appViewModel.getEncryptUser()
        if (userData.isEmpty()) return null
        val context = activity.applicationContext
        return try {
            // Gson failures are caught, written to a log file under the app's external documents
            // directory, and turn into null.
            Gson().fromJson(userData, LoginData::class.java)?.surveillance
        } catch (e: Exception) {
            FileLogger.write(
                "User Info error\n\n${e.message}",
                400,
                filePath = "${context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
            )
            null
        }
    }

    /**
     * Uses restartDevice with 3, where handleRestart passes 1; the Int result goes to
     * handleResetAction on the main scope.
     */
    internal fun handleReset() {
        handleLoader(true)

        viewLifeCycleScope.launch(localIOScope) {
            val serialNumber = cameraDataModel?.deviceSerial.orEmpty()
            val response: Int =
                viewModel.restartDevice(serialNumber, 3)

            // Main thread
            withContext(localMainScope) {
                handleResetAction(response)
            }
        }
    }

    /**
     * Asks the view model to format with 0 as the second argument and passes the Boolean result to
     * postFormat on the main scope.
     */
    internal fun handleFormat() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val serialNumber = cameraDataModel?.deviceSerial.orEmpty()
            val response: Boolean =
                viewModel.formatSDCard(serialNumber, 0)

            // Main thread
            withContext(localMainScope) {
                postFormat(response)
            }
        }
    }

    /**
     * English labels for the click log only; the row subtitle comes from updateQualityText.
     */
    private fun getQualityType(quality: Int): String {
        return when (quality) {
            0 -> "Auto (set automatically)"
            1 -> "Low (SD)"
            2 -> "Medium (HD)"
            3 -> "High (FHD)"
            else -> "quality"
        }
    }

    /**
     * Logs the choice, then posts it into qualityLiveData inside the internet callback; the
     * observer in observeViewModel updates the subtitle.
     */
    private fun handleQualityType(newQuality: Int) {
        val qualityPlan = getQualityType(newQuality)
        ClickTracker.logClick(200, qualityPlan, "Video Quality", cameraDataModel?.deviceSerial)

        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            viewModel.qualityLiveData.postValue(newQuality)
        }
    }

    /**
     * The Boolean result of setFlipMode is handled by handleFlipModeAction on the main scope.
     */
    private fun handleFlipMode() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val isFlipSuccess: Boolean =
                viewModel.setFlipMode(cameraDataModel)

            // Main thread
            withContext(localMainScope) {
                handleFlipModeAction(isFlipSuccess)
            }
        }
    }

    /**
     * The group is read before the callback; the coroutine launches on localIOScope and then
     * switches straight to localMainScope for handleModeAction.
     */
    private fun handleMode(isPowerOn: Boolean) {
        val group = VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType.orEmpty())
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            viewLifeCycleScope.launch(localIOScope) {
                // Main thread
                withContext(localMainScope) {
                    handleModeAction(group, isPowerOn)
                }
            }
        }
    }


    /**
     * Sends the current lightType for this camera; cameraNum defaults to 1 and the loader is
     * hidden once the call returns.
     */
    private fun enableNightMode() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val serialNumber = cameraDataModel?.deviceSerial.orEmpty()
            val camNum = cameraDataModel?.cameraNum ?: 1
            viewModel.enableNightMode(
                serialNumber,
                camNum,
                lightType, deviceData.isProDevice
            )
            // Main thread
            withContext(localMainScope) {
                handleLoader(false)
            }
        }
    }

    /**
     * The delete option in the details sheet logs an event and calls deleteDevice.
     */
    private fun showCameraDetails() {
        val cameraDetailDialog = CameraDetailDialog()
        cameraDetailDialog.deleteOptionListener = {
            AnalyticsTracker.trackUserEvent(
                "deleteDevice",
                "deleteOptionBottomsheet",
                screenName = cameraDataModel?.deviceSerial
            )
            deleteDevice()
        }
        val bundle = Bundle()
        bundle.putChar("SD_TYPE", sdType)
        bundle.putParcelable("CAMERA_DATA", cameraDataModel)
        cameraDetailDialog.arguments = bundle
        safeChildFragmentManager()?.let { cameraDetailDialog.show(it, cameraDetailDialog.tag) }
    }

    /**
     * Same call as handleReset with 1 as the type; the loader is hidden once restartDevice
     * returns, whatever value it gives.
     */
    internal fun handleRestart() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val serialNumber = cameraDataModel?.deviceSerial.orEmpty()
            val response: Int =
                viewModel.restartDevice(serialNumber, 1)
            // Main thread
            withContext(localMainScope) {
                handleLoader(false)
            }
        }
    }

    /**
     * Builds QualityModel from the current quality (0 when unset), serial, camera number (0 when
     * unset) and subscription state, and sends the chosen value to handleQualityType.
     */
    private fun normalQualityDialog() {
        val qualityDialog = QualityLightDialogFragment()
        val bundle = Bundle()

        val qualityModel = QualityModel()
        qualityModel.qualityType = viewModel.qualityLiveData.value ?: 0
        qualityModel.serialNum = cameraDataModel?.deviceSerial.orEmpty()
        qualityModel.cameraNum = cameraDataModel?.cameraNum ?: 0
        qualityModel.isSubscribed = cameraDataModel?.isSubscribed == true

        bundle.putSerializable("QUALITY_MODEL", qualityModel)
        qualityDialog.arguments = bundle
        qualityDialog.mOptionListener = object : QualityLightDialogFragment.OptionListener {
            override fun onQualityChanged(quality: Int) = handleQualityType(quality)
        }
        safeChildFragmentManager()?.let { qualityDialog.show(it, qualityDialog.tag) }
    }

    /**
     * Firmware, IP and MAC come from cameraInfo, any of which may be null; the dialog's chosen
     * WifiInfoModel is passed to updateWifi.
     */
    private fun showWifiDialog() {
        val wifiDialog = WifiUpdateDialog()
        wifiDialog.setListener { wifiInfo: WifiInfoModel -> updateWifi(wifiInfo) }
        val bundle = Bundle()
        val wifiInfoModel = WifiInfoModel(cameraInfo?.firmwareVersion, cameraInfo?.ipAddress, cameraInfo?.macAddress)
        bundle.putSerializable("WIFI_INFO", wifiInfoModel)
        wifiDialog.arguments = bundle
        safeChildFragmentManager()?.let { wifiDialog.show(it, wifiDialog.tag) }
    }

    private fun updateWifi(wifiInfoModel: WifiInfoModel) {
    }

    /**
     * The open event is logged before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.logPageEvent("pageOpen", "deviceTab")
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reposts elevation from the saved scroll offset so the header matches the content when
        // the tab comes back.
        EventBus.post("ELEVATION", BusEvent(scrollYPos > 5, 1))
        // Restart availability can change while the tab is hidden, so the rows are re-evaluated on
        // resume.
        if (cameraDataModel?.deviceSerial != null) setRestartStatus()
    }

    /**
     * Both rows use the same isRestartable check for this serial.
     */
    private fun setRestartStatus() {
        mBinding?.siDRestart?.isEnabled = viewModel.isRestartable(cameraDataModel?.deviceSerial.orEmpty())
        mBinding?.siDReset?.isEnabled = viewModel.isRestartable(cameraDataModel?.deviceSerial.orEmpty())
        resetRestartDisable = true
    }

    private fun startTask() {
        val timer = Timer()
        // java.util.Timer runs StartTaskTimerTask on its own thread, first after 4 seconds and
        // then every 6 seconds.
        timer.schedule(StartTaskTimerTask(this), 4000L, 6000L)
        this.timer = timer
    }

    /**
     * Calling this with no timer does nothing.
     */
    private fun stopTask() {
        timer?.cancel()
        timer = null
    }

    /**
     * A successful format shows the formatting state and starts polling; a snackbar reports
     * success or failure either way.
     */
    private fun postFormat(isFormatSuccess: Boolean) {
        handleLoader(false)
        if (isFormatSuccess) {
            handleSDMedia('3')
            startTask()
        }
        activity?.showCustomSnackBar(
            isFormatSuccess,
            R.string.format_sd_success,
            R.string.format_sd_error
        )
    }


    override fun onStop() {
        super.onStop()
        // Polling stops when the fragment stops.
        stopTask()
    }

    override fun onDestroyView() {
        // Set to Init before the binding is dropped so a stored Success is not replayed into
        // handleUpdateName on the next view.
        viewModel.updateCamLiveData.postValue(DataState.Init)
        mBinding = null
        super.onDestroyView()
    }

    /**
     * Shown whenever an action is blocked because a restart is in progress.
     */
    private fun showRestartMessage() {
        val customSnackBarModel =
            CustomSnackBarModel().apply {
                this.drawable = R.drawable.ic_error
                this.spannableString = SpannableString(getString(R.string.restart_in_progress))
                this.snackBarType = 3
            }
        activity?.let {
            CustomSnackBar.showSnackBar(
                it,
                customSnackBarModel,
                0
            )
        }
    }

    /**
     * Only the header (rename) and footer (details) ids are handled.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_d_header -> {
                showCameraNameDialog()
            }

            R.id.cl_d_footer -> {
                showCameraDetails()
            }
        }
    }

    /**
     * The dialog gets the current name and serial; a confirmed name is logged and sent through
     * updateDeviceName.
     */
    private fun showCameraNameDialog() {
        val cameraNameDialog = UpdateCameraNameDialog()
        val bundle = Bundle()
        bundle.putString("CAMERA_NAME", cameraDataModel?.deviceName.orEmpty())
        bundle.putString(
            "CAMERA_SERIAL_NUMBER",
            cameraDataModel?.deviceSerial.orEmpty()
        )
        cameraNameDialog.arguments = bundle
        cameraNameDialog.listener = { updateName: String ->
            AnalyticsTracker.trackUserEvent(
                "updateCamName",
                "device",
                label = updateName,
                screenName = cameraDataModel?.deviceSerial
            )
            updateDeviceName(updateName)
        }
        safeChildFragmentManager()?.let { cameraNameDialog.show(it, cameraNameDialog.tag) }
    }

    /**
     * Name and cover are shown from local data at once; fuller device info is fetched on
     * localIOScope and applied on the main scope only when not null.
     */
    private fun handleCamera() {
        mBinding?.tvDCameraName?.text = cameraDataModel?.deviceName
        deviceData?.let { getCameraCover(it) }

        val serialNumber = cameraDataModel?.deviceSerial.orEmpty()
        viewLifeCycleScope.launch(localIOScope) {
            val data = viewModel.getSelectedDeviceInfo(serialNumber)
            data?.let {
                withContext(localMainScope) { handleCameraAction(it) }
            }
        }
    }

    private fun handleUpdateName(updateName: String) {
        // The old name is read before it is overwritten so the suggestion list can replace it.
        val deviceName = cameraDataModel?.deviceName.orEmpty()
        cameraDataModel?.deviceName = updateName
        // Publishes the new name to other observers and renames today's videos for this serial.
        viewModel.cameraNameUpdateLiveData.postValue(updateName)
        videosViewModel.updateTodayVideoCameraName(cameraDataModel?.deviceSerial, cameraDataModel?.deviceName)
        mBinding?.tvDCameraName?.text = cameraDataModel?.deviceName

        val cameraList = viewModel.cameraListLiveData.value
        // The list entry is changed in place without posting the list again.
        cameraList?.find { it.deviceSerial == cameraDataModel?.deviceSerial }
            ?.deviceName = updateName

        viewLifeCycleScope.launch(localIOScope) {
            val suggestions = appViewModel.getNameSuggestion()

            // Example: suggestions ["Door", "Hall"], old name "Hall", new "Garage" gives ["Door",
            // "Garage"]; an old name not in the list appends the new one.
            val index = suggestions.indexOf(deviceName)
            if (index >= 0 && index < suggestions.size) suggestions[index] = updateName
            else suggestions.add(updateName)

            appViewModel.setNameSuggestion(suggestions)
        }
    }

    /**
     * The name is changed through VendorManager first; only a status of exactly true goes on to
     * the backend update, and false or null just hides the loader.
     */
    private fun updateDeviceName(updateName: String) {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val cameraData: CameraDataModel? = cameraDataModel
            cameraData?.deviceSerial?.let { serial ->

                val status = VendorManager.updateDeviceName(DeviceType.EZVIZ, serial, updateName)
                if (status == true) updateCamNaMiddleWare(updateName)
                else withContext(localMainScope) { handleLoader(false) }
            }
        }
    }

    private fun updateCamNaMiddleWare(updateName: String) {
        // Stored before the request so the updateCamLiveData Success branch can apply it.
        camName = updateName
        viewLifeCycleScope.launch(localIOScope) {
            // getAuthToken also fills accountId, so it must run before accountId is passed below.
            val token = getAuthToken()
            viewModel.updateCamName(
                token,
                cameraDataModel?.deviceSerial.orEmpty(),
                accountId,
                updateName
            )
        }
    }

    /**
     * Non-ACTIVE_DEFENCE cameras send an on/off light update, where lightType 4 gives true and 0
     * gives false; ACTIVE_DEFENCE cameras send the full mode through enableNightMode.
     */
    private fun updateInfraLightStatus() {
        val group = VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType.orEmpty())
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            // updateStatusLight wraps its own internetCallback, so this path passes through the
            // check twice.
            if (group != DeviceGroup.ACTIVE_DEFENCE) updateStatusLight(lightType != 0, false)
            else enableNightMode()
        }
    }

}
