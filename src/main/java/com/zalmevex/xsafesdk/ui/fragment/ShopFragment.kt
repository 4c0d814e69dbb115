/*
 * Shows the shop screen as a Compose view and turns its four callbacks into outgoing intents. Two
 * web pages open through launchBrowser, the plan button goes through launchThanksAppDeepLink, and
 * back is forwarded to the activity's back dispatcher. launchThanksAppDeepLink uses isAppInstalled
 * to choose between opening a fixed web page and sending the user to the store listing through
 * launchPlayStoreThanksApp. No state is kept between calls, and each action reads the fragment's
 * current context.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zalmevex.xsafesdk.ui.compose.screens.ShopScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShopFragment : Hilt_ShopFragment() {

    // function to check app-installed
    private fun isAppInstalled(): Boolean {
        // Stays null when the lookup throws or when the fragment has no context, so both cases
        // read as not installed.
        var packageInfo: ApplicationInfo? = null
        try {
            packageInfo =
                context?.packageManager?.getApplicationInfo("com.myairtelapp", 0)
        } catch (_: PackageManager.NameNotFoundException) {
        }
        return if (packageInfo == null) {
            false
        } else {
            true
        }
    }


    // Open Browser Intent
    fun launchBrowser(url: String) {
        // Makes up to three attempts, each reached only if the previous startActivity throws: a
        // selector limited to the browser category, then a fixed browser package, then any handler
        // of ACTION_VIEW. The last attempt is not caught, so if nothing handles the URI the
        // exception leaves this method.
        val uri = Uri.parse(url)
        try {
            val mainBrowserIntent = Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER
            )
            mainBrowserIntent.data = uri
            startActivity(mainBrowserIntent)
        } catch (e: Exception) {
            try {
                val chromeBrowserIntent =
                    Intent(Intent.ACTION_VIEW, uri)
                chromeBrowserIntent.setPackage("com.android.chrome")
                startActivity(chromeBrowserIntent)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }

    // function to open the store page of the thanks app
    private fun launchPlayStoreThanksApp() {
        // The store-scheme URI is tried first. If no app handles it, the same listing opens as an
        // https page, and that second launch is not wrapped, so its failure propagates.
        try {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.myairtelapp")
                )
            )
        } catch (_: Exception) {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.myairtelapp")
                )
            )
        }
    }

    // function to handle thanks app deeplink
    fun launchThanksAppDeepLink() {
        val playStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://shop.example/new-connection")
        )
        // The fixed web page opens only when the package check succeeds. Otherwise, or if that
        // launch throws, the store listing opens instead. Both launches are skipped when the
        // context is null.
        try {
            if (isAppInstalled()) {
                context?.startActivity(playStoreIntent)
            } else {
                launchPlayStoreThanksApp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            launchPlayStoreThanksApp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns null without a context. Otherwise it returns a ComposeView whose content binds
        // each shop callback to one launch method above.
        return context?.let {
            ComposeView(it).apply {
                setContent {
                    ShopScreen(
                        onBuyXSafeClick = { launchBrowser("https://shop.example/security-camera") },
                        onThanksPlanClick = { launchThanksAppDeepLink() },
                        onFiberClick = { launchBrowser("https://shop.example/broadband/?icid=header") },
                        onBackClick = { this@ShopFragment.activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                }
            }
        }
    }
}
