package app.util

import app.network.plugin.NetworkPlugin
import io.ktor.client.HttpClient

/** Installs the prepared [plugin] instance of this plugin into [scope] (the client first, as the switchboard passes it). */
fun NetworkPlugin.install(scope: HttpClient, plugin: Any?) = install(plugin as Any, scope)
