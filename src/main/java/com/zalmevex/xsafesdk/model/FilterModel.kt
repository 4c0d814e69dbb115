/*
 * Holds a filter selection (camList, storageType, detectionType, timeSlot, isDesc, duration,
 * isBookMark) and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. camList is never parcelled, so an
 * instance rebuilt from a Parcel starts with an empty list. copyFrom and resetFilter change the
 * instance in place, so one shared object can be overwritten or returned to its defaults.
 * TimeGroup supplies four fixed quarters of the day, each split into hour slots, and TimeSlot
 * carries a chosen group through a Parcel.
 */
package com.zalmevex.xsafesdk.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class FilterModel() : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would hand bytes to
     * the wrong field. readValue returns null where null was written, and as? Int keeps that null
     * instead of throwing. camList is not read, so it keeps its empty initial list.
     */
    constructor(parcel: Parcel) : this() {
        detectionType = parcel.readValue(Int::class.java.classLoader) as? Int
        storageType = parcel.readValue(Int::class.java.classLoader) as? Int
        // readParcelable yields null when writeParcelable was given null, so an unset timeSlot
        // survives the round trip.
        timeSlot = parcel.readParcelable(TimeSlot::class.java.classLoader)
        // Booleans travel as one byte, and any nonzero byte reads back as true.
        isDesc = parcel.readByte() != 0.toByte()
        duration = parcel.readValue(Int::class.java.classLoader) as? Int
        isBookMark = parcel.readByte() != 0.toByte()
    }

    /**
     * Left out of the Parcel form; only copyFrom or direct changes fill it.
     */
    var camList: ArrayList<CamFilterData> = ArrayList()
    var storageType: Int? = null
    var detectionType: Int? = null
    var timeSlot: TimeSlot? = null
    /**
     * These defaults match what resetFilter restores, so a new instance and a reset one hold the
     * same values.
     */
    var isDesc: Boolean = true
    var duration: Int? = null
    var isBookMark: Boolean = false

    /**
     * Copies each field into this instance. camList is refilled in place rather than replaced, so
     * other holders of this list see the new contents. Its elements and timeSlot are shared
     * references, not copies, so a later change to that TimeSlot shows in both models.
     */
    fun copyFrom(filterModel: FilterModel) {
        camList.clear()
        camList.addAll(filterModel.camList)
        timeSlot = filterModel.timeSlot
        storageType = filterModel.storageType
        detectionType = filterModel.detectionType
        isDesc = filterModel.isDesc
        duration = filterModel.duration
        isBookMark = filterModel.isBookMark
    }

    /**
     * Returns every field to its initial value, clearing camList in place rather than assigning a
     * new list.
     */
    fun resetFilter() {
        camList.clear()
        detectionType = null
        timeSlot = null
        storageType = null
        isDesc = true
        duration = null
        isBookMark = false
    }


    // Ranges are in milliseconds since midnight.
    enum class TimeGroup(
        val timeSlot: Int,
        val range: IntRange,
        val timeString: String,
        val timeSlotsRange: List<TimeSlotRange>,
    ) {
        /**
         * Each group spans six hours: 21600000 ms is 6 × 3600000, and each TimeSlotRange covers
         * one 3600000 ms hour. IntRange includes both ends, so a boundary such as 21600000 lies in
         * both this group's range and MORNING's.
         */
        EARLY_MORNING(
            10, IntRange(0, 21600000), "12:00 AM - 6:00 AM",
            listOf(
                TimeSlotRange(
                    IntRange(
                        0,
                        3600000
                    ),
                    "12:00 AM - 1:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        3600000,
                        7200000
                    ),
                    "1:00 AM - 2:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        7200000,
                        10800000
                    ),
                    "2:00 AM - 3:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        10800000,
                        14400000
                    ),
                    "3:00 AM - 4:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        14400000,
                        18000000
                    ),
                    "4:00 AM - 5:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        18000000,
                        21600000
                    ),
                    "5:00 AM - 6:00 AM",
                    true
                )
            )

        ),
        /**
         * The timeSlot codes run from 10 to 13 in declaration order. The TimeSlotRange objects
         * belong to a single enum constant, so setting isEnabled on one changes it for every user
         * of MORNING.
         */
        MORNING(
            11,
            IntRange(21600000, 43200000), "6:00 AM - 12:00 PM",
            listOf(
                TimeSlotRange(
                    IntRange(
                        21600000,
                        25200000
                    ),
                    "6:00 AM - 7:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        25200000,
                        28800000
                    ),
                    "7:00 AM - 8:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        28800000,
                        32400000
                    ),
                    "8:00 AM - 9:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        32400000,
                        36000000
                    ),
                    "9:00 AM - 10:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        36000000,
                        39600000
                    ),
                    "10:00 AM - 11:00 AM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        39600000,
                        43200000
                    ),
                    "11:00 AM - 12:00 PM",
                    true
                )
            )

        ),
        /**
         * 43200000 ms is noon (12 × 3600000); each sub-slot ends exactly where the next one
         * starts.
         */
        AFTERNOON(
            12,
            IntRange(43200000, 64800000), "12:00 PM - 6:00 PM",
            listOf(
                TimeSlotRange(
                    IntRange(
                        43200000,
                        46800000
                    ),
                    "12:00 PM - 1:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        46800000,
                        50400000
                    ),
                    "1:00 PM - 2:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        50400000,
                        54000000
                    ),
                    "2:00 PM - 3:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        54000000,
                        57600000
                    ),
                    "3:00 PM - 4:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        57600000,
                        61200000
                    ),
                    "4:00 PM - 5:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        61200000,
                        64800000
                    ),
                    "5:00 PM - 6:00 PM",
                    true
                )
            )

        ),
        /**
         * NIGHT ends at 86400000, one full day in milliseconds, which is where EARLY_MORNING
         * starts again at 0.
         */
        NIGHT(
            13,
            IntRange(64800000, 86400000), "6:00 PM - 12:00 AM",
            listOf(
                TimeSlotRange(
                    IntRange(
                        64800000,
                        68400000
                    ),
                    "6:00 PM - 7:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        68400000,
                        72000000
                    ),
                    "7:00 PM - 8:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        72000000,
                        75600000
                    ),
                    "8:00 PM - 9:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        75600000,
                        79200000
                    ),
                    "9:00 PM - 10:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        79200000,
                        82800000
                    ),
                    "10:00 PM - 11:00 PM",
                    true
                ),
                TimeSlotRange(
                    IntRange(
                        82800000,
                        86400000
                    ),
                    "11:00 PM - 12:00 AM",
                    true
                )
            )
        )
    }

    @Keep
    @StabilityInferred(parameters = 0)
    class TimeSlot() : Parcelable {
        /**
         * Reads only timeGroup and timeString, in the order writeToParcel writes them. timeRange
         * and isGroupSelected are not parcelled, so a rebuilt TimeSlot has null and false for
         * them.
         */
        constructor(parcel: Parcel) : this() {
            timeGroup = parcel.readValue(Int::class.java.classLoader) as? Int
            timeString = parcel.readString()
        }

        var timeRange: IntRange? = null
        var isGroupSelected = false
        var timeGroup: Int? = null
        var timeString: String? = null

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(timeGroup)
            parcel.writeString(timeString)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR produces the static CREATOR field that Android's Parcelable
         * mechanism needs to rebuild TimeSlot instances.
         */
        companion object  CREATOR :
            Parcelable.Creator<TimeSlot> {
            override fun createFromParcel(parcel: Parcel): TimeSlot {
                return TimeSlot(parcel)
            }

            override fun newArray(size: Int): Array<TimeSlot?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As a data class, equality and hashCode cover all three properties, including the mutable
     * isEnabled. Flipping isEnabled therefore changes the value's equality and hash.
     */
    data class TimeSlotRange(
        val intRange: IntRange,
        val timeSlotString: String,
        var isEnabled: Boolean,
    )

    /**
     * The write order must match the Parcel constructor: detectionType, storageType, timeSlot,
     * isDesc, duration, isBookMark. writeValue tags each Int or null so that readValue can restore
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(detectionType)
        parcel.writeValue(storageType)
        /**
         * writeParcelable stores the class name ahead of the content, which lets readParcelable
         * rebuild TimeSlot through its CREATOR.
         */
        parcel.writeParcelable(timeSlot, flags)
        parcel.writeByte(if (isDesc) 1 else 0)
        parcel.writeValue(duration)
        parcel.writeByte(if (isBookMark) 1 else 0)
    }

    /**
     * Returning 0 states that the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The static CREATOR Android uses to rebuild a FilterModel through the Parcel constructor, or
     * to allocate an array of null slots.
     */
    companion object CREATOR : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            return FilterModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
