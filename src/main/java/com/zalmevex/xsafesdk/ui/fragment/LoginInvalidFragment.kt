/*
 * Inflates a data-bound layout, makes this fragment its click handler, and sends both OK and the
 * back icon through the activity's back dispatcher, so they act like the system back key,
 * including any registered callbacks.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown when the number is not registered or not valid; OK and back return to the mobile-number
 * screen.
 */
@AndroidEntryPoint
class LoginInvalidFragment : Hilt_LoginInvalidFragment(), View.OnClickListener {

    private var mBinding: FragmentLoginInvalidBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLoginInvalidBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.clickHandler = this
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_ok, R.id.iv_back -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Dropped here so the fragment holds no view references between onDestroyView and a later
        // onCreateView; every use goes through a safe call.
        mBinding = null
        super.onDestroyView()
    }
}
