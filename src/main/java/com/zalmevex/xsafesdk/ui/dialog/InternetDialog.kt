/*
 * Runs caller actions on the main thread only while connectivity is reported as up, and shows a
 * retry dialog while it is down. The caller reports connectivity by assigning isConnected, and
 * passes work to internetCallback, which either posts it at once or queues it. When isConnected
 * becomes true, or the user taps retry while it is already true, checkAndRun dismisses the dialog
 * and posts the queued actions in order. The queue, the dialog reference and the flags are shared
 * state that only this instance changes.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogGeneralBinding
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.utils.safeParentFragmentManager
import java.util.concurrent.LinkedBlockingQueue

class InternetDialog(private val mFragmentManager: FragmentManager) {

    private var mHandler: Handler? = null
    private var dialog: InnerDialog? = null
    /**
     * The queue holds at most 20 actions. addRunnable removes the oldest one when the queue is
     * full, so offer always has room. For example, with 20 actions queued, a 21st action evicts
     * the first one queued.
     */
    private var runnableQueue = LinkedBlockingQueue<Runnable>(20)
    /**
     * The listener is notified on every assignment, even when the value does not change. Setting
     * true posts the queued actions, and setting false shows the dialog unless showDialog is
     * false.
     */
    var isConnected: Boolean = false
        set(value) {
            field = value
            connectivityListener?.invoke(isConnected)
            if (isConnected) {
                checkAndRun()
            } else if (showDialog) {
                showDialog(mFragmentManager)
            }
        }
    /**
     * This flag only controls whether the dialog appears. Actions are still queued while offline
     * either way.
     */
    var showDialog = true

    var connectivityListener: ((isConnected: Boolean) -> Unit)? = null


    init {
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Even when connected, the action is posted to the main looper, so it runs after this call
     * returns rather than inside it.
     */
    fun internetCallback(action: Runnable) {
        if (isConnected)
            runHandler(action)
        else {
            addRunnable(action)
            if (showDialog)
                showDialog(mFragmentManager)
        }
    }

    private fun addRunnable(action: Runnable) {
        // Duplicates are detected with equals. Passing the same Runnable instance again while
        // offline therefore queues it once, and it runs only once.
        if (runnableQueue.contains(action)) return
        if (runnableQueue.size >= 20) {
            runnableQueue.poll()
        }
        runnableQueue.offer(action)
    }

    /**
     * The retry button also calls this method. While isConnected is still false, a tap does
     * nothing and the dialog stays open.
     */
    private fun checkAndRun() {
        if (isConnected) {
            dismiss()
            resetListener()
        }
    }

    /**
     * The finally block clears the reference even when dismissing throws, so a later showDialog
     * call can create a new dialog.
     */
    private fun dismiss() {
        try {
            if (dialog?.safeParentFragmentManager() != null) {
                dialog?.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            dialog = null
        }
    }

    /**
     * Each queued action is posted in FIFO order and then the queue is emptied. The actions run
     * later on the main thread, not during this loop.
     */
    private fun resetListener() {
        for (runnable in runnableQueue) {
            runHandler(runnable)
        }
        runnableQueue.clear()
    }

    private fun runHandler(runnable: Runnable) {
        if (mHandler == null) mHandler = Handler(Looper.getMainLooper())
        mHandler?.post(runnable)
    }

    /**
     * This drops pending actions without running them. A dialog that is already showing stays
     * open.
     */
    fun clearListener() {
        runnableQueue.clear()
    }

    private fun showDialog(fragmentManager: FragmentManager) {
        // Only one dialog exists at a time. Repeated offline calls reuse the one already showing.
        if (dialog != null) return
        dialog = InnerDialog()
        dialog?.listener = {
            checkAndRun()
        }
        try {
            dialog?.show(fragmentManager, dialog?.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always shows the fixed no-network title and message with a retry button, and forwards taps
     * on that button to listener.
     */
    class InnerDialog : Hilt_InternetDialog_InnerDialog(), View.OnClickListener {

        private var mBinding: DialogGeneralBinding? = null
        private var dialogParam: DialogParam? = null
        var listener: (() -> Unit)? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            mBinding = DialogGeneralBinding.inflate(inflater, container, false)
            return mBinding?.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initView()
        }

        private fun initView() {

            // These arguments are positional. The fourth is the button text and the final true
            // becomes param.isError, which is read below.
            val param = DialogParam(
                getString(R.string.no_network_title),
                getString(R.string.no_network_msg),
                null,
                getString(R.string.retry),
                true
            )
            dialogParam = param

            mBinding?.setError(param.isError)
            mBinding?.clickHandler = this
            mBinding?.title?.text = dialogParam?.title
            // A null or empty subtitle or error title hides its view instead of leaving an empty
            // line.
            mBinding?.subTitle?.visibility =
                if (dialogParam?.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding?.subTitle?.text = dialogParam?.subTitle
            mBinding?.tvError?.visibility =
                if (dialogParam?.errorTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding?.tvError?.text = dialogParam?.errorTitle
            mBinding?.btnPositive?.text = dialogParam?.btnText
            if (!dialogParam?.negativeBtnText.isNullOrEmpty()) {
                mBinding?.btnNegative?.visibility = View.VISIBLE
                mBinding?.btnNegative?.text = dialogParam?.negativeBtnText
            }
            // INVISIBLE hides the close icon but keeps its layout space.
            mBinding?.ivClose?.visibility = View.INVISIBLE

            dialogParam?.errorDrawable?.let {
                mBinding?.ivError?.setImageResource(it)
            }
            dialogParam?.closeDrawable?.let {
                mBinding?.ivClose?.setImageResource(it)
            }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                // Only the positive button is handled, so other clicks do nothing.
                R.id.btn_positive -> listener?.invoke()
            }
        }
    }
}
