/*
 * Runs one of three deferred tasks that each take two ints, b and c, plus a target d, with a
 * choosing the task. Any a other than 0 or 1 scrolls the splash screen.
 */
package androidx.camera.core.processing

import com.zalmevex.swipedragdroprecycler.view.CoachMarkInfo
import com.zalmevex.xsafesdk.ui.fragment.SplashFragment
import com.zalmevex.xsafesdk.ui.fragment.`SplashFragment$rvListener$1`

// Runnable carrying two int values; [a] selects which task runs.
class n_2(
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val a: Int,
    @JvmField val d: Any?
) : Runnable {

    override fun run() {
        val firstValue = b
        val secondValue = c
        val target = d
        when (a) {
            0 -> SurfaceEdge.c(target as SurfaceEdge, firstValue, secondValue)
            // While isRunning is true, each run reports one column move and then re-posts an
            // identical n_2 after 12 ms. That is at most about 83 calls per second, and the loop
            // stops at the first run that finds isRunning false.
            1 -> (target as CoachMarkInfo).apply {
                if (isRunning) {
                    listener.onColumnMoved(firstValue, secondValue)
                    view.postDelayed(
                        n_2(firstValue, secondValue, 1, this),
                        12L
                    )
                }
            }
            else -> `SplashFragment$rvListener$1`.scrollSplashBy(
                target as SplashFragment,
                firstValue,
                secondValue
            )
        }
    }
}
