/*
 * Activity helpers that check, explain and request the permissions described by AppPermission, all
 * keyed on its permission name. requestPermission sends the permission's own request code so the
 * activity's result callback can match it. handlePermission combines the checks and invokes
 * exactly one of its callbacks.
 */
package com.obdaren.JeepBOH.util

import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

/**
 * Determine if the [permission] is granted
 */
fun Activity.isPermissionGranted(permission: AppPermission) = ContextCompat.checkSelfPermission(
    this,
    permission.permissionName
) == PackageManager.PERMISSION_GRANTED

/**
 * Determine if rationale message is required for [permission]
 */
fun Activity.isRationaleNeeded(
    permission: AppPermission
) = shouldShowRequestPermissionRationale(
    permission.permissionName
)

/**
 * Request [permission] to the user
 */
fun Activity.requestPermission(
    permission: AppPermission
) = requestPermissions(
    arrayOf(permission.permissionName),
    permission.requestCode
)

fun Activity.handlePermission(
    permission: AppPermission,
    onGranted: (AppPermission) -> Unit,
    onRationaleNeeded: (AppPermission) -> Unit,
    onChecked: (AppPermission) -> Unit
) {
    // Granted is tested first, so a permission that is already granted never reaches
    // onRationaleNeeded. The chosen function reference is invoked once with the same permission.
    when {
        isPermissionGranted(permission) -> onGranted
        isRationaleNeeded(permission) -> onRationaleNeeded
        else -> onChecked
    }.invoke(permission)
}
