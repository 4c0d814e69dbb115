/*
 * Shows the screen for when the maximum number of concurrent devices has been reached. The binding
 * is inflated in onCreateView, and initView then fills in the message and routes the layout's
 * clicks to onClick. From there the negative button opens a logout dialog listing devices, and the
 * positive button acts as a back press.
 */
package com.zalmevex.xsafesdk.ui.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentConcurrentMaxBinding
import com.zalmevex.xsafesdk.ui.dialog.DevicesLogoutDialog
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager

@AndroidEntryPoint
class ConcurrentMaxFragment : Hilt_ConcurrentMaxFragment(), View.OnClickListener {
    var listener: ((Boolean) -> Unit)? = null
    private var binding: FragmentConcurrentMaxBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConcurrentMaxBinding.inflate(inflater, container, false)
        // The non-null assertion cannot fail because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {
        // Hands this fragment to the data-bound layout so its buttons call onClick.
        binding?.clickHandler = this
        // The message resource is formatted with a count and a device name, both fixed here rather
        // than read from data.
        binding?.tvError?.text = binding?.root?.context?.getString(
            R.string.maximum_limit_reached_msg,
            4, //max limit
            "iPhone 8 Plus"
        )
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, so no branch runs.
        when (view?.id) {
            R.id.btn_negative -> {
                showLogoutDialog()
            }

            R.id.btn_positive -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun showLogoutDialog() {
        DevicesLogoutDialog().apply {
            arguments = Bundle().apply {
                // The dialog reads this fixed device list from its arguments under the
                // "CAMERA_MODEL" key.
                putStringArrayList("CAMERA_MODEL", arrayListOf("iPad Pro","iPhone 8 Plus","Samsung Galaxy Tab 3","OnePlus Nord", "This Device"))
            }
            // If no child fragment manager is available, the dialog is built but never shown.
            this@ConcurrentMaxFragment.safeChildFragmentManager()?.let {
                show(it, tag)
            }
        }

    }

}
