/*
 * Shows an account notifications screen with an on/off toggle backed by a stored status and a list
 * of notifications taken from a view model shared with the host activity. When the view is
 * created, it builds the list adapter, loads the stored status, starts observing the list's data
 * state and then asks for the data. A successful result replaces the adapter's list and sets
 * whether any notification exists. The toggle's listener is attached only after the stored status
 * has been applied, and each later change is written back through appViewModel.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.xsafesdk.databinding.FragmentAccountNotificationsBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.AccountNotificationsAdapter
import com.zalmevex.xsafesdk.utils.simpleDecor
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountNotificationsFragment : Hilt_AccountNotificationsFragment(), View.OnClickListener {
    internal var mBinding: FragmentAccountNotificationsBinding? = null
    private var mNotificationsAdapter: AccountNotificationsAdapter? = null

    /**
     * Scoped to the activity, so this fragment sees the same AccountViewModel instance and
     * notificationsList as other fragments of that activity.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentAccountNotificationsBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    private fun initView() {
        // The adapter is created before the observer and the fetch, so updateAdapter has a target
        // when results arrive.
        initRecyclerView()
        getNotificationsStatus()
        initObserver()
        fetchNotifications()
        mBinding?.ivBack?.setOnClickListener { onBackClick() }
    }


    private fun initCheckBoxListener() {
        mBinding?.tgbNotification?.setOnCheckedChangeListener { button, isChecked ->
            handleCheckedState(isChecked)
            // Each toggle change launches its own coroutine to store the new state.
            viewLifeCycleScope.launch {
                appViewModel.setAccountNotificationStatus(isChecked)
            }
        }
    }

    // Reads the stored status in the IO scope, then updates the toggle in the main scope
    // before attaching its listener.
    private fun getNotificationsStatus() {
        viewLifeCycleScope.launch(localIOScope) {
            val isNotificationsOn = appViewModel.getAccountNotificationStatus()
            viewLifeCycleScope.launch(localMainScope) {
                mBinding?.notificationOn = isNotificationsOn
                initCheckBoxListener()
            }
        }
    }

    private fun onBackClick() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun handleCheckedState(checked: Boolean) {


    }

    private fun initRecyclerView() {
        // Starts empty; clicks pass the row position and view on to handleItemClick.
        mNotificationsAdapter = AccountNotificationsAdapter(arrayListOf()) { pos, view ->
            handleItemClick(pos, view)
        }
        mBinding?.rvAccountNotifications?.let {
            it.adapter = mNotificationsAdapter
            it.simpleDecor(it.context)
        }
    }

    private fun handleItemClick(pos: Int, view: View) {

    }

    override fun onDestroyView() {
        // After this, later callbacks such as the status coroutine reach mBinding only through
        // safe calls, so they do nothing.
        mBinding = null
        super.onDestroyView()
    }


    private fun initObserver() {
        viewModel.notificationsList.observe(viewLifecycleOwner) {
            // Only Success changes the UI; Loading, Error and any other state leave the screen as
            // it is.
            when (it) {
                is DataState.Loading -> {

                }

                is DataState.Success -> {
                    updateAdapter(it.data)
                }

                is DataState.Error -> {

                }

                else -> {
                }
            }
        }

    }

    private fun fetchNotifications() {
        // The result arrives through notificationsList, which initObserver watches.
        viewModel.getNotificationsData()
    }

    private fun updateAdapter(notificationsList: ArrayList<Any>) {
        // An empty list sets this to false; a list of three items sets it to true.
        mBinding?.hasNotification = notificationsList.isNotEmpty()
        mNotificationsAdapter?.notificationsList = notificationsList
        // The whole list is swapped, so every row is redrawn rather than just the changed ones.
        mNotificationsAdapter?.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {

    }
}
