/*
 * Loads the PAGE_URL argument into a WebView with JavaScript and DOM storage on, titles the screen
 * from PAGE_TITLE and shows a progress view while a page loads. System back first walks the page
 * history, but the back icon does not. On the payment page, both leave through showPaymentStatus
 * instead of a plain pop.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavOptions
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the page PAGE_URL under the title PAGE_TITLE (terms, privacy, FAQ links and the payment
 * page). Leaving the payment page hands on to the order status screen.
 */
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(), View.OnClickListener {

    private var mBinding: FragmentWebViewBinding? = null

    /**
     * Compares against the localized pay_now string, so a missing PAGE_TITLE is never treated as
     * payment.
     */
    private val isPayment: Boolean
        get() = arguments?.getString("PAGE_TITLE") == getString(R.string.pay_now)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentWebViewBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.clickHandler = this
        mBinding?.tvTitle?.text = arguments?.getString("PAGE_TITLE").orEmpty()
        mBinding?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Toggles the progress view for every page load, including in-page link navigation.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    mBinding?.progress?.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    mBinding?.progress?.visibility = View.GONE
                }
            }
            loadUrl(arguments?.getString("PAGE_URL").orEmpty())
        }
        addBackPressedCallBack { goBack() }
    }

    private fun goBack() {
        val webView = mBinding?.webView
        // In-page history is unwound first, so after following two links, back steps back twice
        // before the payment or pop branch runs.
        when {
            webView?.canGoBack() == true -> webView.goBack()
            isPayment -> showPaymentStatus()
            else -> findNavigationController()?.popBackStack()
        }
    }

    /** The order status screen reads the order number the plan screen stored and asks its state. */
    private fun showPaymentStatus() {
        val navController = findNavigationController() ?: return
        // popBackStack returns true when the status screen is already on the stack and leaves it
        // on top. Otherwise it is opened with the web view popped inclusively, so back from the
        // status screen skips this page.
        if (!navController.popBackStack(R.id.paymentStatusFragment, false)) {
            navController.navigate(
                R.id.paymentStatusFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.webViewFragment, true).build()
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Unlike goBack, this ignores the page history.
            R.id.iv_back -> if (isPayment) showPaymentStatus() else findNavigationController()?.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Destroyed while the binding still holds the view, since no reference to it remains after
        // nulling.
        mBinding?.webView?.destroy()
        mBinding = null
        super.onDestroyView()
    }
}
