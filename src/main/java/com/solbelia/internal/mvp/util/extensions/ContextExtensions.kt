/*
 * Reports active-network connectivity, falling back to false when the connectivity service or the
 * active network is missing.
 */
package com.solbelia.internal.mvp.util.extensions

import android.content.Context
import android.net.ConnectivityManager

fun Context.isNetworkReachable(): Boolean {
    return (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected ?: false
}
