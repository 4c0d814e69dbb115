/*
 * A custom ConstraintLayout that inflates a data-bound full-screen control bar into itself and
 * acts as that layout's click handler. Each public state property stores its value and pushes it
 * into the matching binding variable, so callers set state here and the layout reacts. Taps come
 * back through onClick, which forwards the current state to controlListener but drops taps while
 * the controls are hidden or still sliding, and drops every action while offline. Setting show
 * starts a slide animation whose end updates the click gate, and a subset of the state round-trips
 * through a Bundle on save and restore.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutFullScreenControlsBinding
import com.zalmevex.xsafesdk.utils.SlideAnimationListener
import com.zalmevex.xsafesdk.utils.SlideDirection
import com.zalmevex.xsafesdk.utils.SlideType
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.slideAnimation

class FullScreenControl : ConstraintLayout, View.OnClickListener {

    /**
     * All four constructors call init after the superclass setup, so the layout is inflated
     * whether the view is built in code or from XML.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Null until init runs; every setter uses ?. so an assignment while this is null only updates
     * the backing field.
     */
    private var mBinding: LayoutFullScreenControlsBinding? = null

    var controlListener: ControlListener? = null

    /**
     * VendorManager maps the model string into a group and a type for the layout, while the raw
     * string is what gets saved to the instance state.
     */
    var cameraModel: String = ""
        set(value) {
            field = value
            mBinding?.cameraGroup = VendorManager.mapDeviceGroup(value)
            mBinding?.cameraType = VendorManager.mapDeviceType(value)
        }

    var isOtherOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isOtherOn = value
        }

    var isAlarmOn: Boolean = false
            set(value) {
                field = value
                mBinding?.isAlarmOn = value
            }

    var isRecording: Boolean = false
        set(value) {
            field = value
            mBinding?.isRecording = value
        }

    var isOffline: Boolean = false
        set(value) {
            field = value
            mBinding?.offline = value
        }

    /**
     * Setting false also clears isLive, so the layout cannot show live while not playing; setting
     * true leaves isLive unchanged.
     */
    var isPlaying: Boolean = false
        set(value) {
            field = value
            mBinding?.isPlaying = value
            if (value.not()) isLive = false
        }

    var isPrivacyOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isPrivacyOn = value
        }

    var isMicOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isMicOn = value
        }

    var isSoundOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isSoundOn = value
        }

    var postStop: Boolean = false
        set(value) {
            field = value
            mBinding?.postStop = value
        }

    /**
     * Goes only to micViewEffect, and only while it is non-null; the binding never receives this
     * value.
     */
    var audioDecibel: Double = 0.0
        set(value) {
            field = value
            micViewEffect?.audioDecibel = value
        }

    private var micViewEffect: MicViewEffect? = null

    var isTrackingOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isTrackingOn = value
        }

    /**
     * Read by onClick as a gate. It starts true, is forced false as soon as a hide begins, and
     * after any slide finishes it takes the value of show, so taps are also ignored while a show
     * animation runs.
     */
    private var controlsVisible: Boolean = true

    /**
     * Shared by both slide directions; at the end it copies the current show value, so if show
     * flips mid-animation the last assigned value wins.
     */
    private val listener: SlideAnimationListener = object : SlideAnimationListener{
        override fun onAnimationEnd() {
            controlsVisible = show
        }
    }

    /**
     * Besides updating the layout, each assignment swaps the click handling of view1 to view3
     * through handleListener.
     */
    var isSubscribed = false
        set(value) {
            field = value
            mBinding?.isSubscribed = value
            handleListener(value)
        }

    /**
     * Unsubscribed routes taps on the three views to isUnSubClick, which asks the listener to
     * renew; subscribed clears their listeners with null.
     */
    private fun handleListener(value: Boolean) {
        val listener = if (value) null else isUnSubClick

        mBinding?.view1?.setOnClickListener(listener)
        mBinding?.view2?.setOnClickListener(listener)
        mBinding?.view3?.setOnClickListener(listener)

    }

    /**
     * Any of the three overlay ids triggers onRenew; other ids do nothing.
     */
    private val isUnSubClick = OnClickListener {view->
        when(view?.id){
            R.id.view_1,
            R.id.view_2,
            R.id.view_3->{
                controlListener?.onRenew()
            }
        }
    }

    var isLive: Boolean = false
        set(value) {
            field = value
            mBinding?.isLive = value
        }
    var isPortrait: Boolean = true
        set(value) {
            field = value
            mBinding?.isPortrait = value
        }
    var micEnabled: Boolean = true
        set(value) {
            field = value
            mBinding?.micEnabled = value
        }

    private fun updateQualityText() {
    }

    /**
     * Every assignment restarts a 600 ms slide, even if the value is unchanged; true slides up
     * into view, false slides down out of view.
     */
    var show: Boolean = false
        set(value) {
            field = value
            handleVisibility()
        }

    private fun handleVisibility() {
        if (show) {
            slideAnimation(
                direction = SlideDirection.UP,
                type = SlideType.SHOW,
                duration = 600,
                listener = listener,
            )
        } else {
            // Blocks taps at once, before the slide out runs, instead of waiting for the animation
            // end.
            setControlsVisible(false)
            slideAnimation(
                direction = SlideDirection.DOWN,
                type = SlideType.HIDE,
                duration = 600,
                listener = listener,
            )
        }
    }

    fun setAlarmCountdown(duration: String) {

    }

    /**
     * attachToRoot true adds the inflated layout as a child of this view; clickHandler = this
     * routes the layout's taps to onClick.
     */
    private fun init(context: Context){
        mBinding = LayoutFullScreenControlsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).also {
            it.clickHandler = this

        }
    }

    private fun setControlsVisible(value: Boolean) {
        controlsVisible = value
    }

    /**
     * Reports the state before the tap, e.g. with isMicOn true a tap on cl_mic calls
     * onMicClicked(true); toggling the property is left to the listener. Unknown ids do nothing.
     */
    override fun onClick(view: View?) {
        if (controlsVisible.not()) return

        when(view?.id) {
            R.id.cl_mic -> {
                if (isOffline.not()) {
                    controlListener?.onMicClicked(isMicOn)
                }
            }

            R.id.cl_photo -> {
                if (isOffline.not())
                    controlListener?.onSnapshotClicked()
            }

            R.id.cl_record -> {
                if (isOffline.not()) {
                    controlListener?.onRecordClicked(isRecording)
                }
            }

            R.id.cl_sound -> {
                if (isOffline.not()) {
                    controlListener?.onSoundClicked(isSoundOn)
                }
            }

            R.id.cl_alarm -> {
                if (isOffline.not()) {
                    controlListener?.onAlarmClicked(isAlarmOn)
                }
            }

            R.id.cl_ptz -> {
                if (isOffline.not()) {
                    controlListener?.onPTZClicked()
                }
            }

            R.id.cl_tracking -> {
                if (isOffline.not()) {
                    controlListener?.onTrackingClicked(isTrackingOn)
                }
            }
        }
    }

    /**
     * A Bundle from onSaveInstanceState is unpacked: the parent state comes from KEY_SUPER_STATE
     * and each stored value is reassigned through its setter, so the layout updates and show
     * replays its slide. Any other Parcelable goes to super unchanged, and properties not in the
     * bundle keep their current values.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle
        var finalState = state
        bundle?.let {
            finalState = it.getParcelable(KEY_SUPER_STATE) as? Parcelable

            isMicOn = it.getBoolean(KEY_MIC_ON)
            isSoundOn = it.getBoolean(KEY_SOUND_ON)
            isRecording = it.getBoolean(KEY_RECORDING)
            isOffline = it.getBoolean(KEY_OFFLINE)
            isPlaying = it.getBoolean(KEY_PLAYING)
            show = it.getBoolean(KEY_SHOW)
            isOtherOn = it.getBoolean(KEY_OTHER)
            isSubscribed = it.getBoolean(KEY_SUBSCRIBED)
            // getString can return null for a missing key, and the setter takes a non-null String,
            // so the value passes through blankIfNull first.
            cameraModel = it.getString(KEY_CAMERA_TYPE).blankIfNull()
            audioDecibel = it.getDouble(KEY_AUDIO)

        }
        super.onRestoreInstanceState(finalState)
    }

    /**
     * Wraps the parent's state in the same Bundle under KEY_SUPER_STATE so onRestoreInstanceState
     * can split it back out.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())

        bundle.putBoolean(KEY_MIC_ON, isMicOn)
        bundle.putBoolean(KEY_SOUND_ON, isSoundOn)
        bundle.putBoolean(KEY_RECORDING, isRecording)
        bundle.putBoolean(KEY_OFFLINE, isOffline)
        bundle.putBoolean(KEY_PLAYING, isPlaying)
        bundle.putBoolean(KEY_SHOW, show)
        bundle.putBoolean(KEY_OTHER, isOtherOn)
        bundle.putBoolean(KEY_SUBSCRIBED, isSubscribed)
        bundle.putString(KEY_CAMERA_TYPE, cameraModel)
        bundle.putDouble(KEY_AUDIO, audioDecibel)

        return bundle
    }

    companion object{
        private const val KEY_SUPER_STATE = "SUPER_STATE"
        private const val KEY_MIC_ON = "MIC_ON"
        private const val KEY_SOUND_ON = "SOUND_ON"
        private const val KEY_RECORDING = "RECORDING"
        private const val KEY_OFFLINE = "OFFLINE"
        private const val KEY_PLAYING = "PLAYING"
        private const val KEY_SHOW = "SHOW"
        private const val KEY_OTHER = "OTHER_ON"
        private const val KEY_SUBSCRIBED = "IS_SUBSCRIBED"
        private const val KEY_CAMERA_TYPE = "CAMERA_TYPE"
        private const val KEY_AUDIO = "AUDIO_DECIBEL"
    }

    /**
     * Receives the control bar's actions; each Boolean argument is the state at the moment of the
     * tap.
     */
    interface ControlListener {
        fun onPlayPause(isPlay: Boolean)
        fun onMicClicked(isOn: Boolean)
        fun onSnapshotClicked()
        fun onRecordClicked(isOn: Boolean)
        fun onSoundClicked(isOn: Boolean)
        fun onAlarmClicked(isOn: Boolean)
        fun onPTZClicked()
        fun onTrackingClicked(isOn: Boolean)
        fun onRenew()
    }
}
