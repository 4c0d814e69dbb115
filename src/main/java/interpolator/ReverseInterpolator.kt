package interpolator

import android.view.animation.Interpolator
import kotlin.math.abs

/**
 * Plays an animator backwards: input 0 gives 1 and input 1 gives 0.
 */
class ReverseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = abs(input - 1f)
}
