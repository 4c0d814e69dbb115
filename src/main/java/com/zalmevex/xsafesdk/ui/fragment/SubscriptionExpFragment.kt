/*
 * Shows the subscription-expired layout and reports the user's choice through listener, which the
 * host sets before any click. onCreateView inflates the binding and then initView attaches one
 * shared click handler.
 */
package com.zalmevex.xsafesdk.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R

@AndroidEntryPoint
class SubscriptionExpFragment : Hilt_SubscriptionExpFragment() {


    var listener: ((Boolean) -> Unit)? = null


    private fun initView() {
        binding?.clickHandler = View.OnClickListener { v ->
            val positive = v?.id == R.id.btn_positive
            listener?.invoke(positive)
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private var binding: com.zalmevex.xsafesdk.databinding.FragmentSubscriptionExpBinding? =
        null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = com.zalmevex.xsafesdk.databinding.FragmentSubscriptionExpBinding.inflate(
            inflater,
            container,
            false
        )
        initView()
        return binding?.root
    }


}
