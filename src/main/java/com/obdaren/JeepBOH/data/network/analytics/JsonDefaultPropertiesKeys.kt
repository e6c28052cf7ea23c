/*
 * Holds the JSON key names for the default analytics properties, including the keys nested under
 * the user permission object.
 */
package com.obdaren.JeepBOH.data.network.analytics

object JsonDefaultPropertiesKeys {

    const val KEY_APP_BUILD_NUMBER = "AppBuildNumber"
    const val KEY_APP_NAME = "AppName"
    const val KEY_APP_VERSION = "AppVersion"
    const val KEY_CARRIER = "Carrier"
    const val KEY_DEVICE_MODEL = "DeviceModel"
    const val KEY_ENVIRONMENT = "Environment"
    const val KEY_IS_GUEST = "IsGuest"
    const val KEY_IS_ROOTED = "IsRooted"
    const val KEY_LANGUAGE_DEVICE = "LanguageDevice"
    const val KEY_NETWORK_TYPE = "NetworkType"
    const val KEY_OS = "OS"
    const val KEY_OS_VERSION = "OSVersion"
    const val KEY_SCREEN_DPI = "ScreenDPI"
    const val KEY_SCREEN_HEIGHT = "ScreenHeight"
    const val KEY_SCREEN_WIDTH = "ScreenWidth"
    const val KEY_TIME_ZONE = "TimeZone"
    const val KEY_TIMESTAMP = "Timestamp"
    const val KEY_USER_ID = "UserId"

    /**
     * The value under this key is a nested object keyed by the permission names below, not a
     * single flag.
     */
    const val KEY_USER_PERMISSION = "UserPermission"

    /**
     * Keys used inside the user permission object; createCommonProperties adds read media images
     * and notifications only on API 33 and above.
     */
    const val KEY_PER_LOCATION = "Location"
    const val KEY_PER_READ_EXTERNAL_STORAGE = "ReadExternalStorage"
    const val KEY_PER_READ_MEDIA_IMAGES = "ReadMediaImages"
    const val KEY_PER_WRITE_EXTERNAL_STORAGE = "WriteExternalStorage"
    const val KEY_PER_NOTIFICATION = "Notifications"
}
