/*
 * Holds a connectivity flag for a Context as a StateFlow and supplies the kind-0 callback that
 * refreshes it. The state starts as NetworkConnected before any check is made. The callback
 * overwrites it with isConnected's answer on each network gain or loss. Nothing in this class
 * registers that callback.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkMonitor(val context: Context) {
    val state: MutableStateFlow<Any> = MutableStateFlow(NetworkConnected)
    val stateHolder: StateFlow<Any> = state.asStateFlow()

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback = NetworkCallbackAdapter(
        owner = this,
        kind = 0,
    )

    companion object {
        fun isConnected(c: Context): Boolean {
            val connectivityManager =
                c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities =
                    connectivityManager.getNetworkCapabilities(
                        connectivityManager.activeNetwork
                    )
                // From Q on, a network counts as connected if it has any of these transports,
                // whatever its internet capability or validation. Null capabilities, when there is
                // no active network, give false, and so does a null activeNetworkInfo before Q.
                capabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)
                } ?: false
            } else connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
        }
    }
}
