package com.obdaren.JeepBOH.data.persistentStore.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Moshi generates this adapter. Properties without defaults are required, so a response missing a
 * non-null field fails to parse, while an absent id falls back to 0.
 */
@JsonClass(generateAdapter = true)
data class Announcement (
    var id: Long = 0,
    val newsId: Int,
    val title: String,
    val description: String?,
    val newsCategoryId: Int,
    val pictureUrl: String?,
    val deepLinkId: Int?,
    val deepLinkUrl: String?,
    val deepLinkParameters: String?,
    // The response carries both deepLinkParameters (a string) and deepLinkParametersObject;
    // this annotation maps the object form onto this property.
    @Json(name = "deepLinkParametersObject")
    val deepLinkParametersMap: Map<String, String>?,
    val externalUrl: String?,
    val linkText: String?,
    val newsTimestamp: String,
    val modified: String,
    val isActive: Boolean,
    val success: Boolean,
    val message: String?
) : Serializable
