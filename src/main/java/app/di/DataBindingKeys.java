/*
 * Builds a fixed table from small integer ids to property-name strings, filled once when the class
 * is initialised and afterwards only read through the public KEYS field. The ids run from 0 to 137
 * with no gaps, and they follow the names' String.compareTo order, so digits and uppercase letters
 * sort ahead of lowercase ones. Any code holding one of these ints depends on this exact
 * numbering, so inserting, removing or renaming an entry changes what the later ids resolve to.
 */
package app.di;

import android.util.SparseArray;

public abstract class DataBindingKeys {
    /**
     * The initial capacity of 138 equals the number of entries put below, so the backing arrays do
     * not grow during the static block. SparseArray.get returns null for an id outside 0..137,
     * which is how an unknown id reaches readers of this table.
     */
    public static final SparseArray KEYS = new SparseArray<>(138);

    static {
        // Keys are inserted in ascending order, so each put lands at the end of SparseArray's
        // sorted key array and no earlier entry is shifted. '_all' takes id 0 because an
        // underscore sorts before every lowercase letter.
        KEYS.put(0, "_all");
        KEYS.put(1, "camError");
        KEYS.put(2, "camGroup");
        KEYS.put(3, "camType");
        KEYS.put(4, "cameraGroup");
        KEYS.put(5, "cameraName");
        KEYS.put(6, "cameraOn");
        KEYS.put(7, "cameraPreview");
        KEYS.put(8, "cameraType");
        KEYS.put(9, "clear");
        KEYS.put(10, "clickHandler");
        KEYS.put(11, "controlsEnabled");
        KEYS.put(12, "daysLeft");
        KEYS.put(13, "defaultTitle");
        KEYS.put(14, "deletedCamerasLeft");
        KEYS.put(15, "detectionType");
        KEYS.put(16, "disabled");
        KEYS.put(17, "displayIndicator");
        KEYS.put(18, "displayName");
        KEYS.put(19, "duration");
        KEYS.put(20, "error");
        KEYS.put(21, "expand");
        KEYS.put(22, "filterVideoEmpty");
        // 'has30' precedes 'has3orMore' because the digit '0' sorts before the letter 'o'; the
        // same character-by-character rule decides every neighbouring pair.
        KEYS.put(23, "has30");
        KEYS.put(24, "has3orMore");
        KEYS.put(25, "hasCamera");
        KEYS.put(26, "hasDeletedCamera");
        KEYS.put(27, "hasFilter");
        KEYS.put(28, "hasLockedCamera");
        KEYS.put(29, "hasMember");
        KEYS.put(30, "hasNotification");
        KEYS.put(31, "hasPayment");
        KEYS.put(32, "hasVideo");
        KEYS.put(33, "iconTint");
        KEYS.put(34, "isAlarmOn");
        KEYS.put(35, "isAllError");
        KEYS.put(36, "isBackEnable");
        KEYS.put(37, "isBackward");
        KEYS.put(38, "isBookMarked");
        KEYS.put(39, "isCamEdit");
        KEYS.put(40, "isCamShared");
        KEYS.put(41, "isCamSharing");
        KEYS.put(42, "isCloud");
        KEYS.put(43, "isCustomZone");
        KEYS.put(44, "isDefenceOn");
        KEYS.put(45, "isDeleteClicked");
        KEYS.put(46, "isDevices0");
        KEYS.put(47, "isDisplay");
        KEYS.put(48, "isDragging");
        KEYS.put(49, "isEdit");
        KEYS.put(50, "isEnabled");
        KEYS.put(51, "isError");
        KEYS.put(52, "isExpand");
        KEYS.put(53, "isExpireAtAvailable");
        KEYS.put(54, "isFailed");
        KEYS.put(55, "isFirstVideo");
        KEYS.put(56, "isFlipOn");
        KEYS.put(57, "isFormat");
        KEYS.put(58, "isForward");
        KEYS.put(59, "isGridLayout");
        KEYS.put(60, "isHeader");
        // 'isInProgress' comes before 'isInfraLightOn' because uppercase 'P' sorts below lowercase
        // 'f', so the order is by character code, not case-insensitive.
        KEYS.put(61, "isInProgress");
        KEYS.put(62, "isInfraLightOn");
        KEYS.put(63, "isLastVideo");
        KEYS.put(64, "isLive");
        KEYS.put(65, "isLoading");
        KEYS.put(66, "isMemberEdit");
        KEYS.put(67, "isMicOn");
        KEYS.put(68, "isMoreContent");
        KEYS.put(69, "isOffline");
        KEYS.put(70, "isOn");
        KEYS.put(71, "isOtherOn");
        KEYS.put(72, "isPersonDetected");
        KEYS.put(73, "isPinned");
        KEYS.put(74, "isPlaying");
        KEYS.put(75, "isPortrait");
        KEYS.put(76, "isPostPaid");
        KEYS.put(77, "isPowerOn");
        KEYS.put(78, "isPrivacyOn");
        KEYS.put(79, "isRadiusZero");
        KEYS.put(80, "isRecording");
        KEYS.put(81, "isScrolled");
        KEYS.put(82, "isSdCardPresent");
        KEYS.put(83, "isSelected");
        KEYS.put(84, "isSerialAvailable");
        KEYS.put(85, "isShared");
        KEYS.put(86, "isShow");
        KEYS.put(87, "isSoundOn");
        KEYS.put(88, "isSpotLightOn");
        KEYS.put(89, "isStatusLightOn");
        KEYS.put(90, "isSubscribed");
        KEYS.put(91, "isToolbarVisible");
        KEYS.put(92, "isTrackingOn");
        KEYS.put(93, "isUnread");
        KEYS.put(94, "isVideoAvailable");
        KEYS.put(95, "live");
        KEYS.put(96, "marginTop");
        KEYS.put(97, "memberType");
        KEYS.put(98, "micEnabled");
        KEYS.put(99, "motionOn");
        KEYS.put(100, "motionRecordOn");
        KEYS.put(101, "notificationOn");
        KEYS.put(102, "offline");
        KEYS.put(103, "olderText");
        KEYS.put(104, "online");
        KEYS.put(105, "personOn");
        KEYS.put(106, "planType");
        KEYS.put(107, "postStop");
        KEYS.put(108, "recordEventOn");
        KEYS.put(109, "recordSoundOn");
        KEYS.put(110, "recordingOn");
        KEYS.put(111, "scheduleOn");
        KEYS.put(112, "show");
        KEYS.put(113, "showBanner");
        KEYS.put(114, "showControls");
        KEYS.put(115, "showOrderType");
        KEYS.put(116, "showPTZ");
        KEYS.put(117, "showProgress");
        KEYS.put(118, "showSDCard");
        KEYS.put(119, "showStorage");
        KEYS.put(120, "showSubTitle");
        KEYS.put(121, "showWifiStrength");
        KEYS.put(122, "slot");
        KEYS.put(123, "status");
        KEYS.put(124, "subTitle");
        KEYS.put(125, "subscriptionType");
        KEYS.put(126, "success");
        KEYS.put(127, "time");
        KEYS.put(128, "tintColor");
        KEYS.put(129, "topShift");
        KEYS.put(130, "type");
        // 'unSubscribed' sits before 'unreadEventCount' by the same uppercase-first rule.
        KEYS.put(131, "unSubscribed");
        KEYS.put(132, "unreadEventCount");
        KEYS.put(133, "uploadStatus");
        KEYS.put(134, "vcShown");
        KEYS.put(135, "videoCount");
        KEYS.put(136, "viewEnable");
        // 'wifiStrength' holds the highest id, 137, one less than the capacity given to KEYS.
        KEYS.put(137, "wifiStrength");
    }
}
