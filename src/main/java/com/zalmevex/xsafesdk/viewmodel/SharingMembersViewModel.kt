/*
 * Holds the state for choosing members and devices to share with. `getDummyMembers` fills a
 * sectioned sample list. `getShareMemberList` turns the checked members into rows that all carry
 * one device-permission summary, built from the checked devices. `init` posts empty lists into the
 * member and device LiveData, so those lists are empty until callers fill and check them.
 */
package com.zalmevex.xsafesdk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.model.MemberInfoModel
import com.zalmevex.xsafesdk.model.ShareMemberModel
import com.zalmevex.xsafesdk.model.SharingMembersDataModel

class SharingMembersViewModel : BaseViewModel(){
    val loading = MutableLiveData<Boolean>()
    val navController : MutableLiveData<NavController> = MutableLiveData<NavController>()
    /**
     * Mixes `String` section headers with `MemberInfoModel` rows in one list, so consumers must
     * type-check each entry.
     */
    var myMembersList: MutableLiveData<ArrayList<Any>> =
        MutableLiveData<ArrayList<Any>>()

    var myMembersModelList: MutableLiveData<ArrayList<SharingMembersDataModel>>

    var myDevicesLiveData: MutableLiveData<ArrayList<DeviceInfoModel>>
    var myMembersModelLiveData: MutableLiveData<ArrayList<ShareMemberModel>>

    /**
     * The empty lists are set with `postValue`, so `value` stays null until the main thread runs
     * the posts. This is why `getShareMemberList` checks each `value` for null.
     */
    init {
        myMembersModelList = MutableLiveData()
        myMembersModelList.postValue(ArrayList())

        myDevicesLiveData = MutableLiveData()
        myDevicesLiveData.postValue(ArrayList())

        myMembersModelLiveData = MutableLiveData()
        myMembersModelLiveData.postValue(ArrayList())
    }
    // Fills the list with section headers followed by sample members
    fun getDummyMembers() {
        // Builds 7 entries in order: "Accepted", Mom, Dad (both `memberType` 0), "Pending",
        // Brother (type 1), "Rejected", Sister (type 2). Each member's `memberType` matches the
        // position of its header, counting from 0.
        var allMembers = ArrayList<Any>()
        allMembers.add("Accepted")
        var memberInfoModel: MutableList<MemberInfoModel> = ArrayList()
        for (i in 0..1) {
            val member = MemberInfoModel()
            if (i == 0) {
                member.memberName = "Mom"
                member.noOfDevicesPermissions = "1 Device, Partial Permissions"
            }
            if (i == 1) {
                member.memberName = "Dad"
                member.noOfDevicesPermissions = "2 Devices, All Permissions"
            }
            member.memberType =  0
            memberInfoModel.add(member)

        }
        allMembers.addAll(memberInfoModel)

        allMembers.add("Pending")
        memberInfoModel = ArrayList()

        var member = MemberInfoModel()
        member.memberName = "Brother"
        member.noOfDevicesPermissions = "1 Device, Partial Permissions"
        member.memberType =  1
        memberInfoModel.add(member)
        allMembers.addAll(memberInfoModel)

        allMembers.add("Rejected")
        memberInfoModel = ArrayList()
        member = MemberInfoModel()
        member.memberName = "Sister"
        member.noOfDevicesPermissions = "1 Device, Partial Permissions"
        member.memberType =  2
        memberInfoModel.add(member)
        allMembers.addAll(memberInfoModel)
        // Unlike the `postValue` calls in `init`, this uses `setValue`, so it must be called on
        // the main thread.
        myMembersList.value = allMembers
    }

    /**
     * Filters the checked members and checked devices. It creates one row per checked member
     * carrying only the name, then stamps every row with the same summary of the checked devices.
     */
    fun getShareMemberList(): ArrayList<SharingMembersDataModel> {
        val mList = ArrayList<SharingMembersDataModel>()
        var selectedMembers: ArrayList<ShareMemberModel>? = null
        var selectedDevices: ArrayList<DeviceInfoModel>? = null
        // If `value` is null, `selectedMembers` stays null and the returned list is empty.
        if (myMembersModelLiveData.value != null) {
            selectedMembers = ArrayList()
            for (friends in myMembersModelLiveData.value!!) {
                if (friends.isChecked)
                    selectedMembers.add(friends)
            }

        }
        // If `value` is null, no summary is built and each row keeps its default
        // `noOfDevicesPermissions`.
        if (myDevicesLiveData.value != null) {
            selectedDevices = ArrayList()
            for (devices in myDevicesLiveData.value!!) {
                if (devices.isChecked)
                    selectedDevices.add(devices)
            }

        }

        if (selectedMembers != null) {
            for (friends in selectedMembers) {
                val sharingMembersDataModel = SharingMembersDataModel()

                sharingMembersDataModel.memberName = friends.name

                mList.add(sharingMembersDataModel)
            }

        }
        // The summary is "Partial" as soon as any checked device has a `subscriptionType` other
        // than 1. For example, checked devices with types 1, 1 and 2 give "3 Devices, Partial
        // Permission". No checked devices gives "0 Devices, All Permission".
        if (selectedDevices != null) {
            val noDevices = selectedDevices.size
            var accessType = "All"
            if (selectedDevices.isNotEmpty()) {
                for (devices in selectedDevices) {
                    if (devices.subscriptionType != 1) {
                        accessType = "Partial"
                        break
                    }
                }
            }
            val permission = "$noDevices Devices, $accessType Permission"

            // Every member gets the same string, because the device selection is shared by all
            // selected members.
            for (member in mList) {
                member.noOfDevicesPermissions = permission
            }
        }
        return mList
    }
}
