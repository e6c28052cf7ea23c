/*
 * Carries an optional station id and distance that can travel in a Parcel or as Serializable;
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.obdaren.JeepBOH.data.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ChargingStationReference(val id: Int? = null, val distance: Double? = null) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as a 0/1 presence flag, then its value only when the flag is
     * 1; e.g. id=null, distance=2.5 writes 0, 1, 2.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(distance)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargingStationReference> {
        /**
         * Reads flags and values in the order writeToParcel wrote them; any nonzero flag means a
         * value follows.
         */
        override fun createFromParcel(parcel: Parcel): ChargingStationReference {
            val id: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val distance: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            return ChargingStationReference(id, distance)
        }

        override fun newArray(size: Int): Array<ChargingStationReference?> {
            return arrayOfNulls(size)
        }
    }
}
