/*
 * Holds one native land record stored by ObjectBox and read from JSON by Moshi, and turns its
 * tribe website entries into display forms. tribeList joins the distinct tribe names into one
 * string, while websiteList groups URLs per tribe plus one bucket for URLs with no tribe.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.JsonClass
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

@Entity
@JsonClass(generateAdapter = true)
data class NativeLand(@Id var id: Long = 0,
                      val nativeLandId: Int = 0,
                      val phoneticName: String? = null,
                      val englishName: String? = null,
                      val spokenLanguage: String? = null,
                      val description: String? = null,
                      val tribeWebsites: List<TribeWebsite> = emptyList()) : Serializable {
    // Store reference used by ObjectBox to resolve relations
    @Transient
    @JvmField
    var __boxStore: BoxStore? = null

    fun tribeList(): String? {
        if (tribeWebsites.isEmpty()) return null
        // Drops nulls and empty names, then duplicates: tribes A, "", A, null, B give "A, B", and
        // if nothing is left the result is null.
        return tribeWebsites.mapNotNull { it.tribe }.filter { it.isNotEmpty() }.distinct().let { list ->
            if (list.isEmpty()) null
            else list.joinToString(SEPARATOR)
        }
    }

    fun websiteList(): List<Tribe> {
        val map = mutableMapOf<String, Tribe>() // use map to avoid duplicates

        // Each tribe keeps the index of its first entry, which later sets the output order.
        tribeWebsites.forEachIndexed { index, website ->
            when {
                website.tribe != null -> { // this url is for a given tribe
                    website.tribe.let { name ->
                        if (!map.containsKey(name)) map[name] =
                            Tribe(name, index)
                        website.website?.let { map[name]?.addWebsite(it) } // add url to tribe
                    }
                }
                else -> {
                    // URLs without a tribe share one bucket at index -1, so it sorts before every
                    // tribe.
                    if (!map.containsKey(LAND_KEY)) map[LAND_KEY] =
                        Tribe(LAND_KEY, LAND_INDEX) // url not associated with tribe
                    website.website?.let { map[LAND_KEY]?.addWebsite(it) } // add url to land
                }
            }
        }

        // Drops buckets with no URLs: entries [X, untribed, X] yield the land bucket first, then
        // X.
        return map.filter { it.value.websiteUrls.isNotEmpty() }
            .values
            .sortedBy { it.index }
    }

    companion object {
        const val SEPARATOR = ", "
        const val LAND_KEY = "LAND"
        const val LAND_INDEX = -1
    }
}
