/*
 * A ConstraintLayout that hosts a video TextureView with portrait overlay controls and a landscape
 * control set that is inflated lazily. Clicks go to a LayoutListener, and surface changes go to a
 * HolderStatusListener. Most public properties are mirrors: each setter stores the value and
 * pushes it into the main binding and, once it exists, the landscape binding.
 * onConfigurationChanged switches between portrait and landscape, recomputes layout params for the
 * video, snapshot and fullscreen button, and resets zoom. Playback flags and progress are saved to
 * a Bundle by the view and restored from it.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutTodayLandControlsBinding
import com.zalmevex.xsafesdk.databinding.LayoutTodayVideoBinding
import com.zalmevex.xsafesdk.utils.SlideAnimationListener
import com.zalmevex.xsafesdk.utils.SlideDirection
import com.zalmevex.xsafesdk.utils.SlideType
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.loadImageSizeMultiplier
import com.zalmevex.xsafesdk.utils.slideAnimation
import com.zalmevex.xsafesdk.utils.toPx

/**
 * The view is its own click handler: init and onLandControlsInflated set it as the bindings'
 * clickHandler, so both control sets route through onClick.
 */
class TodayVideoLayoutView : ConstraintLayout, View.OnClickListener {

    // Video height relative to the window width in portrait mode
    private val ratio = 0.5608

    /**
     * True while the overlay controls are shown. singleTapPortrait returns early while it is set,
     * so a tap during the display window does not restart the hide timer.
     */
    private var displayedControl = false

    var imageTransitionName: String? = null
        set(value) {
            field = value
            // Applied to the snapshot image so transitions can match it by this name.
            mBinding?.imgSnapShot?.transitionName = value
        }

    var isPortrait = true
        set(value) {
            field = value
            // The fullscreen toggle is checked in landscape, so it receives the inverse of
            // isPortrait.
            mBinding?.ivEnterFull?.setChecked(!value)
            mBinding?.isPortrait = value
        }

    private var mBinding: LayoutTodayVideoBinding? = null

    /**
     * Stays null until the landscape stub is inflated. Until then, every setter write to it is
     * skipped, which is why onLandControlsInflated reassigns each property to itself.
     */
    private var landControlBinding: LayoutTodayLandControlsBinding? = null

    var textureView: TextureView? = null

    private var surfaceTexture: SurfaceTexture? = null
        set(value) {
            field = value
            // This notifies on every assignment, including each frame from
            // onSurfaceTextureUpdated, so the listener may receive the same texture many times.
            holderStatusListener?.onSurfaceUpdated(value)
        }

    /**
     * This is assigned after construction, so it misses the assignment made in init and only sees
     * later surface events.
     */
    var holderStatusListener: HolderStatusListener? = null

    var layoutChangedListener: LayoutListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Also decides whether setControlVisibility touches flOverMore.
     */
    var showSDCard = true
        set(value) {
            field = value
            mBinding?.showSDCard = value
            landControlBinding?.showSDCard = value
        }

    var ssBitmap: Bitmap? = null
        set(value) {
            field = value
            // Any assignment, null included, starts the snapshot slide-out in
            // handleSnapShotAnimation.
            handleDisplayBitmap(value)
        }

    private fun handleDisplayBitmap(bitmap: Bitmap?) {
        mBinding?.ivDisSnapshot?.loadImageSizeMultiplier(bitmap, 0.5f)
        handleSnapShotAnimation()
    }

    /**
     * The label is shown only above 1f. For example, 1.5f shows the label and 1f hides it.
     */
    var zoomScale: Float = 0f
        set(value) {
            field = value
            updateZoomValue(value)
        }

    var progress: Int = 0
        set(value) {
            field = value
            // Only the landscape seek bar receives this, and only after it has been inflated.
            landControlBinding?.sbProgress?.setProgress(value)
        }


    var isFirstVideo: Boolean = false
        set(value) {
            field = value
            mBinding?.isFirstVideo = value
        }

    var isLastVideo: Boolean = false
        set(value) {
            field = value
            mBinding?.isLastVideo = value
        }

    var isBackward = false
        set(value) {
            field = value
            mBinding?.isBackward = value
        }

    var isForward = false
        set(value) {
            field = value
            mBinding?.isForward = value
        }


    var isPlaying: Boolean = false
        set(value) {
            field = value
            mBinding?.isPlaying = value
            landControlBinding?.isPlaying = value
        }

    var isSoundOn = false
        set(value) {
            field = value
            mBinding?.isSoundOn = value
            landControlBinding?.isSoundOn = value
        }

    var showLoader = false
        set(value) {
            field = value
            // The loader is both started or stopped and given an explicit visibility.
            if (value) mBinding?.loader?.show()
            else mBinding?.loader?.hide()
            mBinding?.loader?.visibility = if (value) View.VISIBLE else View.GONE
        }

    var isDragging: Boolean = false
        set(value) {
            field = value
            mBinding?.isDragging = value
        }

    var isVideoAvailable: Boolean = false
        set(value) {
            field = value
            mBinding?.isVideoAvailable = value
        }

    /**
     * Cached so the maximum can be applied when the landscape seek bar is inflated later.
     */
    var maxProgressValue = 0

    var isShow: Boolean = false
        set(value) {
            field = value
            mBinding?.isShow = value
            landControlBinding?.isShow = value
            // The thumb is forced visible on every assignment, whether the value is true or false.
            landControlBinding?.sbProgress?.showThumb = true
        }

    /**
     * Receives the fullscreen toggle's checked state, which is true when entering landscape.
     */
    var orientationListener : ((Boolean) -> Unit)? = null

    /**
     * Property initializers run before the constructor bodies, so this listener exists when init
     * attaches it.
     */
    private val textureCallback = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            surfaceTexture = surface
        }

        // Returning true tells TextureView it may release the surface; the stored texture is
        // cleared and the listener receives null.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            surfaceTexture = null
            return true
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            surfaceTexture = surface
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            surfaceTexture = surface
        }
    }

    private val checkedChangeListener = object : CheckBoxImageView.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: View?, isChecked: Boolean) {
            // Setting isPortrait here calls setChecked back on the same toggle with the state it
            // already has.
            isPortrait = !isChecked
            orientationListener?.invoke(isChecked)
        }
    }

    /**
     * The binding must be inflated first, because every following step reads it. Existing surface
     * state is copied before the listener takes over, and the trailing setters push default flags
     * into the binding's variables.
     */
    private fun init(context: Context) {
        mBinding = LayoutTodayVideoBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.ivEnterFull?.setOnCheckedChangeListener(checkedChangeListener)
        textureView = mBinding?.svVideo
        surfaceTexture = mBinding?.svVideo?.surfaceTexture
        mBinding?.svVideo?.surfaceTextureListener = textureCallback
        mBinding?.ivEnterFull?.setAnimate(false)
        isVideoAvailable = true
        mBinding?.clickHandler = this
        isPortrait = true
        isSoundOn = true
        isBackward = false
        isForward = true
    }

    /**
     * Views from both control sets share these ids, so one handler serves portrait and landscape.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.cl_over_prev) {
            layoutChangedListener?.onPrevClicked()
        } else if (view?.id == R.id.cl_over_next) {
            layoutChangedListener?.onNextClicked()
        } else if (view?.id == R.id.cl_over_play_pause) {
            // Passes the current state unchanged; the listener decides and then sets isPlaying.
            layoutChangedListener?.playPauseClicked(isPlaying)
        } else if (view?.id == R.id.fl_over_more || view?.id == R.id.fl_more) {
            layoutChangedListener?.onMoreClicked()
        } else if (view?.id == R.id.cl_list) {
            layoutChangedListener?.onListClicked()
        } else if (view?.id == R.id.fl_sound) {
            // The sound state is toggled locally before notifying, so the listener receives the
            // new state.
            isSoundOn = !isSoundOn
            layoutChangedListener?.onSoundClicked(isSoundOn)
        } else if (view?.id == R.id.cl_over_forward) {
            layoutChangedListener?.forwardVideo()
        } else if (view?.id == R.id.cl_over_back) {
            layoutChangedListener?.backwardVideo()
        } else if (view?.id == R.id.fl_playback) {
            layoutChangedListener?.showPlayBack()
        } else if (view?.id == R.id.fl_snap) {
            layoutChangedListener?.onSnapShotClicked()
        }
    }

    // onConfiguration changed will be called when device will be rotated
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Landscape forces the overlay on, clears dragging and shows the controls before inflating
        // or revealing the landscape set.
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setControlVisibility(true)
            isPortrait = false
            isDragging = false
            isShow = true
            handleLandscapeUI()
        }else{
            isPortrait = true
            // Only hidden; the landscape binding is kept for the next rotation.
            landControlBinding?.root?.visibility = View.GONE

        }
        // Must run after isPortrait is updated, because every size and margin branch reads it.
        handleScreen()
        // The zoomScale setter already calls updateZoomValue, so the next line repeats that work.
        zoomScale = 1f
        updateZoomValue(zoomScale)
        // An identity matrix clears any pan or zoom transform left on the texture.
        val matrix = Matrix()
        textureView?.setTransform(matrix)
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        var ss = state
        // Only the Bundle written by onSaveInstanceState is unpacked; any other Parcelable passes
        // straight to super. The keys must match those used when saving.
        if (ss is Bundle) {
            val bundle = ss as Bundle?
            ss = bundle?.getParcelable("SUPER_STATE")
            isPortrait = bundle?.getBoolean("IS_PORTRAIT") ?: false
            isPlaying = bundle?.getBoolean("IS_PLAYING") ?: false
            isDragging = bundle?.getBoolean("IS_DRAGGING") ?: false
            isVideoAvailable = bundle?.getBoolean("VIDEO_AVAILABLE") ?: false
            isFirstVideo = bundle?.getBoolean("FIRST_VIDEO") ?: false
            isLastVideo = bundle?.getBoolean("LAST_VIDEO") ?: false
            isShow = bundle?.getBoolean("IS_SHOW") ?: false
            progress = bundle?.getInt("PROGRESS") ?: 0
            isSoundOn = bundle?.getBoolean("SOUND") ?: false
            handleUI()
            // handleScreen is deferred to the next layout pass, and the listener removes itself so
            // it runs once.
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    handleScreen()
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // super receives the nested state saved by the parent class, not the Bundle.
        super.onRestoreInstanceState(ss)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val ss = Bundle()
        // zoomScale, showSDCard and maxProgressValue are not stored, so they keep whatever values
        // the new view sets.
        ss.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        ss.putBoolean("IS_PORTRAIT", isPortrait)
        ss.putBoolean("IS_PLAYING", isPlaying)
        ss.putBoolean("IS_DRAGGING", isDragging)
        ss.putBoolean("VIDEO_AVAILABLE", isVideoAvailable)
        ss.putBoolean("FIRST_VIDEO", isFirstVideo)
        ss.putBoolean("LAST_VIDEO", isLastVideo)
        ss.putBoolean("IS_SHOW", isShow)
        ss.putInt("PROGRESS", progress)
        ss.putBoolean("SOUND", isSoundOn)
        return ss
    }

    // Inflates the landscape controls stub on first use and shows them
    private fun handleLandscapeUI() {
        // On the first landscape entry this is null and does nothing; on later entries it re-shows
        // the already inflated controls.
        landControlBinding?.root?.visibility = View.VISIBLE
        // The stub has no parent after inflation, so inflation happens at most once.
        if (mBinding?.clControl?.viewStub?.parent == null) return
        // The listener is registered before inflate so the new binding is captured when inflation
        // happens.
        mBinding?.clControl?.setOnInflateListener { _, inflated -> onLandControlsInflated(inflated) }
        mBinding?.clControl?.viewStub?.inflate()
    }

    private fun onLandControlsInflated(inflated: View) {
        // Each self-assignment below reruns a setter to copy current state into the new binding.
        // The durations are copied from the portrait text views, which setCurrentDuration and
        // setTotalDuration always update.
        landControlBinding = DataBindingUtil.bind(inflated)
        landControlBinding?.clickHandler = this
        landControlBinding?.isPlaying = isPlaying
        showSDCard = showSDCard
        progress = progress
        isSoundOn = isSoundOn
        isShow = isShow
        setMaxProgress(maxProgressValue)
        setCurrentDuration(mBinding?.tvCDuration?.text?.toString() ?: "")
        setTotalDuration(mBinding?.tvTDuration?.text?.toString() ?: "")
    }

    private fun handleScreen() {
        handleVideoSize()
        handleSnapSize()
        val layoutParamsFull = mBinding?.flEnterFull?.layoutParams
        val paramsFull = if (layoutParamsFull is ConstraintLayout.LayoutParams) layoutParamsFull else null
        // Portrait uses 8.toPx for both margins; landscape uses 17.toPx at the end and 50.toPx at
        // the top.
        val endMarginFull = if (isPortrait) 8.toPx else 17.toPx
        val topMarginFull = if (isPortrait) 8.toPx else 50.toPx
        paramsFull?.marginEnd = endMarginFull.toInt()
        paramsFull?.topMargin = topMarginFull.toInt()
        mBinding?.flEnterFull?.layoutParams = paramsFull
    }


    /**
     * The snapshot stays visible for 2000 ms, then slides left and hides over 250 ms. Each new
     * bitmap posts another delayed slide, and earlier posts are not cancelled.
     */
    private fun handleSnapShotAnimation() {
        mBinding?.flDisSnapshot?.visibility = View.VISIBLE
        mBinding?.root?.postDelayed({
            mBinding?.flDisSnapshot?.let {
                it.slideAnimation(
                    SlideDirection.LEFT,
                    SlideType.HIDE,
                    250,
                    object : SlideAnimationListener {
                        override fun onAnimationEnd() {
                        }
                    }
                )
            }
        }, 2000)
    }

    private fun handleSnapSize() {
        val layoutParams = mBinding?.flDisSnapshot?.layoutParams
        val params = if (layoutParams is ConstraintLayout.LayoutParams) layoutParams else null
        // The start margin is 14.toPx in portrait and 20.toPx in landscape; the bottom margin is
        // 24.toPx in portrait and 100.toPx in landscape.
        val startDimen = if (isPortrait) 14.toPx else 20.toPx
        val endDimen = if (isPortrait) 24.toPx else 100.toPx
        params?.marginStart = startDimen.toInt()
        params?.bottomMargin = endDimen.toInt()
        mBinding?.flDisSnapshot?.layoutParams = params
    }


    /**
     * The params object is mutated in place and then reassigned so the view requests a new layout.
     */
    private fun handleVideoSize() {
        val layoutParams = mBinding?.svVideo?.layoutParams
        val params = if (layoutParams is ConstraintLayout.LayoutParams) layoutParams else null
        updateParams(params, true)
        mBinding?.svVideo?.layoutParams = params
    }


    private fun updateParams(params: ConstraintLayout.LayoutParams?, shouldUpdate: Boolean = false) {
        params?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        // The portrait height is windowWidth times ratio; for example, 1080 × 0.5608 = 605.66,
        // which truncates to 605. Landscape fills the parent.
        val height =
            if (isPortrait) (ViewUtils.windowWidth * (ratio)).toInt() else ConstraintLayout.LayoutParams.MATCH_PARENT
        params?.height = height
    }

    /**
     * Portrait always shows the controls and clears dragging; landscape re-pushes the restored
     * flags into the binding.
     */
    private fun handleUI() {
        if (isPortrait) {
            isShow = true
            mBinding?.isShow = true
            mBinding?.isDragging = false
        } else {
            mBinding?.isShow = isShow
            mBinding?.isDragging = isDragging
        }
    }

    private fun updateZoomValue(value: Float) {
        // The zoom_scale string is formatted with the float's toString(), for example "1.5".
        val text = context?.getString(R.string.zoom_scale, value.toString())
        mBinding?.tvZoom?.text = text
        mBinding?.tvZoom?.visibility = if (value > 1f) View.VISIBLE else View.GONE
    }

    /**
     * flOverMore changes only when showSDCard is true; otherwise it keeps its previous visibility.
     */
    fun setControlVisibility(isVisible: Boolean) {
        var visibility = View.VISIBLE
        if (isVisible) {
            displayedControl = true
        } else {
            displayedControl = false
            visibility = View.GONE
        }
        mBinding?.clOverControl?.visibility = visibility
        if (showSDCard) {
            mBinding?.flOverMore?.visibility = visibility
        }
    }

    /**
     * Shows the portrait overlay, the fullscreen button and the landscape root together, then
     * hides them after 3000 ms.
     */
    fun singleTapPortrait(
        isVisible: Boolean = true
    ) {
        if (displayedControl) return
        displayedControl = isVisible
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        mBinding?.clOverControl?.visibility = visibility
        mBinding?.flEnterFull?.visibility = visibility
        landControlBinding?.clConRoot?.visibility = visibility
        if (!isVisible) return
        // Hide the controls again after a delay
        mBinding?.clOverControl?.postDelayed({
            // This is cleared first so the guard at the top lets the hiding call through.
            displayedControl = false
            singleTapPortrait(false)
        }, 3000)
    }

    /**
     * Only reaches the seek bar if the landscape controls are already inflated; an earlier call is
     * lost.
     */
    fun setSeekBarListener(seekBar: SeekBar.OnSeekBarChangeListener) {
        landControlBinding?.sbProgress?.onSeekBarChangeListener = seekBar
    }

    fun setCurrentDuration(duration: String) {
        // The portrait text is also the source copied into the landscape views when they inflate.
        mBinding?.tvCDuration?.text = duration
        landControlBinding?.tvCDuration1?.text = duration
    }

    fun setTotalDuration(duration: String) {
        mBinding?.tvTDuration?.text = duration
        landControlBinding?.tvTotalDuration?.text = duration
    }


    @Suppress("unused")
    fun showSnapShotWithTransition(any: Any?, listener: (Drawable) -> Unit) {
        try {
            mBinding?.imgSnapShot?.let { imgSnapShot ->
                imgSnapShot.loadImageLib(any, R.drawable.ic_cover_error_new) { drawable ->
                    imgSnapShot.setImageDrawable(drawable)
                    listener.invoke(drawable)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setMaxProgress(progress: Int) {
        // Stored even before inflation, so onLandControlsInflated can apply it later.
        maxProgressValue = progress
        landControlBinding?.sbProgress?.setMaxProgress(progress)
    }


    /**
     * Receives the current SurfaceTexture, or null after it is destroyed.
     */
    interface HolderStatusListener {
        fun onSurfaceUpdated(surfaceTexture: SurfaceTexture?)
    }

    /**
     * Callbacks dispatched from onClick, one for each control id or pair of ids.
     */
    interface LayoutListener {
        fun onPrevClicked()
        fun onNextClicked()
        fun playPauseClicked(isPlaying: Boolean)
        fun onMoreClicked()
        fun forwardVideo()
        fun backwardVideo()
        fun onListClicked()
        fun showPlayBack()
        fun onSnapShotClicked()
        fun onSoundClicked(isOn: Boolean)
    }
}
