/*
 * Lets the user enter verification codes for a list of cameras and saves them. After the view is
 * created, the list comes from one of two sources. A direct launch observes the account view
 * model's filtered list. Otherwise the list is built from the camera view model's cameras that
 * lack a code, and each is prefilled from the account's device data. Saving writes each entered
 * code through insertCamDb off the main thread. On a non-direct launch it then passes the
 * serial/result pairs to updateVerificationCode. Closing either starts HomeActivity and finishes
 * the activity, or pops back through the back dispatcher.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentVerificationCodeBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.adapter.VerifyCameraAdapter
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.getToPx
import com.zalmevex.xsafesdk.utils.withBothDivider
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class UpdateVerificationFragment : Hilt_UpdateVerificationFragment() ,
    View.OnClickListener {

    private var mBinding: FragmentVerificationCodeBinding? = null
    private val viewModel: AccountViewModel by activityViewModels()
    internal val cameraViewModel : CameraViewModel by activityViewModels()
    private var mAdapter: VerifyCameraAdapter? = null
    internal var isDirectLaunch = false

    private fun enableButton() {
        // The positive button is enabled only if at least one row holds a local code of exactly 6
        // characters; with no adapter or no list it stays disabled.
        mBinding?.btnPositive?.isEnabled =
            mAdapter?.cameraList?.any {
                it.localVC.isNullOrEmpty().not()
                        && it.localVC?.length == 6
            } ?: false
    }

    private fun fetchListMap() {
        val list =
            cameraViewModel.cameraListLiveData.value?.filter {
                it.verificationCode.isNullOrEmpty()
            }?.map {
                val data = viewModel.myDevicesDataModel.value
                // If the device state is not Success, listData is null and every code defaults to
                // "". Example: for serial "A", an account entry with serial "A" and code "123456"
                // prefills that row.
                val listData = (data as? DataState.Success<*>)?.data as List<UserDevicesItem>?
                UserDevicesItem().apply {
                    customName = it.deviceName
                    serialId = it.deviceSerial
                    verificationCode = listData?.firstOrNull { it.serialId == serialId }?.verificationCode ?: ""
                }
            }
        // A null live-data value leaves the adapter untouched, while an empty list reaches
        // updateVcAdapter, which navigates away.
        list?.let { updateVcAdapter(it) }
    }

    internal fun handleClose() {
        if (isDirectLaunch) {
            launchHomeScreen()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun initObserver() {
        // Null emissions are ignored rather than treated as an empty list.
        viewModel.filterDataList.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            updateVcAdapter(data)
        }
        // Accessing the delegate makes sure the shared camera view model is created
        cameraViewModel
    }

    private fun initRv() {
        // A true from the adapter callback only re-evaluates the button; false runs the same save
        // path as the positive button.
        mAdapter = VerifyCameraAdapter(
            ArrayList(),
            cameraViewModel.deviceDataMap
        ) { isLastItemLeft ->
            if (isLastItemLeft) {
                enableButton()
            } else {
                updateVC()
            }
        }
        mBinding?.rvCamera?.apply {
            adapter = mAdapter
            this@UpdateVerificationFragment.context?.let {
                // Divider spacing is 32 converted through getToPx, and it is added only when a
                // context is available.
                withBothDivider(it, 32.getToPx().toInt())
            }
            setHasFixedSize(true)
            setItemViewCacheSize(50)
            addOnScrollListener(scrollListener)
        }
    }

    private fun initView() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding?.btnNegative?.visibility = View.GONE
        }
        mBinding?.clickHandler = this

        initRv()
        // Read after initRv, because both data paths call updateVcAdapter, which needs mAdapter to
        // exist.
        isDirectLaunch = arguments?.getBoolean("DIRECT_LAUNCH") ?: false
        if (isDirectLaunch) {
            initObserver()
        } else {
            fetchListMap()
        }
    }

    /**
     * Hides the keyboard, then waits 200 ms before starting HomeActivity with a fade transition
     * and finishing the current activity.
     */
    private fun launchHomeScreen() = lifecycleScope.launch {
        mBinding?.rvCamera?.let {
            ViewUtils.hideKeyboard(it)
        }
        delay(200)
        val intent = Intent(context, HomeActivity::class.java)
        startActivity(intent)
        activity?.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        activity?.finish()
    }

    private fun navigateNext() {
        if (isDirectLaunch) {
            launchHomeScreen()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun updateVC() {
        val list = mAdapter?.cameraList?.filter {
            it.localVC.isNullOrEmpty().not()
        }
        // If no row has an entered code, the screen closes without writing anything.
        if (list.isNullOrEmpty()) {
            handleClose()
            return
        }
        // Inserts run one after another on localIOScope, and each result is paired with its
        // serial. The UI step runs only after every insert has returned.
        viewLifeCycleScope.launch(localIOScope) {
            val updatedList = list.map {
                val localVc = cameraViewModel.insertCamDb(it.serialId.orEmpty(), it.localVC.orEmpty())
                Pair(it.serialId.orEmpty(), localVc)
            }
            withContext(localMainScope) {
                // A direct launch skips updateVerificationCode and only closes.
                if(isDirectLaunch){
                    handleClose()
                }else{
                    cameraViewModel.updateVerificationCode(updatedList)
                    handleClose()
                }
            }
        }
    }

    private fun updateVcAdapter(data: List<UserDevicesItem>) {
        if (data.isNotEmpty()) {
            // The cursor serial defaults to the first item's serial. A serial argument that is not
            // in the list makes indexOfFirst return -1.
            val cursorSerial =
                arguments?.getString("CAMERA_SERIAL_NUMBER", data[0].serialId)
                    ?: data[0].serialId
            val pos = data.indexOfFirst {
                it.serialId == cursorSerial
            }
            mAdapter?.run {
                showCursorPos = pos
                cameraList = data
                notifyDataSetChanged()
            }
            // Example: with 5 items and a match at index 3, showCursorPos is 3. After 100 ms the
            // list scrolls to row 3, and after another 100 ms row 3 is rebound. Index 0 needs no
            // scroll, and -1 is skipped.
            if (pos in data.indices && pos != 0) {
                viewLifeCycleScope.launch {
                    delay(100)
                    mBinding?.rvCamera?.scrollToPosition(pos)
                    delay(100)
                    mAdapter?.notifyItemChanged(pos)
                }
            }
        } else {
            // An empty list means there is nothing to verify, so the screen is left the same way
            // as after saving.
            navigateNext()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The close icon and the negative button both close without saving.
            R.id.iv_close -> {
                handleClose()
            }

            R.id.btn_negative -> {
                handleClose()
            }

            R.id.btn_positive -> {
                updateVC()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the landscape check from initView, and restores the negative button in portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding?.btnNegative?.visibility = View.GONE
        } else {
            mBinding?.btnNegative?.visibility = View.VISIBLE
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItem =
                (recyclerView.layoutManager as? LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
            // Any value other than 0 counts as scrolled, including -1 when no row is fully visible
            // or the layout manager is not linear. Scrolled gives the title 10 converted through
            // getToPx as elevation.
            val scrolled = firstVisibleItem != 0
            mBinding?.clTitle?.elevation = if (scrolled) 10.getToPx() else 0f
            mBinding?.isScrolled = scrolled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentVerificationCodeBinding.inflate(inflater, container, false)
        return mBinding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.showBtmNavigation(false)
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the keyboard when the fragment pauses.
        mBinding?.rvCamera?.let {
            with(ViewUtils) { it.handleKeyboard(false) }
        }
    }

}
