/*
 * Holds the integer ids that data binding uses to name bindable properties. _all is 0, and the
 * other names run from 1 to 137 in ASCII-sorted name order, where uppercase letters and digits
 * sort before lowercase letters. Because each id follows from the name's position, adding or
 * removing a name renumbers every name after it. These are compile-time constants, which javac
 * inlines, so code compiled against the old numbers would then point at different properties.
 */
package com.zalmevex.xsafesdk;

public class BR {
  /**
   * 0 is the data-binding id that means every property of an observable changed, not one named
   * property.
   */
  public static final int _all = 0;

  /**
   * The first property in sort order, so it takes 1.
   */
  public static final int camError = 1;

  public static final int camGroup = 2;

  /**
   * camType (3) comes before cameraGroup (4) because 'T' sorts before 'e'. A new name such as
   * camName would fall between camGroup and camType, take 3, and push camType and every later id
   * up by one.
   */
  public static final int camType = 3;

  public static final int cameraGroup = 4;

  public static final int cameraName = 5;

  public static final int cameraOn = 6;

  public static final int cameraPreview = 7;

  public static final int cameraType = 8;

  public static final int clear = 9;

  public static final int clickHandler = 10;

  public static final int controlsEnabled = 11;

  public static final int daysLeft = 12;

  public static final int defaultTitle = 13;

  public static final int deletedCamerasLeft = 14;

  public static final int detectionType = 15;

  public static final int disabled = 16;

  public static final int displayIndicator = 17;

  public static final int displayName = 18;

  public static final int duration = 19;

  public static final int error = 20;

  public static final int expand = 21;

  public static final int filterVideoEmpty = 22;

  /**
   * '0' sorts before 'o', so has30 (23) comes before has3orMore (24).
   */
  public static final int has30 = 23;

  public static final int has3orMore = 24;

  public static final int hasCamera = 25;

  public static final int hasDeletedCamera = 26;

  public static final int hasFilter = 27;

  public static final int hasLockedCamera = 28;

  public static final int hasMember = 29;

  public static final int hasNotification = 30;

  public static final int hasPayment = 31;

  public static final int hasVideo = 32;

  public static final int iconTint = 33;

  public static final int isAlarmOn = 34;

  public static final int isAllError = 35;

  public static final int isBackEnable = 36;

  public static final int isBackward = 37;

  public static final int isBookMarked = 38;

  public static final int isCamEdit = 39;

  public static final int isCamShared = 40;

  public static final int isCamSharing = 41;

  public static final int isCloud = 42;

  public static final int isCustomZone = 43;

  public static final int isDefenceOn = 44;

  public static final int isDeleteClicked = 45;

  public static final int isDevices0 = 46;

  public static final int isDisplay = 47;

  public static final int isDragging = 48;

  public static final int isEdit = 49;

  public static final int isEnabled = 50;

  public static final int isError = 51;

  public static final int isExpand = 52;

  public static final int isExpireAtAvailable = 53;

  public static final int isFailed = 54;

  public static final int isFirstVideo = 55;

  public static final int isFlipOn = 56;

  public static final int isFormat = 57;

  public static final int isForward = 58;

  public static final int isGridLayout = 59;

  public static final int isHeader = 60;

  public static final int isInProgress = 61;

  public static final int isInfraLightOn = 62;

  public static final int isLastVideo = 63;

  public static final int isLive = 64;

  public static final int isLoading = 65;

  public static final int isMemberEdit = 66;

  public static final int isMicOn = 67;

  public static final int isMoreContent = 68;

  public static final int isOffline = 69;

  public static final int isOn = 70;

  public static final int isOtherOn = 71;

  public static final int isPersonDetected = 72;

  public static final int isPinned = 73;

  public static final int isPlaying = 74;

  public static final int isPortrait = 75;

  public static final int isPostPaid = 76;

  public static final int isPowerOn = 77;

  public static final int isPrivacyOn = 78;

  public static final int isRadiusZero = 79;

  public static final int isRecording = 80;

  public static final int isScrolled = 81;

  public static final int isSdCardPresent = 82;

  public static final int isSelected = 83;

  public static final int isSerialAvailable = 84;

  public static final int isShared = 85;

  public static final int isShow = 86;

  public static final int isSoundOn = 87;

  public static final int isSpotLightOn = 88;

  public static final int isStatusLightOn = 89;

  public static final int isSubscribed = 90;

  public static final int isToolbarVisible = 91;

  public static final int isTrackingOn = 92;

  public static final int isUnread = 93;

  public static final int isVideoAvailable = 94;

  /**
   * Lowercase "l" sorts after "i", so live follows every "is" name and takes 95.
   */
  public static final int live = 95;

  public static final int marginTop = 96;

  public static final int memberType = 97;

  public static final int micEnabled = 98;

  public static final int motionOn = 99;

  public static final int motionRecordOn = 100;

  public static final int notificationOn = 101;

  public static final int offline = 102;

  public static final int olderText = 103;

  public static final int online = 104;

  public static final int personOn = 105;

  public static final int planType = 106;

  public static final int postStop = 107;

  public static final int recordEventOn = 108;

  public static final int recordSoundOn = 109;

  public static final int recordingOn = 110;

  public static final int scheduleOn = 111;

  /**
   * A name that is a prefix of another sorts first, so show (112) comes before showBanner (113).
   */
  public static final int show = 112;

  public static final int showBanner = 113;

  public static final int showControls = 114;

  public static final int showOrderType = 115;

  public static final int showPTZ = 116;

  public static final int showProgress = 117;

  public static final int showSDCard = 118;

  public static final int showStorage = 119;

  public static final int showSubTitle = 120;

  public static final int showWifiStrength = 121;

  public static final int slot = 122;

  public static final int status = 123;

  public static final int subTitle = 124;

  public static final int subscriptionType = 125;

  public static final int success = 126;

  public static final int time = 127;

  public static final int tintColor = 128;

  public static final int topShift = 129;

  public static final int type = 130;

  /**
   * unSubscribed (131) comes before unreadEventCount (132) because 'S' sorts before 'r'.
   */
  public static final int unSubscribed = 131;

  public static final int unreadEventCount = 132;

  public static final int uploadStatus = 133;

  public static final int vcShown = 134;

  public static final int videoCount = 135;

  public static final int viewEnable = 136;

  /**
   * The last id. 137 property ids plus _all give 138 values in all.
   */
  public static final int wifiStrength = 137;
}
