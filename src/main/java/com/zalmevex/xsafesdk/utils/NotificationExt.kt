/*
 * Reads push payload maps and their comma-separated ext field, pulls positional values out of the
 * resulting list, and turns timestamps and alarm type codes into notification text. Map helpers
 * decide which kind of payload arrived, List helpers read fields by index, and the String and Int
 * helpers format times and pick string resources.
 */
package com.zalmevex.xsafesdk.utils

import android.content.Context
import com.zalmevex.xsafesdk.R
import java.util.Calendar

const val MSG_TAG = "message"
const val PUSH_ACTION = "push_action"
const val EXT_TAG = "ext"

fun Map<String, String>.containsFcm(): Boolean = containsKey(PUSH_ACTION)
fun Map<String, String>.containsExt(): Boolean = containsKey(EXT_TAG)
/**
 * Splits on commas into positional fields; a missing key gives an empty list, and empty fields
 * stay as empty strings.
 */
fun Map<String, String>.getExt(): MutableList<String> {
    val content = get(EXT_TAG)
    return content?.split(",")?.toMutableList() ?: mutableListOf()
}
/**
 * Removes the literal text and trims, so "Porch Offline Alarm" gives "Porch".
 */
fun Map<String, String>.getOfflineCamName(): String = get(MSG_TAG)?.replace("Offline Alarm", "")?.trim() ?: ""
/**
 * These List readers take fixed positions and fall back to an empty string, 0 or -1 when the
 * position is absent or not a number.
 */
fun List<String>.getCamName(): String = safeGetOrNull(17) ?: ""
fun List<String>.getPicUrl(): String = safeGetOrNull(16) ?: ""
/**
 * The isNullOrEmpty check guards this[1], which would otherwise throw on a short list.
 */
fun List<String>.getAlarmTime(): String =
  if (safeGetOrNull(1).isNullOrEmpty()) "" else this[1].formatTime()
fun List<String>.getAlarmLong(): Long =
  if (safeGetOrNull(1).isNullOrEmpty()) 0 else this[1].formatTimeLong()
fun List<String>.getOfflineAlarmTime(): String =
  if (safeGetOrNull(2).isNullOrEmpty()) "" else this[2].formatOfflineTime()
fun List<String>.getOfflineAlarmLong(): Long =
  if (safeGetOrNull(2).isNullOrEmpty()) 0 else this[2].formatOfflineTimeLong()
fun List<String>.getOfflineCamName(): String = safeGetOrNull(15) ?: ""
fun List<String>.getSerialNo(): String = safeGetOrNull(2) ?: ""
fun List<String>.getAlarmID(): String = safeGetOrNull(15) ?: ""
fun List<String>.getAlarmType(): Int = safeGetOrNull(4)?.toIntOrNull() ?: -1
fun List<String>.hasVideo(): Int = safeGetOrNull(9)?.toIntOrNull() ?: -1
fun List<String>.getEncryptType(): Int = safeGetOrNull(11)?.toIntOrNull() ?: -1
fun List<String>.getDecode(): String = safeGetOrNull(12) ?: ""


/**
 * Treats exactly 15 ext fields as an offline alarm.
 */
fun Map<String, String>.isOfflineNtf(): Boolean = getExt().size == 15

fun String.formatTime(): String =
  CommonUtils.formatTimeStamp("yyyy-MM-dd HH:mm:ss", this, "hh:mm:ss a")

fun String.formatTimeLong(): Long =
  CommonUtils.getTimeInMillsByPattern(this, "yyyy-MM-dd HH:mm:ss")

fun String.formatOfflineTime(): String =
  CommonUtils.getDateTime("hh:mm:ss a", formatOfflineTimeLong())

/**
 * Shifts the time by +5:30 hours unless that would lie in the future.
 * */
fun String.formatOfflineTimeLong(): Long {
    val timeLong = formatTimeLong()
    // A parsed time of 10:00 becomes 15:30 if 15:30 has already passed in CommonUtils' time zone;
    // otherwise 10:00 is kept.
    val fakeOfflineLong = timeLong + 19800000 // After +5:30 hours
    return if (fakeOfflineLong <= Calendar.getInstance(CommonUtils.getTimeZone()).time.time) {
      fakeOfflineLong
    } else {
      timeLong
    }
  }


/**
 * push ntf title msg
 */
fun Int.getTitle(
  context: Context,
  camName: String,
  camTime: String,
) = context.getString(
  when (this) {
    AppConstants.AlarmId.MOTION -> R.string.ntf_motion
    AppConstants.AlarmId.HUMAN -> R.string.ntf_person
    AppConstants.AlarmId.OFFLINE -> R.string.ntf_offline
    else -> R.string.ntf_motion
  },
  camName,
  camTime
)


/**
 * push ntf sub title msg
 */
fun Int.getSubTitle(context: Context) = context.getString(
  when (this) {
    AppConstants.AlarmId.OFFLINE -> R.string.ntf_offline_msg
    else -> R.string.empty
  }
)

/**
 * Same title as getTitle, but the name is cut to 10 characters plus an ellipsis, so "Front Garden
 * Cam" becomes "Front Gard...".
 */
fun Int.getTruncatedTitle(
  context: Context,
  camName: String,
  camTime: String
): String {
  val maxLength = 10
  val truncatedName = if (camName.length > maxLength) {
    camName.take(maxLength) + "..."
  } else {
    camName
  }

  return context.getString(
    when (this) {
      AppConstants.AlarmId.MOTION -> R.string.ntf_motion
      AppConstants.AlarmId.HUMAN -> R.string.ntf_person
      AppConstants.AlarmId.OFFLINE -> R.string.ntf_offline
      else -> R.string.ntf_motion
    },
    truncatedName,
    camTime
  )
}
