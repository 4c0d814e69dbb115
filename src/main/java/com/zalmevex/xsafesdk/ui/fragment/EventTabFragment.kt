/*
 * Shows and edits one camera's motion-event settings: the detection zone, motion sensitivity,
 * alarm sound and the recording switches. initView runs once per view lifetime because it returns
 * early while cameraDataModel is set and onDestroyView clears it. It reads the camera from the
 * "CAMERA_DATA" argument, wires the listeners and observers, and fetches status when the camera is
 * on. Observers on the activity-scoped CameraViewModel fill in subtitles and switch states. Item
 * clicks are refused while the camera is restarting; otherwise they open dialogs, and the zone
 * item may first show a coach mark and always fetches a snapshot before its dialog.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ContentFrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.coachmarkview.AttachStateListener
import com.zalmevex.coachmarkview.GifCoachView
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.SensitivityData
import com.zalmevex.network.model.sdk.AreaData
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTabEventBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.dialog.MotionSensitivityDialog
import com.zalmevex.xsafesdk.ui.dialog.MotionSoundDialog
import com.zalmevex.xsafesdk.ui.dialog.MotionZoneDialog
import com.zalmevex.xsafesdk.utils.coverFolder
import com.zalmevex.xsafesdk.utils.getBitmap
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.saveToFileLocation
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.events.ConsumableEvent
import app.events.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EventTabFragment : Hilt_EventTabFragment() {

    /**
     * Scoped to the host activity, so the same CameraViewModel instance and its live data are
     * shared with other fragments that use activityViewModels in that activity.
     */
    internal val viewModel: CameraViewModel by activityViewModels()

    /**
     * Null until initView reads it from arguments. onDestroyView resets it, so the next
     * onResumeFragment calls initView again.
     */
    internal var cameraDataModel: CameraDataModel? = null
    private var snackBar: CustomSnackBar? = null
    internal var mBinding: FragmentTabEventBinding? = null
    /**
     * Zero-based level. updateSensitivity subtracts one from the server value, so "3" becomes 2,
     * and this value is handed to MotionSensitivityDialog.
     */
    private var sensitivityLevel = 0
    private var deviceData: DeviceData? = null
    /**
     * Default alarm sound mode, used when the camera model carries no alarmSoundMode.
     */
    private var motionSound = 2
    /**
     * Last vertical scroll offset, kept so onResume can re-post the matching elevation event.
     */
    private var scrollYPos = 0

    /**
     * Status checks run only from inside the internetDialog callback; while internetDialog is
     * null, nothing is fetched.
     */
    private fun getApiStatus() {
        internetDialog?.internetCallback {
            onApiStatusCallback()
        }
    }

    private fun onApiStatusCallback() {
        // Skips the fetch when the fragment is no longer active by the time the callback fires.
        if (!isActive) return
        // Sensitivity, SD recording status and motion data are fetched only while the camera is
        // switched on; the SD card state follows.
        viewLifeCycleScope.launch (localIOScope) { runApiStatusChecks() }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed together with the view.
     */
    private fun initObservable() {
        viewModel.motionSensitivity.observe(viewLifecycleOwner) { sensitivity ->
            sensitivity?.let { updateSensitivity(it) }
        }

        viewModel.motionAreaLiveData.observe(viewLifecycleOwner) { areaData ->
            areaData?.let { handleAreaDataResponse(it) }
        }

        // A record event value of 0 means recording on, the same mapping handleRecordEvent uses
        // when it sends 0 for checked and 2 for unchecked.
        viewModel.recordEvent.observe(viewLifecycleOwner) { recordEvent ->
            recordEvent?.let { mBinding?.recordEventOn = (it == 0) }
        }

        viewModel.switchStatusChanged.observe(viewLifecycleOwner) { status ->
            status?.let { handleValue(it) }
        }
    }

    /**
     * Loading and error states are ignored; only a Success with non-null data updates the zone
     * subtitle.
     */
    private fun handleAreaDataResponse(dataSet: DataState<AreaData?>) {
        if (dataSet is DataState.Success) {
            dataSet.data?.let { updateMotionZone(it) }
        }
    }

    /**
     * A null area list counts as empty. The same entire-screen or custom-zones text is used both
     * as the subtitle and as the analytics label.
     */
    private fun updateMotionZone(areaData: AreaData) {
        val list = areaData.area ?: arrayListOf()
        val isEntireScreen = viewModel.isEntireScreen(list)
        mBinding?.siDetectionZone?.subTitle = if(isEntireScreen) getString(R.string.entire_screen) else getString(R.string.custom_zones)
        AnalyticsTracker.trackUserEvent("detectionZone",
            "event", action = "card_arrow", category = cameraDataModel?.deviceSerial,
            label = if(isEntireScreen) getString(R.string.entire_screen) else getString(R.string.custom_zones))
    }

    /**
     * CAM_360 devices store the switch state in isPrivacyOn and all other groups in isSleepOn.
     * Without device data, an empty type string is mapped.
     */
    private fun handleValue(status: Boolean) {
        if (VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType ?: "") == DeviceGroup.CAM_360) {
            cameraDataModel?.isPrivacyOn = status
        } else {
            cameraDataModel?.isSleepOn = status
        }
    }

    /**
     * isOn is true only when the relevant flag is explicitly false; a null camera model gives
     * false. For unsubscribed cameras the items are left as handleSubscriptionStatus set them, and
     * only the state is returned.
     */
    internal fun updateUI(): Boolean {
        val isOn = if (VendorManager.mapDeviceGroup(deviceData?.ezvizDeviceType ?: "") == DeviceGroup.CAM_360) {
            cameraDataModel?.isPrivacyOn == false
        } else cameraDataModel?.isSleepOn == false
        if (cameraDataModel?.isSubscribed == false) return isOn
        mBinding?.siDetectionZone?.apply {
            showArrow = isOn
            isEnabled = isOn
        }
        mBinding?.siMotionSen?.apply {
            isEnabled = isOn
            showArrow = isOn
        }

        mBinding?.siMotionSound?.apply {
            isEnabled = isOn
            showArrow = isOn
        }
        return isOn
    }

    /**
     * A null subscription flag counts as unsubscribed. Then all three items are disabled and their
     * listenerOn shows the renew snackbar; subscribed cameras get the sleep/privacy notice
     * instead.
     */
    private fun handleSubscriptionStatus() {
        val isAvailableAnd = cameraDataModel?.isSubscribed ?: false
        mBinding?.siMotionSen?.isEnabled = isAvailableAnd
        mBinding?.siDetectionZone?.isEnabled = isAvailableAnd
        mBinding?.siMotionSound?.isEnabled = isAvailableAnd
        if (isAvailableAnd) {
            mBinding?.siDetectionZone?.listenerOn = listenerOn
            mBinding?.siMotionSound?.listenerOn = listenerOn
            mBinding?.siMotionSen?.listenerOn = listenerOn
        } else {
            mBinding?.siMotionSen?.listenerOn = unSubListener
            mBinding?.siDetectionZone?.listenerOn = unSubListener
            mBinding?.siMotionSound?.listenerOn = unSubListener
        }
    }

    private val unSubListener: (View) -> Unit = {
        activity?.run {
            CustomSnackBar.showRenew(this)
        }
    }

    /**
     * Launched on the main scope because SleepPrivacyNotice shows UI.
     */
    private val listenerOn: (View) -> Unit = {
        viewLifeCycleScope.launch (localMainScope){
            SleepPrivacyNotice(this@EventTabFragment).show()
        }
    }

    /**
     * All three setting items refuse to open while the camera is restarting and show the restart
     * snackbar instead.
     */
    private val itemClicked: (View) -> Unit = {
        when (it.id) {
            R.id.si_detection_zone -> {
                if (isRestarting()) showRestartMessage()
                else {
                    verifyDisplayCoachMark()
                }
            }
            R.id.si_motion_sound -> {
                if (isRestarting()) showRestartMessage()
                else showMotionSoundDialog()
            }
            R.id.si_motion_sen -> {
                if (isRestarting()) showRestartMessage()
                else showMotionSenDialog()
            }
        }
    }

    /**
     * Falls back to initView when the view was rebuilt or no switch status has been observed yet.
     * Otherwise it applies the stored status and refetches only when that status equals the zone
     * item's enabled flag.
     */
    private fun onResumeFragment() {
        val isOn = viewModel.switchStatusChanged.value
        if (cameraDataModel == null || isOn == null) {
            initView()
            return
        }
        handleValue(isOn)
        if (isOn == mBinding?.siDetectionZone?.isEnabled) {
            getApiStatus()
        }
    }

    /**
     * isRestartable returning false is treated as a restart in progress. A missing serial is
     * passed as an empty string.
     */
    private fun isRestarting(): Boolean {
        return viewModel.isRestartable(cameraDataModel?.deviceSerial ?: "").not()
    }

    /**
     * A non-empty stored status for "zone_screen" means the coach mark was already seen, so the
     * snapshot is fetched straight away. Otherwise a GifCoachView is added to the activity's
     * content frame and revealed as a circle from the top-left corner. If the view is not yet
     * attached, the reveal is handed to AttachStateListener.
     */
    private fun verifyDisplayCoachMark() {
        viewLifeCycleScope.launch {
            val context = activity ?: return@launch
            val isAlreadySeen = appViewModel.getCoachMarkStatus("zone_screen").isNotEmpty()
            if (isAlreadySeen) {
                fetchSnapShot()
                return@launch
            }

            val coachMark = GifCoachView(context)
            coachMark.setGifResource(R.raw.zoning)
            coachMark.setListener {
                // The zone coach mark is recorded as seen, then the snapshot is fetched and the
                // zone dialog opened.
                CoachMarkClosedListener(this@EventTabFragment).onClosed()
            }
            (context as AppCompatActivity).findViewById<ContentFrameLayout>(android.R.id.content)?.addView(coachMark)
            if (coachMark.isAttachedToWindow) {
                ViewAnimationUtils.createCircularReveal(
                    coachMark,
                    0, 0, 0f, coachMark.radius
                ).apply {
                    duration = coachMark.duration
                }.start()
            } else {
                coachMark.addOnAttachStateChangeListener(AttachStateListener(coachMark))
            }
        }
    }

    /**
     * The cover is fetched on the IO scope. A non-empty cover is decoded and saved to the camera's
     * cover folder; decode or save failures are only printed. The model keeps the cover, or the
     * folder path when the cover is empty, and the matching entry in cameraListLiveData also gets
     * the cover. After a 100 ms pause, the main scope hides the loader and opens the zone dialog.
     */
    internal suspend fun fetchSnapShot() {
        val context = context ?: return

        handleLoader(true)
        withContext(localIOScope) {
            val cover = viewModel.fetchCameraCover(cameraDataModel)
            val filePath = context.coverFolder(cameraDataModel?.deviceSerial)
            if (!cover.isNullOrEmpty()) {
                try {
                    val bitmap = getBitmap(context, cover)
                    bitmap?.run {
                        saveToFileLocation(filePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cameraDataModel?.deviceImageData = cover.ifEmpty { filePath }

            val modelList = viewModel.cameraListLiveData.value
            val model = modelList?.firstOrNull { it.deviceSerial == cameraDataModel?.deviceSerial }
            model?.deviceImageData = cover
            delay(100)

            withContext(localMainScope) {
                handleLoader(false)
                showMotionZone()
            }
        }
    }

    /**
     * The dialog receives the current level and the camera under "CAMERA_DATA". A chosen level
     * updates the subtitle through updateSenUI, and cancel changes nothing. Nothing is shown when
     * safeChildFragmentManager returns null.
     */
    private fun showMotionSenDialog() {
        val dialog = MotionSensitivityDialog()
        dialog.sensitivityLevel = sensitivityLevel
        dialog.arguments = Bundle().apply { this.putParcelable("CAMERA_DATA", cameraDataModel) }
        dialog.levelListener = (object : MotionSensitivityDialog.SensitivityListener {
            override fun onLevelChanged(level: Int) {
                updateSenUI(level)
            }

            override fun onCanceled() {// ignore
            }
        })
        safeChildFragmentManager()?.run {
            dialog.show(this, dialog.tag)
        }
    }

    /**
     * Analytics and the stored level are updated before the context check, so both happen even
     * when the fragment is detached; only the subtitle needs a context.
     */
    private fun updateSenUI(level: Int) {
        AnalyticsTracker.trackUserEvent("motionDetectionSenstivity",
            "event", label = getString(R.string.motion_detection_level,
                level.toString(), ),
            category = cameraDataModel?.deviceSerial ?: "")
        sensitivityLevel = level
        val context = context ?: return
        mBinding?.siMotionSen?.subTitle = viewModel.sensitivityText(level).asString(context)

    }

    /**
     * Same pattern as the sensitivity dialog. A new sound mode is stored first, so later dialogs
     * open with it, and the subtitle and analytics label both use the text from updateSound.
     */
    private fun showMotionSoundDialog() {
        val dialog = MotionSoundDialog()
        dialog.motionSound = motionSound
        dialog.arguments = Bundle().apply { this.putParcelable("CAMERA_DATA", cameraDataModel) }
        dialog.soundListener = (object : MotionSoundDialog.SoundListener {
            override fun onSoundChange(sound: Int) {
                motionSound = sound
                context?.let {
                    mBinding?.siMotionSound?.subTitle = viewModel.updateSound(sound).asString(it)
                    AnalyticsTracker.trackUserEvent("alarmSound",
                        "event", action = "card_arrow", label = viewModel.updateSound(sound).asString(it),
                        category = cameraDataModel?.deviceSerial)
                }
            }

            override fun onCanceled() {
                // ignore
            }
        })
        safeChildFragmentManager()?.run {
            dialog.show(this, dialog.tag)
        }
    }

    /**
     * Reached after fetchSnapShot, so the dialog opens once the cover image has been stored on the
     * camera model.
     */
    internal fun showMotionZone() {
        val dialog = MotionZoneDialog()
        dialog.arguments = Bundle().apply { this.putParcelable("CAMERA_DATA", cameraDataModel) }
        safeChildFragmentManager()?.run {
            dialog.show(this, dialog.tag)
        }
    }

    private fun updateMotionSound() {
        val context = context
        context?.run {
            mBinding?.siMotionSound?.subTitle = viewModel.updateSound(motionSound).asString(this)
        }
    }

    /**
     * The server value is a one-based string. Null leaves the UI unchanged, while non-numeric text
     * falls back to level 0.
     */
    private fun updateSensitivity(data: SensitivityData) {
        val value = data.value ?: return
        val sensitivity = value.toIntOrNull()?.minus(1) ?: 0
        updateSenUI(sensitivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentTabEventBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageLoad("pageOpen", "eventTab")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "eventTab")
        super.onStart()
    }

    /**
     * Any non-null isSwitchedOn overwrites both the privacy and sleep flags before the UI is
     * wired.
     */
    private fun initView(isSwitchedOn: Boolean? = null) {
        if (cameraDataModel != null) return

        appViewModel.init()
        AnalyticsTracker.screenName = "settings"
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        deviceData = viewModel.deviceDataMap[cameraDataModel?.deviceSerial]
        if(isSwitchedOn != null) {
            cameraDataModel?.isPrivacyOn = isSwitchedOn
            cameraDataModel?.isSleepOn = isSwitchedOn
        }

        mBinding?.motionOn = true
        mBinding?.camType = VendorManager.mapDeviceType(cameraDataModel?.deviceType ?: "")
        motionSound = cameraDataModel?.alarmSoundMode ?: 2
        handleSubscriptionStatus()
        updateMotionSound()
        mBinding?.swRecordMotion?.checkedChangedListener = checkChangedListener
        mBinding?.swRecordSound?.checkedChangedListener = checkChangedListener
        mBinding?.swRecordEvent?.checkedChangedListener = checkChangedListener
        // The renew snackbar appears only when at least one of the sleep or privacy flags is
        // explicitly false; if both are true or null, the tap is ignored.
        mBinding?.swRecordEvent?.listenerOn = setListenerOn@{
            if (cameraDataModel?.isSleepOn != false && cameraDataModel?.isPrivacyOn != false) return@setListenerOn
            snackBar = activity?.let {
                CustomSnackBar.showRenew(it, null)
            }
        }
        mBinding?.siDetectionZone?.onItemClicked = itemClicked
        mBinding?.siMotionSen?.onItemClicked = itemClicked
        mBinding?.siMotionSound?.onItemClicked = itemClicked
        mBinding?.nsvEvent?.setOnScrollChangeListener(scrollListener)
        initObservable()
        // fetching the data only If camera is ON by default
        if (cameraDataModel?.isSleepOn == false || cameraDataModel?.isPrivacyOn == false) {
            getApiStatus()
        } else updateUI()
    }

    private fun handleRecordEvent(checked: Boolean) {
        // Checked maps to mode 0 and unchecked to mode 2, matching the recordEvent observer's test
        // for 0.
        val eventMode = if (checked) 0 else 2
        internetDialog?.internetCallback {
            onInternetCheckRecordEvent(eventMode, checked)
        }
    }

    /**
     * The recording mode is written on the IO scope, followed by a fixed 3 s wait with the loader
     * shown. isActive is checked again after the wait because the fragment may have left the
     * screen.
     */
    private fun onInternetCheckRecordEvent(eventMode: Int, checked: Boolean) {
        if (!isActive) return
        handleLoader(true)
        viewLifeCycleScope.launch (localIOScope) {
            viewModel.setSDCardRecordingStatus(cameraDataModel?.deviceSerial, cameraDataModel?.cameraNum ?: 1, eventMode)
            delay(3000)

            if (!isActive) return@launch
            withContext(localMainScope) {
                handleLoader(false)
                mBinding?.recordEventOn = checked

                // The sound switch follows the event switch: turning events off also turns sound
                // off, and turning them on turns sound on.
                if (!checked && mBinding?.recordSoundOn == true) {
                    mBinding?.swRecordSound?.isChecked = false
                    mBinding?.recordSoundOn = false
                }
                if (checked && mBinding?.recordSoundOn == false) {
                    mBinding?.swRecordSound?.isChecked = true
                    mBinding?.recordSoundOn = true
                }
            }
        }
    }

    /**
     * Type 3 with the error icon. It is shown through the activity, so it does nothing when the
     * fragment is detached.
     */
    private fun showRestartMessage() {
        val restartModel = CustomSnackBarModel().apply {
            drawable = R.drawable.ic_error
            spannableString = SpannableString(getString((R.string.restart_in_progress)))
            snackBarType = 3
        }
        activity?.run {
            CustomSnackBar.showSnackBar(this, restartModel, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeFragment()
        // Re-posts the elevation from the stored scroll offset so the host matches this tab after
        // a resume.
        EventBus.post("ELEVATION", ConsumableEvent(scrollYPos > 5))
    }

    /**
     * Clearing cameraDataModel makes the next resume run initView against the new binding.
     */
    override fun onDestroyView() {
        snackBar?.dismiss()
        snackBar = null
        mBinding = null
        cameraDataModel = null
        super.onDestroyView()
    }

    /**
     * Elevation is requested once the content has scrolled more than 5 px.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        scrollYPos = scrollY
        EventBus.post("ELEVATION", ConsumableEvent( scrollY > 5))
    }

    /**
     * While a restart is in progress, each switch is flipped back to its previous state after the
     * restart message. Otherwise the motion and sound switches only update the binding, and the
     * event switch goes through handleRecordEvent.
     */
    private val checkChangedListener: (View?, Boolean) -> Unit = checked@{ view, isChecked ->
        if (view == null) return@checked
        when {
            view.id == R.id.sw_record_motion -> {
                if (isRestarting()){
                    showRestartMessage()
                    mBinding?.swRecordMotion?.isChecked = !isChecked
                } else mBinding?.motionRecordOn = isChecked
            }
            view.id == R.id.sw_record_sound -> {
                if (isRestarting()){
                    showRestartMessage()
                    mBinding?.swRecordSound?.isChecked = !isChecked
                } else mBinding?.recordSoundOn = isChecked
            }
            view.id == R.id.sw_record_event -> {
                if (isRestarting()){
                    showRestartMessage()
                    mBinding?.swRecordEvent?.isChecked = !isChecked
                } else handleRecordEvent(isChecked)
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Clears the motion area data in the shared view model each time this fragment stops.
        viewModel.resetMotionAreaLiveData()
    }
}
