/*
 * Finishes closing a coach mark when its hide animation ends. It clears the listener on the
 * activity's decor view that is reached through screenOrientationHelper, removes the view from its
 * parent, and then calls the view's listener with onClosed. The secondary constructors set kind: 0
 * for CouchView, 1 for GifCoachView and 2 (internal) for CoachMarkLayout2. The primary constructor
 * accepts any ConstraintLayout, so a mismatched kind only fails when onAnimationEnd casts the
 * layout. The start, cancel and repeat callbacks do nothing for any kind. A cancelled Animator
 * still calls onAnimationEnd, so closing runs in that case as well.
 */
package com.zalmevex.coachmarkview

import android.animation.Animator
import android.os.Build
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout

class CloseAnimatorListener(private val layout: ConstraintLayout,private val kind:Int) : Animator.AnimatorListener {
    constructor(layout: CouchView) : this(layout, 0)
    constructor(layout: GifCoachView) : this(layout, 1)
    internal constructor(layout: CoachMarkLayout2) : this(layout, 2)

    override fun onAnimationStart(animation: Animator) {
        when(kind){
            0->{

            }
            1->{

            }
            else->{

            }
        }
    }
    private fun animationHookA(animation: Animator) {

    }
    private fun animationHookB(animation: Animator){
    }
    private fun animationHookC(animation: Animator){

    }
    private fun animationHookD(animation: Animator){

    }
    private fun animationHookE(animation: Animator){

    }
    private fun animationHookF(animation: Animator){

    }
    private fun animationHookG(animation: Animator){

    }
    private fun animationHookH(animation: Animator){

    }
    private fun animationHookI(animation: Animator){

    }
    /**
     * Order matters: the decor-view listener is cleared first, then the view is detached, and
     * onClosed runs last, so the listener sees a view already out of the hierarchy.
     */
    override fun onAnimationEnd(animation: Animator) {
        when(kind){
            0->{
                val couchView = layout as CouchView
                if (couchView.screenOrientationHelper != null) {
                    val decorView =
                        couchView.screenOrientationHelper!!.activity.window.decorView
                    // From API 30 (R) the window-insets listener is cleared; older releases clear
                    // the system-UI visibility listener instead. Both are set to null, not
                    // replaced.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        decorView.setOnApplyWindowInsetsListener(null)
                    } else {
                        decorView.setOnSystemUiVisibilityChangeListener(null)
                    }
                }
                // Removal happens only when the view is attached and its parent is a ViewGroup.
                // Exceptions are printed and not rethrown, so onClosed still runs even if removal
                // fails.
                try {
                    if(couchView.isAttachedToWindow
                    ) {
                        val parent = couchView.parent
                        if (parent is ViewGroup) {
                            parent.removeView(couchView)
                        }
                    }
                }catch (exe:Exception){
                    exe.printStackTrace()
                }
                if (couchView.listener != null) {
                    couchView.listener!!.onClosed()
                }
            }
            1->{
                // The GifCoachView path has no orientation-helper step; it only detaches the view
                // and notifies the listener.
                val coachView = layout as GifCoachView
                try{
                        if(coachView.isAttachedToWindow) {
                            val parent: ViewParent = coachView.getParent()
                            if (parent is ViewGroup) {
                                (parent as ViewGroup).removeView(coachView)
                            }
                        }
                    }catch (exe:Exception){
                    exe.printStackTrace()
                }
                if(coachView.listener != null){
                    coachView.listener!!.onClosed()
                }
            }
            else ->{
                // This branch takes kind 2 and also any other value not matched above.
                val couchView = layout as CoachMarkLayout2
                if (couchView.screenOrientationHelper != null) {
                    val decorView =
                        couchView.screenOrientationHelper!!.activity.window.decorView
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        decorView.setOnApplyWindowInsetsListener(null)
                    } else {
                        decorView.setOnSystemUiVisibilityChangeListener(null)
                    }
                }
                try {
                    if (couchView.isAttachedToWindow) {
                        val parent = couchView.parent
                        if (parent is ViewGroup) {
                            parent.removeView(couchView)
                        }
                    }
                }catch (exe:Exception){
                    exe.printStackTrace()
                }
                if (couchView.listener != null) {
                    couchView.listener!!.onClosed()
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when(kind){
            0->{

            }
            1->{

            }
            else->{

            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when(kind){
            0->{

            }
            1->{

            }
            else->{

            }
        }
    }
}
