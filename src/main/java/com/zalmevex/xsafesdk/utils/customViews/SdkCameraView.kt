/*
 * Wraps an inflated camera-card layout behind a flat set of public properties. Most setters store
 * the value and push it, through null-safe calls, into the main binding, the full-screen control
 * stub or the landscape PTZ stub, so a setter that runs before its target exists only records the
 * field. The two stubs are inflated on demand by inflateFSC and inflatePTZControls. Their inflate
 * listeners copy current field values across, so settings made earlier are kept. Orientation flows
 * from the enter-full check box into isPortrait, and handleScreen then resizes the root, adjusts
 * margins and reshapes the live surface; selected fields round-trip through a Bundle on save and
 * restore.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.databinding.FullScreenStubBinding
import com.zalmevex.xsafesdk.databinding.LayoutSdkCameraBinding
import com.zalmevex.xsafesdk.databinding.PtzControllerLandscapeBinding
import com.zalmevex.xsafesdk.utils.OnSwipeTouchListener
import com.zalmevex.xsafesdk.utils.SlideAnimationListener
import com.zalmevex.xsafesdk.utils.SlideDirection
import com.zalmevex.xsafesdk.utils.SlideType
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.loadImageSizeMultiplier
import com.zalmevex.xsafesdk.utils.slideAnimation
import com.zalmevex.xsafesdk.utils.toPx

/**
 * Each constructor ends in init, so the bound layout exists before any caller can reach a property
 * setter; property initializers run earlier and do not invoke the setters.
 */
class SdkCameraView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    var cameraName: String = ""
        set(value) {
            field = value
            mBinding?.cameraView?.cameraName = value
        }
    /**
     * Height-to-width factor for the portrait card: handleResizeLayout multiplies the window width
     * by it (1080 px gives 605 px), and handleLandscapeLayout writes it into the surface's
     * dimension ratio as "H,1:0.5605".
     */
    private val ratio = 0.5605
    /**
     * Set once in init; the two stub bindings below stay null until their stubs inflate.
     */
    private var mBinding: LayoutSdkCameraBinding? = null
    private var fscBinding: FullScreenStubBinding? = null
    private var ptzLandscapeBinding: PtzControllerLandscapeBinding? = null
    private var ptzLandscapeView: View? = null
    /**
     * Starts true and only becomes false when coachMarkDisplayed is assigned; it is read when the
     * PTZ stub inflates, to decide whether the tutorial views appear.
     */
    private var isCoachMarksHidden = true

    var controlListener: FullScreenControl.ControlListener? = null
        set(value) {
            field = value
            fscBinding?.btmFsc?.controlListener = value
        }

    var isSubscribed = false
        set(value) {
            field = value
            fscBinding?.btmFsc?.isSubscribed = value
        }

    var camListener: CameraCardView.CamClickListener? = null
        set(value) {
            field = value
            mBinding?.cameraView?.camClickListener = value
        }

    var textureView: TextureView? = null

    /**
     * Besides mirroring the flag, every assignment sets micEnabled on the full-screen controls to
     * true, whatever this view's micEnabled field holds.
     */
    var isLive = false
        set(value) {
            field = value
            mBinding?.isLive = value
            fscBinding?.btmFsc?.isLive = value
            fscBinding?.btmFsc?.micEnabled = true
            // Applies the bound variables now instead of on the next frame, so the card reflects
            // the change immediately.
            mBinding?.executePendingBindings()
        }

    var micEnabled = true
        set(value) {
            field = value
            fscBinding?.btmFsc?.micEnabled = value
        }

    /**
     * Every assignment, null included, goes through handleDisplayBitmap and so replays the
     * snapshot overlay.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            handleDisplayBitmap(value)
        }

    /**
     * The default is 2. isRecording maps true to 1 and false to 2, and restore maps a saved 0 back
     * to 2.
     */
    var type = 2
        set(value) {
            field = value
            mBinding?.type = value
        }

    private fun handleDisplayBitmap(bitmap: Bitmap?) {
        mBinding?.ivDisSnapshot?.loadImageSizeMultiplier(bitmap, .5f)
        handleSnapShotAnimation()
    }

    var isPlaying = false
        set(value) {
            field = value
            // Clears the offline flag on the binding only; the isOffline field keeps its value.
            mBinding?.isOffline = false
            mBinding?.isPlaying = value
            fscBinding?.btmFsc?.isPlaying = value
            mBinding?.executePendingBindings()
        }

    var camErrorType = -1
        set(value) {
            field = value
            mBinding?.cameraView?.camErrorType = value
        }

    var isOffline = false
        set(value) {
            field = value
            // Going offline resets camErrorType through its setter, so the card receives -1 as
            // well.
            if (value) camErrorType = -1
            mBinding?.isOffline = value
            mBinding?.cameraView?.isOffline = value
            fscBinding?.btmFsc?.isOffline = value
            mBinding?.executePendingBindings()
        }

    var isRecording = false
        set(value) {
            field = value
            type = if (value) 1 else 2
            fscBinding?.btmFsc?.isRecording = value
        }

    var postStop = false
        set(value) {
            field = value
            mBinding?.cameraView?.postStop = value
            fscBinding?.btmFsc?.postStop = value
        }

    var setPTZError = false
        set(value) {
            field = value
            ptzLandscapeBinding?.ptzFullScreen?.setError = value
        }

    var setCamStatus = 0
        set(value) {
            field = value
            mBinding?.cameraView?.setCameraStatus = value
        }

    var showLoader = false
        set(value) {
            field = value
            mBinding?.cameraView?.showLoader = value
        }

    var ptzViewStubListener: (() -> Unit)? = null
    /**
     * The first call only inflates the stub and returns, because the inflate listener plays the
     * slide-in. Later calls reuse the inflated view.
     */
    fun showPTZ() {
        mBinding?.showPTZ = true
        if (ptzLandscapeBinding == null) {
            inflatePTZControls()
            return
        }
        ptzLandscapeBinding!!.ptzFullScreen?.isLandscape = true
        ptzLandscapeView?.visibility = View.VISIBLE
        ptzLandscapeBinding!!.ptzFullScreen?.isLandscape = true
        ptzLandscapeView?.slideAnimation(
            SlideDirection.UP,
            SlideType.SHOW,
            600
        )
    }

    /**
     * Clears showPTZ, which also lifts the guard in the show setter.
     */
    fun hidePTZ() {
        ptzLandscapeView?.visibility = View.GONE
        mBinding?.showPTZ = false
        ptzLandscapeView?.slideAnimation(
            SlideDirection.DOWN,
            SlideType.HIDE,
            600
        )
    }

    /**
     * The listener is registered before inflate() so that it fires during inflation and binds the
     * new view.
     */
    private fun inflatePTZControls() {
        mBinding?.vsPtz?.setOnInflateListener { _, ptzLandscapeView ->
            ptzLandscapeBinding = PtzControllerLandscapeBinding.bind(ptzLandscapeView)
            this.ptzLandscapeView = ptzLandscapeView
            ptzViewStubListener?.invoke()
            if (!isCoachMarksHidden) {
                ptzLandscapeBinding?.cvTut?.visibility = View.VISIBLE
                ptzLandscapeBinding?.ivTip?.visibility = View.VISIBLE
            }
            ptzLandscapeView?.slideAnimation(
                SlideDirection.UP,
                SlideType.SHOW,
                600
            )
            ptzLandscapeBinding?.ptzFullScreen?.isLandscape = true
            // hidePTZ runs first and clears showPTZ, so the following show = true is not dropped
            // by the show setter's guard.
            ptzLandscapeBinding?.ptzFullScreen?.ptzCloseListener = {
                hidePTZ()
                show = true
            }
            // These take the values current at inflation time.
            ptzLandscapeBinding?.ptzFullScreen?.coachMarkListener = coachMarkListener
            ptzLandscapeBinding?.ptzFullScreen?.coachMarkDisplayed = coachMarkDisplayed
        }
        mBinding?.vsPtz?.viewStub?.inflate()
    }

    var coachMarkListener: (() -> Unit)? = null
    var ptzListener: ((input: Int) -> Unit)? = null
        set(value) {
            field = value
            ptzLandscapeBinding?.ptzFullScreen?.ptzListener = value
        }
    var ptzStopListener: ((input: Int) -> Unit)? = null
        set(value) {
            field = value
            ptzLandscapeBinding?.ptzFullScreen?.ptzStopListener = value
        }

    /**
     * Receives the check box state, where true means the full-screen toggle is checked and
     * isPortrait becomes false.
     */
    var orientationListener: ((input: Boolean) -> Unit)? = null

    fun setCamError(camError: Int = -1) {
        // Only replaces the current error while its type is 5
        if (camErrorType == 5) {
            // With the default argument, a current type of 5 becomes -1.
            camErrorType = camError
        }
    }

    var isTrackingOn = false
        set(value) {
            field = value
            fscBinding?.btmFsc?.isTrackingOn = value
        }

    var isAlarmOn = false
        set(value) {
            field = value
            fscBinding?.btmFsc?.isAlarmOn = value
        }

    var isMicOn = false
        set(value) {
            field = value
            fscBinding?.btmFsc?.isMicOn = value
        }

    var isPortrait = true
        set(value) {
            field = value
            // The check box is inverted relative to the flag: portrait means unchecked.
            mBinding?.ivEnterFull?.isChecked = !value
            mBinding?.isPortrait = value
            fscBinding?.btmFsc?.isPortrait = value
            // Back in portrait the landscape PTZ overlay closes.
            if (value) hidePTZ()
            mBinding?.executePendingBindings()
        }

    var isOtherOn = false
        set(value) {
            // A single flag drives both the isOtherOn and isPrivacyOn properties of the
            // full-screen controls.
            field = value
            fscBinding?.btmFsc?.isOtherOn = value
            fscBinding?.btmFsc?.isPrivacyOn = value
        }

    var holderListener: CameraCardView.HolderStatusListener? = null
        set(value) {
            field = value
            mBinding?.cameraView?.holderStatusListener = value
        }

    var cameraModel = ""
        set(value) {
            field = value
            fscBinding?.btmFsc?.cameraModel = value
        }

    fun setAlarmCountdown(duration: String) {
        // Intentionally does nothing
    }

    var cameraPreview: Any? = null
        set(value) {
            field = value
            mBinding?.cameraView?.cameraPreview = value
        }

    var signalStrength: Int = -1
        set(value) {
            field = value
            mBinding?.cameraView?.cameraStrength = value
            // Each assignment also marks the card as showing device detail.
            mBinding?.cameraView?.isDeviceDetail = true
        }

    /**
     * Fires when the user toggles enter-full: checked switches this view to landscape through the
     * isPortrait setter, then notifies orientationListener.
     */
    private val checkedChangeListener = object : CheckBoxImageView.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: View?, isChecked: Boolean) {
            isPortrait = !isChecked
            orientationListener?.invoke(isChecked)
        }
    }

    var isSoundOn = true
        set(value) {
            field = value
            fscBinding?.btmFsc?.isSoundOn = value
        }

    var audioDecibel = 0.0
        set(value) {
            field = value
            fscBinding?.btmFsc?.audioDecibel = value
        }

    var coachMarkDisplayed = false
        set(value) {
            field = value
            // Any assignment clears the hidden flag, including an assignment of false.
            isCoachMarksHidden = false
        }

    private fun init(context: Context) {
        // Inflates with attachToRoot true, so the layout becomes a child of this ConstraintLayout.
        mBinding = LayoutSdkCameraBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.ivEnterFull?.setAnimate(false)
        // Exposes the card's own TextureView, so callers render into the view this layout already
        // contains.
        textureView = mBinding?.cameraView?.textureView
        mBinding?.ivEnterFull?.setOnCheckedChangeListener(checkedChangeListener)
        mBinding?.isPortrait = true
        mBinding?.showPTZ = false
        camErrorType = -1
    }

    /**
     * Hides the tutorial views if the PTZ overlay exists and records the choice for a later
     * inflation.
     */
    fun hideCoachMarks() {
        isCoachMarksHidden = true
        ptzLandscapeBinding?.cvTut?.visibility = View.GONE
        ptzLandscapeBinding?.ivTip?.visibility = View.GONE
    }

    /**
     * When show is true, the enter-full button slides in from the left, but only in landscape.
     * When show is false, it slides out to the right in either orientation.
     */
    private fun setExitFullScreenAnimation() {
        if (show) {
            if (!isPortrait) showFullExt()
        } else {
            hideFullExt()
        }
    }

    private fun hideFullExt() {
        mBinding?.flEnterFull?.slideAnimation(
            SlideDirection.RIGHT,
            SlideType.HIDE, 600
        )
    }

    private fun showFullExt() {
        mBinding?.flEnterFull?.slideAnimation(
            SlideDirection.LEFT,
            SlideType.SHOW, 600
        )
    }

    /**
     * Runs at most once. It returns if the binding already exists, or if the stub has no parent,
     * which is the case after a ViewStub has inflated and removed itself.
     */
    fun inflateFSC() {
        if (fscBinding != null) return
        if (mBinding?.vsFsc?.viewStub?.parent == null) return
        mBinding?.vsFsc?.viewStub?.setOnInflateListener { _, fullScreenView ->
            fscBinding = FullScreenStubBinding.bind(fullScreenView)
            fscBinding?.btmFsc?.controlListener = controlListener
            // The controls start visible regardless of this view's show field.
            fscBinding?.btmFsc?.show = true
            fscBinding?.btmFsc?.postStop = postStop
            fscBinding?.btmFsc?.isOffline = isOffline
            fscBinding?.btmFsc?.audioDecibel = audioDecibel
            fscBinding?.btmFsc?.isRecording = isRecording
            fscBinding?.btmFsc?.isPlaying = isPlaying
            fscBinding?.btmFsc?.isMicOn = isMicOn
            fscBinding?.btmFsc?.isSoundOn = isSoundOn
            fscBinding?.btmFsc?.isAlarmOn = isAlarmOn
            fscBinding?.btmFsc?.cameraModel = cameraModel
            fscBinding?.btmFsc?.isOtherOn = isOtherOn
            fscBinding?.btmFsc?.isPrivacyOn = isOtherOn
            fscBinding?.btmFsc?.isPortrait = isPortrait
            fscBinding?.btmFsc?.isSubscribed = isSubscribed
            fscBinding?.btmFsc?.isLive = isLive
            fscBinding?.btmFsc?.micEnabled = micEnabled
            fscBinding?.btmFsc?.isTrackingOn = isTrackingOn
        }
        mBinding?.vsFsc?.viewStub?.inflate()
    }

    /**
     * Uses 8 in portrait and 17 in landscape, passed through toPx, for the enter-full button's end
     * and top margins and the mode icon's end and bottom margins.
     */
    private fun handleMargin() {
        //START END
        val options = mBinding?.flEnterFull?.layoutParams as? LayoutParams
        val margin = if (isPortrait) 8.toPx else 17.toPx
        val topMargin = if (isPortrait) 8.toPx else 17.toPx
        options?.marginEnd = margin.toInt()
        options?.topMargin = topMargin.toInt()
        mBinding?.flEnterFull?.layoutParams = options

        //RIGHT MARGIN
        val param = mBinding?.cameraView?.mBinding?.ivMode?.layoutParams as? LayoutParams
        val bottomMargin = if (isPortrait) 8.toPx else 17.toPx
        param?.marginEnd = margin.toInt()
        param?.bottomMargin = bottomMargin.toInt()
        mBinding?.cameraView?.mBinding?.ivMode?.layoutParams = param

        val params = mBinding?.cameraView?.mBinding?.tvWifiStrength?.layoutParams as? LayoutParams
        // The Wi-Fi label keeps a fixed end margin of 10 and a bottom margin of 7 in portrait or
        // 15 in landscape.
        val btmMargin = (if (isPortrait) 7 else 15).toPx
        params?.marginEnd = 10.toPx.toInt()
        params?.bottomMargin = btmMargin.toInt()
        mBinding?.cameraView?.mBinding?.tvWifiStrength?.layoutParams = params
    }

    /**
     * In portrait, the root gets a height derived from the window width and ratio; in landscape,
     * it matches its parent.
     */
    private fun handleResizeLayout() {
        val params = mBinding?.root?.layoutParams as? LayoutParams
        params?.height =
            if (isPortrait) (ViewUtils.windowWidth * ratio).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        mBinding?.root?.layoutParams = params
        // This view fills its host in landscape too, so no view of the screen under it shows.
        layoutParams = layoutParams?.apply { height = if (isPortrait) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT }
    }

    /**
     * In portrait, only the ratio is written into the surface params. In landscape, the surface
     * fills the card, which then runs its own landscape resize.
     */
    private fun handleLandscapeLayout() {
        val cardParams =
            mBinding?.cameraView?.mBinding?.surfaceLive?.layoutParams as? LayoutParams
        if (isPortrait) {
            cardParams?.dimensionRatio = "H,1:$ratio"
        } else {
            cardParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            cardParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding?.cameraView?.mBinding?.surfaceLive?.layoutParams = cardParams
            mBinding?.cameraView?.handleLandScapeResize()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration counts as not landscape.
        val isLandscape = newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            fscBinding?.btmFsc?.isOtherOn = isOtherOn
        }
        // The restored controls run before handleScreen recomputes sizes for the orientation the
        // isPortrait field already holds.
        handleRestoredUI()
        handleScreen()
    }

    /**
     * In portrait, the enter-full button slides back in only while a live stream is playing. In
     * landscape, the controls are re-shown and their listener is reattached.
     */
    private fun handleRestoredUI() {
        if (isPortrait) {
            if (isPlaying && isLive) showFullExt()
        } else {
            show = true
            fscBinding?.btmFsc?.controlListener = controlListener
        }
    }

    /**
     * The keys mirror onSaveInstanceState, and each value is applied through its setter.
     * isPortrait goes first, so portrait closes the PTZ overlay. isOffline follows isPlaying,
     * whose setter clears the binding's offline flag. TYPE is applied after isRecording and
     * overrides the type that isRecording set.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        (state as? Bundle)?.run {
            superState = getParcelable("SUPER_STATE")
            isPortrait = getBoolean("IS_PORTRAIT")
            isPlaying = getBoolean("IS_PLAYING")
            isRecording = getBoolean("IS_RECORDING")
            cameraModel = getString("CAMERA_TYPE").blankIfNull()
            val savedType = getInt("TYPE")
            // A bundle without "TYPE" returns 0, which maps to the default 2.
            type = if (savedType == 0) 2 else savedType
            isMicOn = getBoolean("MIC_ON")
            isSoundOn = getBoolean("SOUND_ON")
            isOffline = getBoolean("OFFLINE")
            isSubscribed = getBoolean("IS_SUBSCRIBED")
            // Dropped by the show setter if showPTZ is still true on the binding.
            show = getBoolean("SHOW")
            isOtherOn = getBoolean("OTHER_ON")
            audioDecibel = getDouble("AUDIO_DECIBEL")
            camErrorType = getInt("CAM_PLAY")
            handleRestoredUI()
            // The layout pass is deferred to the first global layout, and the listener removes
            // itself so that it runs once.
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    handleScreen()
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }

            })
        }
        // A state that is not a Bundle is passed to super unchanged.
        super.onRestoreInstanceState(superState)
    }

    /**
     * The root is resized first, then the margins are set, then the live surface is reshaped.
     */
    private fun handleScreen() {
        handleResizeLayout()
        handleMargin()
        handleLandscapeLayout()
    }

    /**
     * The superclass state is nested under "SUPER_STATE" and unwrapped again in
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("SUPER_STATE", super.onSaveInstanceState())
            putBoolean("IS_PORTRAIT", isPortrait)
            putBoolean("IS_PLAYING", isPlaying)
            putBoolean("IS_RECORDING", isRecording)
            putString("CAMERA_TYPE", cameraModel)
            putInt("TYPE", type)
            putBoolean("MIC_ON", isMicOn)
            putBoolean("SOUND_ON", isSoundOn)
            putBoolean("OFFLINE", isOffline)
            putBoolean("IS_SUBSCRIBED", isSubscribed)
            putBoolean("SHOW", show)
            putBoolean("OTHER_ON", isOtherOn)
            putDouble("AUDIO_DECIBEL", audioDecibel)
            putInt("CAM_PLAY", camErrorType)
        }
    }

    var show = false
        set(value) {
            // While PTZ is showing, the setter returns without storing the value or animating. In
            // portrait, it stops after the enter-full animation, so the full-screen controls keep
            // their state.
            field = if (mBinding?.showPTZ == true) return else value
            setExitFullScreenAnimation()
            if (isPortrait) return
            fscBinding?.btmFsc?.show = value
        }

    /**
     * The snapshot overlay becomes visible at once. After 2000 ms it slides left over 250 ms, and
     * when the slide ends the binding's type is reset from isRecording to 1 or 2. Each call posts
     * its own delayed callback.
     */
    private fun handleSnapShotAnimation() {
        mBinding?.flDisSnapshot?.visibility = View.VISIBLE
        mBinding?.root?.postDelayed({
            mBinding?.flDisSnapshot?.slideAnimation(
                SlideDirection.LEFT,
                SlideType.HIDE,
                250,
                object : SlideAnimationListener {
                    override fun onAnimationEnd() {
                        mBinding?.type = if (isRecording) 1 else 2
                    }
                }
            )
        }, 2000L)
    }

    var zoomScale: Float = 0F
        set(value) {
            field = value
            mBinding?.cameraView?.zoomScale = value
        }

    var touchListener: OnSwipeTouchListener? = null
        @SuppressLint("ClickableViewAccessibility")
        set(value) {
            field = value
            mBinding?.cameraView?.setOnTouchListener(value)
        }

    var cameraDataModel: CameraDataModel? = null

    /**
     * The transition name is also passed as the card's preview value.
     */
    fun setTransition(transitionName: String) {
        mBinding?.cameraView?.imageTransitionName = transitionName
        mBinding?.cameraView?.cameraPreview = transitionName
    }

    fun handleLandScape() {
        handleScreen()
    }

    /**
     * Reads cameraDataModel at call time, so the model must be assigned first. The card loses its
     * corner radius and its event is reset to 0.
     */
    fun handleSdkUI() {
        mBinding?.cameraView?.cardCornerRadius = 0f
        mBinding?.cameraView?.event = 0
        mBinding?.cameraView?.cameraName = cameraDataModel?.deviceName.blankIfNull()
        mBinding?.cameraView?.cameraPreview = cameraDataModel?.deviceImageData
    }
}
