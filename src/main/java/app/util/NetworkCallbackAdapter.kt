/*
 * Routes ConnectivityManager callbacks by kind. Kind 0 recomputes a NetworkMonitor's state on
 * network gain or loss. Kind 1 feeds a NetworkStateTracker on loss and on capability changes. Kind
 * 2 posts a DispatchTask to the main handler on gain and loss. The owner is cast to the type its
 * kind expects, so a mismatched owner throws ClassCastException on the first callback.
 */
package app.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.Build.VERSION.SDK_INT
import app.dispatch2.DispatchTask
import constraints.NetworkCapabilitiesState
import logging.Logger
import threading.MainHandler
import trackers.NetworkStateTracker
import trackers.NetworkStates

// Shared network callback: [kind] selects the behaviour and [owner] is the object it reports to.
class NetworkCallbackAdapter(
    val owner: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            // Kind 0 ignores the network argument and asks NetworkMonitor.isConnected about the
            // active network, so the state follows the default network rather than the one just
            // announced.
            0 -> with(owner as NetworkMonitor) {
                state.value = if (NetworkMonitor.isConnected(context)) {
                    NetworkConnected
                } else {
                    NetworkDisconnected
                }
            }

            // Kind 2 posts true on the main thread; onLost posts false for every kind other than 0
            // and 1.
            2 -> MainHandler.handler().post(DispatchTask(this, true, 4))

            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> with(owner as NetworkMonitor) {
                state.value = if (NetworkMonitor.isConnected(context)) {
                    NetworkConnected
                } else {
                    NetworkDisconnected
                }
            }

            1 -> {
                Logger.get().debug(NetworkStates.TAG, "Network connection lost")
                with(owner as NetworkStateTracker) {
                    update(NetworkStates.stateOf(connectivityManager))
                }
            }

            else -> MainHandler.handler().post(DispatchTask(this, false, 4))
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities
    ) {
        when (kind) {
            1 -> with(owner as NetworkStateTracker) {
                Logger.get()
                    .debug(NetworkStates.TAG, "Network capabilities changed: $capabilities")
                update(
                    if (SDK_INT >= 28) {
                        NetworkCapabilitiesState(
                            isConnected = capabilities.hasCapability(NET_CAPABILITY_INTERNET),
                            isValidated = capabilities.hasCapability(NET_CAPABILITY_VALIDATED),
                            isMetered = !capabilities.hasCapability(NET_CAPABILITY_NOT_METERED),
                            isNotRoaming = capabilities.hasCapability(
                                NET_CAPABILITY_NOT_ROAMING
                            ),
                        )
                    } else NetworkStates.stateOf(connectivityManager)
                )
            }

            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }
}
