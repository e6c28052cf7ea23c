/*
 * Describes one stage of a badge order's fulfillment, with a status id, name, description, date,
 * tracking number and carrier code, plus flags for whether it is the current step and whether to
 * show it. It is Parcelable so BadgeOrderStatusResponse can embed its steps in its own parcel.
 */
package com.obdaren.JeepBOH.data.network.models

import android.os.Parcel
import android.os.Parcelable

class BadgeOrderStep (
        val stepNum: Int,
        val fullfillmentStatusTypeId: Int,
        val fullfillmentName: String,
        val fullfillmentDescription: String,
        val fullfillmentDate: String,
        val trackingNumber: String,
        val shippingCompanyCode: String,
        val isCurrentStep: Boolean,
        val showStep: Boolean) : Parcelable {

    /**
     * Reads values in the order writeToParcel writes them: two ints, five strings, then two
     * booleans stored as ints; each !! throws a NullPointerException if a null string was written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stepNum)
        parcel.writeInt(fullfillmentStatusTypeId)
        parcel.writeString(fullfillmentName)
        parcel.writeString(fullfillmentDescription)
        parcel.writeString(fullfillmentDate)
        parcel.writeString(trackingNumber)
        parcel.writeString(shippingCompanyCode)
        parcel.writeInt(if (isCurrentStep) 1 else 0)
        parcel.writeInt(if (showStep) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BadgeOrderStep> {
        override fun createFromParcel(parcel: Parcel): BadgeOrderStep {
            return BadgeOrderStep(parcel)
        }

        override fun newArray(size: Int): Array<BadgeOrderStep?> {
            return arrayOfNulls(size)
        }
    }

}
