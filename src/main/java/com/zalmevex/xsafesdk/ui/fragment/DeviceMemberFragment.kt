/*
 * Builds a list of people to share devices with, taking each one from the phone's contact picker
 * or from a manual-entry dialog, and shows them in a RecyclerView. The continue button is enabled
 * only while some entry is checked. The member list is held twice, once in the adapter and once in
 * the activity-scoped view model's LiveData, and checkContacts keeps the two in step by index. The
 * "MEMBER_DATA" and "CAMERA_DATA" arguments seed the screen, and they are rewritten before moving
 * on to the share-permission screen.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceMemberBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.model.ShareMemberModel
import com.zalmevex.xsafesdk.ui.adapter.MemberAdapter
import com.zalmevex.xsafesdk.ui.dialog.AddMemberDialog
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.utils.withBothDivider
import com.zalmevex.xsafesdk.viewmodel.SharingMembersViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Acts as its own callback for contact-permission results and as the click handler bound into the
 * layout.
 */
@AndroidEntryPoint
class DeviceMemberFragment : Hilt_DeviceMemberFragment(),
    ActivityResultCallback<Map<String, Boolean>>, View.OnClickListener {

    /**
     * Launcher for the contact picker, registered in onCreate.
     */
    private var activityResult: ActivityResultLauncher<Intent>? = null
    private var mAdapter: MemberAdapter? = null
    /**
     * Set to null in onDestroyView, and every use goes through ?., so calls made after the view is
     * gone do nothing.
     */
    private var mBinding: FragmentDeviceMemberBinding? = null
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    /**
     * Activity-scoped, so the member list outlives this fragment across navigation.
     */
    private val viewModel by activityViewModels<SharingMembersViewModel>()
    /**
     * Copied from the "CAMERA_DATA" argument and passed on unchanged when navigating.
     */
    private var myDevicesList: ArrayList<DeviceInfoModel> = arrayListOf()
    /**
     * Raises isScrolled as soon as the scroll view leaves the top: scrollY 0 gives false, and any
     * positive offset gives true.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        mBinding?.isScrolled = scrollY > 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentDeviceMemberBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both launchers are registered before super.onCreate, because the Activity Result API
        // requires registration before the fragment is started.
        initActivityResult()
        requestPermissionReq =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this)
        super.onCreate(savedInstanceState)
    }

    override fun onVendorInit() {
        // initView must run first so that mAdapter exists; otherwise updateAdapterList would
        // silently drop the seeded list.
        initView()
        // filterIsInstance discards any element that is not a ShareMemberModel before the list is
        // copied into a fresh ArrayList.
        arguments?.let { argumentsIt ->
            (argumentsIt.getSerializable("MEMBER_DATA") as? ArrayList<*>)?.let { list ->
                list.filterIsInstance(ShareMemberModel::class.java).let { list ->
                    val devicesList = arrayListOf<ShareMemberModel>().apply { addAll(list) }
                    updateAdapterList(devicesList)
                    // This post comes after the empty list that initView posted, so it is the
                    // value observers end up with.
                    viewModel.myMembersModelLiveData.postValue(devicesList)
                }
            }
        }
        // The whole device list is replaced, never merged.
        arguments?.let { argumentsIt ->
            (argumentsIt.getSerializable("CAMERA_DATA") as? ArrayList<*>)?.let { list ->
                list.filterIsInstance(DeviceInfoModel::class.java).let { list ->
                    myDevicesList.clear()
                    myDevicesList.addAll(list)
                }
            }
        }
    }

    override fun onResume() {
        updateToolBarShare(2, true, true)
        super.onResume()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // Resets the shared list each time the view is built; because postValue applies later, a
        // post made in onVendorInit still wins.
        viewModel.myMembersModelLiveData.postValue(arrayListOf())
        mBinding?.addFromContacts?.onItemClicked = {
            checkContactsPermission()
        }
        mBinding?.addManually?.onItemClicked = {
            addContactManually()
        }
        initRecyclerView()
        initObserver()
        mBinding?.nsv?.setOnScrollChangeListener(scrollListener)
    }

    private fun initObserver() {
        // The adapter follows the LiveData only while arguments is null; once arguments exist,
        // updateAdapterList is called directly instead.
        viewModel.myMembersModelLiveData.observe(viewLifecycleOwner, Observer { list ->
            list?.let {
                if (arguments == null) {
                    updateAdapterList(it)
                }
            }
        })
    }

    private fun updateAdapterList(membersList: ArrayList<ShareMemberModel>) {
        // An empty list gives hasMember false and a disabled continue button.
        mBinding?.hasMember= membersList.isNotEmpty()
        mAdapter?.membersList?.clear()
        mAdapter?.membersList?.addAll(membersList)
        mAdapter?.notifyDataSetChanged()
        mBinding?.btnContinue?.isEnabled = membersList.any { it.isChecked }
    }

    private fun initRecyclerView() {
        mAdapter = MemberAdapter(arrayListOf()) { checked, position ->
            handleCheckedState(checked, position)
        }
        mBinding?.rvMembers?.apply {
            adapter = mAdapter
            withBothDivider(context)
        }
    }

    /**
     * Matches on phone. For example, with four members and a match at index 2, that entry is
     * removed, the new model is appended, and it is inserted at lastIndex 3. The LiveData value is
     * edited in place at the same indexes, which assumes its order equals the adapter's, and
     * in-place edits do not notify observers.
     */
    private fun checkContacts(model: ShareMemberModel) {
        // Read before any add, so it equals the position of an appended item.
        val size = mAdapter?.membersList?.size ?: 0
        val index = mAdapter?.membersList?.indexOfFirst { item -> item.phone == model.phone } ?: -1
        if (index >= 0) {
            // An existing entry with the same phone is replaced and moved to the end
            mAdapter?.membersList?.removeAt(index)
            viewModel.myMembersModelLiveData.value?.removeAt(index)
            mAdapter?.notifyItemRemoved(index)
            mAdapter?.membersList?.add(model)
            val lastPosition = mAdapter?.membersList?.lastIndex ?: 0
            viewModel.myMembersModelLiveData.value?.add(model)
            mAdapter?.notifyItemInserted(lastPosition)
        } else {
            mAdapter?.membersList?.add(model)
            viewModel.myMembersModelLiveData.value?.add(model)
            mAdapter?.notifyItemInserted(size)
        }
    }

    /**
     * Both parameters are ignored; the button state is recomputed from every member's isChecked.
     */
    private fun handleCheckedState(checked: Boolean, position: Int) {
        mBinding?.btnContinue?.isEnabled = mAdapter?.membersList?.any { member ->
            member.isChecked
        } == true
    }

    private fun addContactManually() {
        val addMemberDialog = AddMemberDialog()
        // Enables continue whatever the new member's isChecked value is.
        addMemberDialog.memberAdded = {
            mBinding?.hasMember=true
            mBinding?.btnContinue?.isEnabled = true
            checkContacts(it)
        }
        safeChildFragmentManager()?.let { manager ->
            addMemberDialog.show(manager, addMemberDialog.tag)
        }
    }


    /**
     * When permission is missing, the request is launched here and the picker opens later from
     * onActivityResult.
     */
    private fun checkContactsPermission() {
        if (hasContactsPermission()) {
            launchContactPicker()
        }
    }

    /**
     * Returns the state from before any request, and also starts the request as a side effect.
     */
    private fun hasContactsPermission(): Boolean {
        val isPermissionGranted =
            CommonUtils.checkPermission(context, AppConstants.PermissionName.CONTACTS)
        if (!isPermissionGranted) {
            requestPermissionReq?.launch(AppConstants.PermissionName.CONTACTS.toTypedArray())
        }
        return isPermissionGranted
    }

    private fun launchContactPicker() {
        // Picking from phone rows makes the returned URI point at a single phone entry.
        activityResult?.launch(
            Intent(
                Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            )
        )
    }

    private fun initActivityResult() {
        activityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.data?.let { it1 ->
                            handleContacts(it1)
                        }
                    }
                })
    }

    private fun handleContacts(data: Uri) {
        val member = ShareMemberModel()
        val cursor = activity?.contentResolver?.query(data, null, null, null, null)
        // Every row overwrites the same member, so the last row with a non-empty number wins.
        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    val phoneIndex: Int =
                        it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val nameIndex: Int =
                        it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val number: String =
                        it.getString(phoneIndex).replace(Regex("\\D+"), "")
                    val name: String? = it.getString(nameIndex)
                    if (number.isNotEmpty()) {
                        member.name = name
                        // Only the last 10 digits are kept
                        member.phone = number.takeLast(10)
                        member.isChecked = true
                    }
                } while (it.moveToNext())
            }
        }
        cursor?.close()
        // If no row produced a number, nothing is added.
        if (!member.phone.isNullOrEmpty()) {
            mBinding?.hasMember = true
            mBinding?.btnContinue?.isEnabled = true
            checkContacts(member)
        }

    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // True only if every requested permission was granted.
        val status = result.values.all { it }
        if (result.keys.containsAll(AppConstants.PermissionName.CONTACTS)) {
            if (status) {
                launchContactPicker()
            } else if (!shouldShowRequestPermissionRationale(AppConstants.PermissionName.CONTACTS[0])) {
                showPermissionDialog(getString(R.string.contact_permission), getString(
                    R.string.contact_permission_msg),
                    getString(R.string.go_to_contacts))
            }
        }
    }

    private fun showPermissionDialog(title: String, message: String, btnText: String) {
        // Dialog arguments are title, message and button text, plus a lambda that opens the app's
        // settings.
        safeChildFragmentManager()?.let { manager ->
            manager.showDialog(
                title,
                message,
                btnText,
                false,
                null,
                { activity?.launchSettings() })
        }
    }

    override fun onClick(v: View?) {
        // Only the continue button is handled; other ids fall through.
        when (v?.id) {
            R.id.btn_continue -> {
                navigateToPermission()
            }
        }
    }

    private fun navigateToPermission() {
        // Arguments are replaced before navigating, so on return onVendorInit re-reads this list
        // and the observer stays inactive. The same Bundle is passed to the destination.
        arguments = Bundle().apply {
            putSerializable("MEMBER_DATA", mAdapter?.membersList)
            putSerializable("CAMERA_DATA", myDevicesList)
        }
        viewModel.myMembersModelLiveData.postValue(mAdapter?.membersList)
        findNavigationController()?.navigate(
            R.id.action_deviceMemberFragment_to_sharePermissionFragment, arguments)
    }
}
