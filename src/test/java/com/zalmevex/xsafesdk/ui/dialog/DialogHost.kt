/*
 * Supplies the Hilt hooks that the dialogs' generated bases ask for at run time. The application
 * answers the fragment context-fix entry point. The activity gives every fragment a builder that
 * returns one shared component whose inject methods do nothing. Tests start DialogHostActivity
 * under DialogTestApp, so these dialogs can be shown with no injection run.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalmevex.xsafesdk.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The dialogs' Hilt bases ask their activity and application for a component; these hand out one
 * whose injections do nothing, as the app's graph does (no dialog has injected fields).
 */
class DialogTestApp : Application(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        // An empty set supplies no value for the flag.
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }
}

class DialogHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the window and the dialogs' views are built with the app
        // theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            // The fragment is ignored: every fragment gets the same component.
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = DialogTestComponent
        }
    }
}

/**
 * Hilt fragment bases cast the component to their own injector interface. A dialog shown in these
 * tests but not listed here fails that cast when it attaches.
 */
object DialogTestComponent : FragmentComponent, GeneralBottomDialog_GeneratedInjector,
    EventDetectionDialog_GeneratedInjector, AddMemberDialog_GeneratedInjector,
    InternetDialog_InnerDialog_GeneratedInjector {
    override fun injectGeneralBottomDialog(generalBottomDialog: GeneralBottomDialog) {}
    override fun injectEventDetectionDialog(eventDetectionDialog: EventDetectionDialog) {}
    override fun injectAddMemberDialog(addMemberDialog: AddMemberDialog) {}
    override fun injectInternetDialog_InnerDialog(innerDialog: InternetDialog.InnerDialog) {}
}
