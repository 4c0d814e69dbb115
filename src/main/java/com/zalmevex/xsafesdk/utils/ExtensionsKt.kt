/*
 * Top-level extension helpers used across the app: date arithmetic on Calendar and epoch millis,
 * string and number conversions, readers for Bundle and Intent extras, file reads and writes under
 * app storage, RecyclerView and Snackbar setup, lifecycle-aware coroutine launching, navigation
 * guards, and mapping between network and database device models. The file keeps no state of its
 * own; helpers that change data do it in place on their arguments, such as device lists whose
 * names, formatTime or flags get rewritten. Many helpers catch exceptions, print the stack trace
 * and return an empty, null, false or zero value instead of throwing. setFlagNotTouch blocks
 * touches on an activity window, and clearFlagNotTouch must be called afterwards to restore them.
 */
@file:JvmName("ExtensionsKt")

package com.zalmevex.xsafesdk.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.BreadcrumbLogger
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.DeviceApiData
import com.zalmevex.network.model.EZVIZData
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.network.model.sdk.CameraType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DeletedDeviceModel
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.FullScreenItemSpacingDecoration
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.concurrent.timerTask
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps only digits, letters and plain spaces, so "Cam-1 (new)" becomes "Cam1 new"; tabs and other
 * whitespace are dropped as well.
 */
fun String.nameFilter(): String {
    return filter {
        it.isDigit() || it.isLetter() || it == ' '
    }
}

/**
 * Lets nullable strings flow into non-null text fields, turning null into an empty string.
 */
fun String?.blankIfNull(): String {
    return this ?: ""
}

/**
 * Formats this epoch-millis value with the short day-name pattern "EEE" through CommonUtils; the
 * optional context is passed straight on.
 */
fun Long.getDayOfWeek(context: Context? = null): String {
    return CommonUtils.getDateTime("EEE", this, context)
}

/**
 * Two-digit day of month ("dd") for this epoch-millis value, for example "07".
 */
fun Long.getDateOfMonth(context: Context? = null): String {
    return CommonUtils.getDateTime("dd", this, context)
}

/**
 * Integer division by 3,600,000 ms per hour truncates toward zero, so 5,400,000 ms (1.5 h) gives
 * 1.
 */
fun Long.timeInHours(): Int {
    return (this / 3600000).toInt()
}

/**
 * Day-and-short-month label ("dd MMM") for this timestamp, formatted through CommonUtils.
 */
val Long.todayTitle
    get(): String {
        return CommonUtils.getDateTime("dd MMM", this)
    }

/**
 * True when this calendar lies after local midnight eight days before today; the cut-off is built
 * by resetting a fresh calendar to day start and then subtracting 8 days.
 */
val Calendar.isSevenDayBefore
    get(): Boolean {
        val lastCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
            setDayStart()
        }
        lastCalendar.add(Calendar.DATE, -8)
        return this.after(lastCalendar)
    }

/**
 * True when this calendar lies after local midnight `days` days before today; with days = 1, any
 * moment after the start of yesterday passes, and days = 0 means any moment after the start of
 * today.
 */
fun Calendar.isDayBefore(days: Int): Boolean {
    val lastCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
        setDayStart()
    }
    lastCalendar.add(Calendar.DATE, -days)
    return this.after(lastCalendar)
}

/**
 * Resets this calendar in place to 00:00:00.000 of its own day, keeping its date and time zone.
 */
fun Calendar.setDayStart() {
    this.apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

/**
 * Moves this calendar in place to 23:59:59.999 of its own day, the last millisecond before the
 * next midnight.
 */
fun Calendar.setDayEnd() {
    this.apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
}


/**
 * Returns local midnight of the day containing this timestamp, in the default time zone, as epoch
 * millis.
 */
fun Long.setDayStart(): Long {
    return Calendar.getInstance(TimeZone.getDefault()).apply {
        timeInMillis = this@setDayStart
        setDayStart()
    }.timeInMillis
}

/**
 * Compares year, day of year and day of month of this timestamp with today's in the default time
 * zone, so any instant from 00:00:00.000 to 23:59:59.999 today counts.
 */
val Long.isToday: Boolean
    get() {
        val todayCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
            setDayStart()
        }
        val givenCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = this@isToday
        }
        return todayCalendar.get(Calendar.YEAR) == givenCalendar.get(Calendar.YEAR) &&
                todayCalendar.get(Calendar.DAY_OF_YEAR) == givenCalendar.get(Calendar.DAY_OF_YEAR) &&
                todayCalendar.get(Calendar.DATE) == givenCalendar.get(Calendar.DATE)
    }


/**
 * Drops every non-digit before parsing, so "12.5 GB" becomes "125" and then 125.0; null or a
 * digit-free string gives 0.0.
 */
fun String?.filterDigits(): Double {
    return this?.filter { it.isDigit() }?.takeIf { it.isNotBlank() }?.toDouble() ?: 0.0
}

/**
 * Keeps letters only, dropping digits, spaces and punctuation.
 */
fun String.filterOnlyChar(): String {
    return filter { it.isLetter() }
}

/**
 * Matches exactly two subscription codes; null or any other string is false.
 */
val String?.isPostPaid: Boolean
    get() = this == "postpaid_subscr" || this == "postpaid_subscr_30"


/**
 * Replaces each letter by its character code and joins the result with the other characters, so
 * "A1" becomes "65" + "1" and then 651; null gives 0.
 */
fun String?.appendMakeDigits(): Long {
    return this?.map { if (it.isLetter()) it.code else it }?.joinToString("")?.toLong() ?: 0L
}

/**
 * Multiplies by the system display density, so 10 at density 2.0 gives 20f; it reads
 * Resources.getSystem(), not app or activity resources.
 */
fun Int.getToPx(): Float {
    val r = Resources.getSystem()
    val px = this * r.displayMetrics.density
    return px
}


/**
 * Divides by the system display density, the inverse of getToPx: 20 at density 2.0 gives 10f.
 */
fun Int.getToDp(): Float {
    val r = Resources.getSystem()
    val px = this / r.displayMetrics.density
    return px
}

/**
 * A null model or null deviceType is not a pro device; the type string is resolved by the shared
 * private check below.
 */
val CameraDataModel?.isProDevice: Boolean
    get() {
        return this?.deviceType.isProDevice()
    }

/**
 * Same pro check as for camera models, but keyed on the stored middleware device type.
 */
val DeviceData?.isProDevice: Boolean
    get() {
        return this?.middlewareDeviceType.isProDevice()
    }


/**
 * Only an exact "STOP" status counts; a null item or null subscription is false.
 */
val UserDevicesItem?.isStop: Boolean
    get() {
        return (this?.subscription?.status == "STOP")
    }

/**
 * Only an exact "ACTIVE" status counts as subscribed; any other status or a missing subscription
 * is false.
 */
val UserDevicesItem?.isSubscribed: Boolean
    get() {
        return this?.subscription?.status == "ACTIVE"
    }

/**
 * Null returns false before VendorManager is asked; otherwise the mapped CameraType must be one of
 * the two pro types.
 */
private fun String?.isProDevice(): Boolean {
    return when (VendorManager.mapDeviceType(this ?: return false)) {
        CameraType.CAM_360_PRO, CameraType.ACTIVE_DEFENCE_PRO -> {
            true
        }

        else -> {
            false
        }
    }
}


/**
 * Reads the subscription's own postpaid flag; null or missing values are treated as not postpaid.
 */
val UserDevicesItem?.isPostPaid: Boolean
    get() {
        return this?.subscription?.isPostpaid == true
    }

/**
 * Runs block only while the fragment has an activity and returns null when detached, where
 * Fragment.requireActivity() would throw.
 */
fun <T> Fragment.requireActivity(block: (Activity) -> (T)): T? {
    return activity?.let { block(it) }
}

/**
 * Runs block only while the fragment has a context; returns null when detached instead of
 * throwing.
 */
fun <T> Fragment.requireContext(block: (Context) -> (T)): T? {
    return context?.let { block(it) }
}


/**
 * Builds the binary digits in reverse by repeated division and then reverses them, left-padded
 * with zeros to 22 characters. For 5: "1", "10", "101" (reversed "101"); for 6: "0", "01", "011"
 * (reversed "110"). Zero or a negative number yields 22 zeros.
 */
fun Int.toBinary(binaryString: String = ""): String {
    return if (this > 0) {
        val newBinary = binaryString + "" + (this % 2)
        val v = this / 2
        v.toBinary(newBinary)
    } else {
        val reversedData = binaryString.reversed()
        reversedData.padStart(22, '0')
    }
}

/**
 * Returns null for an empty sequence or an index outside 0 until length, negative indexes
 * included.
 */
fun CharSequence.safeGetOrNull(index: Int): Char? {
    return if (isEmpty()) {
        null
    } else {
        getOrNull(index)
    }
}

/**
 * List version of the same guard: null for an empty list or any out-of-range index.
 */
fun <T> List<T>.safeGetOrNull(index: Int): T? {
    return if (isEmpty()) {
        null
    } else {
        getOrNull(index)
    }
}


/**
 * Joins the device name, with spaces turned into underscores, and the ANDROID_ID, for example
 * "Pixel_7_abc123". A null context gives an empty string. When ANDROID_ID is null, a new random
 * UUID is used, so the result differs on every call.
 */
@SuppressLint("HardwareIds")
fun Context?.generateUniqueId(): String {
    if (this == null) {
        return ""
    }
    val androidId =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            ?: UUID.randomUUID().toString()
    return "${CommonUtils.deviceName.replace(" ", "_")}_$androidId"
}

/**
 * Equal size plus containsAll; duplicates are not counted, so [a, a, b] and [a, b, b] count as the
 * same content.
 */
fun <T> Collection<T>.sameContentWith(collection: Collection<T>): Boolean {
    return this.size == collection.size && this.containsAll(collection)
}

/**
 * Reposts the current value so observers run again after the held object was changed in place;
 * postValue delivers it later on the main thread.
 */
fun <T> MutableLiveData<T>.notifyObserver() {
    postValue(value)
}

/**
 * Reads with the pre-API-33 getter and casts to T, so a value of another type gives null instead
 * of a ClassCastException.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? =
    getParcelable<Parcelable>(key) as? T

/**
 * Serializable read from a Bundle; a missing key or a value of another type gives null.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
    getSerializable(key) as? T

/**
 * Serializable read from an Intent extra with a safe cast to T.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.serializable(key: String): T? =
    getSerializableExtra(key) as? T

/**
 * Parcelable read from an Intent extra; a missing key or a value of another type gives null.
 */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? =
    getParcelableExtra<Parcelable>(key) as? T

/**
 * Reads a parcelable ArrayList with the unchecked generic getter; element types are not verified
 * here.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? =
    getParcelableArrayList(key)

/**
 * Intent version of the parcelable ArrayList read, with the same unchecked element type.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? =
    getParcelableArrayListExtra(key)

/** The message shown for a failed call: a time-out asks to try again, anything else tells its own message. */
fun Throwable.generateMsg(): UiText = if (this is java.net.SocketTimeoutException) {
    UiText.StringResource(R.string.try_again_error)
} else UiText.DynamicText(message ?: "Something went wrong, Please try again")

/**
 * Delegates to Map.getOrDefault; since V is non-null, a missing key is the only case that returns
 * defaultValue.
 */
fun <K, V : Any> Map<K, V>.safeGetOrDefault(key: K, defaultValue: V): V {
    return getOrDefault(key, defaultValue)
}

/**
 * Ignores a null key and swallows any exception thrown by the cache's remove.
 */
fun <T : Any> LruCache<Any, T>.safeRemove(key: Any?) {
    try {
        key?.let {
            remove(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Peeks without triggering a page load; a null adapter or pos >= itemCount gives null, and a
 * negative pos that fails inside peek is caught and also gives null.
 */
fun <T : Any> PagingDataAdapter<T, RecyclerView.ViewHolder>?.safePeek(pos: Int): T? {
    return try {
        this?.run {
            if (pos < itemCount) {
                peek(pos)
            } else {
                null
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Launches in the lifecycle's coroutine scope and passes that scope, not the launched coroutine,
 * to block. A lifecycle already exactly CREATED runs block at once; any other state goes through
 * whenStateAtLeast, which runs block immediately when the lifecycle is STARTED or RESUMED.
 */
fun Lifecycle.safeLaunchOnCreate(block: suspend (CoroutineScope) -> Unit) {
    this@safeLaunchOnCreate.coroutineScope.launch {
        when {
            currentState == Lifecycle.State.CREATED -> {
                block(this@safeLaunchOnCreate.coroutineScope)
            }

            else -> {
                // Waits until the lifecycle reaches CREATED before running the block
                runOnLifecycle(this@safeLaunchOnCreate, Lifecycle.State.CREATED) {
                    block(this@safeLaunchOnCreate.coroutineScope)
                }
            }
        }
    }
}

/** Suspends until the lifecycle is at least in state, then runs block (paused while below it). */
@Suppress("DEPRECATION")
private suspend fun runOnLifecycle(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycle.whenStateAtLeast(state, block)

/**
 * Same pattern as safeLaunchOnCreate but gated on RESUMED, so the block starts only once the
 * lifecycle is resumed and is paused while it drops below that.
 */
fun Lifecycle.safeLaunchOnResume(block: suspend (CoroutineScope) -> Unit) {
    this@safeLaunchOnResume.coroutineScope.launch {
        when {
            currentState == Lifecycle.State.RESUMED -> {
                block(this@safeLaunchOnResume.coroutineScope)
            }

            else -> {
                // Waits until the lifecycle reaches RESUMED before running the block
                runOnLifecycle(this@safeLaunchOnResume, Lifecycle.State.RESUMED) {
                    block(this@safeLaunchOnResume.coroutineScope)
                }
            }
        }
    }
}

/**
 * Nothing to measure (no chips, zero width, or an unlaid-out last chip) counts as the last chip
 * being visible. Otherwise the scroll view's content width minus its own width minus scrollX must
 * be at most 0; content 500, view 300 and scrollX 200 give 0, meaning scrolled to the end.
 */
fun ChipGroup.isLastVisible(horizontalScrollView: HorizontalScrollView): Boolean {
    if (childCount == 0 || width == 0) return true

    val lastChild = getChildAt(childCount - 1) ?: return true
    if (lastChild.width == 0) return true

    return horizontalScrollView.getChildAt(horizontalScrollView.childCount - 1).width -
            horizontalScrollView.width - horizontalScrollView.scrollX <= 0
}

/**
 * A null view does nothing. A null lifecycle never equals DESTROYED, so without a lifecycle the
 * runnable runs whenever the view still has a context.
 */
fun View?.postDelayedTime(runnable: () -> (Unit), delay: Long, lifecycle: Lifecycle?) {
    if (this == null) {
        return
    }
    // Runs only while the view still has a context and the lifecycle is not destroyed
    postDelayed({
        if (context != null && lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            runnable()
        }
    }, delay)
}

/**
 * Runs the block only when the context is a BaseActivity; for any other context or null the
 * runnable is silently skipped.
 */
fun Context?.runOnUiThread(runnable: () -> (Unit)) {
    (this as? BaseActivity)?.runOnUiThread { runnable() }
}

/**
 * Copies the bytes at copyPath into this file, overwriting it; a null or unreadable source throws
 * before the target is opened, and the exception is printed.
 */
fun File.copyBitmapFromPath(copyPath: String?) {
    try {
        val fileInputStream = FileInputStream(copyPath)
        val fileOutputStream = FileOutputStream(this)
        fileInputStream.copyTo(fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        fileInputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Takes the last two folder names and the file name from a slash path and rebuilds them under
 * filesDir, creating the folders. "a/b/c/d.png" splits into 4 parts, subList(1, 3) is [b, c], and
 * the result is filesDir/b/c/d.png. Paths with fewer than 3 parts give "".
 */
fun Context.fetchFileName(path: String): String {
    if (path.isEmpty()) {
        return ""
    }
    return path.split("/").run {
        if (size < 3) {
            ""
        } else {
            val folder = File(filesDir, subList(size - 3, size - 1).joinToString(File.separatorChar.toString())).apply {
                mkdirs()
            }
            File(folder, last()).absolutePath.orEmpty()
        }
    }
}

/**
 * Reads the file line by line and concatenates the lines without separators, so "a\nb" becomes
 * "ab"; any failure returns "" because ret is set only after the full read.
 */
fun File.readToString(): String {
    var ret = ""
    try {
        val fileInputStream = FileInputStream(this)
        val inputStreamReader = InputStreamReader(fileInputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        val stringBuilder = StringBuilder()
        var receiveString: String?
        while (bufferedReader.readLine().also { receiveString = it } != null) {
            stringBuilder.append(receiveString)
        }
        ret = stringBuilder.toString()
        bufferedReader.close()
        inputStreamReader.close()
        fileInputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ret
}

/**
 * Overwrites the file, since FileOutputStream is opened without append; the writer uses the
 * platform default charset.
 */
fun File.writeFromString(data: String) {
    try {
        val stream = FileOutputStream(this)
        val outputStreamWriter = OutputStreamWriter(stream)
        outputStreamWriter.write(data)
        outputStreamWriter.flush()
        outputStreamWriter.close()
        stream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * queryParameterNames is a set, and getQueryParameter returns the first value, so "?a=1&a=2" maps
 * a to "1"; a null value becomes "".
 */
fun getQueryKeyValueMap(url: String): HashMap<String, String> {
    val queryKeyValueMap = HashMap<String, String>()
    val uri = Uri.parse(url)
    for (name in uri.queryParameterNames) {
        if (name == null) {
            continue
        }
        queryKeyValueMap[name] = uri.getQueryParameter(name) ?: ""
    }
    return queryKeyValueMap
}

/**
 * A null bitmap returns false. An existing file is deleted first, then the bitmap is written as
 * PNG, and true is returned once the stream closes without an exception.
 */
fun Bitmap?.saveToFileLocation(path: String): Boolean {
    if (this == null) {
        return false
    }
    val file = File(path)
    if (file.exists()) {
        file.delete()
    }
    try {
        val fileOutputStream = FileOutputStream(path)
        compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * First entry whose EZVIZ or middleware type equals the given type; a null type matches entries
 * that have that field null.
 */
fun List<DeviceData>.findDeviceData(deviceType: String?): DeviceData? {
    return firstOrNull {
        it.ezvizDeviceType == deviceType || it.middlewareDeviceType == deviceType
    }
}

/**
 * Searches only the value currently held, so it gives null before any list has been set.
 */
fun LiveData<ArrayList<CameraDataModel>>.findCameraDataModel(deviceSerial: String?): CameraDataModel? {
    return value?.firstOrNull {
        it.deviceSerial == deviceSerial
    }
}

/**
 * True when the adapter currently reports no items.
 */
fun PagingDataAdapter<*, *>.isEmpty(): Boolean {
    return itemCount <= 0
}

/**
 * Shallow copy: a new ArrayList holding the same element references, so later changes to the
 * source list do not show in the copy.
 */
fun <T> List<T>.copyOf(): List<T> {
    val copyOf: ArrayList<T> = arrayListOf()
    copyOf.addAll(this)
    return copyOf
}

/**
 * Shallow mutable copy of the list's elements.
 */
fun <T> List<T>.mutableCopyOf(): MutableList<T> {
    val copyOf: ArrayList<T> = arrayListOf()
    copyOf.addAll(this)
    return copyOf
}

/**
 * ArrayList overload of the shallow copy; elements are shared, the backing list is new.
 */
fun <T> ArrayList<T>.copyOf(): ArrayList<T> {
    val copyOf: ArrayList<T> = arrayListOf()
    copyOf.addAll(this)
    return copyOf
}

/**
 * New ArrayList with the collection's elements in its iteration order.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

/**
 * Resolves the error's UiText with the context; a missing message gives an empty string.
 */
fun DataState.Error.getErrorMessage(context: Context): String {
    return message?.asString(context).blankIfNull()
}

/**
 * Prefers the app-level locale list set through AppCompatDelegate, a comma-joined tag string such
 * as "en-US,fr". When none is set, falls back to the system's first locale language code.
 */
fun getLocalLanguage(context: Context): String {
    val languages = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    return languages.ifEmpty {
        getSystemLanguage(context)
    }
}

/**
 * Language code only, such as "en", of the first configured locale.
 */
fun getSystemLanguage(context: Context): String {
    return context.resources.configuration.locales[0].language
}

/**
 * Path filesDir/cameraCover/<serial>.png; the folder is created but the file is not. A null or
 * empty serial returns the literal "empty" instead of a path.
 */
fun Context.coverFolder(deviceSerial: String?): String {
    if (deviceSerial.isNullOrEmpty()) {
        return "empty"
    }
    return File(filesDir, "cameraCover").apply {
        mkdirs()
    }.let {
        val fileName = "$deviceSerial.png"
        File(it, fileName)
    }.absolutePath.orEmpty()
}

/**
 * Creates a new empty file in cacheDir on each call; File.createTempFile rejects a prefix shorter
 * than three characters, so a short serial throws here.
 */
fun Context.tempPath(deviceSerial: String?): File {
    return File.createTempFile(deviceSerial ?: "temp", ".png", cacheDir)
}

/**
 * childFragmentManager throws when the fragment is not attached; that case is caught and null
 * returned.
 */
fun Fragment.safeChildFragmentManager(): FragmentManager? {
    return try {
        childFragmentManager
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * parentFragmentManager throws when the fragment is not added to a manager; that case gives null.
 */
fun Fragment.safeParentFragmentManager(): FragmentManager? {
    return try {
        parentFragmentManager
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Range of the first occurrence, end exclusive: "hello" with "ll" gives (2, 4). A null or empty
 * receiver, an empty subString, or no match gives null.
 */
fun String?.findSubStringRange(subString: String): Pair<Int, Int>? {
    if (isNullOrEmpty() || subString.isEmpty()) {
        return null
    }
    val start = indexOf(subString)
    val end = start + subString.length
    return when {
        start < 0 || end > length -> null
        else -> Pair(start, end)
    }
}

/**
 * Vertical list layout, with motion-event splitting off so touches are not split across several
 * children at once.
 */
fun RecyclerView.simpleSetup(context: Context) {
    layoutManager = LinearLayoutManager(context)
    setMotionEventSplittingEnabled(false)
}

/**
 * Applies the vertical setup, then one ViewTypeDecoration built from the given arguments.
 */
fun RecyclerView.simpleDecor(
        context: Context,
        height: Int = 1,
        padding: Float = 0f,
        isGridMode: Boolean = false,
) {
    simpleSetup(context)
    addItemDecoration(
        ViewTypeDecoration(context, height, padding, isGridMode)
    )
}

/**
 * Chooses icon, text resource and snackBarType from isSuccess, then hands the model to
 * CustomSnackBar for display.
 */
fun Activity.showCustomSnackBar(isSuccess: Boolean, successMsgResId: Int, errorMsgResId: Int) {
    val customModel = CustomSnackBarModel().apply {
        drawable = if (isSuccess) R.drawable.ic_success else R.drawable.ic_error
        spannableString = SpannableString(this@showCustomSnackBar.getString(if (!isSuccess) errorMsgResId else successMsgResId))
        snackBarType = if (isSuccess) 1 else 3
    }
    CustomSnackBar.showSnackBar(this@showCustomSnackBar, customModel)
}

/**
 * Replaces the snackbar background with bg_snackbar, recolored and rounded as given, and removes
 * the elevation shadow; red is the default color.
 */
fun Snackbar.config(context: Context, backgroundColor: Int = R.color.color_error_red, roundCorner: Int = 0) {
    val background = ContextCompat.getDrawable(context, R.drawable.bg_snackbar) as? GradientDrawable
    background?.apply {
        cornerRadius = roundCorner.toFloat()
        setColor(ContextCompat.getColor(context, backgroundColor))
    }
    this.view.background = background
    ViewCompat.setElevation(this.view, 0f)
}

/**
 * Looks up Material's snackbar text view and sets it to white with up to maxLine lines; the
 * default is 4.
 */
fun Snackbar.textConfig(context: Context, maxLine: Int = 4) {
    (this.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as? TextView)?.run {
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setMaxLines(maxLine)
    }
}

/**
 * Restores touch input on the window after setFlagNotTouch; a null activity or window is ignored.
 */
fun Activity?.clearFlagNotTouch() {
    this?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * Makes the whole window ignore touches until clearFlagNotTouch is called.
 */
fun Activity?.setFlagNotTouch() {
    this?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

/**
 * Wraps the three optional lambdas in the dialog listener. The positive and negative buttons
 * dismiss the dialog before calling back; the close callback does not dismiss.
 */
fun FragmentManager.showDialog(
        title: String, message: String, btnText: String, isError: Boolean, errorTitle: String? = null,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null,
        onCloseClicked: (() -> Unit)? = null,
): GeneralBottomDialog? {
    return GeneralBottomDialog.showDialog(this,
        DialogParam(title, message, errorTitle, btnText, isError),
        object : GeneralBottomDialog.GeneralBottomDialogListener {
            override fun onButtonClick(dialog: Dialog?) {
                dialog?.dismiss()
                onPositiveClick?.invoke()
            }

            override fun onNegativeButtonClick(dialog: Dialog?) {
                dialog?.dismiss()
                onNegativeClick?.invoke()
            }

            override fun onCloseClicked() {
                onCloseClicked?.invoke()
            }

        }
    )
}

/**
 * API 33+ needs the PackageInfoFlags overload, 28+ has longVersionCode, and older releases widen
 * the int versionCode; a missing package gives 0.
 */
fun Context.versionCode() = try {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).longVersionCode
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageManager.getPackageInfo(packageName, 0).longVersionCode
    } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
    }
} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    0L
}

/**
 * Values with more than five digits keep only their last six: 1234567 becomes 234567, while 123456
 * and 12345 stay as they are.
 */
fun Long.versionExt(): Long {
    var extCode = this
    if (extCode.toString().count() > 5) {
        extCode %= 1_000_000
    }
    return extCode
}

/**
 * Reads versionName with the overload matching the API level; null when the package lookup fails
 * or no name is set.
 */
fun Context.versionName(): String? {
    return try {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0)).versionName
            }
            else -> {
                packageManager.getPackageInfo(packageName, 0).versionName
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
}

/**
 * Opens this app's system details page by passing "package:<name>" as the intent data.
 */
fun Activity.launchSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val packageUri = Uri.fromParts("package", packageName, null)
    intent.data = packageUri
    startActivity(intent)
}

/**
 * Prefers intentSamsung when an activity resolves it, and adds the generic picker as an extra
 * initial choice in the chooser. Otherwise uses the generic ACTION_GET_CONTENT picker for any file
 * type. When neither resolves, nothing is started. API 33+ uses the ResolveInfoFlags overload with
 * MATCH_DEFAULT_ONLY.
 */
fun Activity.launchFileManager() {
    val intentFile = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "*/*"
        addCategory(Intent.CATEGORY_OPENABLE)
    }
    val intentSamsung = Intent("com.sec.android.app.myfiles.PICK_DATA").apply {
        addCategory(Intent.CATEGORY_DEFAULT)
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        when {
            packageManager.resolveActivity(intentSamsung, 0) != null -> {
                val waveIntent = Intent.createChooser(intentSamsung, "Open file")
                waveIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentFile))
                startActivity(waveIntent)
            }
            packageManager.resolveActivity(intentFile, 0) != null -> {
                startActivity(Intent.createChooser(intentFile, "Open file"))
            }
        }
    } else {
        when {
            packageManager.resolveActivity(
                intentSamsung,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            ) != null -> {
                val waveIntent = Intent.createChooser(intentSamsung, "Open file")
                waveIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentFile))
                startActivity(waveIntent)
            }
            packageManager.resolveActivity(
                intentFile,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            ) != null -> {
                startActivity(Intent.createChooser(intentFile, "Open file"))
            }
        }
    }
}


/**
 * Passes isFirstDivider and its negation, so exactly one of the two boolean flags to
 * ItemDecoration is set.
 */
fun RecyclerView.onlyOneDivider(context: Context, isFirstDivider: Boolean, padding: Int = 0) {
    simpleSetup(context)
    val divider = ContextCompat.getDrawable(context, R.drawable.ic_divider)
    addItemDecoration(ItemDecoration(divider, isFirstDivider, !isFirstDivider, padding))
}

/**
 * Both boolean flags on, with the shared divider drawable and padding.
 */
fun RecyclerView.withBothDivider(context: Context, padding: Int = 0) {
    simpleSetup(context)
    val divider = ContextCompat.getDrawable(context, R.drawable.ic_divider)
    addItemDecoration(ItemDecoration(divider, true, true, padding))
}

/**
 * Both boolean flags off, with the shared divider drawable.
 */
fun RecyclerView.withOutBothDivider(context: Context, padding: Int = 0) {
    simpleSetup(context)
    val divider = ContextCompat.getDrawable(context, R.drawable.ic_divider)
    addItemDecoration(ItemDecoration(divider, false, false, padding))
}

/**
 * Like withOutBothDivider, and also disables nested scrolling unless isNested is true.
 */
fun RecyclerView.nestedScroll(context: Context, isNested: Boolean = false, padding: Int = 0) {
    simpleSetup(context)
    setNestedScrollingEnabled(isNested)
    val divider = ContextCompat.getDrawable(context, R.drawable.ic_divider)
    addItemDecoration(ItemDecoration(divider, false, false, padding))
}

/**
 * Same decoration with both flags off, but drawn with the transparent drawable.
 */
fun RecyclerView.transparentDivider(context: Context, padding: Int = 0) {
    simpleSetup(context)
    val divider = ContextCompat.getDrawable(context, R.drawable.tranparent)
    addItemDecoration(ItemDecoration(divider, false, false, padding))
}

/**
 * Horizontal, non-reversed list with nested scrolling and touch splitting switched as given; no
 * decoration is added.
 */
fun RecyclerView.landSimpleNestedScroll(context: Context, isNested: Boolean = false) {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    setNestedScrollingEnabled(isNested)
    setMotionEventSplittingEnabled(false)
}


/**
 * A TextView marquee scrolls only while the view is selected, so isSelected is set along with
 * horizontal scrolling and focusability.
 */
fun XsafeTextView.marqueeEffect() {
    setHorizontallyScrolling(true)
    isSelected = true
    isFocusable = true
    setSelectAllOnFocus(true)
}

/**
 * Horizontal list with nested scrolling off and a spacing decoration of 8 dp converted to pixels.
 */
fun RecyclerView.landDivider(context: Context, size: Int) {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    setNestedScrollingEnabled(false)
    addItemDecoration(
        FullScreenItemSpacingDecoration(
            8.getToPx().toInt(),
            1,
            size
        )
    )
}

/**
 * Runs f for every element concurrently inside one coroutineScope; results keep the input order,
 * and the first failure cancels the rest and is rethrown.
 */
suspend fun <A, B> Iterable<A>.asyncMap(
        f: suspend (A) -> B,
): List<B> = coroutineScope { map { async { f(it) } }.awaitAll() }

/**
 * Same concurrent map over a list of inner iterables, calling f once for each inner iterable.
 */
suspend fun <A, B> Iterable<Iterable<A>>.listAsyncMap(
        f: suspend (Iterable<A>) -> B,
): List<B> = coroutineScope { map { async { f(it) } }.awaitAll() }

/**
 * Tries the market: URI first; when no activity handles it, falls back to the Play Store web URL.
 */
fun Activity.openPlayStore() {
    val uri = Uri.parse("market://details?id=" + this.packageName)
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        this.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
            )
        )
    }
}

/**
 * Parses the whole LoginData JSON, then T selects the result: the full object, its surveillance
 * part or its ezviz part; any other T gives null. On a parse failure it logs the JSON length and
 * whether mobile and token are non-empty, not their values, and returns null.
 */
inline fun <reified T : Any> getUserData(
        userDataSrc: String,
        mobile: String,
        fcm: String,
        context: Context? = null,
): T? {
    return try {
        val userData = Gson().fromJson(userDataSrc, LoginData::class.java) ?: return null
        when (T::class) {
            LoginData::class -> userData as? T
            ApiData::class -> userData.surveillance as? T
            EZVIZData::class -> userData.ezviz as? T
            else -> null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        val logData = "User Info error\n\nUserData length => ${userDataSrc.length}\n" +
                "Mobile Number present => ${mobile.isNotEmpty()}\n\n" +
                "Fcm Token present => ${fcm.isNotEmpty()}\n\n" +
                "${e.message}"
        BreadcrumbLogger.logMessage(
            logData,
            400,
            file = java.io.File("${context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log")
        )
        null
    }
}

/**
 * Navigates only while the current destination is currentFragmentId, so a second call after the
 * first navigation has left that destination does nothing.
 */
fun NavController.safeNavigate(
        @IdRes currentFragmentId: Int, @IdRes actionId: Int,
        args: Bundle? = null,
        navigatorExtras: Navigator.Extras? = null,
) {
    currentDestination?.run {
        if (currentFragmentId == id) {
            navigate(actionId, args, null, navigatorExtras)
        }
    }
}

/**
 * Null unless the held state is Success. The items are changed in place, with their names
 * title-cased, so the stored list is altered too.
 */
fun MutableLiveData<DataState<List<DeviceData>>?>.getDeviceDataList(): List<DeviceData>? {
    return (value as? DataState.Success<List<DeviceData>?>)?.data?.map {
        it.apply {
            deviceName = it.deviceName?.capWords()
        }
    }
}

/**
 * Builds a new DeviceData for each API item, copying the seven image, name, group and type fields;
 * other fields keep DeviceData defaults.
 */
fun List<DeviceApiData>.mapDeviceDataList(): List<DeviceData> {
    return map {
        DeviceData().apply {
            cameraImageLarge = it.cameraImageLarge
            cameraImageSmall = it.cameraImageSmall
            deviceGroup = it.deviceGroup
            deviceName = it.deviceName
            ezvizDeviceType = it.ezvizDeviceType
            middlewareDeviceType = it.middlewareDeviceType
            mobileDeviceType = it.mobileDeviceType
        }
    }
}

fun mockUser(userData: LoginData) {
    // Clears the stored tokens and account id of the user
    userData.ezviz?.accessToken = ""
    userData.surveillance?.authToken = ""
    userData.surveillance?.accountId = ""
}

/**
 * Parses each expiresAt with the given pattern, stores local midnight of that day in formatTime on
 * the item itself, sorts newest first and groups by that day. groupBy keeps first-seen order, so
 * the map keys run descending; a null formatTime groups under 0.
 */
fun List<UserDevicesItem>.toGroupedList(): Map<Long, List<UserDevicesItem>> {
    return map {
        val timeInMills = CommonUtils.getTimeInMillsByPattern(
            it.subscription?.expiresAt ?: "",
            "dd/MM/yyyy hh:mm:ss a"
        )
        it.subscription?.formatTime = timeInMills.setDayStart()
        it
    }.sortedByDescending {
        it.subscription?.formatTime
    }.groupBy {
        it.subscription?.formatTime ?: 0L
    }
}

/**
 * Lower-cases each space-separated word and upper-cases its first letter: "hELLO wORLD" becomes
 * "Hello World". Splitting on single spaces keeps runs of spaces unchanged.
 */
fun String.capWords(): String {
    return if (isEmpty()) {
        ""
    } else {
        split(" ").joinToString(" ") { words ->
            words.lowercase(Locale.US).replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.US)
                } else {
                    it.toString()
                }
            }
        }
    }
}

/**
 * Collapses only a trailing double space: "ab  " becomes "ab " after trim() plus one space, and
 * trim() also removes leading spaces. A lone " " becomes "", and a single other character or a
 * string without two trailing spaces is returned as is.
 */
fun String.oneSpace(): String {
    val data = when {
        isEmpty() -> {
            return this
        }
        length == 1 && get(0) == ' ' -> {
            return trim()
        }
        length < 2 -> {
            return this
        }
        get(lastIndex) == ' ' && get(lastIndex - 1) == ' ' -> {
            trim() + " "
        }
        else -> {
            this
        }
    }
    return data
}

/**
 * When several entries share the serial, the last one in the list wins.
 */
fun getDevice(serial: String?, existingList: List<DeletedDeviceModel>): DeletedDeviceModel? {
    return existingList.lastOrNull {
        it.deviceSerial == serial
    }
}

/**
 * Copies verificationCode, isSelected and isShown from the matching existing entry into each
 * receiver item in place, and returns the same list; items with no match keep their values.
 */
fun List<DeletedDeviceModel>?.updateList(
        existingList: List<DeletedDeviceModel>,
): List<DeletedDeviceModel>? {
    this?.forEach {
        val getDevice = getDevice(it.deviceSerial, existingList)
        getDevice?.let { device ->
            it.apply {
                verificationCode = device.verificationCode
                isSelected = device.isSelected
                isShown = device.isShown
            }
        }
    }

    return this
}

/**
 * One DeletedDeviceModel for each user device, with serial, selection and names copied; a null
 * list gives an empty list.
 */
fun List<UserDevicesItem>?.getDeletedDeviceList(): List<DeletedDeviceModel> {
    val list = ArrayList<DeletedDeviceModel>()
    this?.forEach { userDevice ->
        list.add(
            DeletedDeviceModel().apply {
                deviceSerial = userDevice.serialId
                isSelected = userDevice.isSelected
                modelName = userDevice.modelName
                customName = userDevice.customName
            })
    }
    return list
}

/**
 * ACTION_DIAL only opens the dialer. number is used as the whole URI with no scheme added, and a
 * missing dialer is caught.
 */
fun Context.phoneCall(number: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(number)
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Checks each direct child of the host, then that child's own children, one level deep, and
 * returns the first match.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Fragment> NavHostFragment.findFragmentByClass(fragmentClass: Class<T>): T? {
    for (fragment in childFragmentManager.fragments) {
        if (fragmentClass.isAssignableFrom(fragment.javaClass)) {
            return fragment as? T
        }
        for (childFragment in fragment.childFragmentManager.fragments) {
            if (fragmentClass.isAssignableFrom(childFragment.javaClass)) {
                return childFragment as? T
            }
        }
    }
    return null
}

/**
 * Builds a task stack to destinationId in the app navigation graph, hosted by HomeActivity, and
 * starts it; a null context does nothing.
 */
@MainThread
@Synchronized
fun Context?.createDeepLink(destinationId: Int, arguments: Bundle? = null) {
    this?.let { context ->
        NavDeepLinkBuilder(context)
            .setGraph(R.navigation.app_navigation)
            .addDestination(destinationId)
            .setArguments(arguments)
            .setComponentName(HomeActivity::class.java)
            .createTaskStackBuilder()
    }?.startActivities()
}

/**
 * Walks from the current entry toward older entries by index in currentBackStack until one has the
 * destination id. checkedEntry stops the loop when the same entry comes back; index 0 leads to
 * getOrNull(-1), which ends the walk.
 */
fun NavController.isFragmentInBackStack(fragmentId: Int): Boolean {
    var entry: NavBackStackEntry? = currentBackStackEntry
    var checkedEntry: NavBackStackEntry? = null
    while (entry != null && entry != checkedEntry) {
        if (entry.destination.id == fragmentId) {
            return true
        }
        checkedEntry = entry
        entry = currentBackStack.value.getOrNull(currentBackStack.value.indexOf(entry) - 1)
    }
    return false
}

/**
 * Overwrites each item's customName from the map by serial; a serial missing from the map sets
 * customName to null.
 */
fun List<UserDevicesItem>.updateCamName(hashMap: HashMap<String, String>) {
    forEach {
        val key = it.serialId.orEmpty()
        it.customName = hashMap[key]
    }
}

/**
 * Removes the view from its parent only while it is attached to a window; otherwise it does
 * nothing.
 */
fun View?.removeSelf() {
    try {
        this?.run {
            if (!isAttachedToWindow) {
                return
            }
            (parent as? ViewGroup)?.removeView(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Reads the string as base-2 digits from the right: "101" gives 1*1 + 0*2 + 1*4 = 5. Every
 * character must be a digit, or toInt throws.
 */
fun String.toDecimal(): Int {
    var iterator = 0
    var product = 0
    this.reversed().forEach {
        product += (it.toString().toInt()) * (2.0.pow(iterator)).toInt()
        iterator++
    }
    return product
}

/**
 * Styles only the first occurrence of clickableString with the given color, an underline and a
 * click handler. When it is absent, the full text is still set without a link; a null fullString
 * leaves the view unchanged.
 */
fun XsafeTextView.setClickableString(
        fullString: String?,
        clickableString: String,
        clickableStringColorResId: Int,
        click: () -> (Unit),
) {
    if (fullString == null) {
        return
    }
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            click()
        }

        // Only underlines the link; the paint color is left alone so the ForegroundColorSpan color
        // shows.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }
    val spannableString = SpannableString(fullString)
    val start = fullString.indexOf(clickableString)
    val end = start + clickableString.length
    if (start >= 0) {
        context?.run {
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, clickableStringColorResId)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    // LinkMovementMethod is needed for ClickableSpan clicks, and the transparent highlight hides
    // the tap highlight.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spannableString
}

/**
 * Catches Exception only; Errors such as OutOfMemoryError still propagate.
 */
fun ignoreException(block: () -> (Unit)) {
    try {
        block.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A period of 0 schedules a single run after delay; any other period repeats with fixed delay. The
 * caller holds the returned Timer and must cancel it to stop runs.
 */
fun schedule(
        delay: Long = 0L,
        period: Long = 0L,
        action: TimerTask.() -> Unit,
): Timer {
    return Timer().apply {
        if (period == 0L) {
            schedule(timerTask(action), delay)
        } else {
            schedule(timerTask(action), delay, period)
        }
    }
}

/**
 * ISO-style local date-time text without zone, such as "2020-01-31T13:05:00", through CommonUtils.
 */
fun Long.formatString() = CommonUtils.formatTimeStamp("yyyy-MM-dd'T'HH:mm:ss", this)
