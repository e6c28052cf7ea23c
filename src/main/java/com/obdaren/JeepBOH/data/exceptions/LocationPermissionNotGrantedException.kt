/*
 * Exception with a fixed message reporting that location permission is missing.
 */
package com.obdaren.JeepBOH.data.exceptions

class LocationPermissionNotGrantedException: Exception("Location permission not granted") {
}
