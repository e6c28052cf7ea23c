package com.obdaren.JeepBOH.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * True while the device has a connected network, whether or not it reaches the internet.
 */
fun isNetworkAvailable(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true
