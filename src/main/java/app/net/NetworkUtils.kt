/*
 * Finds an address at which the device can be reached on its local network.
 */
package app.net

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {
    /** The first IPv4 address of an interface that is up and not loopback, else "127.0.0.1". */
    fun localIpAddress(context: Context): String {
        val interfaces = try {
            // A null enumeration and a thrown SocketException both leave an empty list, so the
            // loop is skipped and the loopback default is returned.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
        for (networkInterface in interfaces) {
            if (!networkInterface.isUp || networkInterface.isLoopback) continue
            val address = networkInterface.inetAddresses.toList().firstOrNull { it is Inet4Address }
            if (address != null) return address.hostAddress ?: continue
        }
        return "127.0.0.1"
    }
}
