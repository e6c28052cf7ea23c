/*
 * Pairs a tribe name and index with a list of website URLs that holds no duplicates.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Tribe(
        val name: String,
        val index: Int
) : Serializable {
    /**
     * It sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    var websiteUrls: MutableList<String> = mutableListOf()

    fun addWebsite(url: String) {
        if (!websiteUrls.contains(url)) websiteUrls.add(url)
    }
}
