/*
 * Serves the app's fragments, dialogs and bottom sheets with per-screen inject methods that all do
 * nothing, while the one method with a body hands out the activity component's view-model factory.
 * The class overrides GeneratedInjectorBase and holds the ActivityComponentImpl given to its
 * constructor. It reads that component only when a screen asks for its factory.
 */
package app.di;

import com.zalmevex.xsafesdk.ui.dialog.AddMemberDialog;
import com.zalmevex.xsafesdk.ui.dialog.AppQuitDialog;
import com.zalmevex.xsafesdk.ui.dialog.CameraDetailDialog;
import com.zalmevex.xsafesdk.ui.dialog.CameraNameBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.CameraPermissionDialog;
import com.zalmevex.xsafesdk.ui.dialog.CancelGeneralProcessDialog;
import com.zalmevex.xsafesdk.ui.dialog.CommonLoader;
import com.zalmevex.xsafesdk.ui.dialog.DevicesLogoutDialog;
import com.zalmevex.xsafesdk.ui.dialog.EditDevicesDialog;
import com.zalmevex.xsafesdk.ui.dialog.EventDetectionDialog;
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog;
import com.zalmevex.xsafesdk.ui.dialog.InfraLightDialog;
import com.zalmevex.xsafesdk.ui.dialog.InternetDialog;
import com.zalmevex.xsafesdk.ui.dialog.InvoiceDialog;
import com.zalmevex.xsafesdk.ui.dialog.LightStatesDialog;
import com.zalmevex.xsafesdk.ui.dialog.LoadingDialog;
import com.zalmevex.xsafesdk.ui.dialog.LocateQRCDetailDialog;
import com.zalmevex.xsafesdk.ui.dialog.LocateQRCDialog;
import com.zalmevex.xsafesdk.ui.dialog.LogoutConfirmationDialog;
import com.zalmevex.xsafesdk.ui.dialog.MotionSensitivityDialog;
import com.zalmevex.xsafesdk.ui.dialog.MotionSoundDialog;
import com.zalmevex.xsafesdk.ui.dialog.MotionZoneDialog;
import com.zalmevex.xsafesdk.ui.dialog.MyDevicesOptionDialog;
import com.zalmevex.xsafesdk.ui.dialog.MyProfileNameBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.NotificationScheduleDialog;
import com.zalmevex.xsafesdk.ui.dialog.NotificationStyleDialog;
import com.zalmevex.xsafesdk.ui.dialog.OptionalUpdateDialog;
import com.zalmevex.xsafesdk.ui.dialog.PlaybackSpeedDialog;
import com.zalmevex.xsafesdk.ui.dialog.PlaybackSpeedFullDialog;
import com.zalmevex.xsafesdk.ui.dialog.PriceBreakUpDialog;
import com.zalmevex.xsafesdk.ui.dialog.QualityDialogFragment;
import com.zalmevex.xsafesdk.ui.dialog.QualityLightDialogFragment;
import com.zalmevex.xsafesdk.ui.dialog.RTNUpdateSuccessDialog;
import com.zalmevex.xsafesdk.ui.dialog.RatingBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.RtnConfirmationDialog;
import com.zalmevex.xsafesdk.ui.dialog.SdCardDialog;
import com.zalmevex.xsafesdk.ui.dialog.SeePricingDialog;
import com.zalmevex.xsafesdk.ui.dialog.SerialNumberBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.SessionExpiryBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.SharingMemberEditPermissionsDialog;
import com.zalmevex.xsafesdk.ui.dialog.SharingMemberOptionDialog;
import com.zalmevex.xsafesdk.ui.dialog.ShopOptionsBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoDeleteDialog;
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog;
import com.zalmevex.xsafesdk.ui.dialog.TodayVideosBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.UpdateCameraNameDialog;
import com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog;
import com.zalmevex.xsafesdk.ui.dialog.VerifyOTPForVCBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.VideoFilterBottomSheet;
import com.zalmevex.xsafesdk.ui.dialog.VideoLandOptionDialog;
import com.zalmevex.xsafesdk.ui.dialog.VideoTimeSlotFilter;
import com.zalmevex.xsafesdk.ui.dialog.WifiUpdateDialog;
import com.zalmevex.xsafesdk.ui.fragment.AccountFragment;
import com.zalmevex.xsafesdk.ui.fragment.AccountNotificationsFragment;
import com.zalmevex.xsafesdk.ui.fragment.BlinkScreenFragment;
import com.zalmevex.xsafesdk.ui.fragment.CameraAddedFragment;
import com.zalmevex.xsafesdk.ui.fragment.ConcurrentMaxFragment;
import com.zalmevex.xsafesdk.ui.fragment.ConfiguringFragment;
import com.zalmevex.xsafesdk.ui.fragment.ConnectWithNetworkFragment;
import com.zalmevex.xsafesdk.ui.fragment.DeviceDetailsFragment;
import com.zalmevex.xsafesdk.ui.fragment.DeviceMemberFragment;
import com.zalmevex.xsafesdk.ui.fragment.DeviceSelectFragment;
import com.zalmevex.xsafesdk.ui.fragment.DeviceSettingsFragment;
import com.zalmevex.xsafesdk.ui.fragment.DeviceShareBaseFragment;
import com.zalmevex.xsafesdk.ui.fragment.DeviceTabFragment;
import com.zalmevex.xsafesdk.ui.fragment.DevicesSharingFragment;
import com.zalmevex.xsafesdk.ui.fragment.EventTabFragment;
import com.zalmevex.xsafesdk.ui.fragment.FaqFragment;
import com.zalmevex.xsafesdk.ui.fragment.FaqInfoFragment;
import com.zalmevex.xsafesdk.ui.fragment.ForceUpdateFragment;
import com.zalmevex.xsafesdk.ui.fragment.HomeFragment;
import com.zalmevex.xsafesdk.ui.fragment.HomeLandscapeFragment;
import com.zalmevex.xsafesdk.ui.fragment.LanguageChangeFragment;
import com.zalmevex.xsafesdk.ui.fragment.LoginFragment;
import com.zalmevex.xsafesdk.ui.fragment.LoginInvalidCallUsFragment;
import com.zalmevex.xsafesdk.ui.fragment.LoginInvalidFragment;
import com.zalmevex.xsafesdk.ui.fragment.LoginMobileNumFragment;
import com.zalmevex.xsafesdk.ui.fragment.ManageSubscriptionFragment;
import com.zalmevex.xsafesdk.ui.fragment.MembersTabFragment;
import com.zalmevex.xsafesdk.ui.fragment.MyDevicesFragment;
import com.zalmevex.xsafesdk.ui.fragment.NotificationStatusFragment;
import com.zalmevex.xsafesdk.ui.fragment.NotificationTabFragment;
import com.zalmevex.xsafesdk.ui.fragment.OTPFragment;
import com.zalmevex.xsafesdk.ui.fragment.OnBoardingFragment;
import com.zalmevex.xsafesdk.ui.fragment.PaymentHistoryFragment;
import com.zalmevex.xsafesdk.ui.fragment.PaymentStatusFragment;
import com.zalmevex.xsafesdk.ui.fragment.PlanConfirmationFragment;
import com.zalmevex.xsafesdk.ui.fragment.ProfileFragment;
import com.zalmevex.xsafesdk.ui.fragment.QRScannerFragment;
import com.zalmevex.xsafesdk.ui.fragment.ReleaseNotesFragment;
import com.zalmevex.xsafesdk.ui.fragment.SharePermissionFragment;
import com.zalmevex.xsafesdk.ui.fragment.SharingTabFragment;
import com.zalmevex.xsafesdk.ui.fragment.ShopFragment;
import com.zalmevex.xsafesdk.ui.fragment.SplashFragment;
import com.zalmevex.xsafesdk.ui.fragment.SubBenefitsFragment;
import com.zalmevex.xsafesdk.ui.fragment.SubscriptionExpFragment;
import com.zalmevex.xsafesdk.ui.fragment.SubscriptionPlanFragment;
import com.zalmevex.xsafesdk.ui.fragment.SupportFragment;
import com.zalmevex.xsafesdk.ui.fragment.SwitchOnDeviceFragment;
import com.zalmevex.xsafesdk.ui.fragment.TodayVideosFragment;
import com.zalmevex.xsafesdk.ui.fragment.UpdateFirmwareFragment;
import com.zalmevex.xsafesdk.ui.fragment.UpdateRTNFragment;
import com.zalmevex.xsafesdk.ui.fragment.UpdateVerificationFragment;
import com.zalmevex.xsafesdk.ui.fragment.VerifyOtpRTNFragment;
import com.zalmevex.xsafesdk.ui.fragment.VideoFragment;
import com.zalmevex.xsafesdk.ui.fragment.WebViewFragment;
import com.zalmevex.xsafesdk.ui.fragment.WifiConfigFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// None of these screens has members to inject, so every method is empty.
public final class UiInjector extends GeneratedInjectorBase {
    /**
     * Held only so that getHiltInternalFactoryFactory can delegate to it. No inject method reads
     * it.
     */
    public final ActivityComponentImpl activityComponent;

    /**
     * The component is stored without a null check, so a null one only fails later, when
     * getHiltInternalFactoryFactory is called.
     */
    public UiInjector(ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    /**
     * Each inject method overrides one entry of GeneratedInjectorBase and returns without reading its
     * argument, so a null argument passes too. If a screen gains a field to inject, its method
     * here must assign it, or that field stays unset.
     */
    @Override
    public final void injectAccountFragment(AccountFragment fragment) {}

    @Override
    public final void injectAccountNotificationsFragment(AccountNotificationsFragment fragment) {}

    @Override
    public final void injectAddMemberDialog(AddMemberDialog dialog) {}

    @Override
    public final void injectAppQuitDialog(AppQuitDialog dialog) {}

    @Override
    public final void injectBlinkScreenFragment(BlinkScreenFragment fragment) {}

    @Override
    public final void injectCameraAddedFragment(CameraAddedFragment fragment) {}

    @Override
    public final void injectCameraDetailDialog(CameraDetailDialog dialog) {}

    @Override
    public final void injectCameraNameBottomSheet(CameraNameBottomSheet sheet) {}

    @Override
    public final void injectCameraPermissionDialog(CameraPermissionDialog dialog) {}

    @Override
    public final void injectCancelGeneralProcessDialog(CancelGeneralProcessDialog dialog) {}

    @Override
    public final void injectCommonLoader(CommonLoader loader) {}

    @Override
    public final void injectConcurrentMaxFragment(ConcurrentMaxFragment fragment) {}

    @Override
    public final void injectConfiguringFragment(ConfiguringFragment fragment) {}

    @Override
    public final void injectConnectWithNetworkFragment(ConnectWithNetworkFragment fragment) {}

    @Override
    public final void injectDeviceDetailsFragment(DeviceDetailsFragment fragment) {}

    @Override
    public final void injectDeviceMemberFragment(DeviceMemberFragment fragment) {}

    @Override
    public final void injectDeviceSelectFragment(DeviceSelectFragment fragment) {}

    @Override
    public final void injectDeviceSettingsFragment(DeviceSettingsFragment fragment) {}

    /**
     * The base fragment has an entry of its own beside the concrete screens, and like them it
     * assigns nothing.
     */
    @Override
    public final void injectDeviceShareBaseFragment(DeviceShareBaseFragment fragment) {}

    @Override
    public final void injectDeviceTabFragment(DeviceTabFragment fragment) {}

    @Override
    public final void injectDevicesLogoutDialog(DevicesLogoutDialog dialog) {}

    @Override
    public final void injectDevicesSharingFragment(DevicesSharingFragment fragment) {}

    @Override
    public final void injectEditDevicesDialog(EditDevicesDialog dialog) {}

    @Override
    public final void injectEventDetectionDialog(EventDetectionDialog dialog) {}

    @Override
    public final void injectEventTabFragment(EventTabFragment fragment) {}

    @Override
    public final void injectFaqFragment(FaqFragment fragment) {}

    @Override
    public final void injectFaqInfoFragment(FaqInfoFragment fragment) {}

    @Override
    public final void injectForceUpdateFragment(ForceUpdateFragment fragment) {}

    @Override
    public final void injectGeneralBottomDialog(GeneralBottomDialog dialog) {}

    @Override
    public final void injectHomeFragment(HomeFragment fragment) {}

    @Override
    public final void injectHomeLandscapeFragment(HomeLandscapeFragment fragment) {}

    @Override
    public final void injectInfraLightDialog(InfraLightDialog dialog) {}

    /**
     * The nested InnerDialog is the target here, not InternetDialog itself, and the outer class
     * has no inject entry in this class.
     */
    @Override
    public final void injectInternetDialog_InnerDialog(InternetDialog.InnerDialog dialog) {}

    @Override
    public final void injectInvoiceDialog(InvoiceDialog dialog) {}

    @Override
    public final void injectLanguageChangeFragment(LanguageChangeFragment fragment) {}

    @Override
    public final void injectLightStatesDialog(LightStatesDialog dialog) {}

    @Override
    public final void injectLoadingDialog(LoadingDialog dialog) {}

    @Override
    public final void injectLocateQRCDetailDialog(LocateQRCDetailDialog dialog) {}

    @Override
    public final void injectLocateQRCDialog(LocateQRCDialog dialog) {}

    @Override
    public final void injectLoginFragment(LoginFragment fragment) {}

    @Override
    public final void injectLoginInvalidCallUsFragment(LoginInvalidCallUsFragment fragment) {}

    @Override
    public final void injectLoginInvalidFragment(LoginInvalidFragment fragment) {}

    @Override
    public final void injectLoginMobileNumFragment(LoginMobileNumFragment fragment) {}

    @Override
    public final void injectLogoutConfirmationDialog(LogoutConfirmationDialog dialog) {}

    @Override
    public final void injectManageSubscriptionFragment(ManageSubscriptionFragment fragment) {}

    @Override
    public final void injectMembersTabFragment(MembersTabFragment fragment) {}

    @Override
    public final void injectMotionSensitivityDialog(MotionSensitivityDialog dialog) {}

    @Override
    public final void injectMotionSoundDialog(MotionSoundDialog dialog) {}

    @Override
    public final void injectMotionZoneDialog(MotionZoneDialog dialog) {}

    @Override
    public final void injectMyDevicesFragment(MyDevicesFragment fragment) {}

    @Override
    public final void injectMyDevicesOptionDialog(MyDevicesOptionDialog dialog) {}

    @Override
    public final void injectMyProfileNameBottomSheet(MyProfileNameBottomSheet sheet) {}

    @Override
    public final void injectNotificationScheduleDialog(NotificationScheduleDialog dialog) {}

    @Override
    public final void injectNotificationStatusFragment(NotificationStatusFragment fragment) {}

    @Override
    public final void injectNotificationStyleDialog(NotificationStyleDialog dialog) {}

    @Override
    public final void injectNotificationTabFragment(NotificationTabFragment fragment) {}

    @Override
    public final void injectOTPFragment(OTPFragment fragment) {}

    @Override
    public final void injectOnBoardingFragment(OnBoardingFragment fragment) {}

    @Override
    public final void injectOptionalUpdateDialog(OptionalUpdateDialog dialog) {}

    @Override
    public final void injectPaymentHistoryFragment(PaymentHistoryFragment fragment) {}

    @Override
    public final void injectPaymentStatusFragment(PaymentStatusFragment fragment) {}

    @Override
    public final void injectPlanConfirmationFragment(PlanConfirmationFragment fragment) {}

    @Override
    public final void injectPlaybackSpeedDialog(PlaybackSpeedDialog dialog) {}

    @Override
    public final void injectPlaybackSpeedFullDialog(PlaybackSpeedFullDialog dialog) {}

    @Override
    public final void injectPriceBreakUpDialog(PriceBreakUpDialog dialog) {}

    @Override
    public final void injectProfileFragment(ProfileFragment fragment) {}

    @Override
    public final void injectQRScannerFragment(QRScannerFragment fragment) {}

    @Override
    public final void injectQualityDialogFragment(QualityDialogFragment fragment) {}

    @Override
    public final void injectQualityLightDialogFragment(QualityLightDialogFragment fragment) {}

    @Override
    public final void injectRTNUpdateSuccessDialog(RTNUpdateSuccessDialog dialog) {}

    @Override
    public final void injectRatingBottomSheet(RatingBottomSheet sheet) {}

    @Override
    public final void injectReleaseNotesFragment(ReleaseNotesFragment fragment) {}

    @Override
    public final void injectRtnConfirmationDialog(RtnConfirmationDialog dialog) {}

    @Override
    public final void injectSdCardDialog(SdCardDialog dialog) {}

    @Override
    public final void injectSeePricingDialog(SeePricingDialog dialog) {}

    @Override
    public final void injectSerialNumberBottomSheet(SerialNumberBottomSheet sheet) {}

    @Override
    public final void injectSessionExpiryBottomSheet(SessionExpiryBottomSheet sheet) {}

    @Override
    public final void injectSharePermissionFragment(SharePermissionFragment fragment) {}

    @Override
    public final void injectSharingMemberEditPermissionsDialog(SharingMemberEditPermissionsDialog dialog) {}

    @Override
    public final void injectSharingMemberOptionDialog(SharingMemberOptionDialog dialog) {}

    @Override
    public final void injectSharingTabFragment(SharingTabFragment fragment) {}

    @Override
    public final void injectShopFragment(ShopFragment fragment) {}

    @Override
    public final void injectShopOptionsBottomSheet(ShopOptionsBottomSheet sheet) {}

    @Override
    public final void injectSplashFragment(SplashFragment fragment) {}

    @Override
    public final void injectSubBenefitsFragment(SubBenefitsFragment fragment) {}

    @Override
    public final void injectSubscriptionExpFragment(SubscriptionExpFragment fragment) {}

    @Override
    public final void injectSubscriptionPlanFragment(SubscriptionPlanFragment fragment) {}

    @Override
    public final void injectSupportFragment(SupportFragment fragment) {}

    @Override
    public final void injectSwitchOnDeviceFragment(SwitchOnDeviceFragment fragment) {}

    @Override
    public final void injectTodayVideoDeleteDialog(TodayVideoDeleteDialog dialog) {}

    @Override
    public final void injectTodayVideoOptionDialog(TodayVideoOptionDialog dialog) {}

    @Override
    public final void injectTodayVideosBottomSheet(TodayVideosBottomSheet sheet) {}

    @Override
    public final void injectTodayVideosFragment(TodayVideosFragment fragment) {}

    @Override
    public final void injectUpdateCameraNameDialog(UpdateCameraNameDialog dialog) {}

    @Override
    public final void injectUpdateFirmwareFragment(UpdateFirmwareFragment fragment) {}

    @Override
    public final void injectUpdateRTNFragment(UpdateRTNFragment fragment) {}

    @Override
    public final void injectUpdateVerificationFragment(UpdateVerificationFragment fragment) {}

    @Override
    public final void injectVerifyCamDialog(VerifyCamDialog dialog) {}

    @Override
    public final void injectVerifyOTPForVCBottomSheet(VerifyOTPForVCBottomSheet sheet) {}

    @Override
    public final void injectVerifyOtpRTNFragment(VerifyOtpRTNFragment fragment) {}

    @Override
    public final void injectVideoFilterBottomSheet(VideoFilterBottomSheet sheet) {}

    @Override
    public final void injectVideoFragment(VideoFragment fragment) {}

    @Override
    public final void injectVideoLandOptionDialog(VideoLandOptionDialog dialog) {}

    @Override
    public final void injectVideoTimeSlotFilter(VideoTimeSlotFilter filter) {}

    @Override
    public final void injectWebViewFragment(WebViewFragment fragment) {}

    @Override
    public final void injectWifiConfigFragment(WifiConfigFragment fragment) {}

    @Override
    public final void injectWifiUpdateDialog(WifiUpdateDialog dialog) {}

    // Fragments share the view-model keys and builder of their activity.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns whatever the activity component returns, without wrapping it, so view-model
        // bindings for these screens change in the activity component and not here.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
