/*
 * One View.OnClickListener class serves fifteen fragments. Each instance stores a
 * FragmentBaseStructure and a kind, and a click is passed, with the clicked view, to the
 * onViewClicked handler of the fragment class that kind selects.
 */
package com.zalmevex.xsafesdk.ui.fragment;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as the shared FragmentBaseStructure so one field can hold any of the fifteen
     * fragments; each branch downcasts it to its own class.
     */
    public final FragmentBaseStructure fragment;

    public FragmentClickListener(FragmentBaseStructure fragmentBaseStructure, int i) {
        this.kind = i;
        this.fragment = fragmentBaseStructure;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 13 each name one fragment class, and every other value, such as 14 or -1,
        // falls to SwitchOnDeviceFragment. A kind that does not match the stored fragment's class
        // makes the cast throw ClassCastException on the first click. Renumbering these cases
        // means updating every constructor call that passes the old numbers.
        switch (this.kind) {
            case 0:
                AccountNotificationsFragment.onViewClicked((AccountNotificationsFragment) this.fragment, view);
                break;
            case 1:
                CameraAddedFragment.onViewClicked((CameraAddedFragment) this.fragment, view);
                break;
            case 2:
                DeviceDetailsFragment.onViewClicked((DeviceDetailsFragment) this.fragment, view);
                break;
            case 3:
                DeviceSettingsFragment.onViewClicked((DeviceSettingsFragment) this.fragment, view);
                break;
            case 4:
                DevicesSharingFragment.onViewClicked((DevicesSharingFragment) this.fragment, view);
                break;
            case 5:
                NotificationTabFragment.onViewClicked((NotificationTabFragment) this.fragment, view);
                break;
            case 6:
                PaymentHistoryFragment.onViewClicked((PaymentHistoryFragment) this.fragment, view);
                break;
            case 7:
                PdfViewerFragment.onViewClicked((PdfViewerFragment) this.fragment, view);
                break;
            case 8:
                ProfileFragment.onViewClicked((ProfileFragment) this.fragment, view);
                break;
            case 9:
                ReleaseNotesFragment.onViewClicked((ReleaseNotesFragment) this.fragment, view);
                break;
            case 10:
                SharePermissionFragment.onViewClicked((SharePermissionFragment) this.fragment, view);
                break;
            case 11:
                SplashFragment.onViewClicked((SplashFragment) this.fragment, view);
                break;
            case 12:
                SubscriptionExpFragment.onViewClicked((SubscriptionExpFragment) this.fragment, view);
                break;
            case 13:
                SupportFragment.onViewClicked((SupportFragment) this.fragment, view);
                break;
            default:
                SwitchOnDeviceFragment.onViewClicked((SwitchOnDeviceFragment) this.fragment, view);
                break;
        }
    }
}
