package trackers

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.core.net.ConnectivityManagerCompat

/**
 * WorkManager's network-state tracking as its network callback sees it: the ConnectivityManager it
 * reads, and the constraint tracker it publishes each new state to.
 */
class NetworkStateTracker(
    val connectivityManager: ConnectivityManager,
    private val tracker: ConstraintTracker<NetworkState>
) {
    fun update(state: NetworkState) {
        tracker.state = state
    }
}

object NetworkStates {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    /** The state of the active network: connected, validated, metered, not roaming. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun stateOf(connectivityManager: ConnectivityManager): NetworkState {
        val info = connectivityManager.activeNetworkInfo
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return NetworkState(
            isConnected = info?.isConnected == true,
            isValidated = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true,
            isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager),
            isNotRoaming = info?.isRoaming == false
        )
    }
}
