/*
 * Renders a bar of video controls through data binding and sends taps to controlListener. init
 * sets the binding's clickHandler to this view, so every bound click arrives in onClick, which
 * picks a listener callback by view id. The three state properties copy their values into binding
 * variables so the layout follows them. Sound starts on, because init sets isSoundOn to true after
 * inflating.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.TodayVideosNormalControlBinding

class TodayVideosNormalControl : ConstraintLayout, View.OnClickListener {

    /**
     * Null until init runs, so the setters guard with safe calls.
     */
    internal var mBinding: TodayVideosNormalControlBinding? = null

    var controlListener: ControlListener? = null

    interface ControlListener {
        fun showPlayBack()
        fun onSnapShotClicked()
        fun onShareClicked()
        fun onDownloadClicked()
        fun onSoundClicked(isOn: Boolean)
    }

    var isSoundOn = false
        set(value) {
            field = value
            mBinding?.isSoundOn = value
        }

    var showSDCard = false
        set(value) {
            field = value
            mBinding?.showSDCard = value
        }

    /**
     * Passed to the binding through setControlsEnabled, which the layout uses to enable or disable
     * its controls.
     */
    var enableControls = false
        set(value) {
            field = value
            mBinding?.setControlsEnabled(field)
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        init(context)
    }


    private fun init(context: Context) {
        mBinding =
            TodayVideosNormalControlBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.clickHandler = this
        // Set through the setter so the binding shows sound on from the first frame.
        isSoundOn = true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The sound state flips inside this view before the listener is told, so the callback
            // gets the new value. For example, when sound is on, a tap calls
            // onSoundClicked(false).
            R.id.cl_sound -> {
                isSoundOn = !isSoundOn
                controlListener?.onSoundClicked(isSoundOn)
            }
            // The other ids only forward the tap; ids not listed here are ignored.
            R.id.cl_playback -> controlListener?.showPlayBack()
            R.id.cl_snap -> controlListener?.onSnapShotClicked()
            R.id.cl_share -> controlListener?.onShareClicked()
            R.id.cl_download -> controlListener?.onDownloadClicked()
        }
    }

}
