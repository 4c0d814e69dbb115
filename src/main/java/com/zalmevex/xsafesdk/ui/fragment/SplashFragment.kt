/*
 * Runs a three-page horizontal tutorial made of a RecyclerView of pages, a page indicator and one
 * button whose label and action depend on the current page. The indicator's currentPosition
 * records which page is showing. handlePosition updates it along with the button text, and it is
 * called both by button taps and by the snap helper after a fling. Setup runs from onViewCreated
 * through initView and initRv, which must build the adapter before the indicator count and snap
 * helper read it. On the last page the button starts LoginActivity and finishes the host activity.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentSplashBinding
import com.zalmevex.xsafesdk.model.TutorialModel
import com.zalmevex.xsafesdk.ui.activity.LoginActivity
import com.zalmevex.xsafesdk.ui.adapter.SplashAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Splash Tutorial screen for App
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through safe calls, so
     * calls made while it is null do nothing.
     */
    var mBinding: FragmentSplashBinding? = null

    // declare adapter
    private var splashAdapter: SplashAdapter? = null

    // bind the data in the model object and attach it to the adapter
    private fun initTutorialPage() {
        // The order here fixes the indicator positions. Index 0 is the cloud page and index 2 is
        // the zoning page, the last page, where the button switches to the get-started label.
        val tutorialModelList = arrayListOf(
            TutorialModel().apply {
                this.icon = R.drawable.ic_icon_intro_cloud
                this.title = getString(R.string.cloud_storage_intro)
                this.subTitle = getString(R.string.cloud_storage_sub)
                this.tutorialIllustration = R.drawable.ic_cloud_illustration
            },
            TutorialModel().apply {
                this.icon = R.drawable.ic_icon_intro_person
                this.title = getString(R.string.person_intro_title)
                this.subTitle = getString(R.string.person_intro_sub)
                this.tutorialIllustration = R.drawable.ic_person_detection_illustration
            },
            TutorialModel().apply {
                this.icon = R.drawable.ic_icon_intro_zoning
                this.title = getString(R.string.zoning_intro_title)
                this.subTitle = getString(R.string.zoning_intro_sub)
                this.tutorialIllustration = R.drawable.ic_zone_illustration
            }
        )
        splashAdapter = SplashAdapter(tutorialModelList)
    }

    // function to control the button text and view pager scroll position
    private fun handleClickEvent() {
        // Compares the indicator's page with the last index. With three pages, a tap on page 0 or
        // 1 advances to 1 or 2, while a tap on page 2 ends the tutorial. If the indicator position
        // is unavailable, the next position falls back to 0.
        if (mBinding?.anyViewIndicator?.currentPosition != splashAdapter?.itemCount?.minus(1)) {
            val currentPos = mBinding?.anyViewIndicator?.currentPosition?.plus(1) ?: 0
            mBinding?.rvTutorial?.apply {
                // The scroll is posted with a 10 ms delay, while handlePosition updates the
                // indicator and label immediately, before the scroll finishes.
                postDelayed({ smoothScrollToPosition(currentPos) }, 10)
            }
            handlePosition(currentPos)
        } else handleCompletion()
    }

    // function for tutorial completion
    private fun handleCompletion() = launchLoginActivity()

    // function to decide button text & indicator view position
    private fun handlePosition(position: Int) {
        mBinding?.anyViewIndicator?.currentPosition = position
        // With three pages, position 2 gets the get-started label and positions 0 and 1 get the
        // next label.
        mBinding?.btnSubmit?.text = getString(
            if (splashAdapter?.itemCount?.minus(1) == position) R.string.get_started else R.string.next
        )
    }

    // scrolls the background at half the speed of the tutorial pages
    private inner class TutorialScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Forwards half the horizontal distance, so a 100-pixel drag of the pages moves the
         * background by 50 pixels, while the vertical distance passes through unchanged. The
         * scroll is posted to the view's queue rather than run inside this callback.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            mBinding?.scrollView?.post{
                mBinding?.scrollView?.smoothScrollBy((dx * 0.5).toInt(), dy)
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }


    // function to control snap-helper functions
    private fun initPageSnap() {
        // The target is taken from the default pager snapping and is only observed. It goes to
        // handlePosition so the indicator and button text follow flings, then it is returned
        // unchanged.
        object : PagerSnapHelper() {
            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int,
            ): Int {
                val targetPosition =
                    super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                handlePosition(targetPosition)
                return targetPosition
            }
        }.attachToRecyclerView(mBinding?.rvTutorial)
    }

    /**
     * One listener instance per fragment, added in initRv each time the view is created.
     */
    private val rvListener = TutorialScrollListener()

    // function to decide button text according to position & initialize adapter & snap-helper
    private fun initRv() {
        initTutorialPage()
        mBinding?.rvTutorial?.apply {
            // The layout manager is null when the fragment has no context.
            layoutManager =
                this@SplashFragment.context?.let {
                    LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                }
            adapter = splashAdapter
        }
        // Must follow initTutorialPage, which creates the adapter. Before that call the count
        // would fall back to 0.
        mBinding?.anyViewIndicator?.itemCount = splashAdapter?.itemCount ?: 0
        // Starts on page 0, so the button reads next until the last page.
        handlePosition(0)
        initPageSnap()
        mBinding?.rvTutorial?.addOnScrollListener(rvListener)

    }

    // function to initialize the recyclerview & onClick listener
    private fun initView() {
        initRv()
        mBinding?.btnSubmit?.setOnClickListener {
            handleClickEvent()
        }
    }

    // function to launch login
    private fun launchLoginActivity() {
        // The login activity starts only when a context is present, but the host activity is
        // finished either way.
        context?.let {
            Intent(it, LoginActivity::class.java).apply {
                startActivity(this)
            }
        }
        activity?.finish()
    }

    /**
     * Override fragment lifecycle
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the returned root is attached by the framework.
        mBinding = FragmentSplashBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view is not held. Later calls through mBinding become no-ops.
        mBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup waits for onViewCreated because initRv needs the inflated binding.
        initView()
    }
}
