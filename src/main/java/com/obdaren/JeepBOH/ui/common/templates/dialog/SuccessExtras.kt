/*
 * Holds optional details for a success dialog and writes them to a Parcel. Each nullable field is
 * written as an int flag, 0 for null and 1 for present, followed by its value. Booleans are
 * written as 1 or 0, and Trail and Event use Java serialization. The constructor reads in the same
 * order, so any field change must be made on both sides.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.Trail


data class SuccessExtras(
    val points: Int? = null,
    val isEvCheckIn: Boolean = false,
    val photos: List<Uri>? = null,
    val earnedBadge: Boolean = false,
    val trail: Trail? = null,
    val event: Event? = null,
    val checkInCachedReason: CachedReason? = null
) : Parcelable {

    /**
     * For example, points = 5 is stored as 1 then 5, while null is stored as a single 0 and the
     * second read is skipped. Any non-zero flag counts as present or true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // The stored count sets the list capacity and the number of Uri reads. A count of zero
            // gives an empty list, while a 0 flag gives null.
            ArrayList<Uri>(it).apply {
                val classLoader = SuccessExtras::class.java.classLoader
                for (i in 0 until it) {
                    add(parcel.readParcelable(classLoader)!!)
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readSerializable() as Trail?,
        parcel.readSerializable() as Event?,
        parcel.readInt().let {
            // The enum name is read only when the flag is non-zero, and an unknown name makes
            // valueOf throw.
            if (it == 0) null else CachedReason.valueOf(parcel.readString()!!)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            points.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeInt(if (isEvCheckIn) 1 else 0)

            photos.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    // The size comes before the entries so the reader knows how many to read.
                    writeInt(it.size)
                    it.forEach { uri ->
                        writeParcelable(uri, flags)
                    }
                }
            }

            writeInt(if (earnedBadge) 1 else 0)

            writeSerializable(trail)
            writeSerializable(event)

            checkInCachedReason.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeString(it.name)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SuccessExtras> {
        override fun createFromParcel(parcel: Parcel): SuccessExtras {
            return SuccessExtras(parcel)
        }

        override fun newArray(size: Int): Array<SuccessExtras?> {
            return arrayOfNulls(size)
        }
    }
}
