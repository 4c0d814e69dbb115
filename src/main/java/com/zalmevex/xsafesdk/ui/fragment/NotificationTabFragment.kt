/*
 * Drives a camera's notification settings tab. onVendorInit wires the switches, item rows and
 * schedule list, and every resume re-reads the device config after a short delay. The privacy or
 * sleep flags in that config decide whether the camera-offline, alarm-notification and
 * event-detection controls are enabled. Subscribed devices then go on to load the schedule list;
 * unsubscribed ones have alarm notification turned off. Each toggle first checks whether the
 * device is restarting and, if so, reverts the switch and shows a snackbar; otherwise it calls a
 * CameraViewModel method on localIOScope and applies the result on localMainScope.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.analytics.AnalyticsTracker
import app.events.ConsumableEvent
import app.events.EventBus
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTabNotificationBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import com.zalmevex.xsafesdk.ui.adapter.NotificationStyleAdapter
import com.zalmevex.xsafesdk.ui.dialog.EventDetectionDialog
import com.zalmevex.xsafesdk.ui.dialog.NotificationScheduleDialog
import com.zalmevex.xsafesdk.ui.dialog.NotificationStyleDialog
import com.zalmevex.xsafesdk.utils.ItemDecoration
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NotificationTabFragment :
    Hilt_NotificationTabFragment() {
    /**
     * Last vertical scroll offset, reused in onResume so the header elevation is restored on
     * return: an offset of 0 posts false, 120 posts true.
     */
    private var scrollYPos: Int = 0
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access uses safe
     * calls; results that arrive after the view is gone become no-ops.
     */
    internal var mBinding: FragmentTabNotificationBinding? = null

    /**
     * Data model containing camera details.
     */
    var cameraDataModel: CameraDataModel? = null
    /**
     * Shared ViewModel for camera state and schedule management.
     */
    val viewModel: CameraViewModel by activityViewModels()
    internal var scheduleAdapter: NotificationStyleAdapter? = null
    /**
     * Source list for the adapter and for setSchedule, so an adapter position indexes straight
     * into it; getSchedule replaces the whole reference rather than editing it.
     */
    private var notificationStyleModelList = arrayListOf<NotificationScheduleModel>()
    /**
     * Last confirmed camera-offline notification state; updateNotificationUi puts it on the camera
     * switch only while the device is usable.
     */
    var isOfflineNotify: Boolean = false
    /**
     * Event detection kind: 1 means person detection, and any other value is treated as motion
     * detection.
     */
    private var eventType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageLoad("pageOpen", "notificationsTab")
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTabNotificationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy; later binding calls are then
        // skipped by the null-safe access.
        mBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "notificationsTab")
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The status reload runs on every resume, not only on first creation, so changes made
        // elsewhere show up when the user returns.
        onResumeFragment()
        // Update the elevation of main fragment
        EventBus.post(
            "ELEVATION",
            ConsumableEvent(scrollYPos > 5, 1)
        )
    }

    override fun onVendorInit() {
        // Views are wired here rather than in onCreateView, so listeners and the recycler view
        // stay unset until this callback runs.
        initView()
    }

    private val scrollListener = NestedScrollView.OnScrollChangeListener{ _ , _ ,
                                                                          scrollY, _ , _ ->
        // Capture current scroll Y position from the nested scroll view.
        scrollYPos = scrollY
        // Enable or disable the header elevation based on scroll offset.
        EventBus.post(
            "ELEVATION",
            ConsumableEvent(scrollY > 5, 1)
        )
    }

    private fun initView() {
        AnalyticsTracker.screenName = "notifications"
        // Camera data comes from the CAMERA_DATA argument; a missing or wrongly typed value leaves
        // cameraDataModel null, and every serial lookup then falls back to an empty string.
        this.cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        mBinding?.swCamera?.checkedChangedListener = checkChangedListener
        mBinding?.swNotification?.checkedChangedListener = checkChangedListener
        mBinding?.swNtfSchedule?.checkedChangedListener = checkChangedListener
        mBinding?.siNtfStyle?.onItemClicked = onItemClicked
        mBinding?.siEventDetection?.onItemClicked = onItemClicked
        mBinding?.nsvNotification?.setOnScrollChangeListener(scrollListener)
        // Passing null with position -1 makes showNotificationScheduleDialog build a default entry
        // from 10:00 AM to 6:00 PM.
        mBinding?.btnSchedule?.setOnClickListener { showNotificationScheduleDialog(null,-1) }
        initRecyclerView()
        observeViewModel()
    }

    private fun onResumeFragment() {
        // Show loading indicator while fetching device status.
        handleLoader(true)
        lifecycleScope.launch() {
            // The loader is shown before this pause, and because the work runs in lifecycleScope
            // it is cancelled if the fragment is destroyed first.
            delay(100)
            fetchDeviceStatus()
        }
    }

    /**
     * Update notification styles, functionality
     * and event detection UI based on device state
     */
    fun updateNotificationUi() {
        // For 360 cameras, functionality is enabled only when privacy mode is off.
        // For other devices, functionality is enabled when sleep mode is off.
        val isOn = if (VendorManager.mapDeviceGroup(cameraDataModel?.deviceType.orEmpty()) == DeviceGroup.CAM_360)
            cameraDataModel?.isPrivacyOn == false else cameraDataModel?.isSleepOn == false
        // A null cameraDataModel yields false above, since null is not equal to false, so every
        // control ends up disabled.
        if (isOn) {
            // When the device is usable, the notification switch reflects isDefence and the camera
            // switch reflects isOfflineNotify; otherwise both show off and isOfflineNotify is left
            // unchanged.
            mBinding?.setNotificationOn(cameraDataModel?.isDefence)
            mBinding?.setCameraOn(isOfflineNotify)
        } else {
            mBinding?.setCameraOn(false)
            mBinding?.setNotificationOn(false)
        }
        // Enable event detection options only if functionality is available.
        mBinding?.siEventDetection?.showArrow = isOn
        mBinding?.siEventDetection?.isEnabled = isOn
        // Enable or disable controls related to camera and notifications.
        mBinding?.swNotification?.isEnabled = isOn
        mBinding?.swCamera?.isEnabled = isOn
        // These handlers show the restart message while the device is restarting, and otherwise
        // the privacy or sleep snackbar.
        mBinding?.siEventDetection?.listenerOn = privSleepListener
        mBinding?.swNotification?.listenerOn = privSleepListenerSw
        mBinding?.swCamera?.listenerOn = privSleepListenerSw
        // The schedule container is hidden on every refresh, whatever the value of isOn.
        mBinding?.clSchedule?.visibility = View.GONE
    }

    /**
     * Same logic as privSleepListener, but with no View parameter, matching the listenerOn type of
     * the switches.
     */
    private val privSleepListenerSw = {
        if (isRestarting()) showRestartMessage()
        else handlePriSleep()
    }

    private val privSleepListener: (View) -> Unit = {
        if (isRestarting()) showRestartMessage()
        else handlePriSleep()
    }

    /**
     * Handle click events for style picker and event detection.
     */
    private val onItemClicked: (View?) -> Unit = {
        when (it?.id) {
            // The style dialog opens without the restart check that event detection applies.
            R.id.si_ntf_style -> showNotificationStyleDialog()
            R.id.si_event_detection -> {
                if (isRestarting()) showRestartMessage()
                else showEventDetectionDialog()
            }
        }
    }

    // Handle SwitchLayout button state changes
    private val checkChangedListener: (View?, Boolean) -> Unit = checked@{ button, isChecked ->
        if (button == null) return@checked
        when (button.id) {
            R.id.sw_camera -> {
                if (isRestarting()) {
                    showRestartMessage()
                    // Writing !isChecked restores the state the switch had before the tap, so the
                    // UI never shows a change that was not sent.
                    mBinding?.swCamera?.isChecked = !isChecked
                }else handleOfflineNotify(isChecked)
            }
            R.id.sw_notification -> {
                if (isRestarting()) {
                    showRestartMessage()
                    mBinding?.swNotification?.isChecked = !isChecked
                }else setAlarmNotification(isChecked)
            }
            R.id.sw_ntf_schedule -> {
                if (isRestarting()) {
                    showRestartMessage()
                    mBinding?.swNtfSchedule?.isChecked = !isChecked
                }else {
                    // The schedule flag updates the UI at once; updateTheScheduleStatus then sends
                    // the current list with that flag.
                    mBinding?.setScheduleOn(isChecked)
                    updateTheScheduleStatus(isChecked)
                }
            }
        }
    }

    /**
     * Observe event detection updates from the ViewModel.
     */
    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so observation stops with the view; null and -1 are ignored
        // and leave eventType unchanged.
        viewModel.eventDetection.observe(viewLifecycleOwner) { detection ->
            if (detection != null && detection != -1) {
                eventType = detection
                updateEventDetection()
            }
        }
    }

    private fun handlePriSleep() {
        viewLifeCycleScope.launch(localMainScope) {
            // Privacy takes precedence when both flags are set; the chosen word fills the
            // sleep_privacy_enab format string.
            var message = if(cameraDataModel?.isPrivacyOn == true) "Privacy" else "Sleep"
            message = getString(R.string.sleep_privacy_enab, message)
            activity?.let {
                CustomSnackBar.showPriSleep(it, message)
            }
        }
    }

    fun handleOfflineStatus(isSuccess: Boolean, on: Boolean) {
        // On failure the requested value is inverted so the switch falls back to its prior state:
        // requesting true and failing shows false.
        val on = if(isSuccess) on else !on
        mBinding?.setCameraOn(on)
        isOfflineNotify = on
    }

    fun handleAddVisibility(isShow:Boolean){
        mBinding?.btnSchedule?.isVisible = isShow
    }

    private fun updateEventDetection() {
        // Only 1 counts as person detection. Any other value shows the motion title.
        val data = if (eventType == 1) R.string.person_intro_title else R.string.motion_detection
        mBinding?.siEventDetection?.subTitle = getString(data)
    }

    /**
     * Init recycler view for scheduler
     */
    private fun initRecyclerView() {
        // The adapter starts empty and is filled by getSchedule or by dialogListener; its click
        // lambda passes a position that indexes notificationStyleModelList.
        scheduleAdapter = NotificationStyleAdapter(arrayListOf()) { pos -> recyclerItemClickPos(pos) }
        mBinding?.rvSchedule?.run {
            this@NotificationTabFragment.context?.let {
                layoutManager = LinearLayoutManager(it)
                setAdapter(scheduleAdapter)
                // The divider is added only when a context is attached and the drawable resolves.
                ContextCompat.getDrawable(it, R.drawable.ic_space_divider)?.apply {
                    addItemDecoration(ItemDecoration(this, false, false, 0))
                }
            }
        }
    }

    private fun recyclerItemClickPos(pos: Int) {
        // pos must be a valid index; dialogListener and getSchedule keep this list and the adapter
        // in step.
        showNotificationScheduleDialog(notificationStyleModelList[pos],pos)
    }

    /**
     * Display dialog for selecting notification styles.
     */
    private fun showNotificationStyleDialog() {
        safeChildFragmentManager()?.let {
            val fragment = NotificationStyleDialog()
            fragment.show(it, "style")
        }
    }

    private fun showNotificationScheduleDialog(notificationStyleModel: NotificationScheduleModel?,position : Int) {
        val fragment = NotificationScheduleDialog()
        var model = notificationStyleModel
        if (model == null) {
            model = NotificationScheduleModel()
            // set start time
            model.startTime = NotificationScheduleModel.NotificationTime().apply {
                hour = 10
                minute = 0
                isAm = true
            }
            // set end time
            model.endTime = NotificationScheduleModel.NotificationTime().apply {
                hour = 6
                minute = 0
                isAm = false
            }
            model.enabledDays
        }
        // dialogListener's onUpdated and onDeleted use the position they receive as an index into
        // notificationStyleModelList, while onCreated always appends.
        fragment.position = position
        fragment.listener = dialogListener
        val args = Bundle()
        args.putSerializable("NOTIFICATION_MODEL", model)
        fragment.arguments = args
        // With no child fragment manager available, the dialog is built but never shown.
        safeChildFragmentManager()?.let {
            fragment.show(it, fragment.tag)
        }
    }


    private fun showEventDetectionDialog() {
        val fragment = EventDetectionDialog()
        fragment.eventType = eventType
        val args = Bundle()
        // Device details are looked up by serial; a missing entry passes a null CAMERA_TYPE.
        val data = viewModel.deviceDataMap[cameraDataModel?.deviceSerial]
        args.putString("CAMERA_TYPE", data?.ezvizDeviceType)
        fragment.arguments = args
        fragment.optionListener = (object: EventDetectionDialog.OptionListener{
            override fun onEventChanged(v: Int) {
                // eventType is updated locally first so that both the subtitle and
                // handleHumanDetection use the new value.
                eventType = v;
                // Track user event action
                val label = if(v == 1) "personDetection" else "motionDetection"
                val deviceId = cameraDataModel?.deviceSerial.orEmpty()
                AnalyticsTracker.trackUserEvent(
                    name = "eventDetection",
                    action = "getNotificationFor",
                    label = label,
                    section = deviceId
                )
                updateEventDetection()
                handleHumanDetection()
            }
            override fun onClosed() {
            }
        })
        safeChildFragmentManager()?.let { fragment.show(it, fragment.tag)
        }
    }

    private val dialogListener = object : NotificationScheduleDialog.DialogListener {

        override fun onCreated(model: NotificationScheduleModel?, position: Int) {
            model?.let {
                notificationStyleModelList.add(it)
            }
            scheduleAdapter?.notificationList = notificationStyleModelList
            // Entries are appended, so the inserted index is size - 1: a third entry lands at
            // index 2.
            scheduleAdapter?.notifyItemInserted(notificationStyleModelList.size - 1)
            // The add button stays visible only while there are fewer than 4 entries, so adding
            // the fourth hides it.
            handleAddVisibility(notificationStyleModelList.size < 4)
            // Every create, update or delete sends the whole list with the schedule on, the
            // default of handleAPI.
            handleAPI()
        }
        override fun onUpdated(model: NotificationScheduleModel?, position: Int) {
            model?.let {
                // Replaces the entry in place, so the position must already exist in the list.
                val  pos = notificationStyleModelList.set(position, it)
            }
            scheduleAdapter?.notificationList = notificationStyleModelList
            scheduleAdapter?.notifyItemChanged(position)
            handleAPI()
        }

        override fun onDeleted(position: Int) {
            notificationStyleModelList.removeAt(position)
            scheduleAdapter?.notificationList = notificationStyleModelList
            scheduleAdapter?.notifyItemRemoved(position)
            // After a delete the count is at most 3, below the cap, so the button is always shown
            // again.
            handleAddVisibility(true)
            handleAPI()
        }
        override fun onClosed() {
        }
    }

    /**
     * Fetch device status information from the API.
     */
    private fun fetchDeviceStatus() = with(viewModel) {
        // updateUI touches views, so the config result is applied through localMainScope.
        getDeviceConfig(cameraDataModel?.deviceSerial.orEmpty(), false) {
            viewLifeCycleScope.launch(localMainScope) {
                updateUI(it)
            }
        }
    }




    fun updateUI(info: CameraOption) {
        // The flags are stored before updateNotificationUi runs, because it reads them from
        // cameraDataModel.
        cameraDataModel?.isPrivacyOn = info.isPrivacyModeOn
        cameraDataModel?.isSleepOn = info.isSleepModeOn
        updateNotificationUi()
        // On the subscribed path the loader stays shown and fetchStatus continues the loading.
        if (cameraDataModel?.isSubscribed == true) {
            fetchStatus()
        } else {
            handleLoader(false)
            handleUnSubStatus()
        }
    }

    /**
     * True when the view model reports the serial as not restartable; with no camera data the
     * empty serial is checked.
     */
    private fun isRestarting() = !viewModel.isRestartable(cameraDataModel?.deviceSerial.orEmpty())

    private fun handleUnSubStatus() {
        // An off request is sent only if defence is currently on.
        if (cameraDataModel?.isDefence == true) setAlarmNotification(false)
        // This path runs only when isSubscribed is not true, so the switch always ends up disabled
        // here.
        mBinding?.swNotification?.isEnabled = cameraDataModel?.isSubscribed == true
        // Replaces the privSleepListenerSw set by updateNotificationUi, so taps show the renew
        // message instead.
        mBinding?.swNotification?.listenerOn = {
            activity?.let {
                CustomSnackBar.showRenew(it, null)
            }
        }
    }

    private fun handleHumanDetection(){
        // newIsHuman is true only for eventType 1. Its value is what the person flag shows on
        // success and negated on failure.
        val newIsHuman = eventType == 1
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            // The camera number defaults to 1 when the model has none.
            val isHuman = viewModel.setHumanDetection(cameraDataModel?.deviceSerial.orEmpty(), cameraDataModel?.cameraNum ?: 1, eventType)
            withContext(localMainScope) {
                handleLoader(false)
                handleStatus(isHuman, newIsHuman)
            }
        }
    }

    fun handleStatus(isSuccess: Boolean, on: Boolean) {
        viewLifeCycleScope.launch(localMainScope) {
            // For example, eventType 2 gives on = false; if the request fails, the person flag
            // shows true.
            mBinding?.setPersonOn(if(isSuccess) on else !on)
        }
    }

    /**
     * The schedule flag is set to the passed value once the request finishes, whatever the call
     * returned.
     */
    private fun handleAPI(isScheduleOn: Boolean = true){
        handleLoader(true)
        lifecycleScope.launch(localIOScope) {
            viewModel.setSchedule(cameraDataModel?.deviceSerial.orEmpty(), notificationStyleModelList, isScheduleOn)
            withContext(localMainScope){
                handleLoader(false)
                mBinding?.setScheduleOn(isScheduleOn)
            }
        }
    }
    private fun getSchedule() {
        handleLoader(true)
        lifecycleScope.launch(localIOScope) {
            val data = viewModel.getSchedule(cameraDataModel?.deviceSerial.orEmpty())
            val list = data.first
            // The reference is replaced on the IO scope, and the adapter receives the same list,
            // so positions in both match.
            notificationStyleModelList = list
            val isSuccess = data.second
            withContext(localMainScope){
                scheduleAdapter?.notificationList = list
                scheduleAdapter?.notifyDataSetChanged()
                // The load's success flag is also used as the schedule-on state, which resends the
                // list through handleAPI.
                updateTheScheduleStatus(isSuccess)
            }
        }
    }

    private fun updateTheScheduleStatus(success:Boolean){
        handleAPI(success)
        // The add button shows only when loading succeeded and there are no entries; in every
        // other case it is hidden, overriding handleAddVisibility.
        val visible = if(success && scheduleAdapter?.notificationList?.isEmpty() == true) View.VISIBLE else View.GONE
        mBinding?.btnSchedule?.visibility = visible
    }
    /**
     * Handle internet check
     */
    private fun fetchStatus() {
        internetDialog?.run {
            internetCallback {
                // When isActive is false the callback returns early and nothing is requested.
                if (!isActive) return@internetCallback
                handleLoader(true)
                viewLifeCycleScope.launch(localIOScope) {
                    withContext(localMainScope) {
                        // refreshStatus and getSchedule run on the main scope; getSchedule then
                        // does its own IO work.
                        refreshStatus()
                        getSchedule()
                    }
                }
            }
        }
    }

    private fun handleOfflineNotify(isOn: Boolean) {
        // Trigger analytics event for camera status change
        val onOffState =  if (isOn) getString(R.string.on) else  getString(R.string.off)
        AnalyticsTracker.trackUserEvent(
            name = "cameraGoesOffline",
            action = "getNotificationFor",
            label = onOffState,
            section = cameraDataModel?.deviceSerial
        )
        
        handleLoader(true)
        internetDialog?.run {
            internetCallback {
                if (!isActive) return@internetCallback
                viewLifeCycleScope.launch(localIOScope) {
                    val isSuccess = viewModel.setCamStatus(cameraDataModel?.deviceSerial.orEmpty(), isOn)
                    withContext(localMainScope) {
                        handleLoader(false)
                        // handleOfflineStatus also stores the shown value in isOfflineNotify for
                        // later UI refreshes.
                        handleOfflineStatus(isSuccess, isOn)
                    }
                }
            }
        }
    }

    private fun showRestartMessage() {
        val model = CustomSnackBarModel()
        model.drawable = R.drawable.ic_error
        model.spannableString = SpannableString(getString(R.string.restart_in_progress))
        model.snackBarType = 3
        activity?.let {
            CustomSnackBar.showSnackBar(it, model, 0)
        }
    }

    private fun setAlarmNotification(isOn: Boolean) {
        // Trigger analytics event for notification toggle
        val onOffState =  if (isOn) "On" else  "Off"
        AnalyticsTracker.trackUserEvent(
            name = "getNotifications",
            action = "notifications",
            label = onOffState,
            section = cameraDataModel?.deviceSerial,
            category = "card_arrow"
        )
        
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            val isSuccess = viewModel.setAlarmNotification(cameraDataModel?.deviceSerial.orEmpty(), isOn)
            withContext(localMainScope) {
                handleLoader(false)
                // On failure the requested state is inverted: turning on and failing gives false.
                // Both the binding flag and the switch are set so the toggle visibly reverts.
                val status = if(isSuccess) isOn else !isOn
                mBinding?.setNotificationOn(status)
                mBinding?.swNotification?.isChecked = status
            }
        }
    }
}
