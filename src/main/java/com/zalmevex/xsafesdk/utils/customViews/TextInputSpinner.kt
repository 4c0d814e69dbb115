/*
 * Turns a Material text field into a dropdown picker. Tapping or focusing the field opens a
 * PopupWindow with a RecyclerView of the spinnerList strings, and picking a row writes that string
 * into the field and sets selectedPos. One SpinnerAdapter, created in init, is reused by every
 * popup. Each time the list opens, the popup binding and window are rebuilt and that adapter is
 * attached again; closing the list dismisses the window and drops it. A row click goes from
 * WifiHolder through the listener made with each popup into the selectedPos setter, which then
 * notifies spinnerListener.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterSpinnerBinding
import com.zalmevex.xsafesdk.databinding.TextInputSpinnerBinding
import com.zalmevex.xsafesdk.databinding.WifiPopupWindowBinding
import com.zalmevex.xsafesdk.ui.interfaces.RecyclerItemListener
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.simpleSetup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextInputSpinner : ConstraintLayout {

    /**
     * Built once in init and shared by each popup's RecyclerView; the spinnerList setter passes
     * new lists to it.
     */
    private var adapter: SpinnerAdapter? = null
    private var popUpBinding: WifiPopupWindowBinding? = null
    private var popUpWindow: PopupWindow? = null
    /**
     * Replaced on every initPopUpWindow call; rows read it only at click time, so each click
     * reaches the current popup.
     */
    private var listener: RecyclerItemListener? = null
    var spinnerListener: SpinnerListener? = null
    private var showList = false
    private var hint: String? = null
    private var expHint: String? = null
    private var til: TextInputLayout? = null
    var tie: TextInputEditText? = null
    private var mBinding: TextInputSpinnerBinding? = null
    /**
     * The setter writes the chosen string into the field and then calls spinnerListener, so the
     * value must index into spinnerList; the initial -1 does not pass through the setter.
     */
    var selectedPos = -1
        set(value) {
            field = value
            mBinding?.noTie?.setText(spinnerList[value])
            spinnerListener?.onItemSelected(value)
        }
    /**
     * The adapter is created with this same ArrayList object, so changes made inside the list show
     * up without a refresh; assigning a new list goes through here and redraws all rows.
     */
    var spinnerList = ArrayList<String>()
        set(value) {
            field = value
            adapter?.spinnerList = value
            adapter?.notifyDataSetChanged()
        }

    interface SpinnerListener{
        fun onItemSelected(position: Int)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = TextInputSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
        try {
            // Code-built instances have null attrs, so typedArray is null and both hints stay
            // null.
            val typedArray = attrs?.let {
                context.obtainStyledAttributes(
                    it, R.styleable.TextInputSpinner
                )
            }
            hint = typedArray?.getString(R.styleable.TextInputSpinner_spinner_hint)
            expHint = typedArray?.getString(R.styleable.TextInputSpinner_spinner_exp_hint)
            // Recycled only after both strings are read, because reading after recycle is not
            // allowed.
            typedArray?.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter = SpinnerAdapter(spinnerList)
        til = mBinding?.tilSpinner
        tie = mBinding?.noTie
        mBinding?.tilSpinner?.hint = hint
        // A click reopens the list even when the field already has focus, because focus changes
        // fire only on transitions.
        mBinding?.noTie?.setOnClickListener { setShowList(true) }
        // On focus gain the layout label shows expHint and the field placeholder shows hint; on
        // loss the label goes back to hint when the field is empty, otherwise stays expHint, and
        // the placeholder is cleared.
        mBinding?.noTie?.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus){
                    mBinding?.tilSpinner?.hint = expHint
                    mBinding?.noTie?.hint = hint
                } else {
                    mBinding?.tilSpinner?.hint = if (mBinding == null
                        || mBinding?.noTie == null
                        || mBinding?.noTie?.text == null
                        || mBinding!!.noTie.text.isNullOrEmpty()
                    ) hint else expHint
                    mBinding?.noTie?.hint = null
                }
                // The popup follows focus, so losing focus closes the list.
                setShowList(hasFocus)
            }
    }

    private fun initPopUpWindow() {
        // Detaches the shared adapter from the previous RecyclerView before inflating a new one,
        // so it is attached to only one list at a time.
        popUpBinding?.rvWifi?.adapter = null
        // attachToRoot is false because the root goes into the PopupWindow, not into this layout.
        popUpBinding = WifiPopupWindowBinding.inflate(LayoutInflater.from(context), this, false)

        mBinding?.noTie?.let { with(ViewUtils) { it.handleKeyboard(false) } }

        // Full width and only as tall as its rows.
        popUpWindow = PopupWindow(
            popUpBinding?.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popUpBinding?.rvWifi?.apply {
            adapter = this@TextInputSpinner.adapter
            simpleSetup(context)
        }
        // With a background set and outside touches enabled, tapping outside the popup dismisses
        // it.
        popUpWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popUpWindow?.isOutsideTouchable = true
        popUpWindow?.isFocusable = true
        listener = object : RecyclerItemListener {
            override fun onItemClicked(position: Int) {
                // Rejects stale positions, such as -1 from a holder that has been removed.
                if (position >= 0 && position < spinnerList.size){
                    mBinding?.noTie?.setText(spinnerList[position])
                    selectedPos = position
                    popUpWindow?.dismiss()
                }
            }
        }
    }

    /**
     * Any open window is always dismissed first, so at most one popup exists at a time.
     */
    private fun setShowList(value: Boolean) {
        showList = value
        if (showList) {
            popUpWindow?.dismiss()
            popUpWindow = null
            initPopUpWindow()
            // Anchored under the whole component, not just the edit text.
            popUpWindow?.showAsDropDown(mBinding?.root)
        } else {
            popUpWindow?.dismiss()
            popUpWindow = null
        }
    }

    /**
     * Inner so that its holders can reach the outer listener.
     */
    inner class SpinnerAdapter(var spinnerList:ArrayList<String>) :
        RecyclerView.Adapter<SpinnerAdapter.WifiHolder?>() {
        override fun getItemCount(): Int {
            return spinnerList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiHolder{
            val binding = AdapterSpinnerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return WifiHolder(binding)
        }

        override fun onBindViewHolder(holder: WifiHolder, position: Int) {
            holder.bind(spinnerList[position])
        }

        inner class WifiHolder(private val binding: AdapterSpinnerBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(wifiName: String) {
                // The position is read at click time, so a row keeps the right index after the
                // list shifts.
                binding.root.setOnClickListener { listener?.onItemClicked(absoluteAdapterPosition) }
                binding.tvMsg.text = wifiName
            }
        }
    }
}
