/*
 * Contract for tracking connectivity: listeners are added and removed, onResume and
 * onNetworkStateChanged feed it events, and NetworkListener reports connects and disconnects.
 */
package io.tordetec.common.managers.network

interface NetworkAvailabilityManager {

    fun addNetworkAvailabilityListener(listener: NetworkListener)

    fun removeNetworkAvailabilityListener(listener: NetworkListener)

    fun onResume()

    fun isNetworkAvailable(): Boolean

    fun onNetworkStateChanged()

    interface NetworkListener {

        fun onConnected()

        fun onDisconnected()
    }

}
