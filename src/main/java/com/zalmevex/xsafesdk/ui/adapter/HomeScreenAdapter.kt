/*
 * Shows a draggable list of camera cards and runs one live video player per visible card. The
 * adapter gives each item to a ViewHolder. On bind, the holder fills the card and, 100 ms later,
 * sets mLiveStatus from the adapter's playing flag. Every write to mLiveStatus calls handleSDK,
 * which creates, starts, pauses or resets the VendorManager player keyed by referenceObj. Player
 * events come back through a main-looper Handler into handleMessage. It sends failures to one of
 * three paths: re-fetch the verification code, refresh the access token, or a plain retry, each
 * capped by the retry counter. Attaching and detaching views re-apply or pause playback.
 */
package com.zalmevex.xsafesdk.ui.adapter

import com.woxthebox.draglistview.DragItemAdapter
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.analytics.logPlayTime
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.databinding.AdapterCameraItemBinding
import com.zalmevex.xsafesdk.utils.PingService
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.copyBitmapFromPath
import com.zalmevex.xsafesdk.utils.coverFolder
import com.zalmevex.xsafesdk.utils.loadImageAsBitmap
import com.zalmevex.xsafesdk.utils.tempPath
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * playing and hasStorage are public vars that are read each time a card is bound or attached, so
 * changing them affects later binds only. A null playing leaves each card's play state untouched.
 * A false hasStorage stops handleUI from creating a player or loading a preview.
 */
class HomeScreenAdapter(
    list: ArrayList<CameraDataModel>,
    private val mGrabHandleId: Int,
    private val mDragOnLongPress: Boolean,
    var playing: Boolean? = null,
    var hasStorage: Boolean = true,
    private val eventHandler: HomeAdapterInterface
) : DragItemAdapter<CameraDataModel, HomeScreenAdapter.ViewHolder>() {

    init {
        setItemList(list)
    }

    /**
     * Returns the item's uniqueItemId, or 0 for a null slot. The position must be inside the list,
     * because get throws otherwise.
     */
    override fun getUniqueItemId(position: Int): Long {
        val listData = mItemList as List<CameraDataModel?>?
        if (listData?.get(position) != null) {
            return listData[position]!!.uniqueItemId
        }
        return 0
    }

    /**
     * Replaces the whole list through the same setItemList call used by init.
     */
    fun updateAdapterView(dataList: List<CameraDataModel>) {
        setItemList(dataList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterCameraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * Each time a card scrolls back into view, the adapter's current playing flag is applied
     * again, so the card restarts or stays paused to match it.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAppear(playing)
    }

    /**
     * Leaving the window pauses the card's player (status 2).
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDisappear()
    }

    /**
     * The base class binds first. Then the holder gets the item and the adapter's current playing
     * flag. Null entries are not bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val listData = mItemList as List<CameraDataModel?>?

        if (listData?.get(position) != null) {
            holder.bind(listData[position]!!, playing)
        }

    }

    /**
     * One per card. It owns its own coroutine scope, retry counter and player key, so players of
     * different cards do not share state.
     */
    inner class ViewHolder(val binding: AdapterCameraItemBinding) :
        DragItemAdapter.ViewHolder(binding.root, mGrabHandleId, mDragOnLongPress), CameraCardView.HolderStatusListener {
        /**
         * Counts consecutive failed attempts, from 0 to 3. Reaching 3 in an error handler gives up
         * through resetRetry, and a play success clears it.
         */
        private var retry = 0
        /**
         * The setter calls handleSDK on every assignment, even with the same value, once a model
         * is bound. For example, handleRetry writes 0 and then 1 to recreate the player and then
         * start it.
         */
        var mLiveStatus = 0 // 0 create player, 1 play, 2 pause, 3 reset player
            set(value) {
                field = value

                cameraDataModel?.let { handleSDK(it, value) }

            }
        /**
         * Start time of a pending live play, taken after startLivePlay returns. A value of 0 means
         * there is no load time left to log.
         */
        private var streamPlayTime = 0L
        private var pingService: PingService? = null
        /**
         * Mirrors the value pushed to setCameraStatus: 0 when offline, 1 when idle, paused or
         * failed, and 2 while a start is loading.
         */
        private var deviceStatus: Int = 0
        /**
         * Prints uncaught exceptions from this holder's launched coroutines instead of letting
         * them propagate.
         */
        private val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            ex.printStackTrace()
        }
        private val localIOScope = Dispatchers.IO + exceptionHandler
        private val localMainScope = Dispatchers.Main + exceptionHandler
        private var coroutineScope = CoroutineScope(localIOScope + Job())
        /**
         * Player key for every VendorManager call. bind sets it to the holder class name plus the
         * device serial.
         */
        private var referenceObj = ""
        private var cameraDataModel: CameraDataModel? = null
        /**
         * Set to true only after createPlayer and setHandler finish on IO. Until then, pause and
         * reset update the UI but skip the player.
         */
        private var initialized = false
        /**
         * Kept so that a start can join it and startLivePlay never runs before createPlayer has
         * finished.
         */
        private var createJob: Job? = null

        /**
         * At 3 retries this gives up through resetRetry. Otherwise it asks VendorManager on IO to
         * handle the token error. Only a true result counts as a retry and replays the stream; a
         * false or null result does nothing more.
         */
        private fun handleAccessTokenError() {
            if (retry == 3) {
                resetRetry()
                return
            }
            coroutineScope.launch(block = {
                val status = VendorManager.handleAccessTokenError(DeviceType.EZVIZ)
                if (status == true) {
                    retry++
                    handleRetry()
                }
            })
        }

        /**
         * Runs on the main dispatcher. If the card has been paused meanwhile (status 2), the retry
         * is dropped and the counter reset. Otherwise the player is recreated (0) and started 100
         * ms later (1).
         */
        private fun handleRetry() {
            coroutineScope.launch(localMainScope, block = {

                if (mLiveStatus == 2) {
                    resetRetry()
                    return@launch
                }
                mLiveStatus = 0
                delay(100)
                mLiveStatus = 1
            })
        }

        /**
         * Player commands run only for an online card with a non-empty verification code, with
         * privacy and sleep off, and that is not post-paid without a subscription. A null
         * isSubscribed counts as subscribed. In every other case all statuses are ignored.
         */
        private fun handleSDK(cameraItem: CameraDataModel, mStatus: Int) {
            if (!cameraItem.isOffline && cameraItem.verificationCode?.isNotEmpty() == true && cameraItem.isPrivacyOn != true && !cameraItem.isSleepOn
                && (!cameraItem.isPostPaid || cameraItem.isSubscribed != false)
            ) {
                when (mStatus) {
                    // Start: the loader is shown and the status set to 2. One PingService per
                    // holder is created on first use, and init is called on every start.
                    1 -> {
                        binding.cameraItem.showLoader = true
                        deviceStatus = 2
                        binding.cameraItem.setCameraStatus = 2

                        if (pingService == null) {
                            pingService = PingService(
                                cameraItem.deviceSerial ?: "",
                                this@HomeScreenAdapter.javaClass.name
                            )
                        }

                        pingService?.init()


                        // The join waits for a pending createPlayer job. If no create was
                        // launched, the join is skipped and startLivePlay runs at once.
                        coroutineScope.launch(localIOScope, block = {
                            createJob?.join()
                            VendorManager.startLivePlay(DeviceType.EZVIZ, referenceObj)
                            streamPlayTime = System.currentTimeMillis()
                        })

                    }

                    // Pause: the UI goes back to idle even when no player exists yet.
                    2 -> {
                        binding.cameraItem.showLoader = false
                        deviceStatus = 1
                        binding.cameraItem.setCameraStatus = 1
                        if (!initialized)
                            return
                        VendorManager.pauseRealPlay(DeviceType.EZVIZ, referenceObj)

                    }

                    // Reset: the same UI change as pause, but it calls resetPlayer.
                    3 -> {
                        binding.cameraItem.showLoader = false
                        deviceStatus = 1
                        binding.cameraItem.setCameraStatus = 1
                        if (!initialized)
                            return
                        VendorManager.resetPlayer(DeviceType.EZVIZ, referenceObj)

                    }

                    // The handler is bound to the main looper, so handleMessage touches the views
                    // on the UI thread. The callback returns false, which lets Handler's own
                    // handleMessage run afterwards.
                    0 -> {
                        val looper = Looper.getMainLooper()
                        val callback = Handler.Callback {
                            handleMessage(it)
                            false
                        }
                        val handler = Handler(looper, callback)
                        deviceStatus = 1
                        binding.cameraItem.setCameraStatus = 1


                        // The stored verification code is decrypted before it is handed to
                        // createPlayer. An empty code is passed as an empty string without
                        // decryption.
                        createJob = coroutineScope.launch(localIOScope, block = {


                            val verificationCode = cameraItem.verificationCode ?: ""

                            val decryptVC =
                                if (verificationCode.isNotEmpty()) EncryptionUtils.decrypt(
                                    verificationCode,
                                    false
                                )
                                else ""
                            VendorManager.createPlayer(
                                DeviceType.EZVIZ,
                                cameraItem.deviceSerial ?: "",
                                cameraItem.cameraNum,
                                decryptVC,
                                referenceObj
                            )
                            VendorManager.setHandler(DeviceType.EZVIZ, handler, referenceObj)
                            initialized = true
                        })
                    }

                    else -> {}
                }
            }
        }

        /**
         * Recomputes the online state and, for online cards, the error type. Order matters: a
         * missing code gives 2, then sleep gives 1 (only for cameras that are not 360), then
         * privacy gives 0, otherwise -1. For example, a card that is not 360 with both sleep and
         * privacy on gets 1.
         */
        private fun updateUI(cameraItem: CameraDataModel) {
            deviceStatus = if (cameraItem.isOffline) 0 else 1
            binding.cameraItem.setCameraStatus = deviceStatus
            if (deviceStatus == 1) {
                binding.cameraItem.camErrorType =
                    when {
                        cameraItem.verificationCode == null || cameraItem.verificationCode?.isEmpty() == true -> {
                            2
                        }

                        !is360Cam(cameraItem.deviceType) && cameraItem.isSleepOn -> 1
                        cameraItem.isPrivacyOn -> {
                            0
                        }

                        else -> -1
                    }
            }
        }

        /**
         * Stores the model and player key before initUI, because initUI and the delayed
         * handlePlayUI both read them.
         */
        fun bind(cameraItem: CameraDataModel, isPlaying: Boolean?) {
            cameraDataModel = cameraItem
            referenceObj = ViewHolder::class.java.name + cameraItem.deviceSerial
            initUI(cameraItem)
            handlePlayUI(isPlaying)
        }

        /**
         * what tells whether an event is a failure or a success. For a failure, arg1 holds the
         * error code that picks the recovery path.
         */
        private fun handleMessage(message: Message) {
            val what = message.what
            val arg1 = message.arg1
            if (VendorManager.isPlayFail(what)) {
                binding.cameraItem.showLoader = false
                deviceStatus = 1
                binding.cameraItem.setCameraStatus = 1
                // Verification code error: from the third attempt (retry ≥ 2) the failure is
                // logged with the decrypted code, then a re-fetch or give-up follows.
                if (VendorManager.isVCError(arg1)) {
                    if (retry >= 2) {
                        val serial = cameraDataModel?.verificationCode ?: ""
                        val decryptVC = EncryptionUtils.decrypt(serial, false)
                        cameraDataModel?.deviceSerial?.let {
                            eventHandler.logLiveFeedError(
                                arg1,
                                it,
                                retry,
                                decryptVC
                            )
                        }
                    }
                    handleVCError()

                } else if (VendorManager.isOffline(arg1)) {
                    cameraDataModel?.deviceSerial?.let {
                        eventHandler.logLiveFeedError(
                            arg1,
                            it,
                            3,
                        )
                    }
                    deviceStatus = 0
                    binding.cameraItem.setCameraStatus = 0
                } else if (VendorManager.isAccessTokenExpired(arg1)) {
                    if (retry >= 2) {
                        cameraDataModel?.deviceSerial?.let { eventHandler.logLiveFeedError(arg1, it, retry) }
                    }
                    handleAccessTokenError()
                } else {
                    if (retry >= 2) {
                        cameraDataModel?.deviceSerial?.let { eventHandler.logLiveFeedError(arg1, it, retry) }
                    }
                    handlePlayError()
                }
            } else if (VendorManager.isPlaySuccess(what)) {
                if (streamPlayTime != 0L) {
                    logPlayTime(
                        what,
                        streamPlayTime,
                        System.currentTimeMillis(),
                        "liveFeedPlayLoadTime",
                        cameraDataModel?.deviceSerial.blankIfNull()
                    )
                }
                streamPlayTime = 0L
                if (retry > 0) {
                    retry = 0

                }
                binding.cameraItem.showLoader = false
            }


        }


        /**
         * After 3 re-fetches this gives up, pauses, and clears the code. Otherwise it counts the
         * attempt and asks for a fresh code.
         */
        private fun handleVCError() {
            if (retry == 3) {
                resetRetry()
                handleEmptyVC()
                return
            }
            retry++
            reFetchVCDb()
        }

        /**
         * Clears the code and shows error 2. Then, on IO, it asks the event handler with resetVC
         * true and rebuilds the card on main. Unless the model now has a code, initUI keeps error
         * 2 and skips handleUI.
         */
        private fun handleEmptyVC() {
            cameraDataModel?.verificationCode = null
            binding.cameraItem.camErrorType = 2
            coroutineScope.launch(localIOScope, block = {
                eventHandler.handleVerifyError(cameraDataModel, true)
                withContext(localMainScope, block = {
                    cameraDataModel?.let { initUI(it) }
                })
            })
        }

        /**
         * Retries until the count reaches 3, then gives up through resetRetry.
         */
        private fun handlePlayError() {
            if (retry == 3) {
                resetRetry()
                return
            }
            retry++
            handleRetry()
        }

        /**
         * Setting status 2 pauses the player through handleSDK. updateUI then restores the offline
         * or error display.
         */
        private fun resetRetry() {
            retry = 0
            mLiveStatus = 2
            cameraDataModel?.let { updateUI(it) }
        }

        /**
         * Posted on the card's view 100 ms after the call. The flag is captured at call time. true
         * starts playback, false pauses it, and null changes nothing.
         */
        private fun handlePlayUI(playing: Boolean?) {
            binding.root.postDelayed({
                if (playing == true) {
                    mLiveStatus = 1

                } else if (playing == false) {
                    mLiveStatus = 2
                }
            }, 100)
        }

        /**
         * Asks the event handler (resetVC false) for a fresh code. An empty answer keeps the
         * current code. On main, a non-empty code replays the stream and an empty one goes to
         * handleEmptyVC.
         */
        private fun reFetchVCDb() {

            coroutineScope.launch(localIOScope, block = {
                var ret = eventHandler.handleVerifyError(cameraDataModel, false)

                if (ret.isEmpty()) {
                    ret = cameraDataModel?.verificationCode ?: ""
                }
                cameraDataModel?.verificationCode = ret

                withContext(localMainScope, block = {
                    if (ret.isNotEmpty()) {
                        handleRetry()
                    } else {
                        handleEmptyVC()
                    }
                })
            })
        }

        /**
         * Fills the card and wires clicks. Before reporting a click, error type 0 is changed to 3
         * and 1 to 4. The same change appears in the button listener and in onItemClicked.
         */
        private fun initUI(cameraItem: CameraDataModel) {
            binding.cameraItem.cameraName = cameraItem.deviceName ?: ""
            binding.cameraItem.mBinding?.ivBg?.transitionName = cameraItem.deviceSerial
            binding.cameraItem.showDisplayName()
            binding.cameraItem.holderStatusListener = this
            binding.cameraItem.setOnClickListener {
                if (binding.cameraItem.camErrorType == 0) {
                    binding.cameraItem.camErrorType = 3
                } else if (binding.cameraItem.camErrorType == 1) {
                    binding.cameraItem.camErrorType = 4
                }

                eventHandler.onCameraClick(
                    absoluteAdapterPosition,
                    binding.cameraItem.camErrorType,
                    null,
                    binding.cameraItem.mBinding?.ivBg
                )
            }
            deviceStatus = if (cameraItem.isOffline) 0 else 1
            binding.cameraItem.setCameraStatus = deviceStatus

            // A non-empty code clears the error (-1). A null or empty code shows error 2.
            if (cameraItem.verificationCode?.isNotEmpty() == true)
                binding.cameraItem.camErrorType = -1
            else {
                binding.cameraItem.camErrorType = 2
            }

            if (cameraItem.isPostPaid && cameraItem.isStop) {
                binding.cameraItem.postStop = true
            } else {
                binding.cameraItem.postStop = false
            }

            binding.cameraItem.camClickListener = object: CameraCardView.CamClickListener{
                override fun onCamBtnClick(playErrorType: Int) {
                      if (binding.cameraItem.camErrorType == 0) {
                          binding.cameraItem.camErrorType = 3
                      } else if (binding.cameraItem.camErrorType == 1) {
                          binding.cameraItem.camErrorType = 4
                      }

                      eventHandler.onCameraClick(
                          absoluteAdapterPosition,
                          playErrorType,
                          null,
                          binding.cameraItem.mBinding?.ivBg
                      )
                  }
            }

            // Playback and preview setup happen only when a code is present.
            if ((cameraItem?.verificationCode) != null && cameraItem.verificationCode?.isNotEmpty() == true) {
                handleUI(cameraItem)
            }
        }

        /**
         * A null device type is mapped as an empty string.
         */
        private fun is360Cam(deviceType: String?): Boolean {

            val type = VendorManager.mapDeviceGroup(deviceType ?: "")
            return type == DeviceGroup.CAM_360
        }

        /**
         * Checked in order: a post-paid stopped card, a missing code, offline, then privacy on a
         * 360 camera and then sleep on any camera (both only when not stopped). The last two set
         * error types 0 and 1 and report the card with its model to the event handler.
         */
        private fun handleUI(cameraItem: CameraDataModel) {
            if (cameraItem.isPostPaid && cameraItem.isStop) {
                binding.cameraItem.postStop = true
                return
            }

            if (cameraItem.verificationCode.isNullOrEmpty()) {
                binding.cameraItem.camErrorType = 2
                return
            }

            if (cameraItem.isOffline) {
                binding.cameraItem.isOffline = true

            } else if (is360Cam(cameraItem.deviceType) && cameraItem.isPrivacyOn && !cameraItem.isStop) {
                binding.cameraItem.camErrorType = 0
                eventHandler.onCameraClick(
                    absoluteAdapterPosition,
                    0,
                    cameraItem,
                    binding.cameraItem.mBinding?.ivBg
                )
            } else if (cameraItem.isSleepOn && !cameraItem.isStop) {
                binding.cameraItem.camErrorType = 1
                eventHandler.onCameraClick(
                    absoluteAdapterPosition,
                    1,
                    cameraItem,
                    binding.cameraItem.mBinding?.ivBg
                )

            } else {
                // Without storage, neither a player nor a preview is set up.
                if (!hasStorage)
                    return

                // A card that is already playing keeps its player. Otherwise status 0 creates one.
                if (mLiveStatus != 1) {
                    mLiveStatus = 0
                    // An in-memory image is shown directly. After 200 ms, the serial's temp file
                    // is marked for deletion when the VM exits.
                    if (cameraItem.deviceImageData != null && cameraItem.deviceImageData!!.isNotEmpty()) {
                        binding.cameraItem.cameraPreview = cameraItem.deviceImageData
                        coroutineScope.launch(block = {
                            delay(200)
                            binding.root.context.tempPath(cameraItem.deviceSerial).deleteOnExit()
                        })

                    } else {
                        // Otherwise the cover image is copied into the temp file and loaded from
                        // there. Cards not marked as cached also ask the event handler for an
                        // image.
                        binding.root.context.let { context ->
                            val tempFile = context.tempPath(cameraItem.deviceSerial)
                            tempFile.copyBitmapFromPath(context.coverFolder(cameraItem.deviceSerial))
                            loadImageAsBitmap(context, tempFile) {
                                binding.cameraItem.cameraPreview = it

                            }
                            if (cameraItem.isFromCache != true) eventHandler.handleEmptyImage(
                                cameraItem,
                                absoluteAdapterPosition
                            )
                        }


                    }
                }


            }

        }

        override fun onItemClicked(view: View?) {
            if (binding.cameraItem.camErrorType == 0) {
                binding.cameraItem.camErrorType = 3
            } else if (binding.cameraItem.camErrorType == 1) {
                binding.cameraItem.camErrorType = 4
            }

            eventHandler.onCameraClick(
                absoluteAdapterPosition,
                binding.cameraItem.camErrorType,
                null,
                binding.cameraItem.mBinding?.ivBg
            )
        }

        /**
         * Returning true consumes the long press.
         */
        override fun onItemLongClicked(view: View?): Boolean {
            return true
        }

        /**
         * Does nothing until a model has been bound. Otherwise it refreshes the status and applies
         * the play flag again.
         */
        fun onAppear(playing: Boolean?) {
            cameraDataModel?.let {
                updateUI(it)
                handlePlayUI(playing)
            }
        }

        fun onDisappear() {
            mLiveStatus = 2
        }


        /**
         * Hands each new surface texture to this card's player on IO.
         */
        override fun onSurfaceUpdated(surfaceTexture: SurfaceTexture?) {
            coroutineScope.launch(localIOScope, block = {
                VendorManager.setUpdateSurfaceTextureView(DeviceType.EZVIZ, surfaceTexture, referenceObj)
            })
        }
    }

    interface HomeAdapterInterface {
        /**
         * Returns a verification code. reFetchVCDb treats an empty string as no new code.
         */
        suspend fun handleVerifyError(
            camera: CameraDataModel?,
            resetVC: Boolean
        ): String

        /**
         * Called when a card has no in-memory image and is not marked as cached, so that an image
         * can be fetched for that position.
         */
        fun handleEmptyImage(
            camera: CameraDataModel,
            position: Int
        )

        /**
         * type is the card's error type after the click mapping (0 to 3, 1 to 4), or 0 or 1 when
         * handleUI reports privacy or sleep. camera is null for user clicks and is the model when
         * handleUI reports.
         */
        fun onCameraClick(
            position: Int,
            type: Int,
            camera: CameraDataModel?,
            tvName: XsafeShapeView?
        )

        /**
         * retryCount is the current retry count, or 3 for offline errors. vc, the decrypted
         * verification code, is sent only for verification code errors.
         */
        fun logLiveFeedError(
            error: Int,
            deviceSerial: String,
            retryCount: Int,
            vc: String? = null
        )
    }

}
