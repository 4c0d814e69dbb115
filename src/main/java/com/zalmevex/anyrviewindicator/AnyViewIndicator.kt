/*
 * A LinearLayout that draws one small View per item as a row or column of indicators and
 * highlights the selected one. The constructor reads sizes, drawables, animators, orientation and
 * gravity from XML attributes and fills any gaps with density-scaled defaults. It also inflates
 * four animators: two zero-duration ones used while children are built, and two for transitions.
 * Setting itemCount rebuilds the children when the count changes, and setting currentPosition
 * swaps backgrounds between the old and new child. selectedPosition is the state that ties both
 * setters together.
 */
package com.zalmevex.anyrviewindicator

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AnimatorRes
import androidx.annotation.DrawableRes
import interpolator.ReverseInterpolator

open class AnyViewIndicator constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Pixel size of each indicator. The value -1 means unset, and init replaces it with
     * DEFAULT_INDICATOR_WIDTH dp.
     */
    var indicatorWidth: Int = -1

    var indicatorHeight: Int = -1

    var indicatorMargin: Int = -1

    @AnimatorRes
    private var animatorResId: Int = R.animator.scale_with_alpha

    /**
     * 0 means no reverse animator was given, in which case createAnimatorReverse reuses
     * animatorResId.
     */
    @AnimatorRes
    private var animatorReverseResId: Int = 0

    @DrawableRes
    private var selectedDrawable: Int = R.drawable.white_radius

    @DrawableRes
    private var unselectedDrawable: Int = R.drawable.white_radius

    private var isAnimatorEnabled: Boolean = true

    /**
     * Index of the highlighted child, or -1 before any item exists; only the two setters below
     * change it.
     */
    var selectedPosition: Int = -1
        private set
    /**
     * animatorToSelected and animatorToUnselected run transitions for currentPosition.
     * selectedAnimator and unselectedAnimator have duration 0 and are applied to new children, so
     * those take the animator's final state without a visible transition.
     */
    private val animatorToSelected: Animator
    private val animatorToUnselected: Animator
    private val selectedAnimator: Animator
    private val unselectedAnimator: Animator

    init {
        // Without XML attributes, every field keeps its declared default and only the fallbacks
        // below apply.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnyViewIndicator)
            indicatorWidth =
                typedArray.getDimensionPixelSize(
                    R.styleable.AnyViewIndicator_avi_width,
                    -1
                )
            indicatorHeight =
                typedArray.getDimensionPixelSize(
                    R.styleable.AnyViewIndicator_avi_height,
                    -1
                )
            indicatorMargin =
                typedArray.getDimensionPixelSize(
                    R.styleable.AnyViewIndicator_avi_margin,
                    -1
                )
            animatorResId =
                typedArray.getResourceId(
                    R.styleable.AnyViewIndicator_avi_animator,
                    R.animator.scale_with_alpha
                )
            animatorReverseResId =
                typedArray.getResourceId(
                    R.styleable.AnyViewIndicator_avi_animator_reverse,
                    0
                )
            selectedDrawable =
                typedArray.getResourceId(
                    R.styleable.AnyViewIndicator_avi_drawable,
                    R.drawable.white_radius
                )
            unselectedDrawable =
                typedArray.getResourceId(
                    R.styleable.AnyViewIndicator_avi_drawable_unselected,
                    selectedDrawable
                )
            isAnimatorEnabled =
                typedArray.getBoolean(R.styleable.AnyViewIndicator_avi_animation_enable, true)
            // Any value other than VERTICAL, including a missing attribute read as -1, gives
            // HORIZONTAL.
            orientation =
                if (typedArray.getInt(
                        R.styleable.AnyViewIndicator_avi_orientation,
                        -1
                    ) != VERTICAL
                ) HORIZONTAL else VERTICAL
            val gravityValue =
                typedArray.getInt(R.styleable.AnyViewIndicator_avi_gravity, -1)
            // A negative or missing gravity becomes CENTER; any non-negative value is used as
            // given.
            gravity = if (gravityValue < 0) Gravity.CENTER else gravityValue
            typedArray.recycle()
        }
        // The + 0.5f rounds to the nearest pixel: at density 2.0, 5 * 2.0 + 0.5 = 10.5, which
        // truncates to 10 px.
        if (indicatorWidth < 0) {
            indicatorWidth =
                (DEFAULT_INDICATOR_WIDTH * resources.displayMetrics.density + 0.5f).toInt()
        }
        // Height falls back to the same default as width, giving a square indicator.
        if (indicatorHeight < 0) {
            indicatorHeight =
                (DEFAULT_INDICATOR_WIDTH * resources.displayMetrics.density + 0.5f).toInt()
        }
        if (indicatorMargin < 0) {
            indicatorMargin = (5 * resources.displayMetrics.density + 0.5f).toInt()
        }
        // Replaces an attribute that resolved to 0, since loadAnimator needs a real resource id.
        animatorResId =
            if (animatorResId != 0) animatorResId else R.animator.scale_with_alpha
        // Each of the four animators is inflated separately because one Animator holds a single
        // target and run state.
        animatorToSelected =
            AnimatorInflater.loadAnimator(getContext(), animatorResId)
        selectedAnimator =
            AnimatorInflater.loadAnimator(getContext(), animatorResId)
        selectedAnimator.duration = 0
        // Must run after animatorResId and animatorReverseResId are final, because
        // createAnimatorReverse reads both.
        animatorToUnselected = createAnimatorReverse(context)
        unselectedAnimator =
            createAnimatorReverse(context)
        unselectedAnimator.duration = 0
        selectedDrawable =
            if (selectedDrawable != 0) selectedDrawable else R.drawable.white_radius
        unselectedDrawable =
            if (unselectedDrawable != 0) unselectedDrawable else selectedDrawable

    }

    /**
     * 设置指示器数量 / 获取当前数量
     */
    open var itemCount: Int = 0
        set(itemCount) {
            field = itemCount
            // When the count equals childCount, nothing happens, so setting the same count again
            // keeps the children and the selection.
            if (this.itemCount != childCount) {
                // Keeps the position if it still fits the new count, otherwise drops it. For
                // example, selected 4 with the count lowered to 3 gives -1 and then 0, while a
                // count of 0 leaves -1.
                selectedPosition =
                    if (selectedPosition < this.itemCount) currentPosition else -1
                if (selectedPosition == -1 && this.itemCount > 0) {
                    selectedPosition = 0
                }
                // All children are rebuilt rather than added or removed one by one.
                removeAllViews()
                if (this.itemCount > 0) {
                    val currentItem = selectedPosition
                    val orientation = this.orientation
                    val newCurrentItem = if (currentItem < 0) 0 else currentItem
                    for (i in 0 until this.itemCount) {
                        if (newCurrentItem == i) {
                            // The same zero-duration animator is retargeted for each child, and
                            // addIndicator ends it first if it is still running.
                            addIndicator(orientation, selectedDrawable, selectedAnimator)
                        } else {
                            addIndicator(orientation, unselectedDrawable, unselectedAnimator)
                        }
                    }
                }
            }
        }

    /**
     * 设置当前选中的位置
     */
    open var currentPosition: Int = 0
        set(currentPosition) {
            field = currentPosition
            var oldPosition = selectedPosition
            var oldView: View?
            if (isAnimatorEnabled) {
                // Stop running animations before starting new ones
                if (animatorToUnselected != null && animatorToUnselected.isRunning) {
                    // end() applies the running animation's final values to its current target, so
                    // the previous view is not left half-animated before the animator is
                    // retargeted.
                    animatorToUnselected.end()
                    animatorToUnselected.cancel()
                }
                if (animatorToSelected != null && animatorToSelected.isRunning) {
                    animatorToSelected.end()
                    animatorToSelected.cancel()
                }
            }
            // Deal with unselected item
            if (oldPosition >= 0) {
                oldView = getChildAt(oldPosition)
                if (oldView != null) {
                    oldView.setBackgroundResource(unselectedDrawable)
                    if (isAnimatorEnabled) {
                        animatorToUnselected.setTarget(oldView)
                        animatorToUnselected.start()
                    }
                }
            }
            // Deal with selected item
            selectedPosition = this.currentPosition
            // getChildAt returns null for an index outside the children, so an out-of-range
            // position only updates the stored selection and changes no view.
            oldView = getChildAt(selectedPosition)
            if (oldView != null) {
                oldView.setBackgroundResource(selectedDrawable)
                if (isAnimatorEnabled) {
                    animatorToSelected.setTarget(oldView)
                    animatorToSelected.start()
                }
            }
        }

    /**
     * add indicator
     */
    private fun addIndicator(orientation: Int, @DrawableRes background: Int, animator: Animator?) {
        if (isAnimatorEnabled && animator != null &&
            animator.isRunning
        ) {
            animator.end()
            animator.cancel()
        }
        // Each indicator is a plain View whose look comes entirely from its background drawable.
        val indicator = View(context)
        indicator.setBackgroundResource(background)
        // addView with a width and height wraps them in LinearLayout.LayoutParams, which is why
        // the cast on the next line holds.
        addView(indicator, indicatorWidth, indicatorHeight)
        val lp: LayoutParams = indicator.layoutParams as LayoutParams
        // Margins go on both sides along the orientation axis, so the gap between two neighbouring
        // indicators is twice indicatorMargin.
        if (orientation == HORIZONTAL) {
            lp.leftMargin = indicatorMargin
            lp.rightMargin = indicatorMargin
        } else {
            lp.topMargin = indicatorMargin
            lp.bottomMargin = indicatorMargin
        }
        indicator.layoutParams = lp
        if (isAnimatorEnabled) {
            animator?.setTarget(indicator)
            animator?.start()
        }
    }

    /**
     * 翻转animator
     */
    private fun createAnimatorReverse(context: Context): Animator {
        val mAnimator: Animator
        // Without a dedicated reverse resource, the forward resource is inflated again and only
        // its interpolator is replaced.
        if (animatorReverseResId == 0) {
            mAnimator = AnimatorInflater.loadAnimator(context, animatorResId)
            mAnimator.interpolator = ReverseInterpolator()
        } else {
            mAnimator = AnimatorInflater.loadAnimator(context, animatorReverseResId)
        }
        return mAnimator
    }

    companion object {
        /**
         * 默认指示器宽度（dp）
         */
        private const val DEFAULT_INDICATOR_WIDTH: Int = 5
    }
}
