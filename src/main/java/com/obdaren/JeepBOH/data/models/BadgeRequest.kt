/*
 * Holds a badge request's fields, which Moshi maps to the shown JSON keys, and checks them.
 * fieldsWithErrors runs the zip, VIN, name, address, city and email checks and returns every
 * failing field, so an empty list means all of these passed. The state is checked separately
 * through stateHasError against a placeholder the caller supplies.
 */
package com.obdaren.JeepBOH.data.models

import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.BadgeRequestType
import com.obdaren.JeepBOH.util.Country
import com.obdaren.JeepBOH.util.VehicleUtil
import com.obdaren.JeepBOH.util.isValidEmail
import com.obdaren.JeepBOH.util.isValidString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeRequest(
    @Json(name = "promoCode") val promoCode: String,
    @Json(name = "userId") val userId: Int,
    @Json(name = "trailId") val trailId: Int? = null,
    @Json(name = "eventId") val eventId: Int? = null,
    @Json(name = "vin") val vin: String,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "address1") val address1: String,
    @Json(name = "address2") val address2: String,
    @Json(name = "country") val country: String,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String,
    @Json(name = "zip") val zip: String,
    @Json(name = "email") val email: String,
    @Json(name = "type") val type: BadgeRequestType = BadgeRequestType.TRAIL
) {
    private fun isVinValid(): Boolean {
        return VehicleUtil.isValidVin(vin)
    }

    /**
     * The zip is valid only when country maps to a Country with a regex that matches the whole
     * zip; an unknown abbreviation or a missing regex counts as invalid.
     */
    private fun isValidZip(): Boolean {
        return Country.fromAbbreviation(country)?.regex?.matches(zip) ?: false
    }

    /**
     * Each failing check appends its field, so the list keeps the order ZIP, VIN, names, address,
     * city, email; address2, state, trailId and eventId are not checked here.
     */
    fun fieldsWithErrors(): List<RequiredInputField> {
        val requiredInputFields = mutableListOf<RequiredInputField>()
        if (!isValidZip()) requiredInputFields.add(RequiredInputField.ZIP)
        if (!isVinValid()) requiredInputFields.add(RequiredInputField.VIN)
        if (firstName.isBlank() || !firstName.isValidString(INVALID_CHARACTERS, MINIMUM_STRING_LENGTH)) requiredInputFields.add(
            RequiredInputField.FIRST_NAME
        )
        if (lastName.isBlank() || !lastName.isValidString(INVALID_CHARACTERS, MINIMUM_STRING_LENGTH)) requiredInputFields.add(
            RequiredInputField.LAST_NAME
        )
        if (address1.isBlank() || !address1.isValidString(INVALID_CHARACTERS, MINIMUM_STRING_LENGTH)) requiredInputFields.add(
            RequiredInputField.ADDRESS_LINE_1
        )
        if (city.isBlank()) requiredInputFields.add(RequiredInputField.CITY)
        if (!email.isValidEmail()) requiredInputFields.add(RequiredInputField.EMAIL)
        return requiredInputFields
    }

    /**
     * State fails only when it equals the placeholder exactly; any other string, even an empty
     * one, passes.
     */
    fun stateHasError(placeholder: String): Boolean = state == placeholder

    companion object {
        val INVALID_CHARACTERS = listOf("&", ">", "<")
        const val MINIMUM_STRING_LENGTH = 2
    }
}
