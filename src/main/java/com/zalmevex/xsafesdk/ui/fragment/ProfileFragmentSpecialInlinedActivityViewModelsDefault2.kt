package com.zalmevex.xsafesdk.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ProfileFragmentSpecialInlinedActivityViewModelsDefault2: Lambda<CreationExtras>, Function0<CreationExtras> {
	val extrasProducer: (Function0<CreationExtras?>?)
	val fragment: Fragment

	/**
	 * Both values are only stored here. Nothing is looked up until invoke runs, so the fragment
	 * need not be attached yet.
	 */
	constructor(extrasProducer: (Function0<CreationExtras?>?), fragment: Fragment) : super(0) {
		this.extrasProducer = extrasProducer
		this.fragment = fragment
	}

	// Falls back to the activity's default extras when no producer is given or it yields none
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
