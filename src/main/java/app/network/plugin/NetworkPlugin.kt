package app.network.plugin

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin

/** ktor's client plugin, under the name the plugin installation step uses. */
typealias NetworkPlugin = HttpClientPlugin<Any, Any>

/** Installs the prepared [plugin] instance of this plugin into [scope] (the client first, as its callers pass it). */
fun NetworkPlugin.install(scope: HttpClient, plugin: Any?) = install(plugin as Any, scope)
