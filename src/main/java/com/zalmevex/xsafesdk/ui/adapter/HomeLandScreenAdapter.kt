/*
 * Binds camera entries to a drag-reorderable landscape grid and drives one live-stream player per
 * visible camera card. The adapter pads the list with empty slots up to a multiple of four and
 * creates either a camera holder or an empty holder. Each camera holder keeps an integer live
 * status: 0 creates the vendor player, 1 starts live play, 2 pauses it and 3 resets it. Attach,
 * detach, bind and player messages all move that status through setMLiveStatus. Failures are
 * retried up to three times before the holder pauses and rebuilds its card.
 */
package com.zalmevex.xsafesdk.ui.adapter

import com.woxthebox.draglistview.DragItemAdapter
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.zalmevex.analytics.logPlayTime
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.databinding.AdapterCameraItemFullScreenBinding
import com.zalmevex.xsafesdk.databinding.AdapterFulllscreenEmptyLayoutBinding
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.PingService
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class HomeLandScreenAdapter(
    list: ArrayList<CameraDataModel>,
    private val mGrabHandleId: Int,
    private val mDragOnLongPress: Boolean,
    var playing: Boolean = false,
    private var eventHandler: HomeLandscapeInterface
) :
    DragItemAdapter<CameraDataModel, DragItemAdapter.ViewHolder>() {
    /**
     * Row type for real cameras, i.e. positions inside itemList.
     */
    private var defaultViewType = 0
    /**
     * Row type for padding slots past the end of itemList.
     */
    private val emptyViewType = 1
    /**
     * Base for padding-slot ids: a slot's id is this value plus its position.
     */
    private val emptyUniqueId = 10000L

    init {
        setItemList(list)
    }

    /**
     * Pads with empty slots so the grid always shows whole groups of four; for example 5 cameras
     * give 5 + (4 - 1) = 8 rows, and 8 cameras stay 8. A null list gives 0.
     */
    override fun getItemCount(): Int {
        val itemCount = this.itemList?.size ?: 0
        // pad with empty cells up to a multiple of 4
        val remainder = itemCount % 4
        return if (remainder != 0) {
            itemCount + (4 - remainder)
        } else {
            itemCount
        }
    }

    /**
     * Positions at or past the real item count are padding slots, so a list of 5 gives camera rows
     * at 0..4 and empty rows at 5..7.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < (itemList?.size ?: 0)) defaultViewType else emptyViewType
    }

    private fun generateItemId(position: Int): Long {
        return emptyUniqueId + position
    }

    /**
     * Cameras keep their model's uniqueItemId (0 if the position is out of range), while padding
     * slots get a position-based id, for example 10006 for position 6.
     */
    override fun getUniqueItemId(position: Int): Long {
        return if (getItemViewType(position) == defaultViewType) {
            mItemList?.safeGetOrNull(position)?.uniqueItemId ?: 0L
        } else {
            // Generate unique ID for empty view
            generateItemId(position)
        }
    }

    /**
     * The super call runs before the casts, which rely on onCreateViewHolder having built the
     * holder class that matches the row type.
     */
    override fun onBindViewHolder(holder: DragItemAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == defaultViewType) {
            // safeGetOrNull skips binding when the position has no item, leaving the holder
            // showing its previous content.
            itemList?.safeGetOrNull(position)?.let { cameraItem ->
                (holder as LandScapeViewHolder).bind(cameraItem, playing)
            }
        } else {
            (holder as EmptyViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DragItemAdapter.ViewHolder {
        return if (viewType == defaultViewType) {
            LandScapeViewHolder(
                AdapterCameraItemFullScreenBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            EmptyViewHolder(
                AdapterFulllscreenEmptyLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * Attach and detach drive playback, so a camera card scrolled out of view has its player
     * reset, and on return it is recreated and follows the playing flag.
     */
    override fun onViewAttachedToWindow(holder: DragItemAdapter.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LandScapeViewHolder) {
            holder.onAppear()
        }
    }

    override fun onViewDetachedFromWindow(holder: DragItemAdapter.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LandScapeViewHolder) {
            holder.onDisappear()
        }
    }

    /**
     * draglistview's holder that also takes a slot with no drag handle (handle id -1): the library
     * needs a handle view, so the slot's own view stands in for it and starts no drag.
     */
    abstract class SlotViewHolder(view: View, grabHandleId: Int, dragOnLongPress: Boolean) :
        DragItemAdapter.ViewHolder(view, if (grabHandleId != View.NO_ID) grabHandleId else
            view.id.takeIf { it != View.NO_ID } ?: View.generateViewId().also { view.id = it }, dragOnLongPress) {
        init {
            if (grabHandleId == View.NO_ID) view.setOnTouchListener(null)
        }
    }

    /**
     * Padding slot; it passes -1 as the handle id and false for long-press, so the user can't drag
     * it.
     */
    inner class EmptyViewHolder(val binding: AdapterFulllscreenEmptyLayoutBinding) :
        SlotViewHolder(binding.root, -1, false) {
        fun bind() {
            // half the screen height, minus spacing
            val height = ((binding.root.resources.displayMetrics.heightPixels - 6) / 2) - 5
            val mParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                height
            )
            binding.cvEmpty.layoutParams = mParams
        }
    }


    /**
     * Camera card holder. It owns one vendor player keyed by referenceObj, a main-thread Handler
     * for player messages, and a coroutine scope for vendor calls made off the main thread.
     */
    inner class LandScapeViewHolder(val binding: AdapterCameraItemFullScreenBinding) :
        DragItemAdapter.ViewHolder(binding.root, mGrabHandleId, mDragOnLongPress),
        CameraCardView.HolderStatusListener {

        private var cameraDataModel: CameraDataModel? = null
        /**
         * Last requested live status (0 create, 1 play, 2 pause, 3 reset); onAppear reads it to
         * tell whether the player was reset on detach.
         */
        private var mLiveStatus = 0
        private var previousClickTime: Long = 0
        private var handler: Handler? = null
        private var pingService: PingService? = null
        /**
         * Holds the serials whose live play has already been started, so repeated status-1
         * requests don't start it again; pause, play failure and detach clear it.
         */
        private val statusMap: MutableMap<String, Int> = LinkedHashMap()
        /**
         * Key for this card's player in VendorManager, set in bind as the holder class name plus
         * the device serial.
         */
        private var referenceObj = ""
        /**
         * Status shown on the card: 0 while offline, 1 when idle or paused, 2 once live play is
         * started.
         */
        private var deviceStatus = 0
        /**
         * Time when live play was requested; a later play-success message uses it to log the load
         * time, then sets it back to 0.
         */
        private var streamPlayTime = 0L
        /**
         * Failed attempts in a row, shared by the verification-code, token and general play paths;
         * it never goes past 3.
         */
        private var retry = 0
        private val exceptionHandler =
            CoroutineExceptionHandler { coroutineContext, throwable ->
                throwable.printStackTrace()
            }
        private val localIOScope: CoroutineContext =
            Dispatchers.IO + exceptionHandler
        private val localMainScope: CoroutineContext =
            Dispatchers.Main + exceptionHandler
        /**
         * A Job-backed IO scope whose errors are printed by exceptionHandler and are not thrown to
         * the caller.
         */
        private var coroutineScope: CoroutineScope = CoroutineScope(localIOScope + Job())

        /**
         * Marks the card with error type 2 and clears the code. After the event handler resets the
         * code, initUI runs again, and handleSDK then skips player creation because the code is
         * null.
         */
        private fun handleEmptyVC() {
            cameraDataModel?.verificationCode = null
            binding.cameraItem.camErrorType = 2
            coroutineScope.launch(localIOScope) {
                eventHandler.handleVerifyError(cameraDataModel, true)
                withContext(localMainScope) {
                    cameraDataModel?.let { initUI(it) }
                }
            }
        }



        /**
         * The retry count goes up only when the token refresh reports true; in that case play is
         * requested again on the main thread. At 3 retries the player is reset.
         */
        private fun handleAccessTokenError() {
            if (retry == 3) {
                resetRetry()
            } else {
                coroutineScope.launch {
                    val isSuccess =
                        VendorManager.handleAccessTokenError(DeviceType.EZVIZ)
                    isSuccess?.takeIf { it }?.let {
                        withContext(localMainScope) {
                            retry++
                            setMLiveStatus(1)
                        }
                    }
                }
            }
        }

        /**
         * The first match wins, so a stopped post-paid camera shows only postStop, and a missing
         * code shows error 2 even if the camera is also offline. Privacy gives 0 and sleep gives 1
         * only while the camera is not stopped.
         */
        private fun handleError(cameraItem: CameraDataModel) {
            binding.cameraItem.apply {
                postStop = false
                when {
                    cameraItem.isPostPaid && cameraItem.isStop == true -> postStop = true
                    cameraItem.verificationCode.isNullOrEmpty() -> camErrorType = 2
                    cameraItem.isOffline == true -> isOffline = true
                    cameraItem.isPrivacyOn == true && cameraItem.isStop != true -> camErrorType = 0

                    cameraItem.isSleepOn == true && cameraItem.isStop != true -> camErrorType = 1

                    else -> camErrorType = -1
                }
            }
        }


    /**
     * Sizes both the card and its live surface to half the screen height minus spacing, using the
     * same formula as the empty slot.
     */
    private fun handleLayoutParams() {
        // half the screen height, minus spacing
        val height = ((binding.root.resources.displayMetrics.heightPixels - 6) / 2) - 5
        binding.cameraItem.setLayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            height
        )
        binding.cameraItem.mBinding?.surfaceLive?.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            height
        )

    }

    /**
     * Runs on the main looper for every player message; what tells failure from success, and arg1
     * gives the error kind.
     */
    private fun handleMessage(message: Message) {
        val messageWhat = message.what
        val arg1 = message.arg1
        when {
            VendorManager.isPlayFail(messageWhat) -> {
                binding.cameraItem.showLoader = false
                // Clearing statusMap on failure lets the next status-1 request start live play
                // again.
                statusMap.clear()
                deviceStatus = 1
                binding.cameraItem.setCameraStatus = deviceStatus
                when {
                    VendorManager.isVCError(arg1) -> {
                        // Failures are reported to the handler only from the third attempt on
                        // (retry 2 or 3), along with the decrypted code.
                        if (retry >= 2)
                            cameraDataModel?.deviceSerial?.let {
                                eventHandler.handleLog(
                                    arg1,
                                    it,
                                    retry,
                                    EncryptionUtils.decrypt(cameraDataModel?.verificationCode?:"", false)
                                )
                            }
                        handleVCError()
                    }

                    VendorManager.isOffline(arg1) -> {
                        // Offline is logged at once with retry count 3 and is not retried; the
                        // card just switches to the offline status.
                        cameraDataModel?.deviceSerial?.let { eventHandler.handleLog(arg1, it, 3) }
                        deviceStatus = 0
                        binding.cameraItem.setCameraStatus = deviceStatus
                    }

                    VendorManager.isAccessTokenExpired(arg1) -> {
                        if (retry >= 2)
                        cameraDataModel?.deviceSerial?.let { eventHandler.handleLog(arg1, it, retry) }
                        handleAccessTokenError()
                    }

                    else -> {
                        if (retry >= 2)
                        cameraDataModel?.deviceSerial?.let { eventHandler.handleLog(arg1, it, retry) }
                        handlePlayError()
                    }
                }
            }

            VendorManager.isPlaySuccess(messageWhat) -> {
                if (streamPlayTime != 0L) {
                    logPlayTime(
                        messageWhat,
                        streamPlayTime,
                        System.currentTimeMillis(),
                        "liveFeedPlayLoadTime",
                        cameraDataModel?.deviceSerial.blankIfNull()
                    )
                }
                // Success ends the retry cycle, so a later failure starts counting again from
                // zero.
                streamPlayTime = 0L
                if (retry > 0)
                    retry = 0
                binding.cameraItem.showLoader = false
            }
        }
    }

    private fun handlePlayError() {
        if (retry == 3) {
            resetRetry()
        } else {
            retry++
            setMLiveStatus(1)
        }
    }


    /**
     * Applies the adapter-wide playing flag after 100 ms: true plays, false pauses, and null does
     * nothing.
     */
    private fun handlePlayUI(isPlaying: Boolean?) {
        binding.root.postDelayed({
            when (isPlaying) {
                true -> {
                    setMLiveStatus(1)
                }

                false -> setMLiveStatus(2)
                else -> Unit
            }
        }, 100L)
    }

    /**
     * Runs only when the camera is reported online (isOffline exactly false), has a code, is not
     * in privacy or sleep, and is either not post-paid or subscribed. Otherwise every status is
     * ignored and the vendor player is not touched.
     */
    private fun handleSDK(cameraItem: CameraDataModel, mStatus: Int) {
        when {
            cameraItem.isOffline == false && !cameraItem.verificationCode.isNullOrEmpty()
                    && cameraItem.isPrivacyOn != true && cameraItem.isSleepOn != true && (cameraItem.isPostPaid != true || cameraItem.isSubscribed == true) -> {
                when (mStatus) {
                    0 -> {
                        // The code is stored encrypted and is decrypted before it reaches the
                        // vendor player, with an empty string as the fallback.
                        val verificationCode = cameraItem.verificationCode.let {
                            if (!it.isNullOrEmpty() && it.isNotEmpty()) EncryptionUtils.decrypt(
                                it,
                                false
                            ) else ""
                        }
                        VendorManager.createPlayer(
                            DeviceType.EZVIZ,
                            cameraItem.deviceSerial
                                ?: "", cameraItem.cameraNum, verificationCode, referenceObj
                        )
                        // The player's messages are routed to this holder's Handler, so
                        // handleMessage sees the result of each play attempt.
                        VendorManager.setHandler(DeviceType.EZVIZ, handler, referenceObj)
                        deviceStatus = 1
                        binding.cameraItem.setCameraStatus = deviceStatus
                    }

                    1 -> {
                        // A missing serial skips the start completely, and a serial already in
                        // statusMap means play was already started.
                        cameraItem.deviceSerial?.let { deviceSerial ->
                            if (!statusMap.containsKey(
                                    deviceSerial
                                )
                            ) {
                                binding.cameraItem.showLoader = true
                                // One ping service per holder; it is created for the first serial
                                // played and then reused.
                                if (pingService == null)
                                    pingService = PingService(
                                        cameraItem.deviceSerial ?: "",
                                        this@HomeLandScreenAdapter.javaClass.name
                                    )

                                pingService?.init()
                                // The start call runs in the IO scope, and the load-time clock
                                // starts after it returns.
                                coroutineScope.launch {
                                    VendorManager.startLivePlay(DeviceType.EZVIZ, referenceObj)
                                    streamPlayTime = System.currentTimeMillis()
                                }
                                deviceStatus = 2
                                binding.cameraItem.setCameraStatus = deviceStatus
                                statusMap[deviceSerial] = 1
                            }
                        }
                    }

                    // Pausing clears statusMap so that a later status 1 starts play again.
                    2 -> {
                        binding.cameraItem.showLoader = false
                        statusMap.clear()
                        VendorManager.pauseRealPlay(DeviceType.EZVIZ, referenceObj)
                        deviceStatus = 1
                        binding.cameraItem.setCameraStatus = deviceStatus

                    }

                    // Unlike pause, reset leaves statusMap alone; onDisappear clears it before
                    // requesting this status.
                    3 -> {
                        binding.cameraItem.showLoader = false
                        VendorManager.resetPlayer(DeviceType.EZVIZ, referenceObj)
                        deviceStatus = 1
                        binding.cameraItem.setCameraStatus = deviceStatus
                    }

                    else -> Unit
                }
            }
        }


    }

    /**
     * At 3 retries the card is paused and rebuilt; below that, a new code is fetched.
     */
    private fun handleVCError() {
        if (retry == 3) {
            resetRetry()
        } else {
            retry++
            reFetchVCDb()
        }
    }

    /**
     * Rebuilds the card from the model: layout, name, preview, status and error type. It installs
     * a fresh Handler and asks for status 0, which creates the player when handleSDK's conditions
     * hold.
     */
    private fun initUI(cameraItem: CameraDataModel) {
        handleLayoutParams()
        binding.cameraItem.cameraName = cameraItem.deviceName ?: ""
        binding.cameraItem.showDisplayName()
        deviceStatus = if (cameraItem.isOffline == true) 0 else 1
        // Returning false lets the Handler also run its own handleMessage after this callback.
        handler = Handler(Looper.getMainLooper()) { message ->
            handleMessage(message)
            false
        }
        binding.cameraItem.event = cameraItem.unreadEvents
        binding.cameraItem.holderStatusListener = this
        binding.cameraItem.cameraPreview = cameraItem.deviceImageData
        binding.cameraItem.setCameraStatus = deviceStatus
        setMLiveStatus(0)
        handleError(cameraItem)
        // A privacy (0) or sleep (1) error moves to 3 or 4 when tapped, before the click is passed
        // on with the type the card gave.
        binding.cameraItem.camClickListener = object : CameraCardView.CamClickListener {
            override fun onCamBtnClick(playErrorType: Int) {
                if (binding.cameraItem.camErrorType == 0) {
                    binding.cameraItem.camErrorType = 3
                } else if (binding.cameraItem.camErrorType == 1) {
                    binding.cameraItem.camErrorType = 4
                }

                eventHandler.onCameraClick(absoluteAdapterPosition, playErrorType, null)
            }
        }
    }


    private fun is360Cam(deviceType: String?) =
        (VendorManager.mapDeviceGroup(deviceType ?: "") == DeviceGroup.CAM_360)

    /**
     * If the fetched code is empty, the old one is kept and handleEmptyVC takes over. If not, the
     * player is recreated with the new code and play starts 100 ms later.
     */
    private fun reFetchVCDb() {
        coroutineScope.launch(localIOScope) {
            val vc = eventHandler.handleVerifyError(cameraDataModel, false)
            cameraDataModel?.verificationCode = vc.ifEmpty { cameraDataModel?.verificationCode?:"" }
            withContext(localMainScope) {
                if (vc.isNotEmpty()) {
                    setMLiveStatus(0)
                    delay(100)
                    setMLiveStatus(1)
                } else
                    handleEmptyVC()
            }
        }
    }

    /**
     * Ends a failing cycle: the count goes back to 0, play is paused and the card is rebuilt,
     * which also creates the player again.
     */
    private fun resetRetry() {
        retry = 0
        setMLiveStatus(2)
        cameraDataModel?.let { initUI(it) }
    }


    /**
     * Gives the card and its sub-views transition names built from uniqueItemId, for example
     * Camera_42 and Surface_42, so shared-element transitions can match them. Sub-views that are
     * absent are skipped.
     */
    private fun setTransitionNames(cameraItem: CameraDataModel) {
        ViewCompat.setTransitionName(
            binding.cameraItem,
            String.format("Camera_%s", cameraItem.uniqueItemId)
        )

        binding.cameraItem.mBinding?.dragId?.let {
            ViewCompat.setTransitionName(
                binding.cameraItem.mBinding!!.dragId!!,
                String.format("BottomView_%s", cameraItem.uniqueItemId)
            )
        }
        binding.cameraItem.mBinding?.tvEvents?.let {
            ViewCompat.setTransitionName(
                binding.cameraItem.mBinding!!.tvEvents!!,
                String.format("Events_%s", cameraItem.uniqueItemId)
            )
        }
        binding.cameraItem.mBinding?.surfaceLive?.let {
            ViewCompat.setTransitionName(
                binding.cameraItem.mBinding!!.surfaceLive!!,
                String.format("Surface_%s", cameraItem.uniqueItemId)
            )
        }

        binding.cameraItem.mBinding?.tvName?.let {
            ViewCompat.setTransitionName(
                binding.cameraItem.mBinding!!.tvName!!,
                String.format("CameraName_%s", cameraItem.uniqueItemId)
            )
        }
    }



    /**
     * Refreshes only status and error type; unlike handleError, a sleeping 360-degree camera is
     * not marked with error 1, and a missing code has the highest priority.
     */
    private fun updateUI(cameraItem: CameraDataModel) {
        deviceStatus = if (cameraItem.isOffline == true) 0 else 1
        binding.cameraItem.setCameraStatus = deviceStatus
        binding.cameraItem.camErrorType =
            when {
                cameraItem.verificationCode.isNullOrEmpty() -> 2
                (!is360Cam(cameraItem.deviceType)
                        && cameraItem.isSleepOn == true) -> 1

                cameraItem.isPrivacyOn == true -> 0
                else -> -1
            }
    }

    /**
     * The model and referenceObj must be set before initUI, because handleSDK and the player calls
     * depend on them. The play or pause request is posted 10 ms later so it runs after the player
     * has been created.
     */
    fun bind(cameraItem: CameraDataModel, isPlaying: Boolean) {
        setTransitionNames(cameraItem)
        cameraDataModel = cameraItem
        binding.cameraItem.cameraPreview = cameraItem.deviceImageData
        referenceObj = LandScapeViewHolder::class.java.name + cameraItem.deviceSerial
        initUI(cameraItem)
        binding.root.postDelayed({
            setMLiveStatus(if (isPlaying) 1 else 2)
        }, 10)
    }


    /**
     * Does nothing for a holder that was never bound.
     */
    fun onAppear() {
        cameraDataModel?.let {
            // On reattach, the error state is refreshed and live status follows the adapter-wide
            // playing flag, not the value passed to bind. A player reset by onDisappear is
            // created again first.
            updateUI(it)
            if (mLiveStatus == 3) setMLiveStatus(0)
            handlePlayUI(playing)
        }
    }

    /**
     * Clears statusMap before the reset so that play can start again after reattach.
     */
    fun onDisappear() {
        // Resets the player and clears statusMap.
        statusMap.clear()
        setMLiveStatus(3)
    }

    /**
     * A second ACTION_UP within DOUBLE_TAP_INTERVAL of the stored time sends a click with the card
     * view and consumes the event. The stored time is updated only on taps that are not double
     * taps.
     */
    override fun onItemTouch(view: View?, event: MotionEvent?): Boolean {
        val clickTime = System.currentTimeMillis()
        var doubleClick = false
        if (event?.action == MotionEvent.ACTION_UP) {
            if (clickTime - previousClickTime <= AppConstants.DOUBLE_TAP_INTERVAL) {
                eventHandler.onCameraClick(absoluteAdapterPosition, binding.cameraItem.camErrorType, binding.cameraItem)
                doubleClick = true
            } else {
                previousClickTime = clickTime
            }
        }
        return doubleClick
    }

    /**
     * Always reports the long click as handled.
     */
    override fun onItemLongClicked(view: View?): Boolean {
        return true
    }

    /**
     * The new surface texture is passed to the player on the IO dispatcher.
     */
    override fun onSurfaceUpdated(surfaceTexture: SurfaceTexture?) {
        coroutineScope.launch(localIOScope){
            VendorManager.setUpdateSurfaceTextureView(DeviceType.EZVIZ, surfaceTexture, referenceObj)
        }
    }

    /**
     * The one entry point for status changes: it stores the value, then makes the matching player
     * call through handleSDK if a model is bound.
     */
    fun setMLiveStatus(value: Int) {
        mLiveStatus = value
        cameraDataModel?.let { cameraDataModel -> handleSDK(cameraDataModel, value) }
    }

    fun getMLiveStatus(): Int {
        return mLiveStatus
    }
}

/**
 * Callbacks from the grid's holders; handleVerifyError is a suspend function returning a code
 * string, and an empty result is treated as no code.
 */
interface HomeLandscapeInterface {
    fun handleLog(error: Int, deviceSerial: String, retryCount: Int, vc: String? = null)
    suspend fun handleVerifyError(camera: CameraDataModel?, resetVC: Boolean):String
    fun onCameraClick(position: Int, type: Int, view: View?)
}

}
