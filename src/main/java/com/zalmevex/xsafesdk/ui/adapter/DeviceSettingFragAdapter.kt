/*
 * Supplies a ViewPager2 with a single tab when the camera is offline or is a stopped post-paid
 * camera, and with three tabs (device, event, notification) otherwise. Every fragment it creates
 * gets the same camera data and camera info as arguments.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.ui.fragment.DeviceTabFragment
import com.zalmevex.xsafesdk.ui.fragment.EventTabFragment
import com.zalmevex.xsafesdk.ui.fragment.NotificationTabFragment

class DeviceSettingFragAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val cameraDataModel: CameraDataModel?,
    private val cameraInfo: CameraInfo?
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * For example, isOffline false, isPostPaid true and isStop true give 1 tab, while a null
     * cameraDataModel gives 3.
     */
    override fun getItemCount(): Int = if ((cameraDataModel?.isOffline == true) ||
        (cameraDataModel?.isPostPaid == true && cameraDataModel.isStop)
    )
        1
    else
        3

    override fun createFragment(position: Int): Fragment {

        val fragment: Fragment = when (position) {
            1 -> EventTabFragment()
            2 -> NotificationTabFragment()
            else -> DeviceTabFragment() // Default/fallback to DeviceTabFragment
        }

        // Pass the data in a bundle
        val bundle = Bundle()
        // A null model or info is stored as null, so the tab fragments must cope with missing
        // data.
        bundle.putParcelable("CAMERA_DATA", cameraDataModel)
        bundle.putParcelable("CAMERA_INFO", cameraInfo)
        fragment.arguments = bundle

        return fragment
    }
}
