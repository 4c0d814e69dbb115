/*
 * Builds the floating view shown while a home list item is dragged with the draglistview library.
 * Measurement sizes the drag view to the clicked item, adjusted for padding differences in the
 * cl_data container. Binding copies text, drawables, backgrounds and visibility from each child of
 * the clicked item into the matching child of the drag view. The start animation raises the
 * container's elevation to 40, and the end animation returns it to the value saved in
 * startElevation. The end animation therefore relies on the start animation having run first to
 * record that value.
 */
package com.zalmevex.xsafesdk.utils

import android.animation.ObjectAnimator
import android.content.Context
import android.view.TextureView
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.woxthebox.draglistview.DragItem
import com.zalmevex.xsafesdk.R.id
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView

class HomeDragItem(context: Context, layoutId: Int) : DragItem(context, layoutId) {
    /**
     * Container elevation recorded when the drag starts and restored when it ends; it stays 0
     * until onStartDragAnimation runs.
     */
    private var startElevation = 0f

    override fun onMeasureDragView(clickedView: View, dragView: View) {

        // First we memorize data container margins
        val clData = id.cl_data
        val dragData: ConstraintLayout = dragView.findViewById(clData)
        val original: ConstraintLayout = clickedView.findViewById(clData)
        // Positive when the drag layout has more horizontal padding. Example: drag padding 16+16
        // and clicked padding 8+8 give widthMargin 16, so a 300 px item yields a 316 px drag view
        // whose content area matches the clicked one.
        val widthMargin = dragData.paddingLeft - original.paddingLeft + dragData.paddingRight - original.paddingRight
        val heightMargin = dragData.paddingTop - original.paddingTop + dragData.paddingBottom - original.paddingBottom

        // Then we set drag view dimension equal to clicked view's
        // taking in consideration margins we memorized above
        val width = clickedView.measuredWidth + widthMargin
        val height = clickedView.measuredHeight + heightMargin
        // Setting both the layout params and EXACTLY measure specs fixes the drag view at this
        // size whatever its parent would otherwise allow.
        dragView.layoutParams = FrameLayout.LayoutParams(width, height)
        dragView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    override fun onBindDragView(clickedView: View, dragView: View) {

        // Each child is looked up on the clicked view first, and a child missing there is skipped.
        // The drag view lookup is used directly, so the drag layout must contain every id the
        // clicked layout has, or the assignment throws.
        val view: TextureView? = clickedView.findViewById(id.surface_live)
        view?.let {
            val textureView = dragView.findViewById<TextureView>(id.surface_live)
            // Only the background and visibility are copied; the texture's rendered content is not
            // transferred.
            textureView.background = it.background
            textureView.visibility = it.visibility
        }

        val view1: XsafeImageView? = clickedView.findViewById(id.iv_preview)
        view1?.let { vi ->
            val imageView = dragView.findViewById<XsafeImageView>(id.iv_preview)
            imageView.setImageDrawable(vi.drawable)
            imageView.visibility = vi.visibility
        }

        val logoView: XsafeImageView? = clickedView.findViewById(id.iv_airtel_logo)
        logoView?.let { vi ->
            val imageView = dragView.findViewById<XsafeImageView>(id.iv_airtel_logo)
            imageView.setImageDrawable(vi.drawable)
            imageView.visibility = vi.visibility
        }

        val viewShape: XsafeShapeView? = clickedView.findViewById(id.iv_offline)
        viewShape?.let { vi1 ->
            val imageView = dragView.findViewById<XsafeShapeView>(id.iv_offline)
            imageView.visibility = vi1.visibility
            imageView.background = vi1.background
        }

        val nameView: XsafeTextView? = clickedView.findViewById(id.tv_name)
        nameView?.let { vi ->
            val imageView = dragView.findViewById<XsafeTextView>(id.tv_name)
            imageView.text = vi.text
            imageView.visibility = vi.visibility
            // compoundDrawables is ordered left, top, right, bottom, so first() takes the left
            // drawable and nothing is set when it is null.
            vi.compoundDrawables.first()?.let {
                imageView.setImageDrawableStart(it)
            }
        }

        val sleepPrivacyView: XsafeTextView? = clickedView.findViewById(id.tv_sleep_privacy)
        sleepPrivacyView?.let { vi ->
            val imageView = dragView.findViewById<XsafeTextView>(id.tv_sleep_privacy)
            imageView.text = vi.text
            imageView.visibility = vi.visibility
        }

        val eventsView: XsafeTextView? = clickedView.findViewById(id.tv_events)
        eventsView?.let { vi ->
            val imageView = dragView.findViewById<XsafeTextView>(id.tv_events)
            imageView.text = vi.text
            imageView.visibility = vi.visibility
            imageView.background = vi.background
        }

        val modeView: XsafeImageView? = clickedView.findViewById(id.iv_mode)
        modeView?.let { vi ->
            val imageView = dragView.findViewById<XsafeImageView>(id.iv_mode)
            imageView.setImageDrawable(vi.drawable)
            imageView.visibility = vi.visibility
        }

        val offlineView: XsafeTextView? = clickedView.findViewById(id.tv_offline)
        offlineView?.let { vi ->
            val imageView = dragView.findViewById<XsafeTextView>(id.tv_offline)
            imageView.text = vi.text
            imageView.visibility = vi.visibility
        }

        val bgView: XsafeShapeView? = clickedView.findViewById(id.iv_bg)
        bgView?.let { vi ->
            val imageView = dragView.findViewById<XsafeShapeView>(id.iv_bg)
            imageView.setImageDrawable(vi.drawable)
            imageView.visibility = vi.visibility
            imageView.background = vi.background
        }
    }

    override fun onStartDragAnimation(dragView: View?) {
        // The cast throws if dragView is null or lacks cl_data, so both animations need a drag
        // view inflated from a layout containing that container.
        val container = dragView?.findViewById<ConstraintLayout>(id.cl_data) as ConstraintLayout
        startElevation = container.elevation
        // ObjectAnimator resolves "Elevation" to setElevation and lifts the container from its
        // current elevation to 40 over 250 ms, slowing toward the end.
        val elevationAnimator = ObjectAnimator.ofFloat(container, "Elevation", container.elevation, 40f)
        elevationAnimator.interpolator = DecelerateInterpolator()
        elevationAnimator.duration = 250
        elevationAnimator.start()
    }

    override fun onEndDragAnimation(dragView: View?) {
        val container = dragView?.findViewById<ConstraintLayout>(id.cl_data) as ConstraintLayout
        // Starts from the current elevation rather than 40, so a lift that is still running when
        // the drag ends still settles at the recorded value.
        val elevationAnimator = ObjectAnimator.ofFloat(container, "Elevation", container.elevation, startElevation)
        elevationAnimator.interpolator = DecelerateInterpolator()
        elevationAnimator.duration = 250
        elevationAnimator.start()
    }
}
