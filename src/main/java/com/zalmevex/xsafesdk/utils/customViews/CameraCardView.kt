/*
 * Shows a camera card from a data-binding layout inflated into this ConstraintLayout, and most
 * property setters push their value straight into binding flags or text views. Status moves
 * through setCameraStatus, isOffline, isLive and the private setOnline, and each of these, when
 * set true, clears the other two status flags. camErrorType and postStop rebuild the name and
 * action-button labels. The TextureView listener feeds each surface change into surfaceTexture,
 * whose setter passes it on to holderStatusListener, while clicks go to camClickListener. State is
 * saved to a Bundle and restored through the same setters.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.R.string
import com.zalmevex.xsafesdk.databinding.LayoutCameraCardBinding
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.google.android.material.shape.CornerFamily

/**
 * Camera card showing a preview thumbnail, the camera name and status, an unread event
 * count and a [TextureView] surface for the live feed.
 *
 * The component also provides callbacks like
 * [HolderStatusListener.onSurfaceUpdated], [CamClickListener.onCamBtnClick],
 * [CamClickListener.onEventClicked] etc,
 */
class CameraCardView : ConstraintLayout {

    /**
     * Every assignment, null included, is passed to holderStatusListener, so a listener attached
     * later hears nothing until the next texture callback.
     */
    var surfaceTexture: SurfaceTexture? = null
        set(surfaceTexture) {
            field = surfaceTexture
            holderStatusListener?.onSurfaceUpdated(surfaceTexture)
        }

    var textureView: TextureView? = null
    var camClickListener: CamClickListener? = null
    /**
     * For example, 12 shows the unread_events_count string, 5 shows "5", and 0 or a negative count
     * hides the badge.
     */
    var event: Int = 0
        set(value) {
            field = value
            mBinding?.setUnreadEventCount(value)
            mBinding?.tvEvents?.visibility = if (field > 0) View.VISIBLE else View.GONE
            mBinding?.tvEvents?.text = if (value > 9) context?.getString(string.unread_events_count) else value.toString()
        }
    var cardCornerRadius: Float = 0f
        set(cardCornerRadius) {
            field = cardCornerRadius
            handleRoundedCorners(cardCornerRadius)
        }
    /**
     * Setting true clears the offline and online flags, but setting false only drops the live
     * flag. Wi-Fi strength shows only when isDeviceDetail is also true.
     */
    var isLive: Boolean = false
        set(value) {
            field = value
            wifiStatusActive = value
            mBinding?.tvName?.text = cameraName
            mBinding?.setLive(value)
            mBinding?.setShowWifiStrength(isLive && isDeviceDetail)
            if (value) {
                mBinding?.setOffline(false)
                mBinding?.setOnline(false)
            }
        }
    /**
     * The default of true is not pushed to the binding until something assigns this property.
     */
    var isOffline: Boolean = true
        set(value) {
            field = value
            mBinding?.tvName?.text =
                if (camErrorType == 2) getContext()?.getString(
                    string.vc_empty,
                    cameraName
                ) else cameraName
            mBinding?.setOffline(value)
            // Going offline also marks Wi-Fi inactive, so a later isDeviceDetail = true keeps the
            // strength indicator hidden.
            if (isOffline) mBinding?.setShowWifiStrength(false)
            if (isOffline) wifiStatusActive = false
            if (value) {
                mBinding?.setLive(false)
                mBinding?.setOnline(false)
            }
        }

    /**
     * @param holderStatusListener Listener holds callback for Livefeed surfaces
     */
    var holderStatusListener: HolderStatusListener? = null
        set(holderStatusListener) {
            field = holderStatusListener
        }

    /**
     * Transition name applied to the image thumbnail view.
     */
    var imageTransitionName: String? = null
        set(imageTransitionName) {
            field = imageTransitionName
            mBinding?.ivBg?.transitionName = imageTransitionName
        }
    /**
     * -1 means no error and falls into the else branches of both label builders. Any other value
     * hides the loader and rewrites both the name and the button text.
     */
    var camErrorType = -1
        set(camErrorType) {
            field = camErrorType
            if (field != -1) {
                showLoader = false
            }
            mBinding?.camError = camErrorType
            updateCameraName()
            updateButtonText()
        }
    /**
     * The Wi-Fi indicator needs both this flag and an active status (live or online) from the
     * latest status setter.
     */
    var isDeviceDetail: Boolean = false
        set(isDeviceDetail) {
            field = isDeviceDetail
            mBinding?.setShowWifiStrength(field && wifiStatusActive)
        }
    /**
     * The binding is updated before the field is stored; nothing here checks the range.
     */
    var cameraStrength: Int = -1
        set(cameraStrength) {
            mBinding?.wifiStrength = cameraStrength
            field = cameraStrength
        }
    /**
     * Has no setter, so changing it refreshes no view until a status or error setter next writes
     * the name.
     */
    var cameraName: String = ""
    /**
     * Accepts any value loadImageLib takes, with ic_cover_error_new as the fallback drawable, and
     * load errors are only printed. Only a String value survives onSaveInstanceState.
     */
    var cameraPreview: Any? = null
        set(cameraPreview) {
            field = cameraPreview
            try {
                mBinding?.ivBg?.loadImageLib(
                    cameraPreview,
                    R.drawable.ic_cover_error_new
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    /**
     * Goes through updateZoomValue, so 1.5 shows the zoom label and 1 hides it.
     */
    var zoomScale: Float = 0f
        set(zoomScale) {
            field = zoomScale
            updateZoomValue(zoomScale)
        }
    /**
     * 0 goes offline, 1 goes online and 2 goes live. Any other value is stored but changes nothing
     * on screen.
     */
    var setCameraStatus: Int = 0
        set(cameraStatus) {
            field = cameraStatus
            when (cameraStatus) {
                0 -> isOffline = true
                1 -> setOnline(true)
                2 -> isLive = true
            }
        }
    private var isOnline: Boolean = false
    /**
     * True only after the latest status setter made the card live or online. Going offline clears
     * it.
     */
    private var wifiStatusActive: Boolean = false
    var postStop: Boolean = false
        set(postStop) {
            field = postStop
            mBinding?.setPostStop(field)
            updateCameraName()
            updateButtonText()
        }
    /**
     * Assigned once in init. Setters use safe calls, so they change no view while this is still
     * null.
     */
    var mBinding: LayoutCameraCardBinding? = null
        private set
    var showLoader: Boolean = false
        set(value) {
            field = value
            mBinding?.setShowProgress(value)
        }
    /**
     * Available, size-changed and updated callbacks all reassign surfaceTexture, so
     * holderStatusListener fires on every frame as well as on setup. Destroyed sets it to null,
     * and returning true lets the TextureView release the texture.
     */
    private val textureCallback: TextureView.SurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                w: Int,
                h: Int
            ) {
                this@CameraCardView.surfaceTexture = surfaceTexture
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                this@CameraCardView.surfaceTexture = surfaceTexture
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {

                this@CameraCardView.surfaceTexture = null
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                this@CameraCardView.surfaceTexture = surfaceTexture
            }
        }

    /**
     * All three constructors inflate the layout and wire the listeners through init.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Stretches the live surface to fill its parent. It does nothing if the params are not
     * ConstraintLayout params.
     */
    private fun handleLandscapeSurface() {
        val surfaceLp = mBinding?.surfaceLive?.layoutParams as? ConstraintLayout.LayoutParams
        surfaceLp?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        surfaceLp?.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        mBinding?.surfaceLive?.setLayoutParams(surfaceLp)
    }

    /**
     * Sets both end and bottom margins of ivMode to 17 passed through toPx.
     */
    private fun handleMargin() {
        val btnPreviewLp = mBinding?.ivMode?.layoutParams as? ConstraintLayout.LayoutParams
        btnPreviewLp?.marginEnd = 17.toPx.toInt()
        btnPreviewLp?.bottomMargin = 17.toPx.toInt()
        mBinding?.ivMode?.setLayoutParams(btnPreviewLp)
    }

    /**
     * The same radius is given to the player card and to the thumbnail's shape, so both keep
     * matching corners. setIsRadiusZero lets the layout react to square corners.
     */
    private fun handleRoundedCorners(cardCornerRadius: Float) {
        mBinding?.mcvPlayer?.radius = cardCornerRadius
        mBinding?.ivBg?.let { ivBg ->
            ivBg.shapeAppearanceModel =
                ivBg.shapeAppearanceModel.toBuilder().setAllCorners(
                    CornerFamily.ROUNDED,
                    cardCornerRadius
                ).build()
        }
        mBinding?.setIsRadiusZero(cardCornerRadius == 0f)
    }

    private fun init(context: Context) {
        // The layout is attached to this view, so the binding's views become children of the card.
        mBinding = LayoutCameraCardBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /**
     * Order matters here. textureView is set before anything reads it, and camErrorType = -1 runs
     * both label builders, leaving an empty name and an empty button.
     */
    private fun initView() {
        textureView = mBinding?.surfaceLive
        camErrorType = -1
        // This calls the helper directly, not the cardCornerRadius setter, so cardCornerRadius
        // stays 0f and is saved that way.
        handleRoundedCorners(6.toPx)
        // holderStatusListener is still null here, so this assignment notifies nobody.
        surfaceTexture = mBinding?.surfaceLive?.surfaceTexture
        mBinding?.flEvents?.setOnClickListener {
            camClickListener?.onEventClicked()
        }
        mBinding?.tvSleepPrivacy?.setOnClickListener {
            // The current error type is passed along, so the handler can tell unlock, wake-up and
            // retry apart.
            camClickListener?.onCamBtnClick(camErrorType)
        }
        mBinding?.surfaceLive?.setSurfaceTextureListener(textureCallback)
        cameraPreview = null
    }

    fun showDisplayName() :Unit{
        mBinding?.displayName = true
    }

    /**
     * Mirrors isLive: true clears the offline and live flags, and Wi-Fi shows only on the
     * device-detail screen.
     */
    private fun setOnline(isOnline: Boolean) {
        this.isOnline = isOnline
        wifiStatusActive = isOnline
        mBinding?.tvName?.text = cameraName
        mBinding?.setOnline(isOnline)
        mBinding?.setShowWifiStrength(isOnline && isDeviceDetail)
        if (this.isOnline) {
            mBinding?.setOffline(false)
            mBinding?.setLive(false)
        }
    }

    // Action button label for the current camera error type
    private fun updateButtonText() {
        // Types 0 and 1 share wake_up, and 3 and 4 share waking_up. -1 and unknown types leave the
        // button text empty.
        var text: String? = ""
        when (camErrorType) {
            2 -> text = context?.getString(string.unlock)
            0,
            1 -> text = context?.getString(string.wake_up)
            3,
            4 -> text = context?.getString(string.waking_up)
            5 -> text = context?.getString(string.try_again_lf)
            else -> {}
        }
        mBinding?.tvSleepPrivacy?.text = text
    }

    private fun updateCameraName() {
        // 3 and 0 use the privacy-mode format and 4 and 1 the sleep-mode format. 5 ignores the
        // name, and tvTopName always gets the plain name.
        var text: String? = ""
        when (camErrorType) {
            2 -> text = context?.getString(string.vc_empty, cameraName)
            3,
            0 -> text = context?.getString(string.cam_privacy_mode, cameraName)
            4,
            1 -> text = context?.getString(string.cam_sleep_mode, cameraName)
            5 -> text = context?.getString(string.livefeed_fail)
            else -> text = cameraName
        }
        mBinding?.tvTopName?.text = cameraName
        mBinding?.tvName?.text = text
    }

    private fun updateZoomValue(zoomScale: Float) {
        // Formats with Float.toString, so 2f appears as "2.0" inside zoom_scale.
        val strZoom = context?.getString(string.zoom_scale, zoomScale.toString())
        mBinding?.tvZoom?.text = strZoom
        mBinding?.tvZoom?.visibility = if (zoomScale > 1) View.VISIBLE else View.GONE
    }

    /**
     * Makes the root fill its parent, then applies the landscape margin and the full-size surface.
     */
    fun handleLandScapeResize() {
        val root = mBinding?.root
        val rootLp = root?.layoutParams as? ConstraintLayout.LayoutParams
        rootLp?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        rootLp?.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        root?.setLayoutParams(rootLp)
        handleMargin()
        handleLandscapeSurface()
    }

    /**
     * Resets any zoom transform on the texture to identity and sets the zoom back to 1, which
     * hides the zoom label.
     */
    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val matrix = Matrix()
        textureView?.setTransform(matrix)
        zoomScale = 1f
        updateZoomValue(zoomScale)
    }

    /**
     * Steps run in save order. The explicit isOffline, setOnline and isLive calls come last, so
     * the last true flag wins. For example, a saved LIVE true clears the offline and online flags.
     * A state that is not a Bundle goes straight to super.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        var mState = state
        val bundle = state as? Bundle
        if (bundle != null) {
            mState = bundle.getParcelable("SUPER_STATE")
            cardCornerRadius = bundle.getFloat("CARD_CORNER_RAD")
            cameraName = bundle.getString("CAM_NAME").orEmpty()
            setCameraStatus = bundle.getInt("CAMERA_STATUS")
            camErrorType = bundle.getInt("CAM_PLAY")
            isOffline = bundle.getBoolean("OFFLINE")
            cameraPreview = bundle.getString("CAM_PREVIEW")
            setOnline(bundle.getBoolean("ONLINE"))
            isLive = bundle.getBoolean("LIVE")
            event = bundle.getInt("EVENT_COUNT")
        }
        super.onRestoreInstanceState(mState)
    }

    /**
     * The keys must match those read in onSaveInstanceState's counterpart, onRestoreInstanceState.
     * The super state is nested under SUPER_STATE.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putFloat("CARD_CORNER_RAD", cardCornerRadius)
        bundle.putInt("CAMERA_STATUS", setCameraStatus)
        bundle.putInt("CAM_PLAY", camErrorType)
        bundle.putString("CAM_PREVIEW", cameraPreview as? String)
        bundle.putBoolean("OFFLINE", isOffline)
        bundle.putBoolean("ONLINE", isOnline)
        bundle.putBoolean("LIVE", isLive)
        bundle.putString("CAM_NAME", cameraName)
        bundle.putInt("EVENT_COUNT", event)
        return bundle
    }

    /**
     * Replaces the binding root's params with new ConstraintLayout params of the given size,
     * keeping no margins or constraints.
     */
    fun setLayoutParams(width: Int, height: Int) {
        val root = mBinding?.root
        root?.setLayoutParams(ConstraintLayout.LayoutParams(width, height))
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the callbacks it
     * needs.
     */
    interface CamClickListener {
        /**
         * Handles the callback when unread event button is clicked.
         */
        fun onEventClicked() {}

        /**
         * Handles the callback according to Player errors.
         *
         * @param playErrorType current camera error type
         */
        fun onCamBtnClick(playErrorType: Int) {}
    }

    /**
     * Must be implemented. It receives each new texture, or null once the surface is destroyed.
     */
    interface HolderStatusListener {
        /**
         * Get SurfaceTexture which has to be used for rendering live feeds.
         */
        fun onSurfaceUpdated(surfaceTexture: SurfaceTexture?)
    }
}
