package com.zalmevex.xsafesdk.ui.fragment

import kotlin.jvm.internal.Lambda

/**
 * Forwards the entered name to the given listener.
 */
    internal class ProfileFragmentNewNameDialog2(private val listener: Function1<String, Unit>) : Lambda<Unit>(1), Function1<String, Unit> {

        /**
         * The name is passed through unchanged, with no empty or blank check.
         */
        override fun invoke(p1: String) {
            listener.invoke(p1)
        }

    }
