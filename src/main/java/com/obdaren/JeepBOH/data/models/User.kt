/*
 * Describes a user account as Moshi reads it from JSON, with each property bound to an explicit
 * key.
 */
package com.obdaren.JeepBOH.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a key missing from the JSON takes its default: userId becomes
 * -1 and the non-null strings become empty. A JSON null for a non-nullable property such as
 * firstName makes the adapter fail instead.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "userId")
    val userId: Int = -1,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "firstName")
    val firstName: String = "",
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "fullName")
    val fullName: String = "",
    @Json(name = "vendor")
    val vendor: String? = null,
    @Json(name = "pictureUrl")
    val pictureUrl: String? = null,
    @Json(name = "socialAccountId")
    val socialAccountId: String? = null,
    @Json(name = "created")
    val created: String = "",
    @Json(name = "modified")
    val modified: String = "",
    @Json(name = "shouldRenew")
    val shouldRenew: Boolean = false,
    @Json(name = "accessTokenContainsUserID")
    val accessTokenContainsUserID: Boolean = false
)
