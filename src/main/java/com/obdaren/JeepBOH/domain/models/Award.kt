/*
 * Holds one award's data and moves it between Android parcels and database storage. writeToParcel
 * writes the fields in a fixed order, with an int presence flag in front of each nullable
 * non-string field, and the Parcel constructor must read them back in exactly that order. toEntity
 * turns the model into an AwardEntity, and getAwardType sorts the free-form type string into a
 * small enum.
 */
package com.obdaren.JeepBOH.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.obdaren.JeepBOH.data.persistentStore.entities.AwardEntity
import kotlinx.parcelize.parcelableCreator

data class Award(
    val awardImageUrl: String? = null,
    val earnedDate: String? = null,
    val isCompleted: Boolean? = false,
    val description: String? = null,
    val title: String? = null,
    val progress: Progress? = null,
    val trailSetId: Int? = null,
    val setDetails: List<SetDetail>? = null,
    val type: String? = null
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; a flag of 0 means null, and any
     * other value means the value follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Progress>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<SetDetail>(size).apply {
                repeat(size) {
                    add(parcelableCreator<SetDetail>().createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(awardImageUrl)
        parcel.writeString(earnedDate)
        // writeInt cannot carry null, so a flag comes first; if it were dropped or reordered,
        // every later read would be out of step.
        parcel.writeInt(if (isCompleted == null) 0 else 1)
        if (isCompleted != null) {
            parcel.writeInt(if (isCompleted) 1 else 0)
        }
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeInt(if (progress == null) 0 else 1)
        // Progress is written straight into this parcel, so the constructor reads it back with the
        // creator for Progress, not with readParcelable.
        progress?.writeToParcel(parcel, flags)
        parcel.writeInt(if (trailSetId == null) 0 else 1)
        trailSetId?.let { parcel.writeInt(it) }
        parcel.writeInt(if (setDetails == null) 0 else 1)
        setDetails?.let {
            parcel.writeInt(it.size)
            it.forEach { detail -> detail.writeToParcel(parcel, flags) }
        }
        parcel.writeString(type)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild Award objects; newArray returns an array of the given
     * size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Award> {
        override fun createFromParcel(parcel: Parcel): Award {
            return Award(parcel)
        }

        override fun newArray(size: Int): Array<Award?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Convert this Award domain model to an AwardEntity for database storage.
     * Missing strings become empty, a missing trail set id becomes -1 and
     * the progress is attached through the entity's progress relation.
     */
    fun toEntity(): AwardEntity {
        // A null setDetails becomes an empty list and a null isCompleted becomes false; a null
        // progress leaves the relation target null.
        return AwardEntity(
            awardImageUrl = awardImageUrl ?: "",
            earnedDate = earnedDate ?: "",
            description = description ?: "",
            title = title ?: "",
            isCompleted = isCompleted ?: false,
            trailSetId = trailSetId ?: -1,
            setDetailEntityList = setDetails?.map { it.toEntity() } ?: emptyList(),
            type = type ?: ""
        ).also { entity ->
            // Set progress relation
            entity.progressEntity.target = progress?.toEntity()
        }
    }

    /**
     * Get the award type as an enum for type-safe comparisons.
     *
     * @return AwardType enum value
     */
    fun getAwardType(): AwardType {
        // A null or unrecognised type gives UNKNOWN.
        return AwardType.fromString(type)
    }

    /**
     * Enum representing the different types of awards.
     */
    enum class AwardType {
        TRAIL_SET,
        STREAK,
        BADGE,
        UNKNOWN;    // Fallback for unrecognized types

        companion object {
            /**
             * Convert a string type to AwardType enum, ignoring case
             */
            fun fromString(typeString: String?): AwardType {
                // Lowercasing lets "TrailSet" or "TRAILSET" match; "trail_set" does not match and
                // falls to UNKNOWN.
                return when (typeString?.lowercase()) {
                    "trailset" -> TRAIL_SET
                    "streak" -> STREAK
                    "badge" -> BADGE
                    else -> UNKNOWN
                }
            }
        }
    }
}
