/*
 * Shows a top-anchored banner by wrapping a Material Snackbar and swapping its content for a
 * custom layout built from a CustomSnackBarModel. Companion builders fill the model's icon, type
 * number and spannable text, often adding clickable spans, then call showSnackBar. That call makes
 * an instance, sets its duration and runs showSnackBarLayout, which inflates, wires clicks, tints,
 * creates the Snackbar, positions it, watches "ORIENTATION" events and shows it. The click
 * handlers and the dismissal callback share listener, itemClicked and snackBar: a tap reports
 * true, the dismissal reports false, and dismiss(true) silences both. The navigation helpers move
 * the activity to other screens and force portrait when in landscape.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ContentFrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import events.BusEvent
import app.events.EventBus
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LayoutCustomSnackarBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.findSubStringRange
import com.zalmevex.xsafesdk.utils.setTintColor
import com.zalmevex.xsafesdk.utils.toPx
import com.google.android.material.snackbar.BaseTransientBottomBar.ANIMATION_MODE_SLIDE
import com.google.android.material.snackbar.Snackbar

/**
 * Custom snack bar shown with its own layout
 * @param customSnackBarModel pass model having own design details
 * Companion functions display the different snack bar types
 */
class CustomSnackBar(
    val context: Context,
    private var customSnackBarModel: CustomSnackBarModel
) {


    /**
     * Receives true when the message or root is tapped and false from the dismissal callback, but
     * neither once itemClicked is set. Builders assign it after showSnackBar returns, so after
     * show() was already called.
     */
    var listener: ((Boolean) -> Unit)? = null
    /**
     * Null until showSnackBarLayout inflates it; initView and initTint do nothing while it is
     * null.
     */
    var mBinding: LayoutCustomSnackarBinding? = null
    /**
     * Milliseconds or a Snackbar LENGTH_ constant. showSnackBar sets it before snackBar exists, so
     * at that point only the field changes and Snackbar.make reads it; setting it later updates
     * the live bar.
     */
    var duration = 2500
        set(value) {
            field = value
            snackBar?.duration = value
        }
    /**
     * Set by dismiss(true) and never reset, so once a CTA span dismisses with true, no later tap
     * or dismissal reaches listener for this instance.
     */
    private var itemClicked = false
    /**
     * Stays null if no parent view is found, which turns every snackBar?. call in this class into
     * a no-op.
     */
    private var snackBar: Snackbar? = null

    fun dismiss(clicked: Boolean = false) {
        // Stored before dismissing because onDismissed reads the flag to decide whether to call
        // listener(false).
        itemClicked = clicked
        snackBar?.dismiss()
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an AppCompatActivity; a
     * context that is not a wrapper yields null. The result is the lifecycle owner for the
     * orientation observer.
     */
    private fun Context.getLifeCycleOwner(): AppCompatActivity? {
        return when (this) {
            is ContextWrapper -> {
                if (this is AppCompatActivity) this
                else baseContext.getLifeCycleOwner()
            }
            else -> {
                null
            }
        }
    }




    /**
     * Handle layout change if user is rotating the screen
     *
     */
    internal fun handleLayoutChange() {
        // Safe cast: if the Snackbar view's params are not FrameLayout params, params is null and
        // the gravity, width and margin changes are skipped.
        val params = snackBar?.view?.layoutParams as? FrameLayout.LayoutParams
        // Pins the bar to the top centre instead of the default bottom.
        params?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example in landscape, if toPx gives 3 px per unit and windowWidth is 2400: margin is
            // 420, so width is 2400 - 840 = 1560, leaving 420 px on each side of the centred bar.
            val margin = 140.toPx.toInt()
            params?.width = ViewUtils.windowWidth - (2 * margin)
            // The top margin is the status bar height plus 16 units; when context is not a
            // BaseActivity, statusBarHeight receives null.
            val topMargin = 16.toPx.toInt() + ViewUtils.statusBarHeight(context as? BaseActivity)
            params?.setMargins(0, topMargin, 0, 0)
        } else {
            // In portrait the width exceeds the window width by 16 units, and the bar sits
            // directly below the status bar with no extra gap.
            params?.width = ViewUtils.windowWidth + 16.toPx.toInt()
            params?.setMargins(0, ViewUtils.statusBarHeight(context as? BaseActivity), 0, 0)
        }

        // Reassigns the params so the view applies the changed gravity, width and margins.
        snackBar?.view?.layoutParams = params
        // Makes the Snackbar's own container transparent so only the custom layout's clRoot
        // background, set in initTint, is visible.
        snackBar?.view?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    /**
     * Init snack bar view with data
     * set on click listener on view
     */
    private fun initView(customSnackBarModel: CustomSnackBarModel) {
        // Runs before snackBar is created. The handlers read the snackBar field when clicked, not
        // when attached, so they still reach the bar that is created afterwards.
        mBinding?.let { binding ->
            binding.tvMsg.apply {
                text = customSnackBarModel.spannableString
                // Lets clickable spans inside the message receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            // Cancelable bars close on a tap of the message, the root or the cancel icon. The
            // cancel icon only closes the bar, so the caller hears just the false from
            // onDismissed. A message or root tap sends true, then false through the dismissal it
            // causes.
            if (customSnackBarModel.cancelable) {
                binding.ivCancel.setOnClickListener { snackBar?.dismiss() }
                binding.tvMsg.setOnClickListener {
                    if (!itemClicked) listener?.invoke(true)
                    snackBar?.dismiss()
                }
                binding.clRoot.setOnClickListener {
                    if (!itemClicked) listener?.invoke(true)
                    snackBar?.dismiss()
                }
            } else {
                // Non-cancelable bars still report taps, and canBeDismissed decides whether a tap
                // also closes them. If it does not, every tap sends true again, because
                // itemClicked stays false.
                binding.tvMsg.setOnClickListener {
                    if (!itemClicked) listener?.invoke(true)
                    if (customSnackBarModel.canBeDismissed) snackBar?.dismiss()
                }
                binding.clRoot.setOnClickListener {
                    if (!itemClicked) listener?.invoke(true)
                    if (customSnackBarModel.canBeDismissed) snackBar?.dismiss()
                }
                // Invisible rather than gone, so the icon keeps its space in the layout.
                binding.ivCancel.isInvisible = true
            }
        }

    }

    private fun initTint(customSnackBarModel: CustomSnackBarModel) {
        // snack bar type: 1 -> success, 2 -> warning, 3 -> error
        val type = customSnackBarModel.snackBarType
        // This is a color resource id, not a resolved color: it goes to setTintColor as is and is
        // resolved for the text color below. Example: type 2 gives color_subscription_error for
        // the icon and text, and color_snackBar_warning for the background.
        val drawableTint: Int =
            when (type) {
                3 -> R.color.color_btn_red
                2 -> R.color.color_subscription_error
                1 -> R.color.color_progress_green
                else -> R.color.transparent
            }
        // Resolved to a color value here, unlike drawableTint; any type other than 1 to 3 resolves
        // to transparent.
        val backgroundTint: Int = ContextCompat.getColor(
            context,
            when (customSnackBarModel.snackBarType) {
                3 -> R.color.color_snackBar_error
                2 -> R.color.color_snackBar_warning
                1 -> R.color.color_snackBar_success
                else -> R.color.transparent
            }
        )

        // An exception from these view calls is printed, the steps after the failing one are
        // skipped, and the bar is still shown.
        try {
            mBinding?.let { binding ->
                binding.ivType.setTintColor(drawableTint)
                binding.tvMsg.setTextColor(ContextCompat.getColor(context, drawableTint))
                binding.ivType.setImageResource(customSnackBarModel.drawable)
                binding.clRoot.setBackgroundColor(backgroundTint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Show snackbar with custom snackBar view
     *
     */
    private fun showSnackBarLayout(parentLayout: View?) {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; its root is inserted into the Snackbar layout further down.
        mBinding = LayoutCustomSnackarBinding.inflate(inflater, null, false)
        // Text, click handlers and tint are prepared before the views are moved into the Snackbar.
        initView(customSnackBarModel)
        initTint(customSnackBarModel)
        // An explicit parentLayout wins; otherwise the content view is used, but only when the
        // context is a BaseActivity. Either way the Snackbar is made on that view's rootView.
        val parentView = parentLayout
            ?: (context as? BaseActivity)?.findViewById<ContentFrameLayout>(android.R.id.content)
        parentView?.rootView?.let {
            // The text is empty because the stock content is replaced by the custom layout.
            snackBar = Snackbar.make(it, "", duration)
        }
        val textView =
            snackBar?.view?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView?.setPadding(0, 0, 0, 0)
        (snackBar?.view as? Snackbar.SnackbarLayout)?.also { layout ->
            layout.removeAllViews()
            // Clears the stock Snackbar children and inserts the custom root at index 0.
            layout.addView(mBinding?.root, 0)

        }
        // Applies position and width once before showing; the observer below reapplies them on
        // each "ORIENTATION" event.
        handleLayoutChange()
        // If the context chain holds no AppCompatActivity, the owner passed is null.
        EventBus.observe("ORIENTATION", context.getLifeCycleOwner(), Observer<BusEvent> {
            handleLayoutChange()
        })

        snackBar?.animationMode = ANIMATION_MODE_SLIDE
        snackBar?.addCallback(object : Snackbar.Callback() {

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Removes the "ORIENTATION" subject from the bus when this bar closes, whatever
                // the cause.
                EventBus.subjects.remove("ORIENTATION")
                // Runs after a timeout, a cancel-icon tap, dismiss() or a tap that dismisses, but
                // not after dismiss(true).
                if (!itemClicked) listener?.invoke(false)
            }

        })
        snackBar?.show()

    }

    /**
     * Each builder sets the model's icon, type and text, then passes it to showSnackBar. Those
     * that return the instance let callers dismiss it or change its duration.
     */
    companion object {

        /**
         * Show message consist payment pending information
         * @param activity activity
         */
        fun showPaymentPending(
            activity: Activity,
            parentLayout: View? = null
        ): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_waiting
            // Warning styling with the waiting icon.
            customSnackBarModel.snackBarType = 2
            customSnackBarModel.spannableString =
                SpannableString(activity.getString(R.string.payment_pending_renew))
            return showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_LONG, parentLayout)
        }

        /**
         * Show cancellable msg to user. User can dismiss msg or it will
         * automatically dismiss
         * @param duration specify duration for the snack bar
         */
        fun showSnackBar(
            activity: Activity,
            model: CustomSnackBarModel,
            duration: Int = 2500,
            parentLayout: View? = null
        ): CustomSnackBar {

            // Each call builds a fresh instance; bars already showing are not dismissed here.
            val snackBar =
                CustomSnackBar(
                    activity,
                    model
                )

            // Set before showing so Snackbar.make uses it; the default of 2500 is in milliseconds.
            snackBar.duration = duration

            snackBar.showSnackBarLayout(parentLayout)

            return snackBar
        }

        /********************************** special views methods ****************************/


        fun showNetworkError(
            activity: Activity,
            listener: (() -> Unit)? = null
        ): CustomSnackBar {
            // Declared first so the span lambda can capture it and dismiss the instance assigned
            // further down.
            var snackBar: CustomSnackBar? = null
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            val string = activity.getString(R.string.socket_msg)
            val toFindSpan = activity.getString(R.string.socket_retry)
            val spannable = SpannableString(string)
            (string.findSubStringRange(toFindSpan))?.let {
                // findSubStringRange gives a start and end pair; when the retry text is not in the
                // message, no span is added and the message stays plain.
                spannable.setSpan(
                    CustomClickSpan(1) { snackBar?.dismiss() },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            customSnackBarModel.spannableString = spannable
            snackBar =
                showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_INDEFINITE).also {
                    // Only dismissals reach the caller's listener, so a tap runs it once through
                    // the dismissal it causes, as does the retry span, which uses dismiss()
                    // without true.
                    it.listener = { value -> if (!value) listener?.invoke() }
                }
            return snackBar
        }

        /**
         * Show non-cancellable network error
         * @param listener invoked with true if user taps the snack bar, with false when it is dismissed
         *
         */
        fun showNetworkErrorNotCancellable(
            activity: Activity,
            listener: ((Boolean) -> Unit)? = null
        ): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            // Hides the cancel icon. canBeDismissed keeps the model's default, which decides
            // whether a tap closes the bar.
            customSnackBarModel.cancelable = false
            val msg = activity.getString(R.string.socket_msg)
            val toFindSpan = activity.getString(R.string.socket_retry)
            val spannable = SpannableString(msg)
            (msg.findSubStringRange(toFindSpan))?.let {
                // The retry span has an empty action, so tapping it does nothing by itself.
                spannable.setSpan(
                    CustomClickSpan(1) {},
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            customSnackBarModel.spannableString = spannable
            return showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_INDEFINITE).also {
                // Passes both values through: true on each tap and false on dismissal. With
                // LENGTH_INDEFINITE, the false only comes after a dismiss() call or a tap that
                // closes the bar.
                it.listener = { value ->
                    listener?.invoke(value)
                }
            }
        }

        /**
         * With cancelable and canBeDismissed both false, no tap closes this bar, so only its
         * length ends it; a length of 0 is Snackbar.LENGTH_LONG.
         */
        fun showNonCancellableApiError(
            activity: Activity,
            text: String,
            length: Int = 0,
            parentLayout: View? = null,
            listener: (() -> Unit)? = null
        ): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            customSnackBarModel.cancelable = false
            customSnackBarModel.canBeDismissed = false
            val spannable = SpannableString(text)
            customSnackBarModel.spannableString = spannable
            return showSnackBar(activity, customSnackBarModel, length, parentLayout).also {
                // The Boolean is ignored, so the caller runs on every tap and again on the timed
                // dismissal.
                it.listener = { listener?.invoke() }
            }
        }


        /**
         * Show msg if device is offline
         */
        fun showDeviceOfflineMessage(activity: Activity, parentLayout: View? = null): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            customSnackBarModel.spannableString =
                SpannableString(activity.getString(R.string.device_offline))
            return showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_LONG, parentLayout)
        }

        /**
         * Short success bar with no listener and no parent override.
         */
        fun showUnlockSuccess(activity: Activity): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_success
            customSnackBarModel.snackBarType = 1
            customSnackBarModel.spannableString =
                SpannableString(activity.getString(R.string.unlock_success))
            return showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_SHORT)
        }


        /********************************** Common views methods ****************************/

        /**
         * Show something went wrong on view
         */
        fun showSomethingWentWrong(
            activity: Activity,
            text: String,
            parentLayout: View? = null
        ): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 2
            customSnackBarModel.spannableString = SpannableString(text)
            return showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_LONG, parentLayout)
        }


        /**
         * Show msg if camera is offline
         * @return visible snack bar
         */
        fun showOfflineSetting(activity: Activity, parentLayout: View? = null): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 2
            customSnackBarModel.spannableString =
                SpannableString(activity.getString(R.string.camera_offline_banner))
            // Indefinite, so it stays until the returned instance is dismissed or a tap closes it
            // under the model's default cancelable setting.
            return showSnackBar(
                activity,
                customSnackBarModel,
                Snackbar.LENGTH_INDEFINITE,
                parentLayout
            )
        }


        /**
         * Show error msg to user
         */
        fun showApiError(
            activity: Activity,
            text: String,
            length: Int = 0,
            parentLayout: View? = null,
            listener: (() -> Unit)? = null
        ): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            customSnackBarModel.spannableString = SpannableString(text)
            // A length of 0 equals Snackbar.LENGTH_LONG. The wrapper ignores the Boolean, so the
            // caller is notified on a tap and on the dismissal alike.
            return showSnackBar(activity, customSnackBarModel, length, parentLayout).also {
                it.listener = { listener?.invoke() }
            }
        }

        /**
         * Show try again error msg to user
         */
        fun showFetalError(
            activity: Activity,
            listener: (() -> Unit)? = null
        ): CustomSnackBar {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            customSnackBarModel.spannableString =
                SpannableString(activity.getString(R.string.try_again_error))
            return showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_LONG).also {
                // Only the dismissal reaches the caller; taps that report true are dropped.
                it.listener = { value -> if (!value) listener?.invoke() }
            }
        }

        /**
         * Show error snack bar for playback video
         */
        fun showPlayError(
            activity: Activity,
            message: String,
            parentLayout: View? = null,
        ) {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            customSnackBarModel.spannableString = SpannableString(message)
            // The instance is not returned, so callers cannot dismiss this bar early.
            showSnackBar(
                activity,
                customSnackBarModel,
                Snackbar.LENGTH_LONG,
                parentLayout
            )
        }

        /**
         * Show PTZ status as warning or success
         */
        fun showPTZStatus(
            activity: Activity,
            message: String,
            isError: Boolean = false,
            parentLayout: View? = null
        ) {
            val customSnackBarModel =
                CustomSnackBarModel()
            // An error uses the error icon with warning type 2; otherwise the bar uses the success
            // icon and type 1.
            customSnackBarModel.drawable = if (isError) R.drawable.ic_error else R.drawable.ic_success
            customSnackBarModel.snackBarType = if (isError) 2 else 1
            customSnackBarModel.spannableString = SpannableString(message)
            showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_LONG, parentLayout)
        }

        /**
         * Show snack-bar for camera sleep on device
         */

        fun showPriSleep(
            activity: Activity,
            text : String,
            parentLayout: View? = null
        ): CustomSnackBar {
            val snackBarModel =  CustomSnackBarModel().apply {
                drawable = R.drawable.ic_error
                snackBarType = 2
                spannableString = SpannableString(text)
            }
            return showSnackBar(
                activity,
                snackBarModel,
                Snackbar.LENGTH_LONG,
                parentLayout
            )
        }

        /********************************** Renew and Subscription views methods ****************************/

        /**
         * Show error snack-bar if subscription is not active.
         * Handle navigation to account page if user hits CTA
         * Parent snack bar is dismissed when the CTA is hit
         */
        fun showRenew(activity: Activity, parentLayout: View? = null): CustomSnackBar {
            // Captured by the span below so the CTA can dismiss this bar with true.
            var snackBar: CustomSnackBar? = null
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            val string = activity.getString(R.string.subscription_feature)
            val toFindSpan =
                activity.getString(R.string.click_here)
            val spannable = SpannableString(string)
            (string.findSubStringRange(toFindSpan))?.let {
                spannable.setSpan(
                    CustomClickSpan(1) {
                        // Opens the account screen with backPressStatus true, then calls
                        // dismiss(true) so neither listener nor onDismissed acts a second time.
                        showAccount(activity, true)
                        snackBar?.dismiss(true)
                    },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            customSnackBarModel.spannableString = spannable
            snackBar =
                showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_LONG, parentLayout).also {
                    // A tap elsewhere on the message or root also opens the account screen; the
                    // false that follows from the dismissal is ignored.
                    it.listener = { value -> if (value) showAccount(activity, true) }
                }
            return snackBar
        }

        /**
         * Show success snack-bar after successful subscription purchase.
         * Handle navigation to benefit page if user hits CTA
         * Parent snack bar is dismissed when the CTA is hit
         */
        fun showRenewSuccess(activity: Activity, parentLayout: View? = null) {
            // Assigned but not returned; it exists only for the span's dismiss call.
            var snackBar: CustomSnackBar? = null
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_check_hollow
            customSnackBarModel.snackBarType = 1
            val string = activity.getString(R.string.renew_success_msg)
            val toFindSpan =
                activity.getString(R.string.renew_success_msg_1)
            val spannable = SpannableString(string)
            (string.findSubStringRange(toFindSpan))?.let {
                spannable.setSpan(
                    CustomClickSpan(1) {
                        showBenefits(activity)
                        snackBar?.dismiss(true)
                    },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            customSnackBarModel.spannableString = spannable
            snackBar =
                showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_INDEFINITE, parentLayout).also {
                    // A tap anywhere else on the bar also opens the benefits screen.
                    it.listener = { value -> if (value) showBenefits(activity) }
                }

        }

        /**
         * Show snack-bar if subscription is about to expire.
         * Handle navigation to benefit / account page if user hits CTA
         * Parent snack bar is dismissed when a CTA is hit
         */
        fun showSubExpireSoon(activity: Activity, date: String, parentLayout: View? = null) {
            var snackBar: CustomSnackBar? = null
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 2
            // The date is formatted into the resource first, so both span ranges are offsets into
            // the formatted text.
            val string = activity.getString(R.string.subscription_due_warning, date)
            val toFindSpan = activity.getString(R.string.due_warning_1)
            val toFindSpan1 = activity.getString(R.string.due_warning_2)
            val spannable = SpannableString(string)
            (string.findSubStringRange(toFindSpan))?.let {
                spannable.setSpan(
                    CustomClickSpan(1) {
                        showBenefits(activity)
                        snackBar?.dismiss(true)
                    },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            (string.findSubStringRange(toFindSpan1))?.let {
                // The second CTA is searched for on its own; each span is added only if its text
                // occurs in the message.
                spannable.setSpan(
                    CustomClickSpan(2) {
                        showAccount(activity)
                        snackBar?.dismiss(true)
                    },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            customSnackBarModel.spannableString = spannable
            snackBar = showSnackBar(
                activity,
                customSnackBarModel,
                Snackbar.LENGTH_INDEFINITE,
                parentLayout
            ).also {
                // Taps outside the spans go to the account screen, not to benefits.
                it.listener = { value -> if (value) showAccount(activity) }
            }

        }

        fun showAlreadyRenew(activity: Activity) {
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_success
            customSnackBarModel.snackBarType = 1
            customSnackBarModel.spannableString =
                SpannableString(activity.getString(R.string.already_renewed))
            showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_LONG)
        }

        /**
         * listener1 receives true from the refresh span or from a tap; a dismissal never reaches
         * it.
         */
        fun showRefreshStatus(
            activity: Activity,
            listener1: ((Boolean) -> Unit)? = null
        ): CustomSnackBar {
            var snackBar: CustomSnackBar? = null
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            val string = activity.getString(R.string.click_here_refresh_msg)
            val toFindSpan =
                activity.getString(R.string.click_here_refresh)
            val spannable = SpannableString(string)
            (string.findSubStringRange(toFindSpan))?.let {
                spannable.setSpan(
                    CustomClickSpan(1) {
                        listener1?.invoke(true)
                        // dismiss(true) stops the tap path from calling listener1 a second time.
                        snackBar?.dismiss(true)
                    },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            customSnackBarModel.spannableString = spannable
            snackBar = showSnackBar(
                activity,
                customSnackBarModel,
                Snackbar.LENGTH_INDEFINITE
            ).also {
                it.listener = { value -> if (value) listener1?.invoke(true) }
            }
            return snackBar
        }

        fun showPaymentFail(
            activity: Activity,
            parentLayout: View? = null
        ) {
            var snackBar: CustomSnackBar? = null
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            val string = activity.getString(R.string.payment_failed)
            val toFindSpan =
                activity.getString(R.string.payment_failed_1)
            val spannable = SpannableString(string)
            string.findSubStringRange(toFindSpan)?.let {
                spannable.setSpan(
                    CustomClickSpan(1) {
                        // Opens payment history and closes the bar without notifying the listener.
                        showPaymentPage(activity)
                        snackBar?.dismiss(true)
                    },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            customSnackBarModel.spannableString = spannable
            snackBar =
                showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_INDEFINITE, parentLayout).also {
                    // Taps outside the span also open payment history.
                    it.listener = { value -> if (value) showPaymentPage(activity) }
                }
        }

        fun showSubExpired(activity: Activity, date: String, parentLayout: View? = null) {
            var snackBar: CustomSnackBar? = null
            val customSnackBarModel =
                CustomSnackBarModel()
            customSnackBarModel.drawable = R.drawable.ic_error
            customSnackBarModel.snackBarType = 3
            val string = activity.getString(R.string.sub_expired, date)
            val toFindSpan =
                activity.getString(R.string.sub_expired_1)
            val toFindSpan1 =
                activity.getString(R.string.sub_expired_2)
            val spannable = SpannableString(string)
            // Both ranges are looked up in the formatted text; either may be null, and that CTA is
            // then left out.
            val subRenewSpannable = string.findSubStringRange(toFindSpan)
            val subPriceSpannable = string.findSubStringRange(toFindSpan1)
            subRenewSpannable?.let {
                spannable.setSpan(
                    CustomClickSpan(1) {
                        // With one argument this resolves to the internal showRenew(activity)
                        // overload, because it needs no default values. So it opens the
                        // subscription plan screen rather than another snack bar.
                        showRenew(activity)
                        snackBar?.dismiss(true)
                    },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            subPriceSpannable?.let {
                spannable.setSpan(
                    CustomClickSpan(2) {
                        showBenefits(activity)
                        snackBar?.dismiss(true)
                    },
                    it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            customSnackBarModel.spannableString = spannable
            snackBar =
                showSnackBar(activity, customSnackBarModel, Snackbar.LENGTH_INDEFINITE, parentLayout).also {
                    // Taps outside the spans open the benefits screen.
                    it.listener = { value -> if (value) showBenefits(activity) }
                }
        }


        /********************************** navigations methods ****************************/

        internal fun showBenefits(activity: Activity) {
            navigate(activity, R.id.subBenefitsFragment)
        }

        internal fun showRenew(activity: Activity) {
            // The bundle passed to the plan destination carries fixed values: PLAN_TYPE 1,
            // DIRECT_LAUNCH true and DEV_SUB_TYPE false.
            val bundle = Bundle()
            bundle.putInt("PLAN_TYPE", 1)
            bundle.putBoolean("DIRECT_LAUNCH", true)
            bundle.putBoolean("DEV_SUB_TYPE", false)
            navigate(activity, R.id.subscriptionPlanFragment, bundle)
        }

        internal fun showPaymentPage(activity: Activity) {
            navigate(activity, R.id.paymentHistoryFragment)
        }


        /**
         * Requires the activity to host a NavController under R.id.fragNavHost, since
         * findNavController throws otherwise. After navigating, a landscape activity is asked to
         * switch to portrait.
         */
        private fun navigate(activity: Activity, fragment: Int, bundle: Bundle? = null) {
            activity.findNavController(R.id.fragNavHost).navigate(fragment, bundle)
            val orientation = activity.resources?.configuration?.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }


        /**
         * Only a HomeActivity has its navigation changed; for any other activity only the
         * orientation step below runs.
         */
        internal fun showAccount(activity: Activity, backPressStatus: Boolean = false) {
            val homeActivity = activity as? HomeActivity
            if (backPressStatus) {
                // With backPressStatus true, the navigation UI is enabled before the reset.
                homeActivity?.setNavigationUi(true)
            }
            // If the account screen is already on the back stack, navigation resets to it;
            // otherwise a general reset runs.
            if (homeActivity?.checkFragmentInBackstack(R.id.accountFragment) == true) {
                homeActivity.resetNavigationWithID(R.id.accountFragment)
            } else {
                homeActivity?.resetNavigation()

            }
            val orientation = activity.resources?.configuration?.orientation
            // Read before portrait is requested, so the check reflects the orientation at call
            // time.
            val isLandScape = orientation == Configuration.ORIENTATION_LANDSCAPE
            // Selects the account tab after the reset.
            homeActivity?.setBottomNavViewSelectedId(R.id.accountFragment)
            if (isLandScape) {
                // In landscape, forces portrait and shows the system UI again through the helper.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val screenOrientationCustomizationHelper = ScreenOrientationHelper(activity)
                screenOrientationCustomizationHelper.showSystemUI()
            }
        }

    }

}
