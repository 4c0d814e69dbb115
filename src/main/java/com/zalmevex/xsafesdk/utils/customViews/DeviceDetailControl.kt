/*
 * Shows a device's control bar by inflating a data-binding layout into this ConstraintLayout and
 * reflecting the public state flags on it. Each flag's setter stores the value and pushes it into
 * the binding. Some setters also change other state: isPlaying, isLive, isSubscribed and
 * cameraModel. Button clicks come back through onClick, which passes the current flag to
 * controlListener and does not flip the flag itself. The renewal views are wired through
 * isUnSubClick, so they report onRenew only while the device is unsubscribed.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DeviceDetailControlBinding
import com.zalmevex.xsafesdk.utils.toPx

class DeviceDetailControl : ConstraintLayout, View.OnClickListener {

    /**
     * Every flag follows the same pattern: keep the field, and mirror it to the binding with a
     * safe call in case the binding is absent.
     */
    var isOffline: Boolean = false
        set(value) {
            field = value
            mBinding?.isOffline = value
        }

    var isTrackingOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isTrackingOn = value
        }

    var postStop: Boolean = false
        set(value) {
            field = value
            mBinding?.postStop = value
        }

    var isAlarmOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isAlarmOn = value
        }

    /**
     * Stopping playback cascades: isPlaying = false sets isLive = false, whose setter then sets
     * micEnabled = true, so three binding values change.
     */
    var isPlaying: Boolean = false
        set(value) {
            field = value
            mBinding?.isPlaying = value
            if (!isPlaying) {
                isLive = false
            }
        }

    var isRecording: Boolean = false
        set(value) {
            field = value
            mBinding?.isRecording = value
        }

    /**
     * Also rewires the renewal views: true removes their click listener, false restores
     * isUnSubClick.
     */
    var isSubscribed: Boolean = false
        set(value) {
            field = value
            mBinding?.isSubscribed = value
            handleListener(value)
        }

    var micEnabled: Boolean = true
        set(value) {
            field = value
            mBinding?.micEnabled = value
        }

    // Renewal views only react to clicks while the device is not subscribed
    private fun handleListener(value: Boolean) {
        val listener = if (value) null else isUnSubClick
        mBinding?.view1?.setOnClickListener(listener)
        mBinding?.view2?.setOnClickListener(listener)
        mBinding?.view3?.setOnClickListener(listener)
    }

    /**
     * Any assignment, true or false, re-enables the mic, so a micEnabled value set earlier is
     * overwritten.
     */
    var isLive: Boolean = false
        set(value) {
            field = value
            mBinding?.isLive = value
            micEnabled = true
        }

    var isMicOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isMicOn = value
        }
    var isSoundOn: Boolean = true
        set(value) {
            field = value
            mBinding?.isSoundOn = value
        }
    var isOtherOn: Boolean = true
        set(value) {
            field = value
            mBinding?.isOtherOn = value
        }

    var isPrivacyOn: Boolean = false
        set(value) {
            field = value
            mBinding?.isPrivacyOn = value
        }

    /**
     * Derives the group and type bindings from the model through VendorManager, then adjusts the
     * container margins.
     */
    var cameraModel: String = ""
        set(value) {
            field = value
            mBinding?.cameraGroup = VendorManager.mapDeviceGroup(value)
            mBinding?.cameraType = VendorManager.mapDeviceType(value)
            handleMargin(value)
        }

    /**
     * Assigned in init(), which every constructor calls.
     */
    private var mBinding: DeviceDetailControlBinding? = null

    var controlListener: ControlListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * For four-button models, sets 20 dp start and end margins on clContainer; reassigning
     * layoutParams makes the view lay out again. Other models leave the existing margins
     * unchanged.
     */
    private fun handleMargin(value: String) {
        if (VendorManager.getIs4Buttons(value)) {
            val lParam = mBinding?.clContainer?.layoutParams as? LayoutParams
            lParam?.marginStart = 20.toPx.toInt()
            lParam?.marginEnd = 20.toPx.toInt()
            mBinding?.clContainer?.layoutParams = lParam
        }
    }

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view. Property
     * initializers don't run the setters, so initial binding values are seeded here.
     */
    private fun init(context: Context) {
        mBinding = DeviceDetailControlBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        mBinding?.clickHandler = this
        mBinding?.isSoundOn = true
        mBinding?.isOtherOn = true
        mBinding?.isTrackingOn = true
    }

    /**
     * Each callback receives the state as it was before the click; the displayed state changes
     * only when a caller assigns the matching property.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_mic -> controlListener?.onMicClicked(isMicOn)
            R.id.cl_record -> controlListener?.onRecordClicked(isRecording)
            R.id.cl_photo -> controlListener?.onSnapshotClicked()
            R.id.cl_sound -> controlListener?.onSoundClicked(isSoundOn)
            R.id.cl_tracking -> controlListener?.onTrackingClicked(isTrackingOn)
            R.id.cl_alarm -> controlListener?.onAlarmClicked(isAlarmOn)
            R.id.cl_ptz -> controlListener?.onPTZClicked()
        }
    }

    /**
     * Only the three renewal views trigger onRenew; any other id is ignored.
     */
    private fun dispatchUnSubClick(v: View?) {
        when (v?.id) {
            R.id.view_1, R.id.view_2, R.id.view_3 -> controlListener?.onRenew()
        }
    }

    val PTZView: View? get() = mBinding?.clPtz

    fun setAlarmCountdown(duration: String) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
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
     * Callbacks for the control bar's actions, set through controlListener.
     */
    interface ControlListener {
        fun onMicClicked(isOn: Boolean)
        fun onRecordClicked(isOn: Boolean)
        fun onSnapshotClicked()
        fun onSoundClicked(isOn: Boolean)
        fun onTrackingClicked(isOn: Boolean)
        fun onAlarmClicked(isOn: Boolean)
        fun onPTZClicked()
        fun onPrivacyClicked(isOn: Boolean)
        fun onPlayPause(isPlay: Boolean)
        fun onRenew()
    }

    /**
     * Declared after the constructors, but property initializers run before any secondary
     * constructor body, so this is ready by the time handleListener can use it.
     */
    private val isUnSubClick = IsUnSubClick(this)

    /**
     * A private nested class can call the outer class's private dispatchUnSubClick, which keeps
     * that routing out of the public onClick.
     */
    private class IsUnSubClick(val control: DeviceDetailControl?) : View.OnClickListener {
        override fun onClick(v: View?) {
            control?.dispatchUnSubClick(v)
        }
    }
}
