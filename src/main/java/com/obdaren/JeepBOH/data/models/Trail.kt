/*
 * Trail holds one off-road trail's details; it is stored as an ObjectBox entity and read from JSON
 * through Moshi, and its defaults fill in any keys the JSON omits. Distance helpers build an
 * Android Location from the trail's coordinates and compare it with the user's position in meters,
 * converting to miles where a result or rule is in miles. Office state codes are resolved through
 * a shared uppercase-keyed map, and the status id is matched against DestinationStatusType. The
 * companion object also holds a converter that saves an integer list as a JSON text column.
 */
package com.obdaren.JeepBOH.data.models

import android.location.Location
import androidx.annotation.StringRes
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.map.DestinationStatusType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter
import java.io.Serializable
import java.util.Locale
import java.util.Objects

/**
 * Moshi's generated adapter uses the JSON names in the annotations, and ObjectBox assigns id when
 * the entity is saved with the default of 0.
 */
@Entity
@JsonClass(generateAdapter = true)
data class Trail(
    @Id var id: Long = 0,
    @Json(name = "trailId") val trailId: Int = 0,
    @Json(name = "isActive") val isActive: Boolean = false,
    @Json(name = "description") val description: String = "",
    @Json(name = "headline") val headline: String = "",
    @Json(name = "location") val location: String = "",
    @Json(name = "degrees") val degrees: String = "",
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "longitude") val longitude: Double = 0.0,
    @Json(name = "radius") val radius: Int = 0,
    @Json(name = "highDifficulty") val highDifficulty: Int = 0,
    @Json(name = "lowDifficulty") val lowDifficulty: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "trailImage") val trailImage: String = "",
    @Json(name = "webSiteUrl") val webSiteUrl: String = "",
    @Json(name = "officeAddress1") val officeAddress1: String? = null,
    @Json(name = "officeAddress2") val officeAddress2: String? = null,
    @Json(name = "officeCity") val officeCity: String? = null,
    @Json(name = "officeOpen") val officeOpen: String? = null,
    @Json(name = "officePhone") val officePhone: String? = null,
    @Json(name = "officeState") val officeState: String? = null,
    @Json(name = "officeZip") val officeZip: String? = null,
    @Json(name = "isFeatured") val isFeatured: Boolean = false,
    @Json(name = "fcaCmssufuPromotionCode") val fcaCmssufuPromotionCode: Int = 0,
    @Json(name = "mustHaves") val mustHaves: String? = "",
    @Json(name = "totalCheckins") val checkins: Int = 0,
    @Json(name = "trailRating") val trailRating: Double = 0.0,
    @Json(name = "badgeImageUrl") val badgeImageUrl: String = "",
    @Json(name = "badgeIconUrl") val badgeIconUrl: String = "",
    @Json(name = "trailStatusTypeId") val trailStatusTypeId: Int = 1,
    @Json(name = "challenges") val challenges: List<Challenge>? = listOf(),
    @Json(name = "nativeLandIds") val nativeLandIds: List<Int>? = null,
    @Json(name = "trailsOffroadId") val trailsOffroadId: String? = null,
    @Json(name = "isLimited") val isLimited: Boolean = false,
    @Json(name = "limitedStart") val limitedStart: String? = null,
    @Json(name = "limitedEnd") val limitedEnd: String? = null,
    @Json(name = "isDigitalOnly") val isDigitalOnly: Boolean = false
) : Serializable {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    // Helper to compute the distance between the trail and the user's location
    fun getDistanceFromTrail(userLocation: Location): Float {
        // The trail's location text is passed as the provider name, and only latitude and
        // longitude are set, since those are what distanceTo measures between; the result is in
        // meters.
        val trailLocation = Location(location)
        trailLocation.latitude = latitude
        trailLocation.longitude = longitude
        return userLocation.distanceTo(trailLocation)
    }

    // Checks if the given location is within the radius (in miles) of the trail
    fun canCheckIn(userLocation: Location): Boolean {
        // The radius is in miles, so it is scaled to meters before the strict comparison: radius 2
        // gives 3218.688 m, a user exactly on that edge cannot check in, and radius 0 never allows
        // check-in.
        return getDistanceFromTrail(userLocation) < (radius * metersInAMile)
    }

    fun distanceFromTrailInMiles(userLocation: Location): Int {
        // toInt truncates, so 4800 m is 4800 / 1609.344 ≈ 2.98 and yields 2.
        return (getDistanceFromTrail(userLocation) / metersInAMile).toInt()
    }

    /**
     * Returns the full state name.
     */
    fun fullStateName(): String {
        // The code is uppercased so "ca" matches "CA"; a null or unknown code misses the map and
        // yields an empty string.
        return statesDictionary[this.officeState?.uppercase(Locale.getDefault()) ?: ""] ?: ""
    }

    val statusType: DestinationStatusType get() {
        // Each read scans every enum value; an id that matches no entry, such as a new status from
        // the server, falls back to ACTIVE.
        return DestinationStatusType.values().find { it.id == this.trailStatusTypeId } ?: DestinationStatusType.ACTIVE
    }

    // Because Trail is a data class, these explicit overrides replace the generated ones, so a
    // copy that changes only other fields still counts as equal and lands in the same hash bucket.
    override fun equals(other: Any?): Boolean {
        // Only the five fields hashed below decide equality. The database
        // id, coordinates and descriptive text are ignored.
        if (this === other) return true
        if (other !is Trail) return false
        return trailId == other.trailId && title == other.title && trailStatusTypeId == other.trailStatusTypeId &&
            badgeIconUrl == other.badgeIconUrl && badgeImageUrl == other.badgeImageUrl
    }

    override fun hashCode(): Int {
        // Keep this field list in step with equals, which compares the same fields.
        return Objects.hash(this.trailId, this.title, this.trailStatusTypeId, this.badgeIconUrl, this.badgeImageUrl)
    }

    // This hand-written string lists the constructor fields but not __boxStore, and a new
    // constructor field must be added here by hand to appear.
    override fun toString(): String {
        return "Trail(id=$id, trailId=$trailId, isActive=$isActive, description=$description, headline=$headline, location=$location, degrees=$degrees, latitude=$latitude, longitude=$longitude, radius=$radius, highDifficulty=$highDifficulty, lowDifficulty=$lowDifficulty, title=$title, trailImage=$trailImage, webSiteUrl=$webSiteUrl, officeAddress1=$officeAddress1, officeAddress2=$officeAddress2, officeCity=$officeCity, officeOpen=$officeOpen, officePhone=$officePhone, officeState=$officeState, officeZip=$officeZip, isFeatured=$isFeatured, fcaCmssufuPromotionCode=$fcaCmssufuPromotionCode, mustHaves=$mustHaves, checkins=$checkins, trailRating=$trailRating, badgeImageUrl=$badgeImageUrl, badgeIconUrl=$badgeIconUrl, trailStatusTypeId=$trailStatusTypeId, challenges=$challenges, nativeLandIds=$nativeLandIds, trailsOffroadId=$trailsOffroadId, isLimited=$isLimited, limitedStart=$limitedStart, limitedEnd=$limitedEnd, isDigitalOnly=$isDigitalOnly)"
    }

    // The state map below covers the fifty states plus D.C., territories and military codes; it is
    // a shared mutable HashMap that fullStateName reads, and its keys must stay uppercase to match
    // that lookup.
    companion object {
        /**
         * This is the international mile in meters, used both to scale radius for check-in and to
         * convert distances back to miles.
         */
        const val metersInAMile = 1609.344f

        // Keys must be in uppercase
        val statesDictionary: HashMap<String, String> = hashMapOf(
            "AL" to "Alabama",
            "AK" to "Alaska",
            "AZ" to "Arizona",
            "AR" to "Arkansas",
            "CA" to "California",
            "CO" to "Colorado",
            "CT" to "Connecticut",
            "DE" to "Delaware",
            "DC" to "D.C.",
            "FL" to "Florida",
            "GA" to "Georgia",
            "GU" to "Guam",
            "HI" to "Hawaii",
            "ID" to "Idaho",
            "IL" to "Illinois",
            "IN" to "Indiana",
            "IA" to "Iowa",
            "KS" to "Kansas",
            "KY" to "Kentucky",
            "LA" to "Louisiana",
            "ME" to "Maine",
            "MD" to "Maryland",
            "MA" to "Massachusetts",
            "MI" to "Michigan",
            "MN" to "Minnesota",
            "MS" to "Mississippi",
            "MO" to "Missouri",
            "MT" to "Montana",
            "NE" to "Nebraska",
            "NV" to "Nevada",
            "NH" to "New Hampshire",
            "NJ" to "New Jersey",
            "NM" to "New Mexico",
            "NY" to "New York",
            "NC" to "North Carolina",
            "ND" to "North Dakota",
            "OH" to "Ohio",
            "OK" to "Oklahoma",
            "OR" to "Oregon",
            "PA" to "Pennsylvania",
            "PR" to "Puerto Rico",
            "RI" to "Rhode Island",
            "SC" to "South Carolina",
            "SD" to "South Dakota",
            "TN" to "Tennessee",
            "TX" to "Texas",
            "UT" to "Utah",
            "VT" to "Vermont",
            "VA" to "Virginia",
            "WA" to "Washington",
            "WV" to "West Virginia",
            "WI" to "Wisconsin",
            "WY" to "Wyoming",
            "AA" to "AA Military Address",
            "AE" to "AE Military Address",
            "AP" to "AP Military Address"
        )

        /**
         * Difficulty is bucketed into five labels: 1–2 easy, 3–5 moderate, 6–7 demanding, 8–9 very
         * challenging, for example 7 gives demanding; 0, negatives and 10 or more all fall to most
         * difficult.
         */
        @StringRes
        fun stringForDifficulty(difficulty: Int): Int {
            return when (difficulty) {
                1, 2 -> R.string.trail_difficulty_easy_low
                3, 4, 5 -> R.string.trail_difficulty_moderate_low
                6, 7 -> R.string.trail_difficulty_demanding_low
                8, 9 -> R.string.trail_difficulty_very_challenging_low
                else -> R.string.trail_difficulty_most_difficult_low
            }
        }

        /**
         * One reflection-based Moshi instance is built with the companion and shared by both
         * converter directions.
         */
        private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        /**
         * ObjectBox uses this converter to keep a list of integers in a single text column as a
         * JSON array.
         */
        class StringToIntList : PropertyConverter<List<Int>, String> {
            // Converting JSON string to a list of integers
            override fun convertToEntityProperty(databaseValue: String?): List<Int>? {
                // A null column value stays null; otherwise text such as "[3,7]" is parsed into
                // the list [3, 7].
                return databaseValue?.let {
                    // Generic types need boxed elements, so javaObjectType supplies Integer
                    // instead of the primitive int.
                    val listMyData = Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType)
                    val adapter: JsonAdapter<List<Int>> = moshi.adapter(listMyData)
                    adapter.fromJson(it)
                }
            }

            // Converting list of integers to a JSON string
            override fun convertToDatabaseValue(entityProperty: List<Int>?): String {
                // A non-null list is written as a JSON array, for example [3, 7] becomes "[3,7]";
                // an empty list becomes "[]".
                val list = entityProperty?.let {
                    val listMyData = Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType)
                    val adapter: JsonAdapter<List<Int>> = moshi.adapter(listMyData)
                    adapter.toJson(it)
                }
                // A null list is stored as an empty string, because the column value returned here
                // cannot be null.
                return list ?: ""
            }
        }
    }
}
