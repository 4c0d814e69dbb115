/*
 * A LinearLayout that wraps a SeekBar (sbProgress) and a frame (flView) holding an image view over
 * the track. An internal listener forwards user-driven events to onSeekBarChangeListener and swaps
 * drawables. A touch shows the circle thumb and the normal progress drawable, and releasing hides
 * the thumb and switches to the light drawable. The fromSystem flag separates programmatic
 * setProgress calls from drags. showThumb shows the thumb for 2000 ms through a posted runnable,
 * and progressLocal is saved and restored through a Bundle.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.ProgressTrackViewBinding
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner

/**
 * Customised seekbar which shows a separate thumb image view above the track.
 */
class SeekBarTrackImageView : LinearLayout {

    private var mBinding: ProgressTrackViewBinding? = null

    /**
     * Mirrors the last value given to setProgress and is what the saved state carries; user drags
     * do not update it.
     */
    var progressLocal: Int = 0

    var showThumb: Boolean = false
        set(value) {
            field = value
            // Each assignment, whatever the value, shows the thumb at full alpha and re-arms the
            // hide. Removing pending callbacks first means repeated sets keep it visible for 2000
            // ms after the last one.
            mBinding?.sbProgress?.setThumb(this@SeekBarTrackImageView.thumbDrawable)
            // mutate keeps this alpha change from reaching other drawables that share the same
            // constant state.
            mBinding?.sbProgress?.thumb?.mutate()?.setAlpha(255)
            // hide the thumb again after a delay
            mBinding?.root?.removeCallbacks(hideThumbRunnable)
            mBinding?.root?.postDelayed(hideThumbRunnable, 2000)
        }

    var onSeekBarChangeListener : SeekBar.OnSeekBarChangeListener? = null

    constructor(context: Context) : super(context) { init() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }

    /**
     * Declared after the constructors but initialised before init() runs, because Kotlin runs
     * property initialisers right after the super call.
     */
    private var thumbDrawable = ContextCompat.getDrawable(context, R.drawable.thumb_circle)

    private var transDra = ContextCompat.getDrawable(context, R.drawable.thumb_transparent)

    /**
     * Posted on the binding root, so removeCallbacks on the same root cancels a pending hide.
     */
    private val hideThumbRunnable = Runnable {
        mBinding?.sbProgress?.setThumb(transDra)
        mBinding?.sbProgress?.thumb?.mutate()?.setAlpha(0)
    }


    // to get the track image
    private var showImage = false
    /**
     * Starts true and setProgress sets it back to true. A fromUser change or the start of a touch
     * clears it.
     */
    private var fromSystem = true

     private fun setShowImage(value: Boolean){
        showImage = value
        // INVISIBLE keeps the frame's layout space, so the layout does not shift when it
        // reappears.
        mBinding?.flView?.visibility = if(value) View.VISIBLE else View.INVISIBLE
    }

    private fun init() {
        mBinding = ProgressTrackViewBinding.inflate(LayoutInflater.from(context), this , true)

        mBinding?.sbProgress?.setPadding(0, 0, 0, 0)

        // this is hide the thumb view
        setShowImage(false)

        // this is to hide the thumb of seekbar
        mBinding?.sbProgress?.setThumb(transDra)

        // listening for the progress change
        mBinding?.sbProgress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar : SeekBar, progress : Int, fromUser : Boolean){
                // Changes with fromUser false, such as those from setProgress, are not forwarded
                // to the external listener.
                if (fromUser) { // user intended change
                    fromSystem = false
                    onSeekBarChangeListener?.onProgressChanged(seekBar,progress,fromUser)
                    setShowImage(false)
                    setImageToView(R.drawable.ic_today_cover_error_new)
                    mBinding?.sbProgress?.setThumb(thumbDrawable)
                    mBinding?.flView?.attachToSeekBar(seekBar)
                }

            }

            override fun onStartTrackingTouch(seekBar : SeekBar){
                // Cancels a pending showThumb hide so the thumb does not vanish mid-drag.
                mBinding?.root?.removeCallbacks(hideThumbRunnable)
                fromSystem = false

                onSeekBarChangeListener?.onStartTrackingTouch(seekBar)
                setShowImage(false)
                setImageToView(R.drawable.ic_today_cover_error_new)

                mBinding?.sbProgress?.setThumb(thumbDrawable)
                mBinding?.sbProgress?.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.seekbar_drawable)

                mBinding?.flView?.attachToSeekBar(seekBar)

            }

            override fun onStopTrackingTouch(seekBar : SeekBar){
                onSeekBarChangeListener?.onStopTrackingTouch(seekBar)
                // Both branches hide the image and thumb, and only the user branch swaps to the
                // light progress drawable. Because a touch start clears fromSystem, this branch
                // runs only if setProgress was called during the drag.
                if (fromSystem){ //backend change
                    setShowImage(false)
                    mBinding?.sbProgress?.setThumb(transDra)
                    // After the transparent thumb is set, the thumb is cleared entirely.
                    mBinding?.sbProgress?.thumb = null
                    mBinding?.flView?.attachToSeekBar(null)
                    return
                }  else { //user change | hiding thumb and switching drawable
                    setShowImage(false)
                    mBinding?.sbProgress?.setThumb(transDra)
                    mBinding?.sbProgress?.thumb = null
                    mBinding?.sbProgress?.progressDrawable =
                        ContextCompat.getDrawable(
                            this@SeekBarTrackImageView.context,
                            R.drawable.seekbar_light_drawable
                        )

                    mBinding?.flView?.attachToSeekBar(null)
                }

            }

        })


    }

    /**
     * Null until the binding is inflated.
     */
    val progress: Int?
        get() {
            return mBinding?.sbProgress?.progress
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var state = state
        // Only Bundles are unpacked, and any other state goes to super unchanged.
        if (state is Bundle) {
            val bundle = state

            state = bundle.getParcelable("SUPER_STATE")

            // Only progressLocal is restored here; nothing in this method applies it to
            // sbProgress.
            progressLocal = bundle.getInt("PROGRESS")
        }

        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()

        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())

        bundle.putInt("MAX_PROGRESS", mBinding?.sbProgress?.max?:0)
        bundle.putInt("PROGRESS", progressLocal)

        return bundle
    }

    /**
     * The rounded drawable reaches tvThumb only when loadImageLibRoundCorner's callback delivers
     * it.
     */
    fun setImageToView(resource: Int) {
        mBinding?.tvThumb?.let { tvView ->
            loadImageLibRoundCorner(tvView, resource, R.drawable.circle, 6){  roundedDw ->
                tvView.setImageDrawable(roundedDw)
            }
        }

    }

    fun setMaxProgress(progress: Int) {
        mBinding?.sbProgress?.max = progress
    }

    fun setProgress(progress: Int) {
        // Marks the change as programmatic, so a later onStopTrackingTouch takes the backend
        // branch.
        fromSystem = true
        // setting zero again: step to 1 and back to 0
        if (progress == mBinding?.sbProgress?.progress && progress == 0) {
            mBinding?.sbProgress?.progress = 1
            mBinding?.sbProgress?.progress = 0
            progressLocal = 0
            return
        }
        mBinding?.sbProgress?.progress = progress

        progressLocal = progress
    }

}
