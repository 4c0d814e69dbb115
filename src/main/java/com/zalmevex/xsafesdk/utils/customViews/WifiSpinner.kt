/*
 * A dropdown-style field that shows network names in a popup under a text input and reports the
 * index the user picks. Tapping or focusing the input sets showList, whose setter throws away any
 * old popup and builds a new one through initPopUpWindow; losing focus hides it again. Every
 * popup's list uses the one adapter made in init, so giving wifiListNames a new list updates the
 * rows. A row tap sends its index through the adapter's lambda to setPosition, which fills the
 * input, tells wifiListener, stores selectedPos and dismisses the popup.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterWifiBinding
import com.zalmevex.xsafesdk.databinding.WifiPopupWindowBinding
import com.zalmevex.xsafesdk.databinding.WifiSpinnerBinding
import com.zalmevex.xsafesdk.utils.simpleSetup
import com.zalmevex.xsafesdk.utils.ViewUtils

class WifiSpinner: ConstraintLayout {


    private var mBinding: WifiSpinnerBinding? = null
    private var popUpBinding: WifiPopupWindowBinding? = null

    private var adapter: WifiAdapter? = null


    // Showing the list rebuilds the popup and anchors it below this view; hiding it tears the popup down.
    private var showList = false
        set(value) {
            field = value
            if (value) {
                popUpWindow?.dismiss()
                popUpWindow = null
                initPopUpWindow()
                popUpWindow?.showAsDropDown(mBinding?.root)
            } else {
                popUpWindow?.dismiss()
                popUpWindow = null
            }
        }
    private var popUpWindow: PopupWindow? = null
    /**
     * Stays -1 until setPosition runs, which is the only code here that changes it.
     */
    var selectedPos: Int = -1

    var wifiListener: WifiSpinnerListener? = null

    /**
     * The adapter keeps the list reference it was given, so assigning a new list must pass it on
     * here. Adding to the current list in place does not run this setter, so nothing is redrawn.
     */
    var wifiListNames = arrayListOf<String>()
        set(value) {
            field = value
            adapter?.wifiList = value
            adapter?.notifyDataSetChanged()
        }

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

    private fun init(context: Context) {

        mBinding = WifiSpinnerBinding.inflate(LayoutInflater.from(context), this, true)


        // setPosition indexes wifiListNames without any check, so this guard stops bad indexes
        // such as -1, the value RecyclerView reports when a holder has no position.
        adapter = WifiAdapter(wifiListNames) {
            if (it >= 0 && it < wifiListNames.size) {
                setPosition(it)
            }
        }

        mBinding?.noTie?.setOnClickListener {
            showList = true
        }

        mBinding?.tilWifi?.background =
            ContextCompat.getDrawable(this.context, R.drawable.spinner_background)

        // On focus the outer label and the inner prompt are both shown. On blur the outer label
        // keeps the plain title only if some text was entered, and otherwise shows the prompt
        // itself.
        mBinding?.noTie?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding?.tilWifi?.hint = context.getString(R.string.wifi)
                mBinding?.noTie?.hint = context.getString(R.string.select_wifi)
            } else {
                val wifiName = mBinding?.noTie?.text

                if ((wifiName?.length ?: 0) > 0) {
                    mBinding?.tilWifi?.hint = context.getString(R.string.wifi)
                } else {
                    mBinding?.tilWifi?.hint = context.getString(R.string.select_wifi)
                }
                mBinding?.noTie?.hint = null
            }

            // This ties the popup to focus: gaining focus rebuilds and shows it, and losing focus
            // removes it.
            showList = hasFocus
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPopUpWindow() {
        // The single shared adapter is unhooked from the old popup's list before a new list is
        // inflated, so it serves only one list at a time.
        popUpBinding?.rvWifi?.adapter = null
        // It is inflated without being attached, because the PopupWindow and not this layout hosts
        // the view.
        popUpBinding = WifiPopupWindowBinding.inflate(LayoutInflater.from(context), this, false)

        mBinding?.noTie?.let { with(ViewUtils) { it.handleKeyboard(false) } }
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val width = ViewGroup.LayoutParams.MATCH_PARENT

        popUpWindow = PopupWindow(popUpBinding?.root, width, height)

        popUpBinding?.rvWifi?.apply {
            adapter = this@WifiSpinner.adapter
            simpleSetup(context)
        }

        popUpWindow?.isOutsideTouchable = true
        // A focusable popup receives touches and key presses. The interceptor below dismisses it
        // when a touch lands outside, but that does not reset showList.
        popUpWindow?.isFocusable = true

        popUpWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        popUpWindow?.setTouchInterceptor(View.OnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) {
                popUpWindow?.dismiss()
                return@OnTouchListener true
            }
            return@OnTouchListener false
        })
    }

    /**
     * Callers must pass an index from 0 to wifiListNames.size - 1. The listener is called before
     * selectedPos is updated, so a listener that reads selectedPos still sees the previous choice.
     */
    fun setPosition(position: Int) {
        mBinding?.noTie?.setText(wifiListNames[position])
        wifiListener?.onItemSelected(position)
        selectedPos = position
        popUpWindow?.dismiss()
        mBinding?.tilWifi?.hint = context?.getString(R.string.wifi)
    }

    interface WifiSpinnerListener {
        fun onItemSelected(position: Int)
    }

    inner class WifiAdapter(var wifiList: ArrayList<String>, var listener : (Int)->Unit): RecyclerView.Adapter<WifiAdapter.WifiHolder>() {

        // An empty list still shows one row carrying the "no wifi" message.
        override fun getItemCount(): Int {
            return if (wifiList.isEmpty()) 1
            else wifiList.size
        }

        override fun onBindViewHolder(holder: WifiHolder, position: Int) {
            // An empty list binds an empty string, and bind then shows the no_wifi message
            // instead.
            val wifi = if (wifiList.isEmpty()) "" else wifiList[position]
            holder.bind(wifi)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiHolder {
            return WifiHolder(
                AdapterWifiBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false))
        }

        inner class WifiHolder(private val binding: AdapterWifiBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind (wifiName: String) {
                // isError marks the message row. Only rows showing real names get a click
                // listener, so the message row cannot select anything.
                binding.isError = wifiList.isEmpty()
                if (wifiList.isNotEmpty()) {
                    binding.root.setOnClickListener{
                        listener.invoke(absoluteAdapterPosition)
                    }
                    binding.tvMsg.text = wifiName
                } else {
                    binding.tvMsg.text = binding.root.context?.getString(R.string.no_wifi)
                }
            }
        }
    }

}
