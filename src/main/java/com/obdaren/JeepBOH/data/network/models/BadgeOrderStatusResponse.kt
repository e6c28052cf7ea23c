/*
 * Describes a badge order's fulfillment progress as a list of steps plus tracking data, and is
 * Parcelable so it can pass between Android components; the Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.obdaren.JeepBOH.data.network.models

import android.os.Parcel
import android.os.Parcelable

class BadgeOrderStatusResponse(val steps: List<BadgeOrderStep>, val currStep: Int, val trackingNumber: String, val trackingURL: String?, val success: Boolean, val message: String) : Parcelable {

    constructor(parcel: Parcel) : this(
            mutableListOf<BadgeOrderStep>().apply { parcel.readInt().let { repeat(it) { add(BadgeOrderStep.CREATOR.createFromParcel(parcel)) } } },
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(steps.size)
        steps.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(currStep)
        parcel.writeString(trackingNumber)
        parcel.writeString(trackingURL)
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeOrderStatusResponse> {
        override fun createFromParcel(parcel: Parcel): BadgeOrderStatusResponse {
            return BadgeOrderStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<BadgeOrderStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

}
