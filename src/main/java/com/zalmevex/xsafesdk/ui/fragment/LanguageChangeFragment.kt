/*
 * Hosts a Compose language picker in a fragment and applies the chosen language to the whole app.
 * onCreate logs a page-load analytics event. onCreateView builds a ComposeView that reads the
 * current language and passes two callbacks to LanguageChangeScreen. The first turns a language
 * tag into the application locale list and then goes back. The second only goes back.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.ui.compose.screens.LanguageChangeScreen
import com.zalmevex.xsafesdk.utils.getLocalLanguage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class LanguageChangeFragment : Hilt_LanguageChangeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageLoad("pageOpen", "languagePage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With no attached context the let block is skipped and null is returned, so no view is
        // created.
        return context?.let { ctx ->
            ComposeView(ctx).apply {
                setContent {
                    // remember keeps the value across recompositions, so getLocalLanguage runs
                    // once while the content stays in composition, not on every redraw.
                    val currentLanguage = remember { getLocalLanguage(ctx) }
                    LanguageChangeScreen(
                        currentLanguage,
                        { langTag ->
                            AppCompatDelegate.setApplicationLocales(
                                LocaleListCompat.create(Locale.forLanguageTag(langTag)))
                            // Back navigation comes after setApplicationLocales, so the user
                            // leaves the picker once the new locale has been set.
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        },
                        { activity?.onBackPressedDispatcher?.onBackPressed() },
                    )
                }
            }
        }
    }
}
