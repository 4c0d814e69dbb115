/*
 * Runs the screen shown once a camera has been added: it plays the camera's live view through
 * VendorManager, offers name chips, and then either renames the camera or cancels the add. Setup
 * starts only in onVendorInit, which registers the LiveData observers, starts the player and loads
 * name suggestions. Camera data is read from cameraInfoLiveData of the activity-scoped
 * CameraAddViewModel, and insertDb writes that record to the database. Tapping Done renames the
 * device on the vendor side, stores custom names and then calls updateCamName; a Success on
 * updateCamLiveData closes the screen with a result. The close icon asks for confirmation, then
 * deletes the device from the vendor when it is initialized and navigates home.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.error.NetworkUtils
import logging.logError
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.AddDeviceRequestModel
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentObCameraAddedBinding
import com.zalmevex.xsafesdk.model.CameraNameDataModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.dialog.CancelGeneralProcessDialog
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
internal class CameraAddedFragment : Hilt_CameraAddedFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use in this class goes through
     * "binding?.", so a callback that arrives after the view is gone does nothing instead of
     * crashing.
     */
    private var binding: FragmentObCameraAddedBinding? = null
    /**
     * Scoped to the host activity, so the camera info and the suggestion list outlive this
     * fragment's view.
     */
    internal val viewModel by activityViewModels<CameraAddViewModel>()
    private val videoViewModel by activityViewModels<VideosViewModel>()
    private val cameraViewModel by activityViewModels<CameraViewModel>()
    /**
     * Set when a custom name arrives. The suggestion-list observer reads it once to check the
     * newly added last chip, then clears it.
     */
    private var updatedNameSuggestion: Boolean = false
    /**
     * Written by updateCameraName from the checked chip; updateNameMw reads this field rather than
     * taking the name as a parameter.
     */
    private var camName = ""
    /**
     * Reset to true on every resume; the back-press callback copies this value into its enabled
     * state.
     */
    var isBackPress = true

    companion object {
        /**
         * The helpers take the fragment explicitly, so they reach its binding through the instance
         * passed in.
         */
        @JvmStatic
        private fun handlePlayerMessage(fragment: CameraAddedFragment, message: Message): Boolean {
            // Either outcome of playback, failure or success, ends the loading state, so the
            // spinner started in createPlayer is hidden in both cases.
            if (VendorManager.isPlayFail(message.what) || VendorManager.isPlaySuccess(message.what)) {
                fragment.binding?.progress?.hide()
            }
            // Returning false leaves the message unconsumed, so the Handler's own handleMessage
            // still runs after this callback.
            return false
        }

        @JvmStatic
        private fun updateDoneButtonState(fragment: CameraAddedFragment, group: ChipGroup, list: MutableList<Int>) {
            // Done is enabled only while at least one chip is checked. The add chip is not
            // checkable, so tapping it never enables Done.
            fragment.binding?.btnDone?.isEnabled = fragment.binding?.chipGroup?.checkedChipIds?.isNotEmpty() == true
        }

        @JvmStatic
        private fun onChipPlusClick(fragment: CameraAddedFragment, view: View) {
            // The custom name entered in that sheet is expected back through
            // cameraNameLiveDataResponse, which the observer in initObserveData handles.
            fragment.showCameraNameBtmDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Analytics events are sent before the superclass runs, both here and in onStart.
        AnalyticsTracker.trackPageLoad("pageOpen", "cameraAddedPage")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "cameraAddedPage")
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentObCameraAddedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * All view setup waits for this callback rather than running in onCreateView, so observers and
     * the player start only after it fires.
     */
    override fun onVendorInit() {
        initView()
    }

    override fun onDestroyView() {
        // Init stops the kept rename Success from replaying when the next device tab observes.
        cameraViewModel.updateCamLiveData.postValue(DataState.Init)
        // From here on, every "binding?." call in the class is a no-op.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isBackPress = true
    }

    private fun initObserveData() {
        addBackPressedCallBack {
            // The lambda copies the current isBackPress into the callback's isEnabled.
            isEnabled =isBackPress
        }
        viewModel.cameraNameLiveDataResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                // Marks that the next list rebuild must check the chip for this name.
                updatedNameSuggestion = true
                val list = arrayListOf<String?>()
                // Copies the current suggestions into a new list and appends the custom name, so
                // the posted value is a fresh list. For example, 4 suggestions become 5, and the
                // new name sits at index 4.
                viewModel.deviceNameSuggestionList.value?.let { it1 -> list.addAll(it1) }
                list.add(it)
                viewModel.deviceNameSuggestionList.postValue(list)
            }
        }

        // On an error the chips are reset to only the "+" chip, so the user can still enter a name
        // by hand.
        viewModel.errorResponseLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.chipGroup?.removeAllViews()
                binding?.chipGroup?.addView(createChipPlus())
            }
        }
        viewModel.deviceNameSuggestionList.observe(viewLifecycleOwner) {
            if (it != null) {
                // The whole chip row is rebuilt on every emission; the "+" chip is always added
                // last, after the name chips.
                binding?.chipGroup?.removeAllViews()
                it.forEachIndexed { index, s ->
                    val chip = createChip(CameraNameDataModel(s))
                    binding?.chipGroup?.addView(chip)
                    // Only the last name chip is checked, and only once. With 5 names and the flag
                    // set, index 4 is checked and the flag is cleared, so later rebuilds check
                    // nothing.
                    if (updatedNameSuggestion && index==it.size-1) {
                        chip.isChecked = true
                        updatedNameSuggestion = false
                    }
                }
                binding?.chipGroup?.addView(createChipPlus())
            }
        }
        // The loader follows the view model's own loading flag, separately from the rename states
        // below.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                handleLoader(it)
            }
        }
        cameraViewModel.updateCamLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }

                    is DataState.Success -> {
                        handleLoader(false)
                        // A successful rename is the only path on which this screen closes with a
                        // result.
                        setResultAndClose()
                    }

                    is DataState.Error -> {

                        handleLoader(false)
                        // When the error carries no exception, e is null; its kind then differs
                        // from NETWORK, so the snackbar is still shown. Only network-kind failures
                        // stay silent.
                        val e = it.exception?.let { exception -> NetworkUtils.asRetrofitException(exception) }
                        if (e?.kind != RetrofitException.Kind.NETWORK) {
                            activity?.let { activity ->
                                CustomSnackBar.showApiError(activity, it.getErrorMessage(activity))
                            }
                        }


                    }

                    is DataState.Logout -> {
                        handleLoader(false)
                        // A logout state during the rename hands control to resetDataLogout after
                        // the loader is hidden.
                        resetDataLogout()
                    }

                    else -> {
                        handleLoader(false)
                    }
                }
            }
        }
    }


    private fun initView() {
        // Observers are registered before the player starts and before suggestions load, so the
        // suggestion posts reach a live observer on this view.
        initObserveData()
        binding?.clickHandler = this
        // The listener fires on each change to the checked set and recomputes whether Done is
        // enabled.
        binding?.chipGroup?.setOnCheckedStateChangeListener { group, checkedIds ->
            updateDoneButtonState(this@CameraAddedFragment, group, checkedIds)
        }
        createPlayer()
        fetchNameSuggestionList()
        // Runs once per view setup, after the player and the suggestion load have been started.
        videoViewModel.deleteVideoIndex()
    }

    private fun createChipPlus(): Chip {
        val inflater = LayoutInflater.from(requireContext())
        val chipPlus =
            inflater.inflate(R.layout.add_camera_chip_onboard, null) as Chip
        // Set the text for the chip
        chipPlus.text = "+"
        // Fresh ids keep chips distinct, so checkedChipId and findViewById in updateCameraName
        // resolve to exactly one chip.
        chipPlus.id = ViewCompat.generateViewId()
        // The "+" chip only opens the naming sheet and is never part of the selection.
        chipPlus.isCheckable = false
        chipPlus.setOnClickListener {
            onChipPlusClick(this, it)
        }
        return chipPlus
    }

    private fun createChip(cameraNameDataModel: CameraNameDataModel): Chip {
        val inflater = LayoutInflater.from(requireContext())
        // Built the same way as the "+" chip, but left checkable so it can be selected as the
        // camera name.
        val chip = inflater.inflate(R.layout.add_camera_chip_onboard, null) as Chip
        // Set the text for the chip
        chip.text = cameraNameDataModel.cameraName
        chip.id = ViewCompat.generateViewId()
        return chip
    }

    private fun createPlayer() {
        // All four surface callbacks forward the current texture to the vendor player through
        // updateSurface, including when the texture is destroyed.
        binding?.liveView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                updateSurface(surface)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                updateSurface(surface)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                updateSurface(surface)
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                updateSurface(surface)
            }

        }
        // The camera's location field is used as the player serial, and its serialNo field as the
        // verification code.
        val serialNo = viewModel.cameraInfoLiveData.value?.location
        val verificationCode = viewModel.cameraInfoLiveData.value?.serialNo
        // Stores the camera record before playback starts, so the record exists even if the user
        // never renames the camera.
        insertDb()
        VendorManager.createPlayer(
            DeviceType.EZVIZ,
            serialNo ?: "",
            1,
            verificationCode ?: "",
            this
        )
        VendorManager.setHandler(
            DeviceType.EZVIZ,
            Handler(
                Looper.getMainLooper(),
                Handler.Callback { msg ->
                    handlePlayerMessage(this, msg)
                }),
            this)
        // Playback starts and the spinner is shown; handlePlayerMessage hides it when a play
        // success or failure message arrives on the main looper.
        VendorManager.startRealPlay(DeviceType.EZVIZ, this)
        binding?.progress?.show()
    }

    private fun fetchNameSuggestionList() {
        viewLifeCycleScope.launch(localIOScope) {
            val list = arrayListOf<String?>()
            list.addAll(AppConstants.NameSuggestion)
            // Stored names are filtered of empty strings and appended after the built-in ones. For
            // example, 3 built-in names and stored ["Den", ""] give 4 chips.
            val deviceNameList = appViewModel.getNameSuggestion().filter { it.isNotEmpty() }
            if (deviceNameList.isNotEmpty()) {
                list.addAll(deviceNameList)
            }
            // postValue is used because this code runs on the IO dispatcher.
            viewModel.deviceNameSuggestionList.postValue(list)

        }
    }

    /**
     * Builds the add-device request from cameraInfoLiveData and hands it to viewModel.addDevice
     * together with the signed-in user's token and account id.
     */
    private suspend fun addDevice(cameraName: String? = null) {
        val data = viewModel.cameraInfoLiveData.value
        val deviceId = data?.location ?: ""
        // Reads the signed-in user's surveillance data; null when it is not available
        suspend fun readApiData(): ApiData? {
            // Outside a BaseActivity there is no appViewModel to read from, so the read yields
            // null.
            val activity = activity as? BaseActivity ?: return null
            val mobileNumber = activity.appViewModel.getUserPhoneName().first
            val fcm = activity.appViewModel.getFCMToken()
            val userString = activity.appViewModel.getEncryptUser()
            // An empty stored user skips parsing and yields null; a parse failure writes a log
            // with the user data and token redacted and also yields null.
            return if (userString.isNotEmpty()) {
                try {
                    val gson = Gson()
                    gson.fromJson(userString, LoginData::class.java)?.surveillance
                } catch (e: Exception) {
                    val errorMsg = "User Info error\n\nUserData => [redacted, ${userString.length} chars]\n" +
                            "Mobile Number => $mobileNumber\n\n" +
                            "Fcm Token => ${if (fcm.isNullOrEmpty()) "" else "[redacted]"}\n\n" +
                            "${e.message}"
                    logError(
                        errorMessage = errorMsg,
                        statusCode = 400,
                        filePath = "${activity.applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
                    )
                    null
                }
            } else {
                null
            }
        }
        // A failed read is tried once more before asking for a restart
        val apiData = readApiData() ?: readApiData()
        if (apiData == null) {
            Intent.makeRestartActivityTask(activity?.componentName)
        }
        // Missing credentials become empty strings, so the request is still sent.
        val apiToken = apiData?.authToken ?: ""
        val accountId = apiData?.accountId ?: ""
        // A missing model is looked up; a null lookup result is looked up once more
        if (data != null) {
            // A model that is present and non-empty is kept; an empty model is looked up; a null
            // model, or an empty one whose lookup also returns null, goes through the lookup on
            // the right.
            data.model = data.model?.ifEmpty { VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, deviceId) }
                ?: VendorManager.getModelTypeForSerial(DeviceType.EZVIZ, deviceId)
        }
        val addDeviceRequestModel = AddDeviceRequestModel()
        addDeviceRequestModel.serialId = deviceId
        addDeviceRequestModel.modelName = data?.model
        // Without a chosen name, the device's location value also serves as its display name. For
        // example, cameraName null and location "ABC" give customName "ABC".
        addDeviceRequestModel.customName = cameraName ?: deviceId
        addDeviceRequestModel.vendor = data?.brand ?: ""
        addDeviceRequestModel.verificationCode = data?.serialNo ?: ""
        viewModel.addDevice(
            apiToken, accountId, addDeviceRequestModel
        )
    }

    private fun handleCancelApi() {
        // The loader stays up until cancelApi hides it on either outcome.
        handleLoader(true)
        // The camera info is read on the calling thread before the coroutine starts, and is then
        // passed on to cancelApi.
        val data = viewModel.cameraInfoLiveData.value
        viewLifeCycleScope.launch(localIOScope) {
            cancelApi(data, this@CameraAddedFragment)
        }
    }

    private suspend fun cancelApi(data: CameraInfo?, fragment: CameraAddedFragment) {
        runCatching {
            // When the vendor is not initialized, nothing is deleted, and the success branch still
            // navigates home.
            if (VendorManager.isVendorInitialized(DeviceType.EZVIZ)) {
                VendorManager.deleteDevice(DeviceType.EZVIZ, data?.location ?: "")
            }
        }.onSuccess {
            // UI work after the IO call is switched back to the main context.
            withContext(localMainScope) {
                handleLoader(false)
                findNavigationController()?.safeNavigate(
                    R.id.cameraAddedFragment,
                    R.id.action_cameraAddedFragment_to_onboarding_nav_home
                )
            }

        }.onFailure {
            withContext(localMainScope) {
                handleLoader(false)
                activity?.let { activity ->
                    val error =
                        if (it is RetrofitException) DataState.Error(it).getErrorMessage(activity)
                        else it.message ?: ""
                    CustomSnackBar.showApiError(activity, error)
                }
            }
        }


    }

    private fun handleDemoAccountLimit() {
        lifecycleScope.launch(localIOScope) {
            val data = viewModel.cameraInfoLiveData.value
            // The camera is removed through both view models before the back stack is popped.
            cameraViewModel.deleteCamera(data?.location ?: "")
            appViewModel.deleteCameraInfoBySerial(data?.location ?: "")
            withContext(localMainScope) {
                findNavigationController()?.popBackStack()
            }
        }
    }


    private fun insertDb() {
        val cameraInfo = CameraInfo()
        val data = viewModel.cameraInfoLiveData.value
        cameraInfo.alias = data?.alias ?: ""
        // Only the serialNo is stored encrypted; the other fields are copied as they are, with
        // missing ones stored as empty strings.
        cameraInfo.serialNo = EncryptionUtils.encrypt(data?.serialNo ?: "", false)
        cameraInfo.model = data?.model ?: ""
        cameraInfo.location = data?.location ?: ""
        cameraInfo.brand = data?.brand ?: ""
        // The insert is launched and not awaited, so insertDb returns before the row is written.
        viewLifeCycleScope.launch(localIOScope) {
            appViewModel.insertCameraInfo(cameraInfo)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                showCancelDialog()
            }

            R.id.btn_done -> {
                updateCameraName()
            }
        }
    }

    /**
     * The loader shown here is hidden by the updateCamLiveData observer when the rename reports a
     * result.
     */
    private fun updateCameraName() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope){
            val deviceId = viewModel.cameraInfoLiveData.value?.location ?: ""
            // When no chip is checked, -1 is used as the id, findViewById yields null and camName
            // becomes "".
            camName = (binding?.chipGroup?.findViewById<Chip>(binding?.chipGroup?.checkedChipId ?: -1))?.text?.toString() ?: ""
            // The order matters: vendor rename first, then custom suggestions are stored, then the
            // server rename, which reads the camName set just above.
            VendorManager.updateDeviceName(DeviceType.EZVIZ, deviceId, camName)
            updateSuggestionList()
            updateNameMw(deviceId)
        }
    }

    /**
     * Sends the rename for the given serial, using the token and account id read from the stored
     * user.
     */
    internal suspend fun updateNameMw(deivceSerial:String,) {
        // Reads the signed-in user's surveillance data; null when it is not available
        suspend fun readApiData(): ApiData? {
            val activity = activity as? BaseActivity ?: return null
            val mobileNumber = activity.appViewModel.getUserPhoneName().first
            val fcm = activity.appViewModel.getFCMToken()
            val userString = activity.appViewModel.getEncryptUser()
            return if (userString.isNotEmpty()) {
                try {
                    val gson = Gson()
                    gson.fromJson(userString, LoginData::class.java)?.surveillance
                } catch (e: Exception) {
                    val errorMsg = "User Info error\n\nUserData => [redacted, ${userString.length} chars]\n" +
                            "Mobile Number => $mobileNumber\n\n" +
                            "Fcm Token => ${if (fcm.isNullOrEmpty()) "" else "[redacted]"}\n\n" +
                            "${e.message}"
                    logError(
                        errorMessage = errorMsg,
                        statusCode = 400,
                        filePath = "${activity.applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
                    )
                    null
                }
            } else {
                null
            }
        }
        // A failed read is tried once more before asking for a restart
        val apiData = readApiData() ?: readApiData()
        if (apiData == null) {
            // Without user data the activity task is restarted and the method returns, so
            // updateCamName is never called.
            activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
            return
        }
        val apiToken = apiData?.authToken ?: ""
        val accountId = apiData?.accountId ?: ""
        cameraViewModel.updateCamName(apiToken,deivceSerial,accountId,camName)
    }

    private fun updateSuggestionList() {
        viewLifeCycleScope.launch(localIOScope) {
            val list = viewModel.deviceNameSuggestionList.value.orEmpty().toMutableList()
            // Built-in names are stripped, so only user-added and previously stored names are
            // saved. For example, [A, B, Den] with built-ins [A, B] stores [Den]; a result of only
            // built-ins stores nothing.
            list.removeAll(AppConstants.NameSuggestion.toSet())
            if (list.isNotEmpty()) appViewModel.setNameSuggestion(list.filterNotNull())
        }
    }

    private fun setResultAndClose() {
        viewLifeCycleScope.launch(localIOScope) {
            // The camera record is written again with the current cameraInfoLiveData before the
            // screen closes.
            insertDb()
            withContext(localMainScope) {
                // Home, which hosts the add flow, refreshes its cameras on this result.
                closeWithResult()
            }
        }
    }

    private fun showCameraNameBtmDialog() {
        // The safe navigation helper is given this fragment's destination id along with the action
        // to the naming sheet.
        findNavigationController()?.safeNavigate(
            R.id.cameraAddedFragment,
            R.id.action_cameraAddedFragment_to_cameraNameBottomSheet
        )
    }

    private fun showCancelDialog() {
        val cancelGeneralProcessDialog = CancelGeneralProcessDialog.getInstance(
            R.string.cancel_this_process,
            R.string.cancel_process_msg,
            R.string.don_t_cancel,
            R.string.yes_cancel_this_process
        )
        // Only a confirming answer (true) starts the cancel; declining leaves the screen as it is.
        cancelGeneralProcessDialog.listener = {
            if (it) {
                handleCancelApi()
            }
        }
        // When no child fragment manager is available, the dialog is not shown.
        safeChildFragmentManager()?.let {
            cancelGeneralProcessDialog.show(it, cancelGeneralProcessDialog.tag)
        }
    }

    private fun updateSurface(surfaceTexture: SurfaceTexture) {
            // Uses the fragment's lifecycleScope rather than the view scope and runs on the IO
            // context, so the texture update is sent off the main thread.
            lifecycleScope.launch(localIOScope) {
                VendorManager.setUpdateSurfaceTextureView(DeviceType.EZVIZ, surfaceTexture, this@CameraAddedFragment)
            }
    }
}
