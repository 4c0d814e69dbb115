/*
 * Maps views inflated from the 141 layouts listed here to their binding classes, and converts
 * between layout tags, layout ids and property names. A layoutId passed to getDataBinder is first
 * turned into a local number from 1 to 141 through INTERNAL_LAYOUT_ID_LOOKUP. A local number of 0
 * means the id is not listed, and getDataBinder then returns null. For a listed id, the view's tag
 * must be non-null and must equal that layout's "layout/<name>_0" string, or an exception is
 * thrown; otherwise the matching BindingImpl is constructed. Numbers 1 to 79 are handled in
 * getDataBinder itself, 80 to 100 in internalGetViewDataBinding0 and 101 to 141 in
 * internalGetViewDataBinding1. getLayoutId reverses the tag check through InnerLayoutIdLookup,
 * convertBrIdToString reads InnerBrLookup, and collectDependencies names one further mapper.
 */
package com.zalmevex.xsafesdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmevex.xsafesdk.databinding.AdapterAccountNotificationsBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterBreakupBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterDevPlanBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterFooterBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterItemsBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterLockedDevicesBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterMyDeletedDevicesBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterNotificationStatusBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterPaymentItemBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterPlayerVideoBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterSubscribeBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterSubscriptionPlanBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterTodayVideoBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterUnSubscribeBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterVideoHeaderBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterWifiBindingImpl;
import com.zalmevex.xsafesdk.databinding.AdapterZoneBindingImpl;
import com.zalmevex.xsafesdk.databinding.DeviceAnimLayoutBindingImpl;
import com.zalmevex.xsafesdk.databinding.DeviceDetailControlBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogAddMemberBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogAppQuitBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogCamVcBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogCameraDetailsBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogCameraNameBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogCameraOptionBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogCameraPermissionBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogCancelProcessBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogEditDevicesBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogFeedbackTagsBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogGeneralBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogInfraredLightBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogInvoiceBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogLocateQrcBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogLocateQrcDetailBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogLogoutConfirmationBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogMotionSensitivityBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogMotionSoundBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogMotionZoneBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogMyProfileNameBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogNotificationScheduleBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogNotificationStyleBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogOptionLightQualityBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogOptionQualityBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogOptionalUpdateBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogPriceBreakupBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogRatingBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogSdCardBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogSeePricingBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogSerialNumBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogSessionExpiryBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogSharingMemberEditPermissionsBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogSharingMemberOptionBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogShopOptionsBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogTimeSlotBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogTodayVideoDeleteBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogTodayVideoOptionBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogTodayVideosBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogUpdateCameraNameBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogVerifyOtpVcBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogVideoOptionLandBindingImpl;
import com.zalmevex.xsafesdk.databinding.DialogWifiBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentAccountBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentAccountNotificationsBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentConcurrentMaxBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentDeviceLandscapeBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentDeviceMemberBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentDeviceSettingsBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentEmptyBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentFaqBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentForceUpdateBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentHomeBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentHomeLandscapeBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentLoginBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentLoginInvalidCallUsBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentLoginMobileNumBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentManageSubscriptionBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentMembersTabBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentMyDevicesBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentNewRtnBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentNotificationStatusBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentObCameraAddedBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentObCameraBlinkBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentObConfiguringBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentObNetworkBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentObScannerBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentObSwitchCameraBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentObWifiBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentOnBoardingBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentOtpBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentPaymentHistoryBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentPaymentStatusBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentPlanConfirmationBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentShareDevicesBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentSubBenefitsBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentSubscriptionExpBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentSubscriptionPlanBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentTabDeviceBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentTabEventBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentTabNotificationBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentTabSharingBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentUpgradeFirmwareBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentVerificationCodeBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentVerifyOtpRtnBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentVideoBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentVideoFilterBottomSheetBindingImpl;
import com.zalmevex.xsafesdk.databinding.FragmentWebViewBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutCameraCardBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutCustomTilBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutFullScreenControlsBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutItemCheckMemberBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutItemInfoBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutItemLaunchBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutItemMyDevicesBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutItemSwitchBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutLightStatesExpminBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutSdkCameraBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutSubscriptionPlanBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutTabIconBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutTimeWheelBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutToastBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutTodayLandControlsBindingImpl;
import com.zalmevex.xsafesdk.databinding.LayoutTodayVideoBindingImpl;
import com.zalmevex.xsafesdk.databinding.ListItemBindingImpl;
import com.zalmevex.xsafesdk.databinding.LytAccountPostBindingImpl;
import com.zalmevex.xsafesdk.databinding.LytAccountSubscriptionBindingImpl;
import com.zalmevex.xsafesdk.databinding.OnboardingToolbarBindingImpl;
import com.zalmevex.xsafesdk.databinding.ProgressTrackViewBindingImpl;
import com.zalmevex.xsafesdk.databinding.RowVideoCameraBindingImpl;
import com.zalmevex.xsafesdk.databinding.RowVideoListBindingImpl;
import com.zalmevex.xsafesdk.databinding.RowVideoSlotsBindingImpl;
import com.zalmevex.xsafesdk.databinding.StubPlaybackLandscapeBindingImpl;
import com.zalmevex.xsafesdk.databinding.TextInputSpinnerBindingImpl;
import com.zalmevex.xsafesdk.databinding.TodayVideoOldBindingImpl;
import com.zalmevex.xsafesdk.databinding.TodayVideosNormalControlBindingImpl;
import com.zalmevex.xsafesdk.databinding.ToolbarHomeBindingImpl;
import com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBindingImpl;
import com.zalmevex.xsafesdk.databinding.ViewLoadingBindingImpl;
import com.zalmevex.xsafesdk.databinding.WifiSpinnerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides four methods of the androidx DataBinderMapper. Every table the class uses is static
 * and is filled once, when the class is initialised. Instances therefore carry no state of their
 * own, and any number of them read the same maps. Adding a layout takes four matching edits: a
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch that its number is routed
 * to, and a put into InnerLayoutIdLookup. If any one of them is left out, that layout either
 * yields null or returns 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 141 and follow the code-point order of the
   * layout names. The range must start at 1, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for
   * an id it does not hold, and getDataBinder treats 0 as not found. A constant of 0 would make
   * its layout unreachable. The seventeen adapter_ layouts take numbers 1 to 17.
   */
  private static final int LAYOUT_ADAPTERACCOUNTNOTIFICATIONS = 1;

  private static final int LAYOUT_ADAPTERBREAKUP = 2;

  private static final int LAYOUT_ADAPTERDEVPLAN = 3;

  private static final int LAYOUT_ADAPTERFOOTER = 4;

  private static final int LAYOUT_ADAPTERITEMS = 5;

  private static final int LAYOUT_ADAPTERLOCKEDDEVICES = 6;

  private static final int LAYOUT_ADAPTERMYDELETEDDEVICES = 7;

  private static final int LAYOUT_ADAPTERNOTIFICATIONSTATUS = 8;

  private static final int LAYOUT_ADAPTERPAYMENTITEM = 9;

  private static final int LAYOUT_ADAPTERPLAYERVIDEO = 10;

  private static final int LAYOUT_ADAPTERSUBSCRIBE = 11;

  private static final int LAYOUT_ADAPTERSUBSCRIPTIONPLAN = 12;

  private static final int LAYOUT_ADAPTERTODAYVIDEO = 13;

  private static final int LAYOUT_ADAPTERUNSUBSCRIBE = 14;

  private static final int LAYOUT_ADAPTERVIDEOHEADER = 15;

  private static final int LAYOUT_ADAPTERWIFI = 16;

  /**
   * Last adapter_ number. All seventeen adapter_ layouts are dispatched inside getDataBinder's own
   * switch.
   */
  private static final int LAYOUT_ADAPTERZONE = 17;

  /**
   * Numbers 18 and 19 belong to the two device_ layouts, which sort between the adapter_ and
   * dialog_ names.
   */
  private static final int LAYOUT_DEVICEANIMLAYOUT = 18;

  private static final int LAYOUT_DEVICEDETAILCONTROL = 19;

  /**
   * The dialog_ layouts take numbers 20 through 61, forty-two in all. Every one of them has its
   * case in getDataBinder's own switch rather than in a helper.
   */
  private static final int LAYOUT_DIALOGADDMEMBER = 20;

  private static final int LAYOUT_DIALOGAPPQUIT = 21;

  private static final int LAYOUT_DIALOGCAMVC = 22;

  private static final int LAYOUT_DIALOGCAMERADETAILS = 23;

  private static final int LAYOUT_DIALOGCAMERANAME = 24;

  private static final int LAYOUT_DIALOGCAMERAOPTION = 25;

  private static final int LAYOUT_DIALOGCAMERAPERMISSION = 26;

  private static final int LAYOUT_DIALOGCANCELPROCESS = 27;

  private static final int LAYOUT_DIALOGEDITDEVICES = 28;

  private static final int LAYOUT_DIALOGFEEDBACKTAGS = 29;

  private static final int LAYOUT_DIALOGGENERAL = 30;

  private static final int LAYOUT_DIALOGINFRAREDLIGHT = 31;

  private static final int LAYOUT_DIALOGINVOICE = 32;

  private static final int LAYOUT_DIALOGLOCATEQRC = 33;

  private static final int LAYOUT_DIALOGLOCATEQRCDETAIL = 34;

  private static final int LAYOUT_DIALOGLOGOUTCONFIRMATION = 35;

  private static final int LAYOUT_DIALOGMOTIONSENSITIVITY = 36;

  private static final int LAYOUT_DIALOGMOTIONSOUND = 37;

  private static final int LAYOUT_DIALOGMOTIONZONE = 38;

  private static final int LAYOUT_DIALOGMYPROFILENAME = 39;

  private static final int LAYOUT_DIALOGNOTIFICATIONSCHEDULE = 40;

  private static final int LAYOUT_DIALOGNOTIFICATIONSTYLE = 41;

  private static final int LAYOUT_DIALOGOPTIONLIGHTQUALITY = 42;

  private static final int LAYOUT_DIALOGOPTIONQUALITY = 43;

  private static final int LAYOUT_DIALOGOPTIONALUPDATE = 44;

  private static final int LAYOUT_DIALOGPRICEBREAKUP = 45;

  private static final int LAYOUT_DIALOGRATING = 46;

  private static final int LAYOUT_DIALOGSDCARD = 47;

  private static final int LAYOUT_DIALOGSEEPRICING = 48;

  private static final int LAYOUT_DIALOGSERIALNUM = 49;

  private static final int LAYOUT_DIALOGSESSIONEXPIRY = 50;

  private static final int LAYOUT_DIALOGSHARINGMEMBEREDITPERMISSIONS = 51;

  private static final int LAYOUT_DIALOGSHARINGMEMBEROPTION = 52;

  private static final int LAYOUT_DIALOGSHOPOPTIONS = 53;

  private static final int LAYOUT_DIALOGTIMESLOT = 54;

  private static final int LAYOUT_DIALOGTODAYVIDEODELETE = 55;

  private static final int LAYOUT_DIALOGTODAYVIDEOOPTION = 56;

  private static final int LAYOUT_DIALOGTODAYVIDEOS = 57;

  private static final int LAYOUT_DIALOGUPDATECAMERANAME = 58;

  private static final int LAYOUT_DIALOGVERIFYOTPVC = 59;

  private static final int LAYOUT_DIALOGVIDEOOPTIONLAND = 60;

  /**
   * Last dialog_ number. The next number, 62, starts the fragment_ layouts.
   */
  private static final int LAYOUT_DIALOGWIFI = 61;

  /**
   * The fragment_ layouts run from 62 to 109, forty-eight in all. They are the only group split
   * across all three dispatch places: 62 to 79 in getDataBinder, 80 to 100 in
   * internalGetViewDataBinding0 and 101 to 109 in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 62;

  private static final int LAYOUT_FRAGMENTACCOUNTNOTIFICATIONS = 63;

  private static final int LAYOUT_FRAGMENTCONCURRENTMAX = 64;

  private static final int LAYOUT_FRAGMENTDEVICEDETAILS = 65;

  private static final int LAYOUT_FRAGMENTDEVICELANDSCAPE = 66;

  private static final int LAYOUT_FRAGMENTDEVICEMEMBER = 67;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGS = 68;

  private static final int LAYOUT_FRAGMENTEMPTY = 69;

  private static final int LAYOUT_FRAGMENTFAQ = 70;

  private static final int LAYOUT_FRAGMENTFORCEUPDATE = 71;

  private static final int LAYOUT_FRAGMENTHOME = 72;

  private static final int LAYOUT_FRAGMENTHOMELANDSCAPE = 73;

  private static final int LAYOUT_FRAGMENTLOGIN = 74;

  private static final int LAYOUT_FRAGMENTLOGININVALID = 75;

  private static final int LAYOUT_FRAGMENTLOGININVALIDCALLUS = 76;

  private static final int LAYOUT_FRAGMENTLOGINMOBILENUM = 77;

  private static final int LAYOUT_FRAGMENTMANAGESUBSCRIPTION = 78;

  /**
   * Highest number with a case in getDataBinder's own switch. A number handled there can take any
   * value, because that switch is tried before the helpers. Only the helper cases depend on which
   * side of the threshold their numbers fall.
   */
  private static final int LAYOUT_FRAGMENTMEMBERSTAB = 79;

  /**
   * First number sent to internalGetViewDataBinding0. getDataBinder's switch has no case for 80,
   * so control falls out of it, and 80 is not above LAYOUT_FRAGMENTTABEVENT, so the first helper
   * receives it.
   */
  private static final int LAYOUT_FRAGMENTMYDEVICES = 80;

  private static final int LAYOUT_FRAGMENTNEWRTN = 81;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSTATUS = 82;

  private static final int LAYOUT_FRAGMENTOBCAMERAADDED = 83;

  private static final int LAYOUT_FRAGMENTOBCAMERABLINK = 84;

  private static final int LAYOUT_FRAGMENTOBCONFIGURING = 85;

  private static final int LAYOUT_FRAGMENTOBNETWORK = 86;

  private static final int LAYOUT_FRAGMENTOBSCANNER = 87;

  private static final int LAYOUT_FRAGMENTOBSWITCHCAMERA = 88;

  private static final int LAYOUT_FRAGMENTOBWIFI = 89;

  private static final int LAYOUT_FRAGMENTONBOARDING = 90;

  private static final int LAYOUT_FRAGMENTOTP = 91;

  private static final int LAYOUT_FRAGMENTPAYMENTHISTORY = 92;

  private static final int LAYOUT_FRAGMENTPAYMENTSTATUS = 93;

  private static final int LAYOUT_FRAGMENTPLANCONFIRMATION = 94;

  private static final int LAYOUT_FRAGMENTSHAREDEVICES = 95;

  private static final int LAYOUT_FRAGMENTSUBBENEFITS = 96;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONEXP = 97;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONPLAN = 98;

  private static final int LAYOUT_FRAGMENTTABDEVICE = 99;

  /**
   * This constant doubles as the dispatch threshold in getDataBinder: local numbers up to and
   * including 100 go to internalGetViewDataBinding0, and larger ones go to
   * internalGetViewDataBinding1. Suppose the value were raised to 105 without moving cases.
   * Numbers 101 to 105 would then reach the first helper, which has no case for them, and
   * getDataBinder would return null for those layouts.
   */
  private static final int LAYOUT_FRAGMENTTABEVENT = 100;

  /**
   * First number handled by internalGetViewDataBinding1, which covers every number from 101
   * through 141.
   */
  private static final int LAYOUT_FRAGMENTTABNOTIFICATION = 101;

  private static final int LAYOUT_FRAGMENTTABSHARING = 102;

  private static final int LAYOUT_FRAGMENTTODAYVIDEOS = 103;

  private static final int LAYOUT_FRAGMENTUPGRADEFIRMWARE = 104;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 105;

  private static final int LAYOUT_FRAGMENTVERIFYOTPRTN = 106;

  private static final int LAYOUT_FRAGMENTVIDEO = 107;

  private static final int LAYOUT_FRAGMENTVIDEOFILTERBOTTOMSHEET = 108;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 109;

  /**
   * The sixteen layout_ layouts take 110 to 125. All of them are handled in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTCAMERACARD = 110;

  private static final int LAYOUT_LAYOUTCUSTOMTIL = 111;

  private static final int LAYOUT_LAYOUTFULLSCREENCONTROLS = 112;

  private static final int LAYOUT_LAYOUTITEMCHECKMEMBER = 113;

  private static final int LAYOUT_LAYOUTITEMINFO = 114;

  private static final int LAYOUT_LAYOUTITEMLAUNCH = 115;

  private static final int LAYOUT_LAYOUTITEMMYDEVICES = 116;

  private static final int LAYOUT_LAYOUTITEMSWITCH = 117;

  private static final int LAYOUT_LAYOUTLIGHTSTATESEXPMIN = 118;

  private static final int LAYOUT_LAYOUTSDKCAMERA = 119;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONPLAN = 120;

  private static final int LAYOUT_LAYOUTTABICON = 121;

  private static final int LAYOUT_LAYOUTTIMEWHEEL = 122;

  private static final int LAYOUT_LAYOUTTOAST = 123;

  private static final int LAYOUT_LAYOUTTODAYLANDCONTROLS = 124;

  private static final int LAYOUT_LAYOUTTODAYVIDEO = 125;

  /**
   * Numbers 126 to 141 go to the sixteen layouts whose names start with neither adapter_, device_,
   * dialog_, fragment_ nor layout_. All of them are also handled in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LISTITEM = 126;

  private static final int LAYOUT_LYTACCOUNTPOST = 127;

  private static final int LAYOUT_LYTACCOUNTSUBSCRIPTION = 128;

  private static final int LAYOUT_ONBOARDINGTOOLBAR = 129;

  private static final int LAYOUT_PROGRESSTRACKVIEW = 130;

  private static final int LAYOUT_ROWVIDEOCAMERA = 131;

  private static final int LAYOUT_ROWVIDEOLIST = 132;

  private static final int LAYOUT_ROWVIDEOSLOTS = 133;

  private static final int LAYOUT_STUBPLAYBACKLANDSCAPE = 134;

  private static final int LAYOUT_TEXTINPUTSPINNER = 135;

  private static final int LAYOUT_TODAYVIDEOOLD = 136;

  private static final int LAYOUT_TODAYVIDEOSNORMALCONTROL = 137;

  private static final int LAYOUT_TOOLBARHOME = 138;

  private static final int LAYOUT_VIDEOFILTERLAYOUT = 139;

  private static final int LAYOUT_VIEWLOADING = 140;

  /**
   * Highest local number. 141 equals the count of layouts, which is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WIFISPINNER = 141;

  /**
   * Maps each R.layout value to its local number. It is read with get, which yields 0 for keys it
   * lacks, so callers need no separate containment test. SparseIntArray keeps its keys sorted and
   * searches them by bisection, so a lookup among 141 entries takes about eight comparisons. The
   * capacity of 141 matches the number of put calls below, so filling the map does not grow its
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(141);

  static {
    // Runs once, when the class is initialised. Java's class-initialisation rules make these
    // entries visible to any thread that later uses the class. No method in this class writes to
    // the map afterwards; getDataBinder only reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_account_notifications, LAYOUT_ADAPTERACCOUNTNOTIFICATIONS);
    // put replaces any earlier value stored under the same key. If two lines here used the same
    // R.layout value, only the later local number would be reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_breakup, LAYOUT_ADAPTERBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_dev_plan, LAYOUT_ADAPTERDEVPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_footer, LAYOUT_ADAPTERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_items, LAYOUT_ADAPTERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_locked_devices, LAYOUT_ADAPTERLOCKEDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_my_deleted_devices, LAYOUT_ADAPTERMYDELETEDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_notification_status, LAYOUT_ADAPTERNOTIFICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_payment_item, LAYOUT_ADAPTERPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_player_video, LAYOUT_ADAPTERPLAYERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_subscribe, LAYOUT_ADAPTERSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_subscription_plan, LAYOUT_ADAPTERSUBSCRIPTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_today_video, LAYOUT_ADAPTERTODAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_un_subscribe, LAYOUT_ADAPTERUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_video_header, LAYOUT_ADAPTERVIDEOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_wifi, LAYOUT_ADAPTERWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.adapter_zone, LAYOUT_ADAPTERZONE);
    // The device_ entries receive local numbers 18 and 19.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.device_anim_layout, LAYOUT_DEVICEANIMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.device_detail_control, LAYOUT_DEVICEDETAILCONTROL);
    // The dialog_ entries start here with 20 and end with dialog_wifi at 61.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_add_member, LAYOUT_DIALOGADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_app_quit, LAYOUT_DIALOGAPPQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_cam_vc, LAYOUT_DIALOGCAMVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_camera_details, LAYOUT_DIALOGCAMERADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_camera_name, LAYOUT_DIALOGCAMERANAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_camera_option, LAYOUT_DIALOGCAMERAOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_camera_permission, LAYOUT_DIALOGCAMERAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_cancel_process, LAYOUT_DIALOGCANCELPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_edit_devices, LAYOUT_DIALOGEDITDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_feedback_tags, LAYOUT_DIALOGFEEDBACKTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_general, LAYOUT_DIALOGGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_infrared_light, LAYOUT_DIALOGINFRAREDLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_invoice, LAYOUT_DIALOGINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_locate_qrc, LAYOUT_DIALOGLOCATEQRC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_locate_qrc_detail, LAYOUT_DIALOGLOCATEQRCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_logout_confirmation, LAYOUT_DIALOGLOGOUTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_motion_sensitivity, LAYOUT_DIALOGMOTIONSENSITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_motion_sound, LAYOUT_DIALOGMOTIONSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_motion_zone, LAYOUT_DIALOGMOTIONZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_my_profile_name, LAYOUT_DIALOGMYPROFILENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_notification_schedule, LAYOUT_DIALOGNOTIFICATIONSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_notification_style, LAYOUT_DIALOGNOTIFICATIONSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_option_light_quality, LAYOUT_DIALOGOPTIONLIGHTQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_option_quality, LAYOUT_DIALOGOPTIONQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_optional_update, LAYOUT_DIALOGOPTIONALUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_price_breakup, LAYOUT_DIALOGPRICEBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_rating, LAYOUT_DIALOGRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_sd_card, LAYOUT_DIALOGSDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_see_pricing, LAYOUT_DIALOGSEEPRICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_serial_num, LAYOUT_DIALOGSERIALNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_session_expiry, LAYOUT_DIALOGSESSIONEXPIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_sharing_member_edit_permissions, LAYOUT_DIALOGSHARINGMEMBEREDITPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_sharing_member_option, LAYOUT_DIALOGSHARINGMEMBEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_shop_options, LAYOUT_DIALOGSHOPOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_time_slot, LAYOUT_DIALOGTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_today_video_delete, LAYOUT_DIALOGTODAYVIDEODELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_today_video_option, LAYOUT_DIALOGTODAYVIDEOOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_today_videos, LAYOUT_DIALOGTODAYVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_update_camera_name, LAYOUT_DIALOGUPDATECAMERANAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_verify_otp_vc, LAYOUT_DIALOGVERIFYOTPVC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_video_option_land, LAYOUT_DIALOGVIDEOOPTIONLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.dialog_wifi, LAYOUT_DIALOGWIFI);
    // The fragment_ entries start here with 62. Their numbers decide which of the three dispatch
    // places builds each binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_account_notifications, LAYOUT_FRAGMENTACCOUNTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_concurrent_max, LAYOUT_FRAGMENTCONCURRENTMAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_device_details, LAYOUT_FRAGMENTDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_device_landscape, LAYOUT_FRAGMENTDEVICELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_device_member, LAYOUT_FRAGMENTDEVICEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_device_settings, LAYOUT_FRAGMENTDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_force_update, LAYOUT_FRAGMENTFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_home_landscape, LAYOUT_FRAGMENTHOMELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_login_invalid, LAYOUT_FRAGMENTLOGININVALID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_login_invalid_call_us, LAYOUT_FRAGMENTLOGININVALIDCALLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_login_mobile_num, LAYOUT_FRAGMENTLOGINMOBILENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_manage_subscription, LAYOUT_FRAGMENTMANAGESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_members_tab, LAYOUT_FRAGMENTMEMBERSTAB);
    // fragment_my_devices gets 80, the first number that getDataBinder routes to
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_my_devices, LAYOUT_FRAGMENTMYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_new_rtn, LAYOUT_FRAGMENTNEWRTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_notification_status, LAYOUT_FRAGMENTNOTIFICATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_ob_camera_added, LAYOUT_FRAGMENTOBCAMERAADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_ob_camera_blink, LAYOUT_FRAGMENTOBCAMERABLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_ob_configuring, LAYOUT_FRAGMENTOBCONFIGURING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_ob_network, LAYOUT_FRAGMENTOBNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_ob_scanner, LAYOUT_FRAGMENTOBSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_ob_switch_camera, LAYOUT_FRAGMENTOBSWITCHCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_ob_wifi, LAYOUT_FRAGMENTOBWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_payment_history, LAYOUT_FRAGMENTPAYMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_payment_status, LAYOUT_FRAGMENTPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_plan_confirmation, LAYOUT_FRAGMENTPLANCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_share_devices, LAYOUT_FRAGMENTSHAREDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_sub_benefits, LAYOUT_FRAGMENTSUBBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_subscription_exp, LAYOUT_FRAGMENTSUBSCRIPTIONEXP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_subscription_plan, LAYOUT_FRAGMENTSUBSCRIPTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_tab_device, LAYOUT_FRAGMENTTABDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_tab_event, LAYOUT_FRAGMENTTABEVENT);
    // fragment_tab_notification gets 101, the first number that getDataBinder routes to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_tab_notification, LAYOUT_FRAGMENTTABNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_tab_sharing, LAYOUT_FRAGMENTTABSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_today_videos, LAYOUT_FRAGMENTTODAYVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_upgrade_firmware, LAYOUT_FRAGMENTUPGRADEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_verify_otp_rtn, LAYOUT_FRAGMENTVERIFYOTPRTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_video_filter_bottom_sheet, LAYOUT_FRAGMENTVIDEOFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    // The layout_ entries take 110 to 125.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_camera_card, LAYOUT_LAYOUTCAMERACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_custom_til, LAYOUT_LAYOUTCUSTOMTIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_full_screen_controls, LAYOUT_LAYOUTFULLSCREENCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_item_check_member, LAYOUT_LAYOUTITEMCHECKMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_item_info, LAYOUT_LAYOUTITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_item_launch, LAYOUT_LAYOUTITEMLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_item_my_devices, LAYOUT_LAYOUTITEMMYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_item_switch, LAYOUT_LAYOUTITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_light_states_expmin, LAYOUT_LAYOUTLIGHTSTATESEXPMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_sdk_camera, LAYOUT_LAYOUTSDKCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_subscription_plan, LAYOUT_LAYOUTSUBSCRIPTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_tab_icon, LAYOUT_LAYOUTTABICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_time_wheel, LAYOUT_LAYOUTTIMEWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_toast, LAYOUT_LAYOUTTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_today_land_controls, LAYOUT_LAYOUTTODAYLANDCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.layout_today_video, LAYOUT_LAYOUTTODAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.lyt_account_post, LAYOUT_LYTACCOUNTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.lyt_account_subscription, LAYOUT_LYTACCOUNTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.onboarding_toolbar, LAYOUT_ONBOARDINGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.progress_track_view, LAYOUT_PROGRESSTRACKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.row_video_camera, LAYOUT_ROWVIDEOCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.row_video_list, LAYOUT_ROWVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.row_video_slots, LAYOUT_ROWVIDEOSLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.stub_playback_landscape, LAYOUT_STUBPLAYBACKLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.text_input_spinner, LAYOUT_TEXTINPUTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.today_video_old, LAYOUT_TODAYVIDEOOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.today_videos_normal_control, LAYOUT_TODAYVIDEOSNORMALCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.toolbar_home, LAYOUT_TOOLBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.video_filter_layout, LAYOUT_VIDEOFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.view_loading, LAYOUT_VIEWLOADING);
    // Last entry, giving wifi_spinner the highest number, 141.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalmevex.xsafesdk.R.layout.wifi_spinner, LAYOUT_WIFISPINNER);
  }

  /**
   * Lists the other mappers this one depends on. A new list is built on each call, so callers may
   * modify the list they receive without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is the DataBinderMapperImpl from the data binding library's baseAdapters
    // package. A new instance is created on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. The layoutId is mapped to a local number, and null is
   * returned when that number is 0. Otherwise a non-null tag is required, a case is picked by
   * number, and the BindingImpl is constructed only if the tag equals the expected string.
   * Example: R.layout.dialog_rating gives 46. A tag of layout/dialog_rating_0 then yields a
   * DialogRatingBindingImpl, while layout/dialog_rating_1 throws IllegalArgumentException naming
   * that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put into the table in the static block comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts are examined further. An unlisted id skips the tag test entirely and
    // ends in the null return at the bottom, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once here. Every branch uses this value, and the helper methods receive it
      // as a parameter instead of reading it again.
      final Object tag = view.getTag();
      // Checked before any case runs. For a listed layout, an untagged view therefore always gets
      // this fixed message. The per-case messages, which would otherwise print "Received: null",
      // are never produced for it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Numbers 1 to 79 have cases here. Each case block ends by returning or throwing, so none
      // falls through into the next. Only numbers without a case here leave the switch and reach
      // the threshold test below.
      switch(localizedLayoutId) {
        // Number 1, the first adapter_ layout.
        case  LAYOUT_ADAPTERACCOUNTNOTIFICATIONS: {
          // String.equals against the literal decides the match. A tag that is not a String, such
          // as an Integer set on the view elsewhere, compares false. It then lands in the throw
          // below, and the message shows its toString.
          if ("layout/adapter_account_notifications_0".equals(tag)) {
            // The binding is constructed on the view that was passed in, together with the given
            // component. Nothing is inflated here.
            return new AdapterAccountNotificationsBindingImpl(component, view);
          }
          // IllegalArgumentException extends RuntimeException, so a caller catching
          // RuntimeException sees both this error and the untagged-view error. This message names
          // the expected layout and the tag actually received.
          throw new IllegalArgumentException("The tag for adapter_account_notifications is invalid. Received: " + tag);
        }
        // Number 2. Each case names its layout in three places: the tag literal, the BindingImpl
        // class and the error message. A rename has to change all three together.
        case  LAYOUT_ADAPTERBREAKUP: {
          if ("layout/adapter_breakup_0".equals(tag)) {
            return new AdapterBreakupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_breakup is invalid. Received: " + tag);
        }
        // Number 3. A view inflated from some other layout but passed with this layoutId reaches
        // this case and throws, because its tag names the other layout.
        case  LAYOUT_ADAPTERDEVPLAN: {
          if ("layout/adapter_dev_plan_0".equals(tag)) {
            return new AdapterDevPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dev_plan is invalid. Received: " + tag);
        }
        // Number 4. As in every case in this class, only the _0 suffix is accepted; no case
        // accepts a second tag variant.
        case  LAYOUT_ADAPTERFOOTER: {
          if ("layout/adapter_footer_0".equals(tag)) {
            return new AdapterFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMS: {
          if ("layout/adapter_items_0".equals(tag)) {
            return new AdapterItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLOCKEDDEVICES: {
          if ("layout/adapter_locked_devices_0".equals(tag)) {
            return new AdapterLockedDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_locked_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYDELETEDDEVICES: {
          if ("layout/adapter_my_deleted_devices_0".equals(tag)) {
            return new AdapterMyDeletedDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_deleted_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERNOTIFICATIONSTATUS: {
          if ("layout/adapter_notification_status_0".equals(tag)) {
            return new AdapterNotificationStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_notification_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPAYMENTITEM: {
          if ("layout/adapter_payment_item_0".equals(tag)) {
            return new AdapterPaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_payment_item is invalid. Received: " + tag);
        }
        // Number 10, adapter_player_video, the tenth of the seventeen adapter_ cases.
        case  LAYOUT_ADAPTERPLAYERVIDEO: {
          if ("layout/adapter_player_video_0".equals(tag)) {
            return new AdapterPlayerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_player_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUBSCRIBE: {
          if ("layout/adapter_subscribe_0".equals(tag)) {
            return new AdapterSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUBSCRIPTIONPLAN: {
          if ("layout/adapter_subscription_plan_0".equals(tag)) {
            return new AdapterSubscriptionPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_subscription_plan is invalid. Received: " + tag);
        }
        // Number 13. adapter_today_video sorts after adapter_subscription_plan (12) and before
        // adapter_un_subscribe (14).
        case  LAYOUT_ADAPTERTODAYVIDEO: {
          if ("layout/adapter_today_video_0".equals(tag)) {
            return new AdapterTodayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_today_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERUNSUBSCRIBE: {
          if ("layout/adapter_un_subscribe_0".equals(tag)) {
            return new AdapterUnSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_un_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOHEADER: {
          if ("layout/adapter_video_header_0".equals(tag)) {
            return new AdapterVideoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWIFI: {
          if ("layout/adapter_wifi_0".equals(tag)) {
            return new AdapterWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wifi is invalid. Received: " + tag);
        }
        // Number 17, the last adapter_ case.
        case  LAYOUT_ADAPTERZONE: {
          if ("layout/adapter_zone_0".equals(tag)) {
            return new AdapterZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_zone is invalid. Received: " + tag);
        }
        // Numbers 18 and 19 are the device_ cases, still handled in this switch.
        case  LAYOUT_DEVICEANIMLAYOUT: {
          if ("layout/device_anim_layout_0".equals(tag)) {
            return new DeviceAnimLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_anim_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDETAILCONTROL: {
          if ("layout/device_detail_control_0".equals(tag)) {
            return new DeviceDetailControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_detail_control is invalid. Received: " + tag);
        }
        // Number 20 opens the dialog_ cases, which run without gaps to 61.
        case  LAYOUT_DIALOGADDMEMBER: {
          if ("layout/dialog_add_member_0".equals(tag)) {
            return new DialogAddMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_member is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPQUIT: {
          if ("layout/dialog_app_quit_0".equals(tag)) {
            return new DialogAppQuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_quit is invalid. Received: " + tag);
        }
        // Number 22. dialog_cam_vc sorts ahead of dialog_camera_details (23) because the
        // underscore after cam has a lower code point than the letter e.
        case  LAYOUT_DIALOGCAMVC: {
          if ("layout/dialog_cam_vc_0".equals(tag)) {
            return new DialogCamVcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cam_vc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERADETAILS: {
          if ("layout/dialog_camera_details_0".equals(tag)) {
            return new DialogCameraDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_details is invalid. Received: " + tag);
        }
        // Number 24, dialog_camera_name.
        case  LAYOUT_DIALOGCAMERANAME: {
          if ("layout/dialog_camera_name_0".equals(tag)) {
            return new DialogCameraNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERAOPTION: {
          if ("layout/dialog_camera_option_0".equals(tag)) {
            return new DialogCameraOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAMERAPERMISSION: {
          if ("layout/dialog_camera_permission_0".equals(tag)) {
            return new DialogCameraPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_camera_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELPROCESS: {
          if ("layout/dialog_cancel_process_0".equals(tag)) {
            return new DialogCancelProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_process is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITDEVICES: {
          if ("layout/dialog_edit_devices_0".equals(tag)) {
            return new DialogEditDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACKTAGS: {
          if ("layout/dialog_feedback_tags_0".equals(tag)) {
            return new DialogFeedbackTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGENERAL: {
          if ("layout/dialog_general_0".equals(tag)) {
            return new DialogGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_general is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFRAREDLIGHT: {
          if ("layout/dialog_infrared_light_0".equals(tag)) {
            return new DialogInfraredLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_infrared_light is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVOICE: {
          if ("layout/dialog_invoice_0".equals(tag)) {
            return new DialogInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATEQRC: {
          if ("layout/dialog_locate_qrc_0".equals(tag)) {
            return new DialogLocateQrcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_locate_qrc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATEQRCDETAIL: {
          if ("layout/dialog_locate_qrc_detail_0".equals(tag)) {
            return new DialogLocateQrcDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_locate_qrc_detail is invalid. Received: " + tag);
        }
        // Number 35. The match is exact and case-sensitive, so a tag differing from
        // layout/dialog_logout_confirmation_0 only in letter case still throws.
        case  LAYOUT_DIALOGLOGOUTCONFIRMATION: {
          if ("layout/dialog_logout_confirmation_0".equals(tag)) {
            return new DialogLogoutConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOTIONSENSITIVITY: {
          if ("layout/dialog_motion_sensitivity_0".equals(tag)) {
            return new DialogMotionSensitivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_motion_sensitivity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOTIONSOUND: {
          if ("layout/dialog_motion_sound_0".equals(tag)) {
            return new DialogMotionSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_motion_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOTIONZONE: {
          if ("layout/dialog_motion_zone_0".equals(tag)) {
            return new DialogMotionZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_motion_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYPROFILENAME: {
          if ("layout/dialog_my_profile_name_0".equals(tag)) {
            return new DialogMyProfileNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_profile_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONSCHEDULE: {
          if ("layout/dialog_notification_schedule_0".equals(tag)) {
            return new DialogNotificationScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONSTYLE: {
          if ("layout/dialog_notification_style_0".equals(tag)) {
            return new DialogNotificationStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_style is invalid. Received: " + tag);
        }
        // Numbers 42 to 44 show the ordering rule again. dialog_option_light_quality and
        // dialog_option_quality, whose names continue with an underscore, come before
        // dialog_optional_update.
        case  LAYOUT_DIALOGOPTIONLIGHTQUALITY: {
          if ("layout/dialog_option_light_quality_0".equals(tag)) {
            return new DialogOptionLightQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_option_light_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIONQUALITY: {
          if ("layout/dialog_option_quality_0".equals(tag)) {
            return new DialogOptionQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_option_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIONALUPDATE: {
          if ("layout/dialog_optional_update_0".equals(tag)) {
            return new DialogOptionalUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_optional_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRICEBREAKUP: {
          if ("layout/dialog_price_breakup_0".equals(tag)) {
            return new DialogPriceBreakupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_price_breakup is invalid. Received: " + tag);
        }
        // Number 46, the dialog_rating case used in the worked example on getDataBinder.
        case  LAYOUT_DIALOGRATING: {
          if ("layout/dialog_rating_0".equals(tag)) {
            return new DialogRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSDCARD: {
          if ("layout/dialog_sd_card_0".equals(tag)) {
            return new DialogSdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sd_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEEPRICING: {
          if ("layout/dialog_see_pricing_0".equals(tag)) {
            return new DialogSeePricingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_see_pricing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERIALNUM: {
          if ("layout/dialog_serial_num_0".equals(tag)) {
            return new DialogSerialNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_serial_num is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSESSIONEXPIRY: {
          if ("layout/dialog_session_expiry_0".equals(tag)) {
            return new DialogSessionExpiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_session_expiry is invalid. Received: " + tag);
        }
        // Number 51. The whole tag string must match, including the _0 suffix.
        case  LAYOUT_DIALOGSHARINGMEMBEREDITPERMISSIONS: {
          if ("layout/dialog_sharing_member_edit_permissions_0".equals(tag)) {
            return new DialogSharingMemberEditPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sharing_member_edit_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARINGMEMBEROPTION: {
          if ("layout/dialog_sharing_member_option_0".equals(tag)) {
            return new DialogSharingMemberOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sharing_member_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOPOPTIONS: {
          if ("layout/dialog_shop_options_0".equals(tag)) {
            return new DialogShopOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shop_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMESLOT: {
          if ("layout/dialog_time_slot_0".equals(tag)) {
            return new DialogTimeSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTODAYVIDEODELETE: {
          if ("layout/dialog_today_video_delete_0".equals(tag)) {
            return new DialogTodayVideoDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_today_video_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTODAYVIDEOOPTION: {
          if ("layout/dialog_today_video_option_0".equals(tag)) {
            return new DialogTodayVideoOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_today_video_option is invalid. Received: " + tag);
        }
        // Number 57. dialog_today_videos follows dialog_today_video_option (56) because the
        // underscore after video orders before s.
        case  LAYOUT_DIALOGTODAYVIDEOS: {
          if ("layout/dialog_today_videos_0".equals(tag)) {
            return new DialogTodayVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_today_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATECAMERANAME: {
          if ("layout/dialog_update_camera_name_0".equals(tag)) {
            return new DialogUpdateCameraNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_camera_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFYOTPVC: {
          if ("layout/dialog_verify_otp_vc_0".equals(tag)) {
            return new DialogVerifyOtpVcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verify_otp_vc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOOPTIONLAND: {
          if ("layout/dialog_video_option_land_0".equals(tag)) {
            return new DialogVideoOptionLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_option_land is invalid. Received: " + tag);
        }
        // Number 61, the last dialog_ case.
        case  LAYOUT_DIALOGWIFI: {
          if ("layout/dialog_wifi_0".equals(tag)) {
            return new DialogWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi is invalid. Received: " + tag);
        }
        // Number 62 starts the fragment_ cases. Only 62 to 79 of them live in this switch.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTNOTIFICATIONS: {
          if ("layout/fragment_account_notifications_0".equals(tag)) {
            return new FragmentAccountNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCURRENTMAX: {
          if ("layout/fragment_concurrent_max_0".equals(tag)) {
            return new FragmentConcurrentMaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concurrent_max is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDETAILS: {
          if ("layout/fragment_device_details_0".equals(tag)) {
            return new FragmentDeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELANDSCAPE: {
          if ("layout/fragment_device_landscape_0".equals(tag)) {
            return new FragmentDeviceLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEMEMBER: {
          if ("layout/fragment_device_member_0".equals(tag)) {
            return new FragmentDeviceMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTINGS: {
          if ("layout/fragment_device_settings_0".equals(tag)) {
            return new FragmentDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
        }
        // Number 69, fragment_empty. Its tag check works exactly like every other case.
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORCEUPDATE: {
          if ("layout/fragment_force_update_0".equals(tag)) {
            return new FragmentForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
        }
        // Numbers 72 and 73 are fragment_home and fragment_home_landscape, each a separate layout
        // with its own _0 tag and binding class.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELANDSCAPE: {
          if ("layout/fragment_home_landscape_0".equals(tag)) {
            return new FragmentHomeLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_landscape is invalid. Received: " + tag);
        }
        // Numbers 74 to 77 are the four fragment_login layouts, ordered by name so that the bare
        // fragment_login comes first.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGININVALID: {
          if ("layout/fragment_login_invalid_0".equals(tag)) {
            return new FragmentLoginInvalidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_invalid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGININVALIDCALLUS: {
          if ("layout/fragment_login_invalid_call_us_0".equals(tag)) {
            return new FragmentLoginInvalidCallUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_invalid_call_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINMOBILENUM: {
          if ("layout/fragment_login_mobile_num_0".equals(tag)) {
            return new FragmentLoginMobileNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_mobile_num is invalid. Received: " + tag);
        }
        // Number 78, fragment_manage_subscription.
        case  LAYOUT_FRAGMENTMANAGESUBSCRIPTION: {
          if ("layout/fragment_manage_subscription_0".equals(tag)) {
            return new FragmentManageSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_subscription is invalid. Received: " + tag);
        }
        // Number 79, the last case in this switch. Numbers 80 and above find no case here, leave
        // the switch without returning, and are routed by the threshold test below.
        case  LAYOUT_FRAGMENTMEMBERSTAB: {
          if ("layout/fragment_members_tab_0".equals(tag)) {
            return new FragmentMembersTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_members_tab is invalid. Received: " + tag);
        }
      }
      // The remaining layout ids are resolved by the split helper methods
      if (localizedLayoutId <= LAYOUT_FRAGMENTTABEVENT) {
        // Worked routing: fragment_my_devices (80) and fragment_tab_event (100) pass this test and
        // go to internalGetViewDataBinding0. fragment_tab_notification (101) and wifi_spinner
        // (141) fail it and go to internalGetViewDataBinding1. Numbers 1 to 79 never get here,
        // because their cases return or throw.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Only numbers 101 to 141 reach this line. The table holds nothing above 141, and smaller
      // numbers are taken earlier.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // An unlisted layoutId ends here with null and no exception; neither the view nor its tag is
    // examined.
    return null;
  }

  /**
   * Handles local numbers 80 to 100, the middle slice of the fragment_ layouts that
   * getDataBinder's threshold sends here. The caller has already rejected an untagged view, so
   * each case only compares the tag with its expected string. The method is private and final, and
   * getDataBinder is its only caller.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Twenty-one cases, one for each number from 80 to 100, so every number the caller sends
    // matches a case.
    switch(localizedLayoutId) {
      // Number 80, the lowest number accepted here.
      case  LAYOUT_FRAGMENTMYDEVICES: {
        if ("layout/fragment_my_devices_0".equals(tag)) {
          return new FragmentMyDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWRTN: {
        if ("layout/fragment_new_rtn_0".equals(tag)) {
          return new FragmentNewRtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_rtn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSTATUS: {
        if ("layout/fragment_notification_status_0".equals(tag)) {
          return new FragmentNotificationStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_status is invalid. Received: " + tag);
      }
      // Numbers 83 to 89 are the seven fragment_ob_ layouts. They sort ahead of
      // fragment_on_boarding (90) because ob orders before on.
      case  LAYOUT_FRAGMENTOBCAMERAADDED: {
        if ("layout/fragment_ob_camera_added_0".equals(tag)) {
          return new FragmentObCameraAddedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_camera_added is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOBCAMERABLINK: {
        if ("layout/fragment_ob_camera_blink_0".equals(tag)) {
          return new FragmentObCameraBlinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_camera_blink is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOBCONFIGURING: {
        if ("layout/fragment_ob_configuring_0".equals(tag)) {
          return new FragmentObConfiguringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_configuring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOBNETWORK: {
        if ("layout/fragment_ob_network_0".equals(tag)) {
          return new FragmentObNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_network is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOBSCANNER: {
        if ("layout/fragment_ob_scanner_0".equals(tag)) {
          return new FragmentObScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOBSWITCHCAMERA: {
        if ("layout/fragment_ob_switch_camera_0".equals(tag)) {
          return new FragmentObSwitchCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_switch_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOBWIFI: {
        if ("layout/fragment_ob_wifi_0".equals(tag)) {
          return new FragmentObWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_wifi is invalid. Received: " + tag);
      }
      // Number 90, fragment_on_boarding, followed by fragment_otp (91).
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_on_boarding_0".equals(tag)) {
          return new FragmentOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTP: {
        if ("layout/fragment_otp_0".equals(tag)) {
          return new FragmentOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
      }
      // Numbers 92 and 93 are the two fragment_payment_ layouts.
      case  LAYOUT_FRAGMENTPAYMENTHISTORY: {
        if ("layout/fragment_payment_history_0".equals(tag)) {
          return new FragmentPaymentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTSTATUS: {
        if ("layout/fragment_payment_status_0".equals(tag)) {
          return new FragmentPaymentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLANCONFIRMATION: {
        if ("layout/fragment_plan_confirmation_0".equals(tag)) {
          return new FragmentPlanConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREDEVICES: {
        if ("layout/fragment_share_devices_0".equals(tag)) {
          return new FragmentShareDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_devices is invalid. Received: " + tag);
      }
      // Number 96. fragment_sub_benefits sorts before fragment_subscription_exp (97) because the
      // underscore after sub orders before s.
      case  LAYOUT_FRAGMENTSUBBENEFITS: {
        if ("layout/fragment_sub_benefits_0".equals(tag)) {
          return new FragmentSubBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONEXP: {
        if ("layout/fragment_subscription_exp_0".equals(tag)) {
          return new FragmentSubscriptionExpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_exp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONPLAN: {
        if ("layout/fragment_subscription_plan_0".equals(tag)) {
          return new FragmentSubscriptionPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_plan is invalid. Received: " + tag);
      }
      // Number 99, fragment_tab_device, the first of the fragment_tab_ layouts. The other three
      // are split across both helpers.
      case  LAYOUT_FRAGMENTTABDEVICE: {
        if ("layout/fragment_tab_device_0".equals(tag)) {
          return new FragmentTabDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_device is invalid. Received: " + tag);
      }
      // Number 100, the highest number accepted here and the value of the threshold constant
      // itself.
      case  LAYOUT_FRAGMENTTABEVENT: {
        if ("layout/fragment_tab_event_0".equals(tag)) {
          return new FragmentTabEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_event is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case, and getDataBinder's dispatch never sends such a
    // number here. The null would become getDataBinder's result.
    return null;
  }

  /**
   * Handles local numbers 101 to 141: the last nine fragment_ layouts, the layout_ group and the
   * sixteen remaining layouts. getDataBinder calls it for every number above
   * LAYOUT_FRAGMENTTABEVENT, after the untagged-view check.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Forty-one cases, one for each number from 101 to 141.
    switch(localizedLayoutId) {
      // Number 101, the lowest number accepted here.
      case  LAYOUT_FRAGMENTTABNOTIFICATION: {
        if ("layout/fragment_tab_notification_0".equals(tag)) {
          return new FragmentTabNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABSHARING: {
        if ("layout/fragment_tab_sharing_0".equals(tag)) {
          return new FragmentTabSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_sharing is invalid. Received: " + tag);
      }
      // Number 103, fragment_today_videos.
      case  LAYOUT_FRAGMENTTODAYVIDEOS: {
        if ("layout/fragment_today_videos_0".equals(tag)) {
          return new FragmentTodayVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPGRADEFIRMWARE: {
        if ("layout/fragment_upgrade_firmware_0".equals(tag)) {
          return new FragmentUpgradeFirmwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade_firmware is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFICATIONCODE: {
        if ("layout/fragment_verification_code_0".equals(tag)) {
          return new FragmentVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYOTPRTN: {
        if ("layout/fragment_verify_otp_rtn_0".equals(tag)) {
          return new FragmentVerifyOtpRtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_otp_rtn is invalid. Received: " + tag);
      }
      // Number 107, fragment_video. fragment_video_filter_bottom_sheet (108) follows it because a
      // name that is a prefix of another sorts first.
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOFILTERBOTTOMSHEET: {
        if ("layout/fragment_video_filter_bottom_sheet_0".equals(tag)) {
          return new FragmentVideoFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_filter_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 109 closes the fragment_ layouts.
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      // Number 110 opens the layout_ cases, which run to 125.
      case  LAYOUT_LAYOUTCAMERACARD: {
        if ("layout/layout_camera_card_0".equals(tag)) {
          return new LayoutCameraCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_camera_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMTIL: {
        if ("layout/layout_custom_til_0".equals(tag)) {
          return new LayoutCustomTilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_til is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFULLSCREENCONTROLS: {
        if ("layout/layout_full_screen_controls_0".equals(tag)) {
          return new LayoutFullScreenControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_screen_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCHECKMEMBER: {
        if ("layout/layout_item_check_member_0".equals(tag)) {
          return new LayoutItemCheckMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_check_member is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMINFO: {
        if ("layout/layout_item_info_0".equals(tag)) {
          return new LayoutItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMLAUNCH: {
        if ("layout/layout_item_launch_0".equals(tag)) {
          return new LayoutItemLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_launch is invalid. Received: " + tag);
      }
      // Number 116. The tag literal repeats the layout name exactly as written, underscores and
      // all.
      case  LAYOUT_LAYOUTITEMMYDEVICES: {
        if ("layout/layout_item_my_devices_0".equals(tag)) {
          return new LayoutItemMyDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_my_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMSWITCH: {
        if ("layout/layout_item_switch_0".equals(tag)) {
          return new LayoutItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_switch is invalid. Received: " + tag);
      }
      // Number 118. The tag string keeps the layout name as it stands, expmin included.
      case  LAYOUT_LAYOUTLIGHTSTATESEXPMIN: {
        if ("layout/layout_light_states_expmin_0".equals(tag)) {
          return new LayoutLightStatesExpminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_light_states_expmin is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSDKCAMERA: {
        if ("layout/layout_sdk_camera_0".equals(tag)) {
          return new LayoutSdkCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sdk_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONPLAN: {
        if ("layout/layout_subscription_plan_0".equals(tag)) {
          return new LayoutSubscriptionPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABICON: {
        if ("layout/layout_tab_icon_0".equals(tag)) {
          return new LayoutTabIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMEWHEEL: {
        if ("layout/layout_time_wheel_0".equals(tag)) {
          return new LayoutTimeWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_wheel is invalid. Received: " + tag);
      }
      // Number 123, layout_toast.
      case  LAYOUT_LAYOUTTOAST: {
        if ("layout/layout_toast_0".equals(tag)) {
          return new LayoutToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTODAYLANDCONTROLS: {
        if ("layout/layout_today_land_controls_0".equals(tag)) {
          return new LayoutTodayLandControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_today_land_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTODAYVIDEO: {
        if ("layout/layout_today_video_0".equals(tag)) {
          return new LayoutTodayVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_today_video is invalid. Received: " + tag);
      }
      // Number 126, list_item, the first of the layouts after the layout_ group. list_item sorts
      // after layout_ because li orders after la.
      case  LAYOUT_LISTITEM: {
        if ("layout/list_item_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
      }
      // Numbers 127 and 128 are the two lyt_ layouts, which sort after list_item.
      case  LAYOUT_LYTACCOUNTPOST: {
        if ("layout/lyt_account_post_0".equals(tag)) {
          return new LytAccountPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lyt_account_post is invalid. Received: " + tag);
      }
      case  LAYOUT_LYTACCOUNTSUBSCRIPTION: {
        if ("layout/lyt_account_subscription_0".equals(tag)) {
          return new LytAccountSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lyt_account_subscription is invalid. Received: " + tag);
      }
      // Number 129, onboarding_toolbar.
      case  LAYOUT_ONBOARDINGTOOLBAR: {
        if ("layout/onboarding_toolbar_0".equals(tag)) {
          return new OnboardingToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSTRACKVIEW: {
        if ("layout/progress_track_view_0".equals(tag)) {
          return new ProgressTrackViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_track_view is invalid. Received: " + tag);
      }
      // Numbers 131 to 133 are the three row_video_ layouts.
      case  LAYOUT_ROWVIDEOCAMERA: {
        if ("layout/row_video_camera_0".equals(tag)) {
          return new RowVideoCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_video_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIDEOLIST: {
        if ("layout/row_video_list_0".equals(tag)) {
          return new RowVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIDEOSLOTS: {
        if ("layout/row_video_slots_0".equals(tag)) {
          return new RowVideoSlotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_video_slots is invalid. Received: " + tag);
      }
      // Number 134, stub_playback_landscape, bound by the same exact tag check as the others.
      case  LAYOUT_STUBPLAYBACKLANDSCAPE: {
        if ("layout/stub_playback_landscape_0".equals(tag)) {
          return new StubPlaybackLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_playback_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTINPUTSPINNER: {
        if ("layout/text_input_spinner_0".equals(tag)) {
          return new TextInputSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_input_spinner is invalid. Received: " + tag);
      }
      // Numbers 136 and 137. today_video_old precedes today_videos_normal_control because the
      // underscore after video orders before s.
      case  LAYOUT_TODAYVIDEOOLD: {
        if ("layout/today_video_old_0".equals(tag)) {
          return new TodayVideoOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for today_video_old is invalid. Received: " + tag);
      }
      case  LAYOUT_TODAYVIDEOSNORMALCONTROL: {
        if ("layout/today_videos_normal_control_0".equals(tag)) {
          return new TodayVideosNormalControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for today_videos_normal_control is invalid. Received: " + tag);
      }
      // Number 138, toolbar_home.
      case  LAYOUT_TOOLBARHOME: {
        if ("layout/toolbar_home_0".equals(tag)) {
          return new ToolbarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFILTERLAYOUT: {
        if ("layout/video_filter_layout_0".equals(tag)) {
          return new VideoFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
      // Number 141, the highest local number and the last case.
      case  LAYOUT_WIFISPINNER: {
        if ("layout/wifi_spinner_0".equals(tag)) {
          return new WifiSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_spinner is invalid. Received: " + tag);
      }
    }
    // Reached only for a number below 101 or above 141, and getDataBinder sends neither here.
    return null;
  }

  /**
   * Array form of getDataBinder, taking several views for one layoutId. For a listed layout it
   * only checks that the first view has a tag, then returns null. Unlisted layouts return null
   * without that check. Example: an array whose first view is tagged, with R.layout.fragment_home,
   * gives null; the same call with an untagged first view throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same rule as the single-view form: 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is read; later views in the array are not examined.
      final Object tag = views[0].getTag();
      // As in the single-view form, an untagged first view for a listed layout is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for listed and unlisted layouts alike.
    return null;
  }

  /**
   * Reverses the tag convention. Given a tag such as layout/fragment_home_0, it returns the
   * R.layout value for fragment_home. A null tag, an unknown tag, or a tag using a suffix other
   * than _0 gives 0. This matches the 0 that INTERNAL_LAYOUT_ID_LOOKUP uses for absent entries.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, and none is stored, so the lookup would also end in 0. This
    // check simply returns that answer early.
    if (tag == null) {
      return 0;
    }
    // The boxed lookup reports absence as null rather than 0, hence the test on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer throws NullPointerException, so tmpVal is tested before it is
    // converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id into its property name through InnerBrLookup. Ids 0 to 137 have names; any
   * other id, including negatives and 138, gives null. Example: 1 gives camError and 137 gives
   * wifiStrength.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and no default is substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The result may be null, and callers receive it unchanged.
    return tmpVal;
  }

  /**
   * Static table from id numbers to property names, read by convertBrIdToString. Ids run without
   * gaps from 0 to 137. sKeys has package access, so code in the same package can read it
   * directly, and it is filled once, when this nested class is initialised.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 138 matches the 138 entries, 0 through 137. Unlike the layout table, key 0 is a
     * real entry here, because SparseArray signals absence with null rather than 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(138);

    static {
      // Id 0 is _all, whose leading underscore sorts it ahead of every letter. The remaining ids
      // follow code-point order, so camType (3) precedes cameraGroup (4) because capital T orders
      // before lower-case e.
      sKeys.put(0, "_all");
      sKeys.put(1, "camError");
      sKeys.put(2, "camGroup");
      sKeys.put(3, "camType");
      sKeys.put(4, "cameraGroup");
      sKeys.put(5, "cameraName");
      sKeys.put(6, "cameraOn");
      sKeys.put(7, "cameraPreview");
      sKeys.put(8, "cameraType");
      sKeys.put(9, "clear");
      sKeys.put(10, "clickHandler");
      sKeys.put(11, "controlsEnabled");
      sKeys.put(12, "daysLeft");
      sKeys.put(13, "defaultTitle");
      sKeys.put(14, "deletedCamerasLeft");
      sKeys.put(15, "detectionType");
      sKeys.put(16, "disabled");
      sKeys.put(17, "displayIndicator");
      sKeys.put(18, "displayName");
      sKeys.put(19, "duration");
      sKeys.put(20, "error");
      sKeys.put(21, "expand");
      sKeys.put(22, "filterVideoEmpty");
      // has30 (23) and has3orMore (24) precede hasCamera (25) because digits order before letters.
      sKeys.put(23, "has30");
      sKeys.put(24, "has3orMore");
      sKeys.put(25, "hasCamera");
      sKeys.put(26, "hasDeletedCamera");
      sKeys.put(27, "hasFilter");
      sKeys.put(28, "hasLockedCamera");
      sKeys.put(29, "hasMember");
      sKeys.put(30, "hasNotification");
      sKeys.put(31, "hasPayment");
      sKeys.put(32, "hasVideo");
      sKeys.put(33, "iconTint");
      sKeys.put(34, "isAlarmOn");
      sKeys.put(35, "isAllError");
      sKeys.put(36, "isBackEnable");
      sKeys.put(37, "isBackward");
      sKeys.put(38, "isBookMarked");
      sKeys.put(39, "isCamEdit");
      sKeys.put(40, "isCamShared");
      sKeys.put(41, "isCamSharing");
      sKeys.put(42, "isCloud");
      sKeys.put(43, "isCustomZone");
      sKeys.put(44, "isDefenceOn");
      sKeys.put(45, "isDeleteClicked");
      // isDevices0 keeps its trailing digit; the name is stored exactly as written, and
      // convertBrIdToString returns it for 46.
      sKeys.put(46, "isDevices0");
      sKeys.put(47, "isDisplay");
      sKeys.put(48, "isDragging");
      sKeys.put(49, "isEdit");
      sKeys.put(50, "isEnabled");
      sKeys.put(51, "isError");
      sKeys.put(52, "isExpand");
      sKeys.put(53, "isExpireAtAvailable");
      sKeys.put(54, "isFailed");
      sKeys.put(55, "isFirstVideo");
      sKeys.put(56, "isFlipOn");
      sKeys.put(57, "isFormat");
      sKeys.put(58, "isForward");
      sKeys.put(59, "isGridLayout");
      sKeys.put(60, "isHeader");
      sKeys.put(61, "isInProgress");
      sKeys.put(62, "isInfraLightOn");
      sKeys.put(63, "isLastVideo");
      sKeys.put(64, "isLive");
      sKeys.put(65, "isLoading");
      sKeys.put(66, "isMemberEdit");
      sKeys.put(67, "isMicOn");
      sKeys.put(68, "isMoreContent");
      sKeys.put(69, "isOffline");
      sKeys.put(70, "isOn");
      sKeys.put(71, "isOtherOn");
      sKeys.put(72, "isPersonDetected");
      sKeys.put(73, "isPinned");
      sKeys.put(74, "isPlaying");
      sKeys.put(75, "isPortrait");
      sKeys.put(76, "isPostPaid");
      sKeys.put(77, "isPowerOn");
      sKeys.put(78, "isPrivacyOn");
      sKeys.put(79, "isRadiusZero");
      sKeys.put(80, "isRecording");
      sKeys.put(81, "isScrolled");
      sKeys.put(82, "isSdCardPresent");
      sKeys.put(83, "isSelected");
      sKeys.put(84, "isSerialAvailable");
      sKeys.put(85, "isShared");
      sKeys.put(86, "isShow");
      sKeys.put(87, "isSoundOn");
      sKeys.put(88, "isSpotLightOn");
      sKeys.put(89, "isStatusLightOn");
      sKeys.put(90, "isSubscribed");
      sKeys.put(91, "isToolbarVisible");
      sKeys.put(92, "isTrackingOn");
      sKeys.put(93, "isUnread");
      sKeys.put(94, "isVideoAvailable");
      // From 95 on, the names no longer start with is; the is-prefixed names occupy 34 to 94.
      sKeys.put(95, "live");
      sKeys.put(96, "marginTop");
      sKeys.put(97, "memberType");
      sKeys.put(98, "micEnabled");
      sKeys.put(99, "motionOn");
      sKeys.put(100, "motionRecordOn");
      sKeys.put(101, "notificationOn");
      sKeys.put(102, "offline");
      sKeys.put(103, "olderText");
      sKeys.put(104, "online");
      sKeys.put(105, "personOn");
      sKeys.put(106, "planType");
      sKeys.put(107, "postStop");
      sKeys.put(108, "recordEventOn");
      sKeys.put(109, "recordSoundOn");
      sKeys.put(110, "recordingOn");
      sKeys.put(111, "scheduleOn");
      // show (112) precedes showBanner (113) because a name that is a prefix of another sorts
      // first. showPTZ (116) precedes showProgress (117) because capital T orders before r.
      sKeys.put(112, "show");
      sKeys.put(113, "showBanner");
      sKeys.put(114, "showControls");
      sKeys.put(115, "showOrderType");
      sKeys.put(116, "showPTZ");
      sKeys.put(117, "showProgress");
      sKeys.put(118, "showSDCard");
      sKeys.put(119, "showStorage");
      sKeys.put(120, "showSubTitle");
      sKeys.put(121, "showWifiStrength");
      sKeys.put(122, "slot");
      sKeys.put(123, "status");
      sKeys.put(124, "subTitle");
      sKeys.put(125, "subscriptionType");
      sKeys.put(126, "success");
      sKeys.put(127, "time");
      sKeys.put(128, "tintColor");
      sKeys.put(129, "topShift");
      // unSubscribed (131) precedes unreadEventCount (132) because capital S orders before
      // lower-case r.
      sKeys.put(130, "type");
      sKeys.put(131, "unSubscribed");
      sKeys.put(132, "unreadEventCount");
      sKeys.put(133, "uploadStatus");
      sKeys.put(134, "vcShown");
      sKeys.put(135, "videoCount");
      sKeys.put(136, "viewEnable");
      // Highest id, 137; no higher id has a name.
      sKeys.put(137, "wifiStrength");
    }

    /**
     * Private constructor: the class only holds the static table, and nothing outside it can
     * create an instance.
     */
    private InnerBrLookup() {}
  }

  /**
   * Static table from tag strings to R.layout values, read by getLayoutId. Its keys use the same
   * layout/<name>_0 strings that the cases above compare against, one entry per layout, so it is
   * the inverse of those tag checks.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(141) rounds its table up to 256 buckets, with a resize threshold of 192 at the
     * default load factor, so the 141 puts below never trigger a resize. Keys are matched with
     * String.equals, so lookups are exact and case-sensitive.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(141);

    static {
      // Filled once, at class initialisation. No method in this class changes the map afterwards,
      // so getLayoutId calls only read it.
      sKeys.put("layout/adapter_account_notifications_0", com.zalmevex.xsafesdk.R.layout.adapter_account_notifications);
      sKeys.put("layout/adapter_breakup_0", com.zalmevex.xsafesdk.R.layout.adapter_breakup);
      sKeys.put("layout/adapter_dev_plan_0", com.zalmevex.xsafesdk.R.layout.adapter_dev_plan);
      sKeys.put("layout/adapter_footer_0", com.zalmevex.xsafesdk.R.layout.adapter_footer);
      sKeys.put("layout/adapter_items_0", com.zalmevex.xsafesdk.R.layout.adapter_items);
      sKeys.put("layout/adapter_locked_devices_0", com.zalmevex.xsafesdk.R.layout.adapter_locked_devices);
      sKeys.put("layout/adapter_my_deleted_devices_0", com.zalmevex.xsafesdk.R.layout.adapter_my_deleted_devices);
      sKeys.put("layout/adapter_notification_status_0", com.zalmevex.xsafesdk.R.layout.adapter_notification_status);
      sKeys.put("layout/adapter_payment_item_0", com.zalmevex.xsafesdk.R.layout.adapter_payment_item);
      sKeys.put("layout/adapter_player_video_0", com.zalmevex.xsafesdk.R.layout.adapter_player_video);
      sKeys.put("layout/adapter_subscribe_0", com.zalmevex.xsafesdk.R.layout.adapter_subscribe);
      sKeys.put("layout/adapter_subscription_plan_0", com.zalmevex.xsafesdk.R.layout.adapter_subscription_plan);
      sKeys.put("layout/adapter_today_video_0", com.zalmevex.xsafesdk.R.layout.adapter_today_video);
      sKeys.put("layout/adapter_un_subscribe_0", com.zalmevex.xsafesdk.R.layout.adapter_un_subscribe);
      sKeys.put("layout/adapter_video_header_0", com.zalmevex.xsafesdk.R.layout.adapter_video_header);
      sKeys.put("layout/adapter_wifi_0", com.zalmevex.xsafesdk.R.layout.adapter_wifi);
      sKeys.put("layout/adapter_zone_0", com.zalmevex.xsafesdk.R.layout.adapter_zone);
      sKeys.put("layout/device_anim_layout_0", com.zalmevex.xsafesdk.R.layout.device_anim_layout);
      sKeys.put("layout/device_detail_control_0", com.zalmevex.xsafesdk.R.layout.device_detail_control);
      sKeys.put("layout/dialog_add_member_0", com.zalmevex.xsafesdk.R.layout.dialog_add_member);
      sKeys.put("layout/dialog_app_quit_0", com.zalmevex.xsafesdk.R.layout.dialog_app_quit);
      sKeys.put("layout/dialog_cam_vc_0", com.zalmevex.xsafesdk.R.layout.dialog_cam_vc);
      sKeys.put("layout/dialog_camera_details_0", com.zalmevex.xsafesdk.R.layout.dialog_camera_details);
      sKeys.put("layout/dialog_camera_name_0", com.zalmevex.xsafesdk.R.layout.dialog_camera_name);
      sKeys.put("layout/dialog_camera_option_0", com.zalmevex.xsafesdk.R.layout.dialog_camera_option);
      sKeys.put("layout/dialog_camera_permission_0", com.zalmevex.xsafesdk.R.layout.dialog_camera_permission);
      sKeys.put("layout/dialog_cancel_process_0", com.zalmevex.xsafesdk.R.layout.dialog_cancel_process);
      sKeys.put("layout/dialog_edit_devices_0", com.zalmevex.xsafesdk.R.layout.dialog_edit_devices);
      sKeys.put("layout/dialog_feedback_tags_0", com.zalmevex.xsafesdk.R.layout.dialog_feedback_tags);
      sKeys.put("layout/dialog_general_0", com.zalmevex.xsafesdk.R.layout.dialog_general);
      sKeys.put("layout/dialog_infrared_light_0", com.zalmevex.xsafesdk.R.layout.dialog_infrared_light);
      sKeys.put("layout/dialog_invoice_0", com.zalmevex.xsafesdk.R.layout.dialog_invoice);
      sKeys.put("layout/dialog_locate_qrc_0", com.zalmevex.xsafesdk.R.layout.dialog_locate_qrc);
      sKeys.put("layout/dialog_locate_qrc_detail_0", com.zalmevex.xsafesdk.R.layout.dialog_locate_qrc_detail);
      sKeys.put("layout/dialog_logout_confirmation_0", com.zalmevex.xsafesdk.R.layout.dialog_logout_confirmation);
      sKeys.put("layout/dialog_motion_sensitivity_0", com.zalmevex.xsafesdk.R.layout.dialog_motion_sensitivity);
      sKeys.put("layout/dialog_motion_sound_0", com.zalmevex.xsafesdk.R.layout.dialog_motion_sound);
      sKeys.put("layout/dialog_motion_zone_0", com.zalmevex.xsafesdk.R.layout.dialog_motion_zone);
      sKeys.put("layout/dialog_my_profile_name_0", com.zalmevex.xsafesdk.R.layout.dialog_my_profile_name);
      sKeys.put("layout/dialog_notification_schedule_0", com.zalmevex.xsafesdk.R.layout.dialog_notification_schedule);
      sKeys.put("layout/dialog_notification_style_0", com.zalmevex.xsafesdk.R.layout.dialog_notification_style);
      sKeys.put("layout/dialog_option_light_quality_0", com.zalmevex.xsafesdk.R.layout.dialog_option_light_quality);
      sKeys.put("layout/dialog_option_quality_0", com.zalmevex.xsafesdk.R.layout.dialog_option_quality);
      sKeys.put("layout/dialog_optional_update_0", com.zalmevex.xsafesdk.R.layout.dialog_optional_update);
      sKeys.put("layout/dialog_price_breakup_0", com.zalmevex.xsafesdk.R.layout.dialog_price_breakup);
      sKeys.put("layout/dialog_rating_0", com.zalmevex.xsafesdk.R.layout.dialog_rating);
      sKeys.put("layout/dialog_sd_card_0", com.zalmevex.xsafesdk.R.layout.dialog_sd_card);
      sKeys.put("layout/dialog_see_pricing_0", com.zalmevex.xsafesdk.R.layout.dialog_see_pricing);
      sKeys.put("layout/dialog_serial_num_0", com.zalmevex.xsafesdk.R.layout.dialog_serial_num);
      sKeys.put("layout/dialog_session_expiry_0", com.zalmevex.xsafesdk.R.layout.dialog_session_expiry);
      sKeys.put("layout/dialog_sharing_member_edit_permissions_0", com.zalmevex.xsafesdk.R.layout.dialog_sharing_member_edit_permissions);
      sKeys.put("layout/dialog_sharing_member_option_0", com.zalmevex.xsafesdk.R.layout.dialog_sharing_member_option);
      sKeys.put("layout/dialog_shop_options_0", com.zalmevex.xsafesdk.R.layout.dialog_shop_options);
      sKeys.put("layout/dialog_time_slot_0", com.zalmevex.xsafesdk.R.layout.dialog_time_slot);
      sKeys.put("layout/dialog_today_video_delete_0", com.zalmevex.xsafesdk.R.layout.dialog_today_video_delete);
      sKeys.put("layout/dialog_today_video_option_0", com.zalmevex.xsafesdk.R.layout.dialog_today_video_option);
      sKeys.put("layout/dialog_today_videos_0", com.zalmevex.xsafesdk.R.layout.dialog_today_videos);
      sKeys.put("layout/dialog_update_camera_name_0", com.zalmevex.xsafesdk.R.layout.dialog_update_camera_name);
      sKeys.put("layout/dialog_verify_otp_vc_0", com.zalmevex.xsafesdk.R.layout.dialog_verify_otp_vc);
      sKeys.put("layout/dialog_video_option_land_0", com.zalmevex.xsafesdk.R.layout.dialog_video_option_land);
      sKeys.put("layout/dialog_wifi_0", com.zalmevex.xsafesdk.R.layout.dialog_wifi);
      sKeys.put("layout/fragment_account_0", com.zalmevex.xsafesdk.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_notifications_0", com.zalmevex.xsafesdk.R.layout.fragment_account_notifications);
      sKeys.put("layout/fragment_concurrent_max_0", com.zalmevex.xsafesdk.R.layout.fragment_concurrent_max);
      sKeys.put("layout/fragment_device_details_0", com.zalmevex.xsafesdk.R.layout.fragment_device_details);
      sKeys.put("layout/fragment_device_landscape_0", com.zalmevex.xsafesdk.R.layout.fragment_device_landscape);
      sKeys.put("layout/fragment_device_member_0", com.zalmevex.xsafesdk.R.layout.fragment_device_member);
      sKeys.put("layout/fragment_device_settings_0", com.zalmevex.xsafesdk.R.layout.fragment_device_settings);
      sKeys.put("layout/fragment_empty_0", com.zalmevex.xsafesdk.R.layout.fragment_empty);
      sKeys.put("layout/fragment_faq_0", com.zalmevex.xsafesdk.R.layout.fragment_faq);
      sKeys.put("layout/fragment_force_update_0", com.zalmevex.xsafesdk.R.layout.fragment_force_update);
      sKeys.put("layout/fragment_home_0", com.zalmevex.xsafesdk.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_landscape_0", com.zalmevex.xsafesdk.R.layout.fragment_home_landscape);
      sKeys.put("layout/fragment_login_0", com.zalmevex.xsafesdk.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_invalid_0", com.zalmevex.xsafesdk.R.layout.fragment_login_invalid);
      sKeys.put("layout/fragment_login_invalid_call_us_0", com.zalmevex.xsafesdk.R.layout.fragment_login_invalid_call_us);
      sKeys.put("layout/fragment_login_mobile_num_0", com.zalmevex.xsafesdk.R.layout.fragment_login_mobile_num);
      sKeys.put("layout/fragment_manage_subscription_0", com.zalmevex.xsafesdk.R.layout.fragment_manage_subscription);
      sKeys.put("layout/fragment_members_tab_0", com.zalmevex.xsafesdk.R.layout.fragment_members_tab);
      // From here on, the entries belong to layouts with local numbers 80 and up. This table
      // stores R.layout values rather than local numbers, so the dispatch split in getDataBinder
      // plays no part in getLayoutId.
      sKeys.put("layout/fragment_my_devices_0", com.zalmevex.xsafesdk.R.layout.fragment_my_devices);
      sKeys.put("layout/fragment_new_rtn_0", com.zalmevex.xsafesdk.R.layout.fragment_new_rtn);
      sKeys.put("layout/fragment_notification_status_0", com.zalmevex.xsafesdk.R.layout.fragment_notification_status);
      sKeys.put("layout/fragment_ob_camera_added_0", com.zalmevex.xsafesdk.R.layout.fragment_ob_camera_added);
      sKeys.put("layout/fragment_ob_camera_blink_0", com.zalmevex.xsafesdk.R.layout.fragment_ob_camera_blink);
      sKeys.put("layout/fragment_ob_configuring_0", com.zalmevex.xsafesdk.R.layout.fragment_ob_configuring);
      sKeys.put("layout/fragment_ob_network_0", com.zalmevex.xsafesdk.R.layout.fragment_ob_network);
      sKeys.put("layout/fragment_ob_scanner_0", com.zalmevex.xsafesdk.R.layout.fragment_ob_scanner);
      sKeys.put("layout/fragment_ob_switch_camera_0", com.zalmevex.xsafesdk.R.layout.fragment_ob_switch_camera);
      sKeys.put("layout/fragment_ob_wifi_0", com.zalmevex.xsafesdk.R.layout.fragment_ob_wifi);
      sKeys.put("layout/fragment_on_boarding_0", com.zalmevex.xsafesdk.R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_otp_0", com.zalmevex.xsafesdk.R.layout.fragment_otp);
      sKeys.put("layout/fragment_payment_history_0", com.zalmevex.xsafesdk.R.layout.fragment_payment_history);
      sKeys.put("layout/fragment_payment_status_0", com.zalmevex.xsafesdk.R.layout.fragment_payment_status);
      sKeys.put("layout/fragment_plan_confirmation_0", com.zalmevex.xsafesdk.R.layout.fragment_plan_confirmation);
      sKeys.put("layout/fragment_share_devices_0", com.zalmevex.xsafesdk.R.layout.fragment_share_devices);
      sKeys.put("layout/fragment_sub_benefits_0", com.zalmevex.xsafesdk.R.layout.fragment_sub_benefits);
      sKeys.put("layout/fragment_subscription_exp_0", com.zalmevex.xsafesdk.R.layout.fragment_subscription_exp);
      sKeys.put("layout/fragment_subscription_plan_0", com.zalmevex.xsafesdk.R.layout.fragment_subscription_plan);
      sKeys.put("layout/fragment_tab_device_0", com.zalmevex.xsafesdk.R.layout.fragment_tab_device);
      sKeys.put("layout/fragment_tab_event_0", com.zalmevex.xsafesdk.R.layout.fragment_tab_event);
      // fragment_tab_notification, whose local number 101 routes its binding to
      // internalGetViewDataBinding1; here it only maps the tag to its R.layout value.
      sKeys.put("layout/fragment_tab_notification_0", com.zalmevex.xsafesdk.R.layout.fragment_tab_notification);
      sKeys.put("layout/fragment_tab_sharing_0", com.zalmevex.xsafesdk.R.layout.fragment_tab_sharing);
      sKeys.put("layout/fragment_today_videos_0", com.zalmevex.xsafesdk.R.layout.fragment_today_videos);
      sKeys.put("layout/fragment_upgrade_firmware_0", com.zalmevex.xsafesdk.R.layout.fragment_upgrade_firmware);
      sKeys.put("layout/fragment_verification_code_0", com.zalmevex.xsafesdk.R.layout.fragment_verification_code);
      sKeys.put("layout/fragment_verify_otp_rtn_0", com.zalmevex.xsafesdk.R.layout.fragment_verify_otp_rtn);
      sKeys.put("layout/fragment_video_0", com.zalmevex.xsafesdk.R.layout.fragment_video);
      sKeys.put("layout/fragment_video_filter_bottom_sheet_0", com.zalmevex.xsafesdk.R.layout.fragment_video_filter_bottom_sheet);
      sKeys.put("layout/fragment_web_view_0", com.zalmevex.xsafesdk.R.layout.fragment_web_view);
      sKeys.put("layout/layout_camera_card_0", com.zalmevex.xsafesdk.R.layout.layout_camera_card);
      sKeys.put("layout/layout_custom_til_0", com.zalmevex.xsafesdk.R.layout.layout_custom_til);
      sKeys.put("layout/layout_full_screen_controls_0", com.zalmevex.xsafesdk.R.layout.layout_full_screen_controls);
      sKeys.put("layout/layout_item_check_member_0", com.zalmevex.xsafesdk.R.layout.layout_item_check_member);
      sKeys.put("layout/layout_item_info_0", com.zalmevex.xsafesdk.R.layout.layout_item_info);
      sKeys.put("layout/layout_item_launch_0", com.zalmevex.xsafesdk.R.layout.layout_item_launch);
      sKeys.put("layout/layout_item_my_devices_0", com.zalmevex.xsafesdk.R.layout.layout_item_my_devices);
      sKeys.put("layout/layout_item_switch_0", com.zalmevex.xsafesdk.R.layout.layout_item_switch);
      sKeys.put("layout/layout_light_states_expmin_0", com.zalmevex.xsafesdk.R.layout.layout_light_states_expmin);
      sKeys.put("layout/layout_sdk_camera_0", com.zalmevex.xsafesdk.R.layout.layout_sdk_camera);
      sKeys.put("layout/layout_subscription_plan_0", com.zalmevex.xsafesdk.R.layout.layout_subscription_plan);
      sKeys.put("layout/layout_tab_icon_0", com.zalmevex.xsafesdk.R.layout.layout_tab_icon);
      sKeys.put("layout/layout_time_wheel_0", com.zalmevex.xsafesdk.R.layout.layout_time_wheel);
      sKeys.put("layout/layout_toast_0", com.zalmevex.xsafesdk.R.layout.layout_toast);
      sKeys.put("layout/layout_today_land_controls_0", com.zalmevex.xsafesdk.R.layout.layout_today_land_controls);
      sKeys.put("layout/layout_today_video_0", com.zalmevex.xsafesdk.R.layout.layout_today_video);
      sKeys.put("layout/list_item_0", com.zalmevex.xsafesdk.R.layout.list_item);
      sKeys.put("layout/lyt_account_post_0", com.zalmevex.xsafesdk.R.layout.lyt_account_post);
      sKeys.put("layout/lyt_account_subscription_0", com.zalmevex.xsafesdk.R.layout.lyt_account_subscription);
      sKeys.put("layout/onboarding_toolbar_0", com.zalmevex.xsafesdk.R.layout.onboarding_toolbar);
      sKeys.put("layout/progress_track_view_0", com.zalmevex.xsafesdk.R.layout.progress_track_view);
      sKeys.put("layout/row_video_camera_0", com.zalmevex.xsafesdk.R.layout.row_video_camera);
      sKeys.put("layout/row_video_list_0", com.zalmevex.xsafesdk.R.layout.row_video_list);
      sKeys.put("layout/row_video_slots_0", com.zalmevex.xsafesdk.R.layout.row_video_slots);
      sKeys.put("layout/stub_playback_landscape_0", com.zalmevex.xsafesdk.R.layout.stub_playback_landscape);
      sKeys.put("layout/text_input_spinner_0", com.zalmevex.xsafesdk.R.layout.text_input_spinner);
      sKeys.put("layout/today_video_old_0", com.zalmevex.xsafesdk.R.layout.today_video_old);
      sKeys.put("layout/today_videos_normal_control_0", com.zalmevex.xsafesdk.R.layout.today_videos_normal_control);
      sKeys.put("layout/toolbar_home_0", com.zalmevex.xsafesdk.R.layout.toolbar_home);
      sKeys.put("layout/video_filter_layout_0", com.zalmevex.xsafesdk.R.layout.video_filter_layout);
      sKeys.put("layout/view_loading_0", com.zalmevex.xsafesdk.R.layout.view_loading);
      // Last entry. A layout present in INTERNAL_LAYOUT_ID_LOOKUP but without a line here would
      // still bind through getDataBinder, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/wifi_spinner_0", com.zalmevex.xsafesdk.R.layout.wifi_spinner);
    }

    /**
     * Private constructor, as in InnerBrLookup: the class only holds the static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
