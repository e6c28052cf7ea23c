package com.obdaren.JeepBOH.data.network

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

/**
 * Network callback that sends to the flow whether or not network access is available.
 */
internal class NetworkStatusCallback(private val callbackFlowScope: ProducerScope<Boolean>) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // trySend does not suspend, so the callback thread never blocks. A value is dropped if the
        // channel is full or closed.
        callbackFlowScope.trySend(true)    }

    override fun onLost(network: Network) {
        callbackFlowScope.trySend(false)    }

    override fun onUnavailable() {
        callbackFlowScope.trySend(false)    }

}
