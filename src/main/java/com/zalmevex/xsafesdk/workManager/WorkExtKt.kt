/*
 * Adds extensions that store Serializable and Parcelable objects in WorkManager Data as byte
 * arrays and read them back. Each put must be paired with the matching get under the same key,
 * because the two byte formats differ.
 */
@file:JvmName("WorkExtKt")

package com.zalmevex.xsafesdk.workManager

import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Returns null when the key holds no byte array. The cast is unchecked, so a wrong T is not caught
 * inside this function.
 */
fun <T : Serializable> Data.getSerializable(key: String): T? {
    val byteArray = getByteArray(key) ?: return null

    return ByteArrayInputStream(byteArray).use { bis ->
        ObjectInputStream(bis).use { ois ->
            @Suppress("UNCHECKED_CAST")
            ois.readObject() as T
        }
    }
}

fun Data.Builder.putSerializable(key: String, serializable: Serializable): Data.Builder {
    ByteArrayOutputStream().use { bos ->
        ObjectOutputStream(bos).use { oos ->
            oos.writeObject(serializable)
            oos.flush()
        }
        putByteArray(key, bos.toByteArray())
    }
    return this
}

inline fun <reified T : Parcelable> Data.getParcelable(key: String): T? {
    val parcel = Parcel.obtain()
    return try {
        // This return still runs the finally block, so the obtained parcel is recycled.
        val byteArray = getByteArray(key) ?: return null
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // Rewinding after unmarshall is needed, or createFromParcel would start reading at the end
        // of the data.
        parcel.setDataPosition(0)
        // CREATOR is read by reflection as a static field, so T must declare it. Any failure here
        // is printed and turned into null.
        @Suppress("UNCHECKED_CAST")
        T::class.java.getField("CREATOR").get(null).let { creator ->
            (creator as Parcelable.Creator<T>).createFromParcel(parcel)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        parcel.recycle()
    }
}

fun Data.Builder.putParcelable(key: String, parcelable: Parcelable): Data.Builder {
    val parcel = Parcel.obtain()
    try {
        // Flags 0 is a plain write. The marshalled bytes are copied out before the parcel is
        // recycled.
        parcelable.writeToParcel(parcel, 0)
        putByteArray(key, parcel.marshall())
    } finally {
        parcel.recycle()
    }
    return this
}
