/*
 * Runs deferred work for eleven fragments through one Runnable class; each instance is bound to a
 * BaseFragment and a kind fixed at construction.
 */
package com.zalmevex.xsafesdk.ui.fragment;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    /**
     * Held as BaseFragment and downcast in each branch; only kind 0 uses it without a cast.
     */
    public final BaseFragment fragment;

    public FragmentRunnable(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 9 each run one fragment method, such as the refresh handlers of
        // AccountFragment, PaymentHistoryFragment and ProfileFragment. Any other kind, such as 10,
        // calls WifiConfigFragment.navigateOnConnectionSuccess. A kind whose class differs from
        // the stored fragment's throws ClassCastException when the task runs, not when it is
        // built.
        switch (this.kind) {
            case 0:
                BaseFragment$vendorInitCheck$1$1.notifyVendorInit$lambda$0(this.fragment);
                break;
            case 1:
                DeviceTabFragment$itemClicked$1.onClick$lambda$0((DeviceTabFragment) this.fragment);
                break;
            case 2:
                AccountFragment.handleRefresh((AccountFragment) this.fragment);
                break;
            case 3:
                EventTabFragment.onApiStatusCallback((EventTabFragment) this.fragment);
                break;
            case 4:
                NotificationTabFragment.onInternetChecked((NotificationTabFragment) this.fragment);
                break;
            case 5:
                OnBoardingFragment.onPostedRun((OnBoardingFragment) this.fragment);
                break;
            case 6:
                PaymentHistoryFragment.refreshHistory((PaymentHistoryFragment) this.fragment);
                break;
            case 7:
                PaymentStatusFragment.onRefreshOrderDetails((PaymentStatusFragment) this.fragment);
                break;
            case 8:
                ProfileFragment.refreshProfile((ProfileFragment) this.fragment);
                break;
            case 9:
                UpdateFirmwareFragment.navigateBack((UpdateFirmwareFragment) this.fragment);
                break;
            default:
                WifiConfigFragment.navigateOnConnectionSuccess((WifiConfigFragment) this.fragment);
                break;
        }
    }
}
