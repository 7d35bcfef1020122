package app.network.plugin

/** ktor's client plugin, under the name the plugin installation step uses. */
typealias NetworkPlugin = io.ktor.client.plugins.HttpClientPlugin<Any, Any>
