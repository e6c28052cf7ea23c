/*
 * Builds the analytics payloads: createCommonProperties gathers app, device, user and permission
 * details into one JSONObject, and createErrorProperties turns an error, an error body, or both
 * into an error object. Both go through jsonObjectBuilder, so any value that comes back null or as
 * a blank string is left out rather than written. The private helpers addErrorBody and addError
 * each wrap their fields in a nested object under a single top-level key, which lets
 * createErrorProperties merge their results without keys clashing.
 */
@file:JvmName("TypesEventsKt")

package com.obdaren.JeepBOH.data.network.analytics

import android.os.Build

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.checkLocationPermission
import com.obdaren.JeepBOH.util.checkReadExternalStoragePermission
import com.obdaren.JeepBOH.util.checkReadMediaPermission
import com.obdaren.JeepBOH.util.checkWriteExternalStoragePermission
import com.obdaren.JeepBOH.util.getAppBuildNumber
import com.obdaren.JeepBOH.util.getAppName
import com.obdaren.JeepBOH.util.getAppVersion
import com.obdaren.JeepBOH.util.getDeviceLanguage
import com.obdaren.JeepBOH.util.getDeviceModel
import com.obdaren.JeepBOH.util.getEnvironment
import com.obdaren.JeepBOH.util.getNetworkType
import com.obdaren.JeepBOH.util.getOS
import com.obdaren.JeepBOH.util.getOSVersion
import com.obdaren.JeepBOH.util.getScreenDpi
import com.obdaren.JeepBOH.util.getScreenHeight
import com.obdaren.JeepBOH.util.getScreenWidth
import com.obdaren.JeepBOH.util.getTimeZoneAbbreviation
import com.obdaren.JeepBOH.util.hasNotification
import com.obdaren.JeepBOH.util.isRooted

import java.util.Date

import org.json.JSONObject

/**
 * User id written when none is given; any user id equal to this value marks the user as a guest.
 */
const val NOT_FOUND_USER = 0

/**
 * Reads each property from its util helper at call time, so every call produces a fresh snapshot.
 */
fun createCommonProperties(
    userId: Int?
): JSONObject {
    // A null id becomes 0, so null gives UserId 0 and IsGuest true; an explicit id of 0 gives the
    // same result.
    val userIdValid = userId ?: NOT_FOUND_USER
    return jsonObjectBuilder { jsonObjectBuilder ->
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_APP_BUILD_NUMBER,
            value = getAppBuildNumber()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_APP_NAME,
            value = getAppName()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_APP_VERSION,
            value = getAppVersion()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_DEVICE_MODEL,
            value = getDeviceModel()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_ENVIRONMENT,
            value = getEnvironment()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_IS_GUEST,
            value = userIdValid == NOT_FOUND_USER
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_IS_ROOTED,
            value = isRooted()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_LANGUAGE_DEVICE,
            value = getDeviceLanguage()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_NETWORK_TYPE,
            value = getNetworkType()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_OS,
            value = getOS()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_OS_VERSION,
            value = getOSVersion()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_SCREEN_DPI,
            value = getScreenDpi()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_SCREEN_HEIGHT,
            value = getScreenHeight()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_SCREEN_WIDTH,
            value = getScreenWidth()
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_TIME_ZONE,
            value = getTimeZoneAbbreviation()
        )
        // Timestamp is the current time formatted as a string with DateUtil.bohApiDateFormat.
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_TIMESTAMP,
            value = DateUtil.bohApiDateFormat.format(Date(System.currentTimeMillis()))
        )
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_USER_ID,
            value = userIdValid
        )
        // The permissions are built by a separate builder and stored as one nested object under
        // UserPermission.
        jsonObjectBuilder.add(
            key = JsonDefaultPropertiesKeys.KEY_USER_PERMISSION,
            value = jsonObjectBuilder {
                it.add(
                    key = JsonDefaultPropertiesKeys.KEY_PER_LOCATION,
                    value = checkLocationPermission()
                )
                it.add(
                    key = JsonDefaultPropertiesKeys.KEY_PER_WRITE_EXTERNAL_STORAGE,
                    value = checkWriteExternalStoragePermission()
                )
                it.add(
                    key = JsonDefaultPropertiesKeys.KEY_PER_READ_EXTERNAL_STORAGE,
                    value = checkReadExternalStoragePermission()
                )

                // Read media images and notification permissions are added only on API 33
                // (TIRAMISU) and above; on older devices these keys are absent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.add(
                        key = JsonDefaultPropertiesKeys.KEY_PER_READ_MEDIA_IMAGES,
                        value = checkReadMediaPermission()
                    )

                    it.add(
                        key = JsonDefaultPropertiesKeys.KEY_PER_NOTIFICATION,
                        value = hasNotification()
                    )
                }
            }
        )
    }
}

/**
 * Returns null only when both inputs are null; otherwise the result has an ErrorBody key, an Error
 * key, or both.
 */
fun createErrorProperties(
    error: DataManagerError?,
    errorBody: ErrorBodyResponse?
): JSONObject? {
    return when {
        // With both present, the two single-key objects are copied into a fresh one; their keys
        // differ, so neither overwrites the other.
        errorBody != null && error != null -> {
            jsonObjectBuilder {
                it.addAll(addErrorBody(
                    errorBody = errorBody
                ))
                it.addAll(addError(
                    error = error
                ))
            }
        }
        // With only one present, that helper's object is returned as is, without merging.
        errorBody != null -> {
            addErrorBody(
                errorBody = errorBody
            )
        }
        error != null -> {
            addError(
                error = error
            )
        }
        else -> null
    }
}

/**
 * Wraps code, title and message in an object under ErrorBody; null or blank fields are dropped, so
 * the nested object can be empty, yet the ErrorBody key is always written.
 */
private fun addErrorBody(
    errorBody: ErrorBodyResponse
): JSONObject {
    return jsonObjectBuilder {
        it.add(
            key = JsonErrorPropertiesKeys.KEY_ERROR_BODY,
            value = jsonObjectBuilder {
                it.add(
                    key = JsonErrorPropertiesKeys.KEY_CODE,
                    value = errorBody.code
                )
                it.add(
                    key = JsonErrorPropertiesKeys.KEY_TITLE,
                    value = errorBody.title
                )
                it.add(
                    key = JsonErrorPropertiesKeys.KEY_MESSAGE,
                    value = errorBody.message
                )
            }
        )
    }
}

/**
 * Writes the error's name as Code inside an object under Error, so the Error key is always
 * present.
 */
private fun addError(
    error: DataManagerError
): JSONObject {
    return jsonObjectBuilder {
        it.add(
            key = JsonErrorPropertiesKeys.KEY_ERROR,
            value = jsonObjectBuilder {
                it.add(
                    key = JsonErrorPropertiesKeys.KEY_CODE,
                    value = error.name
                )
            }
        )
    }
}
