/*
 * Tracks whether a network connection is up and notifies registered listeners only when that state
 * flips. onNetworkStateChanged compares the last stored state with a fresh connectivity check,
 * while onResume overwrites the stored state without notifying anyone, so a change that happened
 * while paused produces no callback.
 */
package io.tordetec.imitowound.managers.impl

import android.net.ConnectivityManager
import io.tordetec.common.managers.network.NetworkAvailabilityManager

class NetworkAvailabilityHolder(private val manager: ConnectivityManager) :
    NetworkAvailabilityManager {

    private var currentNetworkState = false

    private var listener = mutableListOf<NetworkAvailabilityManager.NetworkListener>()

    override fun isNetworkAvailable(): Boolean {
        return manager.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }

    override fun onNetworkStateChanged() {
        val state = currentNetworkState
        currentNetworkState = isNetworkAvailable()
        // Example: stored false and now true calls onConnected; true to true or false to false
        // calls nothing.
        if (currentNetworkState && !state) {
            listener.forEach { it.onConnected() }
        } else if (!currentNetworkState && state) {
            listener.forEach { it.onDisconnected() }
        }
    }

    override fun onResume() {
        currentNetworkState = isNetworkAvailable()
    }

    override fun addNetworkAvailabilityListener(listener: NetworkAvailabilityManager.NetworkListener) {
        this.listener.add(listener)
    }

    override fun removeNetworkAvailabilityListener(listener: NetworkAvailabilityManager.NetworkListener) {
        this.listener.remove(listener)
    }

}
