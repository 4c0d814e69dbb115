/*
 * Holds the app's shared constants in one singleton, split into nested objects by concern: links
 * and package names, date patterns, runtime permission lists, Intent and Bundle keys, and the Int
 * or String codes for camera, payment, subscription and screen states. Each nested object is its
 * own class and is set up on first access, so PermissionName chooses its lists by SDK level only
 * when it is first read. Codes are compared by value, so two constants with the same value cannot
 * be told apart once stored or sent. The ArrayList values are single shared mutable instances, so
 * a change made by one caller is seen by every other reader.
 */
package com.zalmevex.xsafesdk.utils

import android.Manifest
import android.graphics.Color.BLUE
import android.graphics.Color.CYAN
import android.graphics.Color.GREEN
import android.graphics.Color.RED
import android.graphics.Color.TRANSPARENT
import android.graphics.Color.WHITE
import android.graphics.Color.YELLOW
import android.os.Build
import android.view.ViewConfiguration
import androidx.annotation.RequiresApi
import com.zalmevex.xsafesdk.R

object AppConstants {
    const val APP_QUIT_TITLE = "Are you sure want to close the app?"
    const val BROADBAND_LINK = "https://www.acme.example/broadband/?icid=header"
    /**
     * One code is a prefix of the other, so matching with startsWith or contains would accept
     * both; only an exact comparison tells them apart.
     */
    const val POST_PAID = "postpaid_subscr"
    const val POST_PAID_30 = "postpaid_subscr_30"
    /**
     * A custom-scheme link like this opens only if an installed app handles the scheme, and the
     * package name below lets that be checked first.
     */
    const val THANKS_APP_DEEP_LINK = "myairtel://app/react?screenName=digital_bills"
    const val THANKS_APP_PACKAGE = "com.myairtelapp"
    const val THANKS_APP_POSTPAID_LINK = "https://www.acme.example/new-connection/xsafe"
    const val PREPAID_LINK = "https://www.acme.example/xsafe/security-camera"
    /**
     * Holds the same URL as PREPAID_LINK, but the two are separate constants, so changing one does
     * not change the other.
     */
    const val XSAFE_WEB_PREPAID_LINK = "https://www.acme.example/xsafe/security-camera"
    /**
     * A result-routing code: the caller that starts a request with it gets results tagged with it,
     * so it must differ from any other request code handled by the same component.
     */
    const val APP_UPDATE_REQUEST_CODE = 1991
    /**
     * If set on an Intent with setPackage, the Intent resolves only when this package is
     * installed.
     */
    const val CHROME_PACKAGE_NAME = "com.android.chrome"
    /**
     * Not const because it calls ViewConfiguration at run time; the value is read once, when
     * AppConstants is first loaded, and then kept.
     */
    val DOUBLE_TAP_INTERVAL = ViewConfiguration.getDoubleTapTimeout()
    /**
     * Upper limit for an unread-event count.
     */
    const val UNREAD_EVENT_MAX = 9
    const val VIDEO_PAGER_PAGE_SIZE = 20
    const val PDF_TYPE = "application/pdf"
    /**
     * MIME type and file extension for the same container; change them together so that saved
     * names and declared types stay in step.
     */
    const val VIDEO_TYPE = "video/mov"
    const val VIDEO_FORMAT = ".mov"
    const val VIDEO_SHARE_MESSAGE =
        "Check out this surveillance video from Acme Xsafe Cam. For more details check out www.acme.example/xsafe"
    /**
     * Wake lock tags take a prefix, then a colon, then a name, which keeps this lock's tag apart
     * from the tags of other apps.
     */
    const val WAKELOCK_TAG = "Acme_Safe_WAKELOCK:Tag"
    /**
     * 10 * 60 * 1000 ms is ten minutes, and times 3 gives 1,800,000 ms, which is thirty minutes;
     * the L keeps the math in Long.
     */
    const val WAKELOCK_TIMEOUT = 10 * 60 * 1000L * 3

    /**
     * Android color ints, where the list position is the index: TRANSPARENT is 0, and BLUE is 6.
     */
    val LedColors = arrayListOf(
        TRANSPARENT, WHITE, RED, YELLOW, GREEN, CYAN, BLUE
    )

    /**
     * Three labels at positions 0 to 2; code that maps a position to a day range depends on this
     * order.
     */
    val FilterNameConstants = arrayListOf("Yesterday", "Last 3 days", "Last 7 days")
    val NameSuggestion = arrayListOf(
        "Bedroom",
        "Kids Room",
        "Kitchen",
        "Living",
        "Gallery",
        "Guest Room"
    )
    /**
     * Monday-first short day names, the same strings the EEE pattern gives in an English locale.
     */
    val DAYS_NOTIFICATION = arrayListOf(
        "Mon",
        "Tue",
        "Wed",
        "Thu",
        "Fri",
        "Sat",
        "Sun"
    )
    /**
     * All entries are lowercase without a dot, so an extension such as "JPG" or ".jpg" must be
     * lowercased and stripped of its dot before it is looked up.
     */
    val Extensions_list = arrayListOf("png", "jpg", "jpeg", "heic", "heif", "avif", "webp")

    /**
     * Shares its simple name with java.time.format.DateTimeFormatter, so a file that uses both
     * needs an import alias or a qualified name; the patterns use SimpleDateFormat letters.
     */
    object DateTimeFormatter {
        // Minutes, then seconds, then an AM/PM marker, with no hour field.
        const val TIME_WITHOUT_HR = "mm:ss a"
        // hh is the 12-hour clock, so 14:05 is shown as "02:05 PM"; HH in TIME_WITH_24HR would
        // show "14:05:00".
        const val RECORDED_VIDEO_TIME = "hh:mm a"
        const val TIME_WITH_12HR = "hh:mm:ss a"
        const val IN_APP_UPDATE_TIME = "yyyy-MM-dd HH:mm:ss"
        const val TIME_WITH_24HR = "HH:mm:ss"
        const val YEAR_MONTH_DATE = "yyyy-MM-dd"
        const val DATE_OF_MONTH = "dd"
        const val DAY_OF_WEEK = "EEE"
        const val API_TIME_FORMAT = "dd/MM/yyyy hh:mm:ss a"
        const val API_DATE = "dd/MM/yyyy"
        const val DEVICE_CLOUD_FILE_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss"
        const val PAYMENT_DATE_FORMAT = "dd MMM yy"
        // The opening curly quote is not an ASCII quote, so the formatter copies it as a literal
        // character and does not start quoted text.
        const val PAYMENT_STATUS_FORMAT = "h:mm aaa, dd MMM ‘yy"
        const val PAYMENT_DATE_FULL_FORMAT = "dd MMMM yy"
        const val RENEW_TIME = "dd MMM yyyy"
        const val RENEW_TIME_FULL = "dd MMMM yyyy"
        const val DATE_VIDEO = "EEE, dd MMM"
        const val DATE_MONTH = "dd MMM"
        const val MIN_SEC = "mm:ss"
        // Fixed-width digits with no separators, fourteen in all, so strings in this form sort in
        // time order when compared as text.
        const val EZVIZ_TIME_FORMAT = "yyyyMMddHHmmss"
        const val GET_DEV_TIME = "dd/MM/yyyy hh:mm:ss a"
        // The doubled single quote '' gives one literal apostrophe before the two-digit year.
        const val VIDEO_TIMESTAMP_FORMAT = "dd MMM ''yy, hh:mm:ss a"
        // The quoted 'T' is copied as a literal; the pattern has no zone or offset, so the result
        // is read in whatever time zone the formatter is set to.
        const val LOCAL_VIDEO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        // Same pattern as IN_APP_UPDATE_TIME, and GET_DEV_TIME repeats API_TIME_FORMAT; each is a
        // separate constant that can be changed on its own.
        const val ALARM_TIME = "yyyy-MM-dd HH:mm:ss"
        const val DATE_FORMAT = "EE, MMM dd"
    }

    object PermissionName {
        const val CAMERA = Manifest.permission.CAMERA
        const val MICROPHONE = Manifest.permission.RECORD_AUDIO
        const val CALL_PHONE = Manifest.permission.CALL_PHONE

        /**
         * The annotation marks the permission as existing only from API 31, so code that requests
         * it must check the SDK level first.
         */
        @RequiresApi(Build.VERSION_CODES.S)
        const val BLUETOOTH = Manifest.permission.BLUETOOTH_CONNECT

        /**
         * POST_NOTIFICATIONS exists only from API 33 and needs the same SDK check before it is
         * requested.
         */
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        const val NOTIFICATION = Manifest.permission.POST_NOTIFICATIONS
        /**
         * Both branches build the same pair of coarse and fine location permissions, so the list
         * is the same on every SDK level.
         */
        val LOCATION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        /**
         * From API 29 (Q) the list has only the read permission; on earlier levels it also has the
         * write permission, so a request on older devices covers both.
         */
        val STORAGE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayListOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayListOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        val CONTACTS = arrayListOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
    }

    /**
     * Mixes Int codes with String codes; POSTPAIDS (2) and POSTPAID ("POSTPAID") differ in type,
     * so a value must be compared with the constant of the matching type.
     */
    object UserTypes {
        const val PREPAID = 0
        const val MIXED = 1
        const val POSTPAIDS = 2
        const val POSTPAID = "POSTPAID"
        const val UPFRONT_POSTPAID = "UPFRONT_POSTPAID"
        const val UPFRONT = "UPFRONT"
    }

    object SubscriptionType {
        const val NOT_SUBSCRIBED = 0
        const val SUBSCRIBED = 1
        const val EXPIRED = 2
    }

    object SubscriptionStatus {
        const val ACTIVE = "ACTIVE"
        const val STOP = "STOP"
        const val INACTIVE = "INACTIVE"
    }

    object Url {
        const val TNC = "https://www.acme.example/xsafe/tnc/"
        const val PRIVACY = "https://www.acme.example/xsafe/privacy/"
    }

    object Navigation {
        const val HOME = "home"
        const val VIDEO = "videos"
        const val ACCOUNT = "account"
    }

    /**
     * Button label texts, not ids, so changing the wording also changes any comparison made
     * against these strings.
     */
    object SubscriptionBanner {
        const val EXPIRING = "Renew"
        const val EXPIRED = "Subscribe"
        const val POSTPAID = "Pay bill"
    }

    object SubscriptionValidityType {
        const val MONTHLY = "MONTHLY"
        const val YEARLY = "YEARLY"
    }

    object NavigationLink {
        const val SEE_RENEW = "SEE_RENEW"
        const val ADD_CAMERA = "ADD_CAMERA"
        const val HOME_TAB = "HOME_TAB"
        const val VIDEO_TAB = "VIDEO_TAB"
        const val ACCOUNT_TAB = "ACCOUNT_TAB"
    }

    object BannerNavigation {
        const val RENEW_NOW = "RENEW_NOW"
        const val PAYMENT = "PAYMENT"
        const val ACCOUNT = "ACCOUNT"
        const val BENEFITS = "BENEFITS"
    }

    object NavigationUri {
        const val ACCOUNT = "https://www.acmexsafe.example/account"
    }

    /**
     * An 18 by 22 grid, which is 396 cells in all.
     */
    object ZoneSize {
        const val ROW_NO = 18
        const val COL_NO = 22
    }

    /**
     * These are color resource ids, not ARGB values, so they must be resolved through a Context
     * before they are drawn.
     */
    object ZoneColor {
        val DEFAULT = R.color.color_btn_red
        val PURPLE = R.color.color_purple_zone
        val ORANGE = R.color.color_orange_zone
        val GREEN = R.color.color_green_zone
        val BLUE = R.color.color_blue_zone
    }

    object AlarmId {
        const val MOTION = 10002
        const val HUMAN = 10079
        const val OFFLINE = 30010
    }

    /**
     * Two request codes, 1 and 3; there is no code for 2.
     */
    object RestartReq {
        const val RESTART = 1
        const val RESET = 3
    }

    object CustomSnackBarType {
        const val SUCCESS = 1
        const val WARNING = 2
        const val ERROR = 3
    }

    object DetectionType {
        const val ALL = 0
        const val MOTION = 1
        const val PERSON = 2
    }

    /**
     * Seven levels in rising order from 0 to 6, with MODERATE at 4, between MEDIUM_HIGH and HIGH.
     */
    object SensitivityLevel {
        const val LOW = 0
        const val LOW_MEDIUM = 1
        const val MEDIUM = 2
        const val MEDIUM_HIGH = 3
        const val MODERATE = 4
        const val HIGH = 5
        const val VERY_HIGH = 6
    }

    object OnBoardingWorkType {
        const val ADD = 1
        const val DELETE = 2
    }

    object Invoice {
        const val VIEW = 1
        const val SHARE = 2
        const val DOWNLOAD = 3
    }

    /**
     * Each value equals its constant's name, except for the three system-dialog entries below.
     * IS_SUBSCRIBED also appears in ViewState.Control with the same string, so both write the same
     * key.
     */
    object ExtraKeys {
        const val CAMERA_DATA = "CAMERA_DATA"
        const val MEMBER_DATA = "MEMBER_DATA"
        const val NOTIFICATION_STATUS = "NOTIFICATION_STATUS"
        const val UPDATE_DAYS_LEFT = "UPDATE_DAYS_LEFT"
        const val CAMERA_INFO = "CAMERA_INFO"
        const val PLAN_TYPE = "PLAN_TYPE"
        const val MESSAGE = "MESSAGE"
        const val TRANSITION_NAME = "TRANSITION_NAME"
        const val WORK_ID = "WORK_ID"
        const val APP_PAGE = "APP_PAGE"
        const val CAMERA_MODEL = "CAMERA_MODEL"
        const val CAMERA_NAME = "CAMERA_NAME"
        const val MORE_VISIBLE = "MORE_VISIBLE"
        const val CAMERA_SERIAL_NUMBER = "CAMERA_SERIAL_NUMBER"
        const val NOTIFICATION = "NOTIFICATION"
        const val CAMERA_NO = "CAMERA_NO"
        const val PAGE_URL = "PAGE_URL"
        const val NEG_BTN = "NEG_BTN"
        const val CAMERA_PLAYING = "CAMERA_PLAYING"
        const val PAGE_TITLE = "PAGE_TITLE"
        const val POS_BTN = "POS_BTN"
        const val MEMBER_EDIT = "MEMBER_EDIT"
        const val MEMBER_NAME = "MEMBER_NAME"
        const val EMAIL = "EMAIL"
        const val TITLE = "TITLE"
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val MEMBER_TYPE = "MEMBER_TYPE"
        const val DEV_SUB_TYPE = "DEV_SUB_TYPE"
        const val IS_SHARE = "IS_SHARE"
        const val NOTIFICATION_MODEL = "NOTIFICATION_MODEL"
        const val CAMERA_TYPE = "CAMERA_TYPE"
        const val QUALITY_MODEL = "QUALITY_MODEL"
        const val LAUNCH_FROM_HOME = "LAUNCH_FROM_HOME"
        const val LAUNCH_FROM_HOME_LANDSCAPE = "LAUNCH_FROM_HOME_LANDSCAPE"
        const val DIRECT_LAUNCH = "DIRECT_LAUNCH"
        const val IS_PRODATA_FLOW = "IS_PRODATA_FLOW"
        const val IS_RTN = "IS_RTN"
        const val LAUNCH_FROM_TODAY = "LAUNCH_FROM_TODAY"
        const val TIME_SLOT_GROUP = "TIME_SLOT_GROUP"
        const val FCM_NOTIFICATION = "FCM_NOTIFICATION"
        const val DOWNLOAD_DATA = "DOWNLOAD_DATA"
        const val DOWNLOAD_PATH = "DOWNLOAD_PATH"
        const val PLAYBACK_SPEED = "PLAYBACK_SPEED"
        const val DOWNLOAD_TYPE = "DOWNLOAD_TYPE"
        const val ORDER_DATA = "ORDER_DATA"
        const val WIFI_INFO = "WIFI_INFO"
        const val ERROR_MESSAGE = "ERROR_MESSAGE"
        const val WIFI_SCAN_RESULT = "WIFI_SCAN_RESULT"
        const val SD_TYPE = "SD_TYPE"
        const val IS_CAM_SHARED = "IS_CAM_SHARED"
        const val INVOICE_TYPE = "INVOICE_TYPE"
        const val IS_NEW_RTN = "IS_NEW_RTN"
        const val TODAY_VIDEO_FILE_ID = "TODAY_VIDEO_FILE_ID"
        const val TODAY_VIDEO_POS = "TODAY_VIDEO_POS"
        const val POSITION = "POSITION"
        const val TODAY_VIDEO = "TODAY_VIDEO"
        const val IS_BTM_SHOWN = "IS_BTM_SHOWN"
        const val FILTER_MODEL = "FILTER_MODEL"
        const val IS_OFFLINE_FLOW = "IS_OFFLINE_FLOW"
        const val WIFI_POS = "WIFI_POS"
        const val TODAY_VIDEO_SLOT = "TODAY_VIDEO_SLOT"
        const val FAQ_MODEL = "FAQ_MODEL"
        /**
         * These are the only lowercase entries: the first is an extra key, and the other two are
         * values to compare with what is read under that key.
         */
        const val SYSTEM_DIALOG_REASON_KEY = "reason"
        const val SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps"
        const val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"
        const val VIDEO_FILTER_TYPE = "VIDEO_FILTER_TYPE"
        const val IS_SUCCESS = "IS_SUCCESS"
        const val IS_SUBSCRIBED = "IS_SUBSCRIBED"
    }

    /**
     * Keys for saved view state. The same strings appear in several groups (IS_PLAYING is in
     * four), so two groups that write into the same Bundle would overwrite each other's entries.
     */
    object ViewState {
        const val SUPER_STATE = "SUPER_STATE"
        const val TOOLBAR_PROGRESS = "TOOLBAR_PROGRESS"
        const val TOOLBAR_SHOW = "TOOLBAR_SHOW"
        const val TOOLBAR_IS_BACK = "TOOLBAR_IS_BACK"
        const val PLAY_POS = "PLAY_POS"
        const val VISIBLE = "VISIBLE"
        const val SCROLL_Y = "SCROLL_Y"
        const val IS_PLAYING = "IS_PLAYING"
        const val ZONE_LIST = "ZONE_LIST"
        const val TAB_POS = "TAB_POS"

        object Control {
            const val QUALITY_TYPE = "QUALITY_TYPE"
            const val PLAYING = "PLAYING"
            const val MIC_ON = "MIC_ON"
            const val OFFLINE = "OFFLINE"
            const val RECORDING = "RECORDING"
            const val CAMERA_TYPE = "CAMERA_TYPE"
            const val SHOW = "SHOW"
            const val CAMERA_GROUP = "CAMERA_GROUP"
            const val SOUND_ON = "SOUND_ON"
            const val SHOW_MIC_EFFECT = "SHOW_MIC_EFFECT"
            const val OTHER_ON = "OTHER_ON"
            const val IS_SUBSCRIBED = "IS_SUBSCRIBED"
            const val AUDIO_DECIBEL = "AUDIO_DECIBEL"
        }

        object CameraView {
            const val LOADING = "LOADING"
            const val ONLINE = "ONLINE"
            const val LIVE_PREVIEW = "LIVE_PREVIEW"
            const val DISABLED = "DISABLED"
            const val CARD_CORNER_RAD = "CARD_CORNER_RAD"
            const val OFFLINE = "OFFLINE"
            const val EVENT_COUNT = "EVENT_COUNT"
            const val CAM_PREVIEW = "CAM_PREVIEW"
            const val CAMERA_STATUS = "CAMERA_STATUS"
            const val CAM_PLAY = "CAM_PLAY"
            const val IS_PRIVACY_ON = "IS_PRIVACY_ON"
            const val CAM_NAME = "CAM_NAME"
            const val IS_SLEEP_ON = "IS_SLEEP_ON"
            const val LIVE = "LIVE"
        }

        object TodayVideoLayout {
            const val IS_DRAGGING = "IS_DRAGGING"
            const val IS_SHOW = "IS_SHOW"
            const val PROGRESS = "PROGRESS"
            const val IS_PLAYING = "IS_PLAYING"
            const val FIRST_VIDEO = "FIRST_VIDEO"
            const val VIDEO_AVAILABLE = "VIDEO_AVAILABLE"
            const val LAST_VIDEO = "LAST_VIDEO"
            const val IS_PORTRAIT = "IS_PORTRAIT"
            const val VIDEO_ERROR = "VIDEO_ERROR"
            const val SOUND = "SOUND"
        }

        object SdkLayout {
            const val CAMERA_TYPE = "CAMERA_TYPE"
            const val CAMERA_GROUP = "CAMERA_GROUP"
            const val IS_PLAYING = "IS_PLAYING"
            const val IS_PORTRAIT = "IS_PORTRAIT"
            const val TYPE = "TYPE"
            const val IS_RECORDING = "IS_RECORDING"
        }

        object SeekBar {
            const val PROGRESS = "PROGRESS"
            const val MAX_PROGRESS = "MAX_PROGRESS"
        }

        object HomeToolBar {
            const val IS_ERROR = "IS_ERROR"
            const val IS_PLAYING = "IS_PLAYING"
            const val IS_GRID = "IS_GRID"
        }
    }

    /**
     * View type codes 0 to 2, which keep header, body and footer rows apart.
     */
    object ViewType {
        const val HEADER = 0
        const val BODY = 1
        const val FOOTER = 2
    }

    /**
     * Each name has a %s slot; String.format(Camera, "abc") gives "Camera_abc", so both views in a
     * shared transition must use the same argument.
     */
    object TransitionName {
        const val Background = "Background_%s"
        const val Events = "Events_%s"
        const val Camera = "Camera_%s"
        const val BottomView = "BottomView_%s"
        const val CameraName = "CameraName_%s"
        const val Surface = "Surface_%s"
    }

    /**
     * ROOT_DIRECTORY starts with a slash, so joining it to a base path that already ends in a
     * slash gives a double slash.
     */
    object File {
        const val ROOT_DIRECTORY = "/AirtelXSafe"
        const val COVER_PIC = "cameraCover"
    }

    object ACTION {
        const val DOWNLOAD_VIDEO = "DOWNLOAD_VIDEO"
        const val STOP_TASK = "STOP_TASK"
        const val SHARE_VIDEO = "SHARE_VIDEO"
    }

    /**
     * INITIALIZED is 0 even though it is listed last, so a zero-initialized Int reads as
     * INITIALIZED.
     */
    object CameraStatus {
        const val PLAYING = 1
        const val PAUSED = 2
        const val STOPPED = 3
        const val INITIALIZED = 0
    }

    object PTZType {
        const val TOP = 2
        const val BOTTOM = 3
        const val LEFT = 4
        const val RIGHT = 5
    }

    /**
     * Each limit code is the matching PTZType direction plus 100: TOP 2 pairs with UP_LIMIT 102,
     * up to RIGHT 5 with RIGHT_LIMIT 105. FAILED, at 106, has no direction.
     */
    object PTZStatus {
        const val UP_LIMIT = 102
        const val DOWN_LIMIT = 103
        const val LEFT_LIMIT = 104
        const val RIGHT_LIMIT = 105
        const val FAILED = 106
    }

    object NavigationResult {
        const val WIFI_INFO = "WIFI_INFO"
        const val CAMERA_CODE = "CAMERA_CODE"
    }

    object CoachMarkId {
        const val FULL_SCREEN = "full_screen"
        const val CAM_ACTIVE_DEFENCE = "cam_active_defence"
        const val CAM_STICKY = "cam_sticky"
        const val CAM_360 = "cam_360"
        const val CAM_DRAG_POSITION = "cam_drag_position"
        const val NEW_EVENTS = "new_events"
        const val LIVE_FEED = "live_feed"
        const val USER_NAME = "user_name"
        const val TODAY_SCREEN = "today_screen"
        const val ZONE_SCREEN = "zone_screen"
        const val ADD_DEVICE = "add_device"
        const val PTZ_BTN = "ptz_btn"
        const val PTZ_NEW_UI = "ptz_new"
    }

    object CameraGroup {
        const val ACTIVE_DEFENCE = "ActiveDefence"
        const val STICKY_CAM = "Sticky"
        const val CAM_360 = "360"
    }

    /**
     * OFF and BLACK_N_WHITE are both 0, so a stored 0 matches both, and a when branch placed first
     * for either one also takes the other.
     */
    object LightType {
        const val ON = 4
        const val OFF = 0
        const val COLOURED = 1
        const val SMART = 2
        const val BLACK_N_WHITE = 0
    }

    object SdkNotification {
        const val ADD = "ADD"
        const val DELETE = "DELETE"
        const val DOWNLOAD = "DOWNLOAD"
        const val QUEUE = "QUEUE"
        const val RETRY = "RETRY"
    }

    /**
     * Two different ids, so NotificationManager keeps both notifications; posting again under the
     * same id replaces the earlier one.
     */
    object NotificationId {
        const val FIREBASE = 1
        const val DOWNLOAD_GROUP = 2
    }

    object NotificationType {
        const val NORMAL = 0
        const val RENEW = 1
        const val MOTION = 2
    }

    /**
     * All six codes share one prefix and differ only in the number at the end, from 21 to 26, so
     * they must be compared as whole strings.
     */
    object OnboardingErrorCodes {
        const val ACCOUNT_NOT_FOUND = "SE-400-DEVICE-21"
        const val DEVICE_NOT_CONFIGURED_OFFLINE = "SE-400-DEVICE-22"
        const val DEVICE_TIMEOUT = "SE-400-DEVICE-23"
        const val INCORRECT_VC = "SE-400-DEVICE-24"
        const val ADDED_BY_ITSELF = "SE-400-DEVICE-25"
        const val ADDED_BY_OTHERS = "SE-400-DEVICE-26"
    }

    /**
     * DEFAULT is -1, so the real states start at 0; each "OFF" state has its own code, separate
     * from the state it ends.
     */
    object CamPlay {
        const val DEFAULT = -1
        const val PRIVACY = 0
        const val SLEEP = 1
        const val VERIFICATION = 2
        const val PRIVACYOFF = 3
        const val SLEEPOFF = 4
        const val FAILED = 5
    }

    object SubscriptionPlanType {
        const val MONTHLY = 0
        const val YEARLY = 1
    }

    object MotionSound {
        const val BEEP = 0
        const val LOUD = 1
        const val OFF = 2
    }

    object PlanDeviceType {
        const val BASE = "BASE"
        const val ADDON = "ADDON"
    }

    object CamStatus {
        const val DELETED = "DELETED"
        const val ONLINE = "ONLINE"
        const val OFFLINE = "OFFLINE"
    }

    object ShopOptions {
        const val PREPAID = 1
        const val POSTPAID = 2
    }

    object Animation {
        const val START_OFFSET = 800L
        const val ANIMATION_DURATION = 600L
    }

    object CameraFeedStatus {
        const val Offline = 0
        const val Online = 1
        const val Live = 2
    }

    object OrderType {
        const val BUY_PRODUCT = "BUY_PRODUCT"
        const val BUY_SUBSCRIPTION = "BUY_SUBSCRIPTION"
    }

    /**
     * Several constant names differ from their values (FAILED is "PAYMENT_FAILURE", SUCCESS is
     * "ORDER_COMPLETED"), so comparisons are made against the string values, not the names.
     */
    object OrderStatus {
        const val CANCELLED = "CANCELLED"
        const val COMPLETED = "COMPLETED"
        const val FAILED = "PAYMENT_FAILURE"
        const val PENDING = "ORDER_PENDING"
        const val SCHEDULED = "INSTALLATION_SCHEDULED"
        const val STARTED = "INSTALLATION_STARTED"
        const val SUCCESS = "ORDER_COMPLETED"
        const val CONFIRMED = "ORDER_CONFIRMED"
        const val INSTALLATION_COMPLETED = "INSTALLATION_COMPLETED"
    }

    object PaymentOrderType {
        const val FOR_MONTHLY = "Xsafe Monthly Plan"
        const val FOR_ANNUAL = "Xsafe Annual Plan"
        const val ADD_ON = "for Add On"
    }

    object PaymentHistoryType {
        const val SUCCESSFUL = 0
        const val FAILURE = 1
        const val PENDING = 2
    }

    /**
     * SUCCESS is "COMPLETED", the same string as OrderStatus.COMPLETED.
     */
    object PaymentStatus {
        const val SUCCESS = "COMPLETED"
        const val FAILED = "FAILED"
        /**
         * Refers to OrderStatus.PENDING, so both are "ORDER_PENDING", and changing that one value
         * changes both.
         */
        const val PENDING = OrderStatus.PENDING
        const val PAYMENT_VALIDATED = "PAYMENT_VALIDATED"
    }

    /**
     * Values from -1 to 3 are declared out of order; DEFAULT is -1, outside the range of the
     * options.
     */
    object StorageTypeOptions {
        const val SNAP_SHORT = 0
        const val DOWNLOAD_SHARE = 3
        const val DEFAULT = -1
        const val RECORD = 1
        const val DOWNLOAD_ONLY = 2
    }

    /**
     * Codes 3 and 1 leave gaps, so these values cannot be used as list indexes.
     */
    object EventType {
        const val MOTION = 3
        const val PERSON = 1
    }

    object StorageType {
        const val ALL = 0
        const val CLOUD = 1
        const val SD_CARD = 2
    }

    object UploadStatus {
        const val UPLOADED = 1
        const val UPLOAD_FAIL = 2
    }

    object Duration {
        const val ALL = 0
        const val LESS_THAN_1 = 1
        const val MORE_THAN_1 = 2
        const val MORE_THAN_30 = 3
    }

    /**
     * ON is 0 and OFF is 2; there is no code for 1.
     */
    object RecordEvent {
        const val ON = 0
        const val OFF = 2
    }

    object DownloadType {
        const val SHARE = 0
        const val DOWNLOAD = 1
        const val DELETE = 2
    }

    object MenuItems {
        const val FAQ = 1
        const val WHATS_NEW = 2
        const val SUPPORT = 3
        const val PROFILE = 4
        const val LOGOUT = 5
        const val LANGUAGE_CHANGE = 6
        const val SHOP = 7
        const val FEEDBACK = 8
    }

    object ClickItems {
        const val ROOTCLICK = 1
        const val MOREACTION = 2
        const val BOOKMARK = 3
    }

    object CameraInteraction {
        const val IMAGE = 0
        const val VIDEO = 1
        const val DEFAULT = 2
    }

    /**
     * FAILED_CAMERA_OFFLINE is 1 and FAILED_DEVICE_OFFLINE is 2, the reverse of the order they are
     * declared in; any value other than 0 is a failure.
     */
    object RestartApi{
        const val SUCCESS = 0
        const val FAILED_DEVICE_OFFLINE = 2
        const val FAILED_CAMERA_OFFLINE = 1
        const val FAILED = -1
    }

    object WifiStatus{
        const val SUCCESS = 1
        const val TIMEOUT = 2
        const val WRONG_VERIFY = 3
        const val WRONG_CRED = 4
        const val UNKNOWN = 5
    }

    /**
     * ERROR is -1, below WEAK, so an ordered check such as strength >= WEAK leaves out errors.
     */
    object WifiStrength{
        const val WEAK = 0
        const val FINE = 1
        const val GOOD = 2
        const val ERROR = -1
    }

    /**
     * Steps numbered 1 to 7 in order, so the current step number can also serve as a progress
     * count out of 7.
     */
    object ToolBarProgress{
        const val ON_BOARDING_FRAG = 1
        const val SCANNING_FRAG = 2
        const val SWITCH_ON_FRAG = 3
        const val BLINK_SCREEN_FRAG = 4
        const val WIFI_SCAN_FRAG = 5
        const val CONNECT_WITH_NETWORK_FRAG = 6
        const val CONFIG_FRAG = 7
    }

    object QualityType {
        const val AUTO = 0
        const val LOW = 1
        const val MEDIUM = 2
        const val HIGH = 3
    }

    /**
     * The VALIDATE constants hold strings that begin with VERIFY, so searching the code by value
     * will not find the constant name.
     */
    object RTNUpdate {
        const val UPDATE_RTN = "UPDATE_RTN"
        const val UPDATE_EMAIL = "UPDATE_EMAIL"
        const val VALIDATE_NEW_RTN = "VERIFY_NEW_RTN"
        const val VALIDATE_NEW_EMAIL = "VERIFY_NEW_EMAIL"
        const val VALIDATE_EMAIL = "VERIFY_PRIMARY_EMAIL"
        const val VALIDATE_RTN = "VERIFY_PRIMARY_RTN"
    }

    /**
     * FORCE_UI is 1 and OPTIONAL_UI is 2, out of the order they are declared in; only CONTINUE, at
     * 0, shows no update UI.
     */
    object AppUpdateState {
        const val CONTINUE = 0
        const val OPTIONAL_UI = 2
        const val FORCE_UI = 1
    }

    object SharingType {
        const val EDIT_SHARING_PERMISSIONS = 0
        const val UN_SHARE_DEVICE = 1
        const val RESEND_INVITATION = 2
        const val REVOKE_INVITATION = 3
        const val DELETE_INVITATION = 4
    }

    object SharingMemberType {
        const val ACCEPTED = 0
        const val PENDING = 1
        const val REJECTED = 2
    }

    /**
     * Plain string names; two pieces of work given the same name share it, so each kind of work
     * needs its own name.
     */
    object WorkerName {
        const val IMAGE_DOWNLOAD = "IMAGE_DOWNLOAD"
        const val HOME_ONBOARD = "HOME_ONBOARD"
    }
}
