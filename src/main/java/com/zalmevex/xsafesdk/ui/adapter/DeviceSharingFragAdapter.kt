/*
 * Feeds a ViewPager2 two fixed tabs, MyDevicesFragment at position 0 and MembersTabFragment at
 * position 1, each created with an empty arguments bundle.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalmevex.xsafesdk.ui.fragment.MembersTabFragment
import com.zalmevex.xsafesdk.ui.fragment.MyDevicesFragment

class DeviceSharingFragAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {

        // Any position other than 1, including 0 and out-of-range values, gives MyDevicesFragment.
        val fragment: Fragment = when (position) {
            1 -> MembersTabFragment()
            else -> MyDevicesFragment() // Default/fallback to MyDevicesFragment
        }

        // Attach an empty arguments bundle
        val bundle = Bundle()
        fragment.arguments = bundle

        return fragment
    }
}
