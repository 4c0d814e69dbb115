/*
 * A toolbar view that inflates its data-bound layout into itself and copies a few public flags
 * into the binding. Each flag's setter stores the value and pushes it to the binding, so the
 * layout redraws from these properties. Clicks in the layout reach onClick through the binding's
 * clickHandler and go to toolBarListener with the requested new state. The toolbar's own flags
 * stay unchanged until the owner assigns them. The grid, playing and error flags survive a save
 * and restore through a Bundle.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.ToolbarHomeBinding

class HomeToolBar : ConstraintLayout, View.OnClickListener {

    private var mBinding: ToolbarHomeBinding? = null

    var playView: View? = null
    var toolBarListener: HomeToolBarListener? = null


    /**
     * Off gives a transparent background with disabled-style title text; on gives the toolbar
     * background and the title text colour.
     */
    var switchToWhiteColor: Boolean = false
        set(switchToWhiteColor) {
            field = switchToWhiteColor
            mBinding?.lyt?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (switchToWhiteColor) R.color.toolbar_background else R.color.transparent
                )
            )
            mBinding?.toolbarTitle?.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (switchToWhiteColor) R.color.text_color_title else R.color.text_color_disabled
                )
            )
        }

    var isGrid: Boolean = true
        set(value) {
            field = value
            mBinding?.isGridLayout = value
        }

    var hasMoreThan2: Boolean = false
        set(value) {
            field = value
            mBinding?.has3orMore = value
        }

    var switchOnStable: Boolean = true
        set(value) {
            field = value
            mBinding?.setTopShift(value)
        }

    /**
     * Both the play/pause frame and its icon are disabled while the flag is true and enabled again
     * when it is set false.
     */
    var isAllOffline: Boolean = false
        set(value) {
            field = value
            mBinding?.flPlayPause?.isEnabled = !value
            mBinding?.playPause?.isEnabled = !isAllOffline
        }

    var isError : Boolean =false
        set(value) {
        field = value
        mBinding?.isAllError = value
    }
    var isPlaying: Boolean = false
        set(value) {
            field = value
            mBinding?.isPlaying = value
        }

    /**
     * Property initialisers don't run setters, so the explicit assignments here push the starting
     * colours and grid flag into the freshly inflated binding.
     */
    private fun initView(context: Context) {
        mBinding = ToolbarHomeBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.clickHandler = this
        playView = mBinding?.playPause
        switchToWhiteColor = false
        isGrid = true
    }

    constructor(context: Context) : super(context) { initView(context) }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initView(context) }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView(context) }

    interface HomeToolBarListener{
        fun fullScreen()
        fun playPause(isPlaying: Boolean)
        fun onSwitchLayout(isGrid: Boolean)
    }

    /**
     * The listener receives the inverse of the current flag: isGrid true sends
     * onSwitchLayout(false). What the toolbar shows changes only when isGrid or isPlaying is
     * assigned back.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        when {
            id == R.id.iv_full -> { this.toolBarListener?.fullScreen() }
            id == R.id.switch_layout -> { this.toolBarListener?.onSwitchLayout(!this.isGrid) }
            id == R.id.fl_play_pause -> { this.toolBarListener?.playPause(!this.isPlaying) }
        }
    }

    /**
     * A state that is not a Bundle goes straight to the superclass. A Bundle is unwrapped to the
     * saved superclass state, and its flags are applied through the setters so the binding
     * refreshes. Missing keys read as false.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var savedState = state
        if(state is Bundle) {
            val s = state.getParcelable<Parcelable>("SUPER_STATE")
            savedState = if (s is Parcelable) s else null
            isError = state.getBoolean("IS_ERROR")
            isPlaying = state.getBoolean("IS_PLAYING")
            isGrid = state.getBoolean("IS_GRID")
        }
        super.onRestoreInstanceState(savedState)
    }

    /**
     * Only isGrid, isPlaying and isError go into the bundle; switchToWhiteColor, hasMoreThan2,
     * switchOnStable and isAllOffline are not kept here.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState())
        bundle.putBoolean("IS_GRID", isGrid)
        bundle.putBoolean("IS_PLAYING", isPlaying)
        bundle.putBoolean("IS_ERROR", isError)
        return bundle
    }
}
