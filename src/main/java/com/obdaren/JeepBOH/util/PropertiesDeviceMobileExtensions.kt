/*
 * Reports device, app, network and permission facts as plain values, mostly strings. Functions
 * that take a Context default to the application-wide BadgeOfHonorApp.context, and the permission
 * checks always use it. Each call queries the system again, and nothing is cached. The app
 * version, build number and environment are fixed constants rather than values read from the
 * package. Every permission check goes through getPermissionStatus, which turns the result into
 * Authorized or Unauthorized.
 */
package com.obdaren.JeepBOH.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.BadgeOfHonorApp

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun getOS(): String = "Android"

fun getOSVersion(): String = Build.VERSION.RELEASE

fun getScreenDpi(context: Context = BadgeOfHonorApp.context) = context.resources.displayMetrics.densityDpi

fun getScreenHeight(context: Context = BadgeOfHonorApp.context) =
    context.resources.displayMetrics.heightPixels

fun getScreenWidth(context: Context = BadgeOfHonorApp.context) =
    context.resources.displayMetrics.widthPixels

/**
 * Returns the operator name that the telephony service reports. The unchecked cast assumes the
 * service exists on the device.
 */
fun getCarrier(context: Context = BadgeOfHonorApp.context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return tm.networkOperatorName
}

fun getDeviceModel(): String = Build.MODEL

fun getAppVersion(): String = "6.0.5"

fun getAppBuildNumber(): Int = 2635

fun getEnvironment(): String = "prod"

/**
 * Gives the default zone's display name in the default locale, which is localized text rather than
 * a zone ID.
 */
fun getTimeZoneIdentifier(): String = TimeZone.getDefault().displayName

/**
 * Formats the current moment with pattern z, so the abbreviation shows whether daylight saving is
 * in effect now.
 */
fun getTimeZoneAbbreviation(): String = SimpleDateFormat("z", Locale.getDefault()).format(Date())

/**
 * Wi-Fi is checked first, so a network that has both Wi-Fi and cellular transports reports Wi-Fi.
 * On API 29 and up, a cellular network that also has a Wi-Fi Aware or VPN transport gets that
 * label instead. No active network, no capabilities, or any other transport gives Unknown.
 */
fun getNetworkType(context: Context = BadgeOfHonorApp.context): String {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    val activeNetwork = connectivityManager.getNetworkCapabilities(network)

    return activeNetwork?.run {
        when {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                            "Wi-Fi Aware"
                        } else {
                            if (hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                                "VPN"
                            else
                                "Cellular"
                        }
                    }
                    else -> "Cellular"
                }
            }
            else -> "Unknown"
        }
    } ?: "Unknown"
}

fun getAppName(context: Context = BadgeOfHonorApp.context): String {
    return context.applicationInfo.loadLabel(context.packageManager).toString()
}

fun getDeviceLanguage(): String {
    return Locale.getDefault().toLanguageTag()
}

fun hasNotification(): String {
    return getPermissionStatus(Manifest.permission.POST_NOTIFICATIONS)
}

fun checkLocationPermission(): String {
    return getPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION)
}

fun checkReadMediaPermission(): String {
    return getPermissionStatus(Manifest.permission.READ_MEDIA_IMAGES)
}

fun checkReadExternalStoragePermission(): String {
    return getPermissionStatus(Manifest.permission.READ_EXTERNAL_STORAGE)
}

fun checkWriteExternalStoragePermission(): String {
    return getPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

/**
 * Only PERMISSION_GRANTED maps to Authorized. Every other result maps to Unauthorized.
 */
fun getPermissionStatus(permission: String): String {
    return if (ContextCompat.checkSelfPermission(BadgeOfHonorApp.context, permission) == PackageManager.PERMISSION_GRANTED) {
        "Authorized"
    } else {
        "Unauthorized"
    }
}

/**
 * Returns true if either of the two su paths exists. No other location is checked.
 */
fun isRooted(): Boolean {
    val paths = arrayOf("/system/bin/su", "/system/xbin/su")
    return paths.any { File(it).exists() }
}
