/*
 * Shows a short message as a Snackbar whose default content is replaced by a custom layout, placed
 * near the top of the screen on a transparent background. showToastView finds a root view from the
 * given parent or from the activity's content view. It builds the snackbar, swaps in the layout,
 * sizes and positions it, and hooks dismissal to listener. The message and duration setters write
 * into the binding and the snackbar, which exist only after showToastView has run.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.ContentFrameLayout
import androidx.core.content.ContextCompat
import com.zalmevex.xsafesdk.databinding.CustomToastBinding
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.getToPx
import com.google.android.material.snackbar.Snackbar

class CustomToastView(val context: Context) {

    var mBinding : CustomToastBinding? = null
    private var snackBar : Snackbar? = null

    var duration : Int = 2500
        set(value) {
            field = value
            // Updating the duration after the snackbar is shown changes the live snackbar.
            snackBar?.duration = value
        }

    var message : String = ""
        set(value) {
            field = value
            mBinding?.tvToast?.text = value
        }

    companion object
    {
        fun showToast(context: Context, message: String, parentLayout: View? = null, duration: Int = 2500)
        {
            CustomToastView(context).apply {
                // Runs before message and duration are set, because their setters need the binding
                // and snackbar that this call creates.
                showToastView(parentLayout)
                this.message = message
                this.duration = duration
            }
        }
    }
    var listener : (()->Unit)? = null
    fun showToastView(parentLayout: View?) {

        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent; it is attached later inside the snackbar's layout.
        mBinding =  CustomToastBinding.inflate(layoutInflater, null, false)


        // Null when the context is not a BaseActivity, so only parentLayout can supply a root
        // view.
        val appCompatActivity = context as? BaseActivity


        //Find View To Display On
        val rootView = (parentLayout ?: appCompatActivity?.findViewById<ContentFrameLayout>(android.R.id.content))?.rootView

        // Without a root view the snackbar stays null, and every later step does nothing.
        snackBar = rootView?.let {
                Snackbar.make(it, "", duration)
            }


         ( snackBar?.view as? Snackbar.SnackbarLayout)?.apply {
             // Drops the default text and action views so the custom layout at index 0 is the only
             // content.
             removeAllViews()
             addView(mBinding?.root, 0)
         }

        //Set Position
        val topMargin = 32.getToPx().toInt() +
                ViewUtils.statusBarHeight(appCompatActivity)

        // Positioning applies only when the snackbar's params are FrameLayout params.
        val params = snackBar?.view?.layoutParams as? FrameLayout.LayoutParams

        params?.apply {
            // Top-centred box, 250 by 50 units through getToPx, pushed down by 32 units plus the
            // status bar height.
            gravity = Gravity.TOP or Gravity.CENTER
            width = 250.getToPx().toInt()
            height = 50.getToPx().toInt()
            setMargins(
                0,
                topMargin,
                0,
                0
            )
        }

        snackBar?.view?.layoutParams = params
        snackBar?.view?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        snackBar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Fires on every dismissal, whether from timeout, swipe or an explicit dismiss.
                listener?.invoke()
            }
        })

        snackBar?.show()
    }



}
