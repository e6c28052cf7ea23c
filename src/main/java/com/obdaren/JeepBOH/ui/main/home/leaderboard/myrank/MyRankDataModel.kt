/*
 * Holds the values shown on the my-rank screen and implements Parcelable so an instance can be
 * stored in a Bundle. writeToParcel writes the ten fields in declaration order, and
 * createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must change both methods together.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard.myrank

import android.os.Parcel
import android.os.Parcelable

class MyRankDataModel(
    val name: String,
    val pictureUrl: String,
    val rank: Int,
    val badges: Int,
    val checkIns: Int,
    val rankName: String,
    val rankImageId: Int,
    val points: Int,
    val pointsUntilNext: Int,
    val progressPercentage: Float
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(pictureUrl)
        parcel.writeInt(rank)
        parcel.writeInt(badges)
        parcel.writeInt(checkIns)
        parcel.writeString(rankName)
        parcel.writeInt(rankImageId)
        parcel.writeInt(points)
        parcel.writeInt(pointsUntilNext)
        parcel.writeFloat(progressPercentage)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MyRankDataModel> {
        override fun createFromParcel(parcel: Parcel): MyRankDataModel {
            return MyRankDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<MyRankDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
