/*
 * Defines the closed set of dialog variants (a success with extras, an info status, an app-side
 * failure with an optional code, and a server error body) and lets each be written to and read
 * from an Android Parcel. Each variant writes its fields in a fixed order in writeToParcel, and
 * its Parcel constructor, called by its own CREATOR, reads them back in that same order. Enum
 * fields travel by name, so an unknown or missing name fails on read.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

import android.os.Parcel
import android.os.Parcelable

import com.obdaren.JeepBOH.data.models.ErrorBodyResponse

/**
 * No variant marker is written to the parcel, and the sealed class has no CREATOR of its own, so a
 * reader must pick the matching subclass's CREATOR.
 */
sealed class DialogType : Parcelable {
    data class Success(
        val type: AppSuccessType,
        val extras: SuccessExtras = SuccessExtras()
    ) : DialogType() {
        /**
         * Reads the enum name first and then the extras directly from the same parcel, matching
         * writeToParcel; the extras have no header, so only this order keeps the two sides in
         * step.
         */
        constructor(parcel: Parcel) : this(
            AppSuccessType.valueOf(parcel.readString()!!),
            SuccessExtras.CREATOR.createFromParcel(parcel)
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(type.name)
                extras.writeToParcel(this, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcel)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Info(val status: AppInfoType) : DialogType() {
        /**
         * A null name makes the non-null assertion throw, and a name missing from AppInfoType
         * makes valueOf throw IllegalArgumentException.
         */
        constructor(parcel: Parcel) : this(AppInfoType.valueOf(parcel.readString()!!))

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(status.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info {
                return Info(parcel)
            }

            override fun newArray(size: Int): Array<Info?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AppFailure(
        val type: AppFailureType,
        val customErrorCode: String? = null
    ) : DialogType() {
        constructor(parcel: Parcel) : this(
            AppFailureType.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(type.name)
                // A null code is written as a null string and comes back as null from readString
                // in the constructor.
                writeString(customErrorCode)
            }
        }

        companion object CREATOR : Parcelable.Creator<AppFailure> {
            override fun createFromParcel(parcel: Parcel): AppFailure {
                return AppFailure(parcel)
            }

            override fun newArray(size: Int): Array<AppFailure?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ServerFailure(val serverResponse: ErrorBodyResponse) : DialogType() {
        constructor(parcel: Parcel) : this(
            ErrorBodyResponse.CREATOR.createFromParcel(parcel)
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parcel holds only what ErrorBodyResponse writes, which its CREATOR reads back in the
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            serverResponse.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<ServerFailure> {
            override fun createFromParcel(parcel: Parcel): ServerFailure {
                return ServerFailure(parcel)
            }

            override fun newArray(size: Int): Array<ServerFailure?> {
                return arrayOfNulls(size)
            }
        }
    }
}
