/*
 * Collects helpers for formatting and parsing dates, checking permissions, showing snackbars and
 * the loader dialog, loading benefits JSON from assets, hashing, amplitude-to-decibel conversion
 * and saving bitmaps. It also exposes a flag that detects whether Espresso is on the classpath.
 * All the date helpers take their zone from getTimeZone, so every formatter and parser runs in the
 * JVM default zone. Where a Context is passed, the locale comes from getLocalLanguage; otherwise
 * the default locale is used. Most helpers catch exceptions, print the stack trace and return ""
 * or 0 instead of throwing.
 */
package com.zalmevex.xsafesdk.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.BenefitsModel
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.dialog.CommonLoader
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.log10

object CommonUtils {
    /**
     * Probes the classpath once, on first access; true only when the Espresso class can be loaded.
     */
    val isRunningTest: Boolean by lazy {
        try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (_: ClassNotFoundException) {
            false
        }
    }
    /**
     * Computed when the object initializes, so reading anything on CommonUtils triggers the lazy
     * probe above right away.
     */
    val isNotRunningTest: Boolean = !isRunningTest
    var dialogList = ArrayList<String?>()

    /**
     * Uppercases the first letter of the string and the first letter after each whitespace,
     * leaving other characters untouched. For example, "1a b" becomes "1A B", because the digit
     * neither consumes nor resets the flag.
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitaliseNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitaliseNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitaliseNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitaliseNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    /**
     * The default timeInMills of 0 formats the epoch instant itself, shown in the default zone; an
     * invalid pattern returns "".
     */
    fun getDateTime(pattern: String = "hh:mm:ss a", timeInMills: Long = 0, context: Context? = null): String {
        return try {
            val locale = if (context == null) Locale.getDefault() else Locale(getLocalLanguage(context))
            val dateFormat = SimpleDateFormat(pattern, locale)
            val timeZone = getTimeZone()
            dateFormat.timeZone = timeZone
            dateFormat.format(timeInMills) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A context whose language is "hi" switches to the full month name. Without a context, the
     * short pattern is always used, whatever the device locale.
     */
    fun getPaymentDateTime(timeInMills: Long = 0, context: Context? = null): String {
        return try {
            var pattern = "dd MMM yy"
            val locale = if (context == null) Locale.getDefault()
            else {
                val language = getLocalLanguage(context)
                if (language == "hi") pattern = "dd MMMM yy"
                Locale(language)
            }
            val dateFormat = SimpleDateFormat(pattern, locale)
            val timeZone = getTimeZone()
            dateFormat.timeZone = timeZone
            dateFormat.format(timeInMills) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Uses the same zone and locale choice as getDateTime. Empty input and parse failures both
     * return 0L, which is indistinguishable from the epoch.
     */
    fun getTimeInMillsByPattern(value: String, pattern: String, context: Context? = null): Long {
        if (value.isEmpty()) {
            return 0L
        }
        val locale = if (context == null) Locale.getDefault() else Locale(getLocalLanguage(context))
        val inputDateFormat = SimpleDateFormat(pattern, locale)
        val timeZone = getTimeZone()
        inputDateFormat.timeZone = timeZone
        return try {
            val date = inputDateFormat.parse(value)
            date?.time ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }


    /**
     * Falls back to the activity's content view when no root is given; a null anchorView leaves
     * the snackbar unanchored. Styling via textConfig and config is applied before show().
     */
    fun showSnackBar(activity: Activity, message: String, duration: Int = Snackbar.LENGTH_LONG, rootView: View? = null, anchorView: View? = null) {
        val view: View = rootView ?: activity.findViewById(android.R.id.content)
        val snackBar = Snackbar.make(view, message, duration)
        snackBar.anchorView = anchorView
        snackBar.textConfig(activity)
        snackBar.config(activity)
        snackBar.show()
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value. The flag
     * must be set for statusBarColor to take effect.
     */
    fun updateStatusBarColor(window: Window, context: Context, color: Int = R.color.white) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(context, color)
    }

    /**
     * A null context counts as not granted.
     */
    fun checkPermission(context: Context?, permssion: String): Boolean {
        return if (context == null) false else ContextCompat.checkSelfPermission(context, permssion) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Starts false for a null context, so the result stays false; a non-null context with an empty
     * list returns true. Once one permission fails, && skips checking the rest.
     */
    fun checkPermission(context: Context?, permissionArray: ArrayList<String>): Boolean {
        var result = context != null
        permissionArray.forEach { s -> result = result && checkPermission(context, s) }
        return result
    }

    /**
     * Splits milliseconds into whole minutes and the leftover seconds, and any out-of-range part
     * prints as 00. For example, 3,725,000 ms is 62 min 5 s and prints "00:05", and negative input
     * prints "00:00".
     */
    fun formatDuration(duration: Long): String {
        val minutes = TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS)
        val seconds =
            TimeUnit.SECONDS.convert(duration, TimeUnit.MILLISECONDS) - TimeUnit
                .SECONDS.convert(1, TimeUnit.MINUTES) * minutes
        val m = minutes.takeIf { it in 0..59 } ?: 0
        val s = seconds.takeIf { it in 0..59 } ?: 0
        return String.format("%02d:%02d", m, s)
    }

    /**
     * Parses value with pattern and re-emits it with expectedPattern, both in the default locale;
     * empty input or a parse error yields "".
     */
    fun formatTimeStamp(pattern: String, value: String, expectedPattern: String): String {
        if (value.isEmpty()) {
            return ""
        }
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            return  value.takeIf { it.isNotEmpty() }?.let {
                val date = formatter.parse(it)
                date?.let {
                    formatter.timeZone = getTimeZone()
                    // The parse and this output formatter both use the JVM default zone, the same
                    // zone getTimeZone returns, so the wall-clock time is not shifted between the
                    // two patterns.
                    SimpleDateFormat(expectedPattern, Locale.getDefault()).format(it) ?: ""
                } ?: ""
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Formats an epoch-millisecond value in the default zone and returns "" if formatting throws.
     */
    fun formatTimeStamp(pattern: String, millis: Long): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            format.timeZone = getTimeZone()
            val time = format.format(Date(millis)) ?: ""
            return time
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Chooses the Hindi or English asset from the default locale's language, not from
     * getLocalLanguage, and returns a mutable copy of the decoded list.
     */
    fun getBenefitsList(context: Context?): List<BenefitsModel> {
        val list = ArrayList<BenefitsModel>()
        var inputStream: InputStream? = null
        if (Locale.getDefault().language == "hi") {
            inputStream = context?.assets?.open("benifits_list/benefits_list_hindi.json")
        } else {
            inputStream =
                context?.assets?.open("benifits_list/benefits_list_english.json")
        }

        val iStreamReader = inputStream?.let { InputStreamReader(it) }
        val reader = BufferedReader(iStreamReader)
        // The anonymous TypeToken subclass keeps the List<BenefitsModel> element type, so Gson
        // builds BenefitsModel objects.
        val type = object : TypeToken<List<BenefitsModel>>() {}.type
        val gson = Gson()
        // use closes the reader, and with it the asset stream, once decoding finishes.
        val res: List<BenefitsModel> = reader.use { gson.fromJson(it, type) }
        list.addAll(res)
        return list
    }

    /**
     * Measures amplitude against full scale 32767 and takes the absolute value, so louder input
     * gives a smaller number. For example, 32767 gives 0 and 3277 gives about 20.
     */
    fun getDB(maxAmplitude: Int): Double {
        var db = (20 * log10((maxAmplitude / 32767.toDouble())))
        db = abs(db)
        // An amplitude of 0 makes log10 return negative infinity, which abs turns into positive
        // infinity, and a negative amplitude gives NaN; both cases land here and return 0.0.
        if (db == Double.NEGATIVE_INFINITY || db == Double.POSITIVE_INFINITY || db.isNaN()) {
            db = if (maxAmplitude > 300) {
                abs((maxAmplitude/100).toDouble())
            }else {
                0.0
            }
        }
        return db
    }


    /**
     * Recomputed on every read, with a case-sensitive prefix check. For example, manufacturer
     * "Google" and model "Pixel 7" give "Google Pixel 7".
     */
    val deviceName: String get() {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else capitalize(manufacturer) + " " + model
    }

    /**
     * Ignores the serial and returns EZVIZ, the same value as initDeviceType.
     */
    fun getDeviceTypeForSerial(deviceSerial: String?): DeviceType {
        return DeviceType.EZVIZ
    }

    /**
     * Splits after the fifth character, so "9876543210" becomes "98765 43210"; input shorter than
     * five characters throws.
     */
    fun getFormattedPhoneNumber(mobile: String): String {
        val areaCode = mobile.subSequence(0, 5)
        val phoneNumber = mobile.subSequence(5, mobile.length)
        return "$areaCode $phoneNumber"
    }

    /**
     * Accepts exactly seven characters and groups them 1-4-2, so "A123456" becomes "A 1234 56".
     */
    fun getFormattedSerialNum(cameraSerial: String): String {
        if (cameraSerial.isEmpty() || cameraSerial.length != 7) {
            return ""
        }
        return "${cameraSerial[0]} ${
            cameraSerial.subSequence(
                1,
                5
            )
        } ${
            cameraSerial.subSequence(
                5,
                cameraSerial.length
            )
        }"
    }

    /**
     * Builds a new default Gson on every call.
     */
    fun getGsonObj(): Gson {
        val gson = GsonBuilder().create()
        return gson
    }

    /**
     * Hashes the model's Gson JSON, so objects that serialize identically share a hash. BigInteger
     * drops leading zeros, and padStart restores all 32 hex digits.
     */
    fun getMd5Hash(model: Any): String {
        val input = Gson().toJson(model)
        val bytes = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        val bi = BigInteger(1, bytes).toString(16)
        return bi.padStart(32, '0')
    }

    /**
     * Shows mm:ss, and hh:mm:ss once an hour is reached. For example, 3,725,000 ms gives
     * "01:02:05". Negative input or 13 hours or more collapses to "00:00".
     */
    fun getRunningTime(timeInMills: Long): String {
        if (timeInMills == 0L) {
            return "00:00"
        }
        val seconds = timeInMills / 1000
        val minutes = seconds / 60 % 60
        val second = seconds % 60
        val hour = seconds / 3600
        if (hour !in 0..12 || minutes !in 0..59 || second !in 0..59) {
            return "00:00"
        }
        val _hour = if (hour < 10) "0".plus(hour) else hour.toString()
        val _min = if (minutes < 10) "0".plus(minutes) else minutes.toString()
        val _sec = if (second < 10) "0".plus(second) else second.toString()
        val hr = if (hour > 0) "$_hour:" else ""
        return "$hr$_min:$_sec"
    }

    /**
     * Hashes the string's UTF-8 bytes, which is Kotlin's toByteArray default, and left-pads the
     * hex to 64 digits.
     */
    fun getSha256Hash(message: String): String {
        val shaHex = MessageDigest.getInstance("SHA-256").digest(message.toByteArray())
        val hash = BigInteger(1, shaHex).toString(16)
        return hash.padStart(64, '0')
    }

    /**
     * Renders a 12-hour clock, so 13:05 becomes "01:05 pm" and midnight becomes "12:00 am".
     */
    fun getShortHandTime(timeInMills: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMills
        // Setting the zone after the millis keeps the same instant and recomputes the fields for
        // that zone.
        calendar.timeZone = getTimeZone()
        var hour = calendar.get(Calendar.HOUR)
        val minutes = calendar.get(Calendar.MINUTE)
        val prefix = calendar.get(Calendar.AM_PM)
        val hour_prefix = hour == 0
        if (hour_prefix) {
            hour = 12
        }
        val formattedHour = if (hour < 10) "0".plus(hour) else hour.toString()
        val formattedMins = if (minutes < 10) "0".plus(minutes) else minutes.toString()
        return "$formattedHour:$formattedMins ${if (prefix == Calendar.AM) "am" else "pm"}"
    }

    /**
     * Returns only the milliseconds past the start of the hour. For example, 10:02:03.004 gives
     * 123,004, and null gives 0.
     */
    fun getTimeWithoutHr(calendar: Calendar?): Long {
        if (calendar == null) {
            return 0L
        }
        val ms = calendar.get(Calendar.MILLISECOND)
        val secs = calendar.get(Calendar.SECOND) * 1000L
        val min = calendar.get(Calendar.MINUTE) * 60 * 1000L
        return ms + secs.plus(min)
    }

    /**
     * The single source of the zone used by every date helper here: the JVM default.
     */
    fun getTimeZone(): TimeZone {
        val timeZone = TimeZone.getDefault()
        return timeZone
    }

    fun hideLoadingDialog() {
        CommonLoader.hideDialog()
    }

    fun initDeviceType(): DeviceType {
        return DeviceType.EZVIZ
    }

    /**
     * Shows the loader only when the context is a BaseActivity; any other context is ignored
     * without error.
     */
    fun showLoadingDialog(context: Context) {
        (context as? BaseActivity)?.let {
            it.supportFragmentManager?.let {
                CommonLoader.showDialog(it)
            }
        }
    }

    /**
     * Creates the directory when missing and writes a JPEG at quality 90. A write failure is only
     * printed, and the File is still returned.
     */
    fun store(bm: Bitmap, fileName: String?, saveFilePath: File): File {
        val dir = File(saveFilePath.absolutePath)
        if (!dir.exists()) dir.mkdirs()
        val file = File(saveFilePath.absolutePath, fileName ?: "")
        try {
            val fOut = FileOutputStream(file)
            bm.compress(Bitmap.CompressFormat.JPEG, 90, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }
}
