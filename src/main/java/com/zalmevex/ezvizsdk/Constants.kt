/*
 * Holds the fixed values shared by an app layer built on the EZVIZ (videogo) SDK. These include
 * media formats and folder names, extra keys, integer codes for video quality, device settings,
 * pan-tilt-zoom directions, playback and Wi-Fi status, and lists of camera model strings. Two
 * functions turn the app's own values into SDK pan-tilt-zoom enums. getPTZAction turns a flag into
 * start or stop, and getPTZCommand turns a PTZ code into a direction. LiveFeedError pairs numeric
 * codes with user-facing English and Hindi messages.
 */
package com.zalmevex.ezvizsdk

import com.videogo.openapi.EZConstants

object Constants {
    const val IMAGE_FORMAT = "jpg"
    const val VIDEO_FORMAT = "mov"
    const val VIDEO_TYPE = "video/mov"

    /**
     * A movement is either starting or stopping, so true yields EZPTZActionSTART and false yields
     * EZPTZActionSTOP.
     */
    fun getPTZAction(enabled: Boolean): EZConstants.EZPTZAction {
        return if (enabled) EZConstants.EZPTZAction.EZPTZActionSTART else EZConstants.EZPTZAction.EZPTZActionSTOP
    }

    /**
     * Accepts the codes in PTZ. Any other value, such as 6 or -1, falls to the else branch and
     * returns ZoomOut, so an unknown code still yields a usable command instead of throwing.
     */
    fun getPTZCommand(type: Int): EZConstants.EZPTZCommand {
        return when (type) {
            PTZ.ZOOM_IN -> EZConstants.EZPTZCommand.EZPTZCommandZoomIn
            PTZ.ZOOM_OUT -> EZConstants.EZPTZCommand.EZPTZCommandZoomOut
            PTZ.UP -> EZConstants.EZPTZCommand.EZPTZCommandUp
            PTZ.DOWN -> EZConstants.EZPTZCommand.EZPTZCommandDown
            PTZ.LEFT -> EZConstants.EZPTZCommand.EZPTZCommandLeft
            PTZ.RIGHT -> EZConstants.EZPTZCommand.EZPTZCommandRight
            else -> EZConstants.EZPTZCommand.EZPTZCommandZoomOut
        }
    }

    /**
     * Quality levels run from 0 to 3, with AUTO at 0 and the fixed levels rising from SD to FHD.
     */
    object Video {
        const val AUTO = 0
        const val SD = 1
        const val HD = 2
        const val FHD = 3
    }

    /**
     * Each value here equals the DeviceConfigType entry of matching meaning, for example
     * SLEEP_MODE is 21 in both objects.
     */
    object OptionMode {
        const val DEVICE_LIGHT = 3
        const val IR_LIGHT = 10
        const val PRIVACY_MODE = 7
        const val SLEEP_MODE = 21
        const val AUTO_TRACKING = 650
    }

    /**
     * FLIP_CAMERA and PERSON_DETECT have no counterpart in OptionMode. The other entries share its
     * numbers.
     */
    object DeviceConfigType {
        const val STATUS_LIGHT = 3
        const val INFRA_LIGHT = 10
        const val FLIP_CAMERA = 0
        const val PRIVACY_MODE = 7
        const val RECORD_SOUND = 8
        const val SLEEP_MODE = 21
        const val MOTION_DETECTION = 25
        const val AUTO_TRACKING = 650
        const val PERSON_DETECT = 300
    }

    /**
     * These six codes, 0 through 5, are the only inputs getPTZCommand maps explicitly.
     */
    object PTZ {
        const val ZOOM_IN = 0
        const val ZOOM_OUT = 1
        const val UP = 2
        const val DOWN = 3
        const val LEFT = 4
        const val RIGHT = 5
    }

    /**
     * Status codes start at 0 for the initial state, so a freshly zeroed Int reads as STATUS_INIT.
     */
    object RemoteConstant {
        const val STATUS_INIT: Int = 0
        const val STATUS_STOP: Int = 1
        const val STATUS_PLAY: Int = 2
        const val STATUS_PAUSE: Int = 3
    }

    /**
     * Each key's string value is identical to its constant name.
     */
    object Extras {
        const val CAM_NUM = "CAM_NUM"
        const val CLOUD = "CLOUD"
        const val PATH = "PATH"
        const val SERIAL_NUM = "SERIAL_NUM"
        const val VERIFICATION_CODE = "VERIFICATION_CODE"
        const val DATA = "DATA"
    }

    /**
     * Codes start at 1, so 0 matches none of these statuses.
     */
    object WifiStatus {
        const val SUCCESS = 1
        const val TIMEOUT = 2
        const val WRONG_VERIFY = 3
        const val WRONG_CRED = 4
        const val UNKNOWN = 5
    }

    /**
     * Each path begins with a slash, so appending ROOT_DIRECTORY and then IMAGE_DIRECTORY to a
     * base folder gives base/ExampleCamera/Image.
     */
    object File {
        const val IMAGE_DIRECTORY: String = "/Image"
        const val VIDEO_DIRECTORY: String = "/Video"
        const val ROOT_DIRECTORY: String = "/ExampleCamera"
    }

    object TimeFormat {
        /**
         * A date pattern with a 24-hour clock (HH) and seconds precision.
         */
        const val TOKEN_TIME: String = "yyyy-MM-dd HH:mm:ss"
    }

    enum class Error {
        TOKEN,
        NETWORK,
        PARAM_ERROR,
        UNKNOWN
    }

    /**
     * Every entry carries its numeric code plus the same message in English (msg_en) and Hindi
     * (msg_hi). Many entries reuse identical text and differ only in code.
     */
    enum class LiveFeedError(val code: Int, val msg_en: String, val msg_hi: String) {
        Error1(400034, "Your request has timed out. Please refresh and try again.", "आपके अनुरोध का समय समाप्त हो गया है कृपया रीफ़्रेश करें और पुनः प्रयास करें।"),
        Error2(395405, "The contents of this page could not be displayed. Please check your Wireless Network and Try again.", "इस पृष्ठ की सामग्री प्रदर्शित नहीं की जा सकी. कृपया अपना वायरलेस नेटवर्क जांचें और पुनः प्रयास करें।"),
        Error3(395404, "The contents of this page could not be displayed. Please check your Wireless Network and Try again.", "इस पृष्ठ की सामग्री प्रदर्शित नहीं की जा सकी. कृपया अपना वायरलेस नेटवर्क जांचें और पुनः प्रयास करें।"),
        Error4(390034, "The contents of this page could not be displayed. Please check your Wireless Network and Try again.", "इस पृष्ठ की सामग्री प्रदर्शित नहीं की जा सकी. कृपया अपना वायरलेस नेटवर्क जांचें और पुनः प्रयास करें।"),
        Error5(400901, "Your Device is offline. Please refresh and Try again.", "आपका डिवाइस ऑफ़लाइन है. कृपया रीफ़्रेश करें और पुनः प्रयास करें।"),
        Error6(120002, "We are not able to authenticate your device. Please Try again.", "हम आपके डिवाइस को प्रमाणित करने में सक्षम नहीं हैं. कृपया पुन: प्रयास करें।"),
        Error7(395452, "Your Device is offline. Please refresh and Try again.", "आपका डिवाइस ऑफ़लाइन है. कृपया रीफ़्रेश करें और पुनः प्रयास करें।"),
        Error8(390037, "The contents of this page could not be displayed. Please  Try again.", "इस पृष्ठ की सामग्री प्रदर्शित नहीं की जा सकी कृपया पुनः प्रयास करें।"),
        Error9(320024, "The contents of this page could not be displayed. Please check your Wireless Network and Try again.", "इस पृष्ठ की सामग्री प्रदर्शित नहीं की जा सकी. कृपया अपना वायरलेस नेटवर्क जांचें और पुनः प्रयास करें।"),
        Error10(400034, "The contents of this page could not be displayed. Please check your Wireless Network and Try again.", "इस पृष्ठ की सामग्री प्रदर्शित नहीं की जा सकी. कृपया अपना वायरलेस नेटवर्क जांचें और पुनः प्रयास करें।"),
        Error11(380425, "Please check your Wireless Network and Try again.", "कृपया अपना वायरलेस नेटवर्क जांचें और पुनः प्रयास करें।"),
        Error12(320025, "The contents of this page could not be displayed. Please Try again.", "इस पृष्ठ की सामग्री प्रदर्शित नहीं की जा सकी. कृपया पुन: प्रयास करें।"),
        Error13(400031, "The contents of this page could not be displayed. Please check your Wireless Network and Try again.", "इस पृष्ठ की सामग्री प्रदर्शित नहीं की जा सकी. कृपया अपना वायरलेस नेटवर्क जांचें और पुनः प्रयास करें।"),
        Error14(395416, "The current feature you are attempting to use has reached its maximum allowed connections limit. Please try again at a later time.", "आप जिस वर्तमान सुविधा का उपयोग करने का प्रयास कर रहे हैं वह अपनी अधिकतम अनुमत कनेक्शन सीमा तक पहुंच गई है। कृपया बाद में पुनः प्रयास करें"),
    }

    /**
     * Each family list combines a base model with its pro models from CameraDeviceType. For
     * example, CAM_360 here equals CameraDeviceType.CAM_360 plus CAM_360_PRO, giving three
     * strings.
     */
    object CameraGroup {
        val STICKY_CAM = arrayListOf("AVS-121111", "AVS-121121")
        val CAM_360 = arrayListOf("AVS-114111", "AVS-112121", "AVS-112111")
        val ACTIVE_DEFENCE = arrayListOf("AVS-215111", "AVS-216121", "AVS-216111")
    }

    /**
     * Splits the same model strings that CameraGroup holds into separate base and pro lists. A
     * model string appears in exactly one of these lists.
     */
    object CameraDeviceType {
        val STICKY_CAM = arrayListOf("AVS-121111")
        val CAM_360 = arrayListOf("AVS-114111")
        val ACTIVE_DEFENCE = arrayListOf("AVS-215111")
        val STICKY_PRO = arrayListOf("AVS-121121")
        val CAM_360_PRO = arrayListOf("AVS-112121", "AVS-112111")
        val ACTIVE_DEFENCE_PRO = arrayListOf("AVS-216121", "AVS-216111")
    }

    /**
     * Draws from both base and pro lists: two base models (sticky and active defence) and the
     * sticky pro model.
     */
    object CameraButtonCount {
        val BUTTONS_4 = arrayListOf("AVS-121111", "AVS-215111", "AVS-121121")
    }

    /**
     * Only names are declared here. No value or code is attached to any entry.
     */
    enum class PublicParam {
        CLIENT_TYPE,
        FEATURE_CODE,
        OS_VERSION,
        NET_TYPE,
        SDK_VERSION,
        APP_KEY,
        APP_ID,
        APP_NAME
    }
}
