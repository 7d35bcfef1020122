package app.util

/** NetworkMonitor's state while the default network has a transport. */
object NetworkConnected

/** NetworkMonitor's state while no network is usable. */
object NetworkDisconnected
