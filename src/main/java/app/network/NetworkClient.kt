package app.network

/** ktor's HTTP client, under the name the plugin installation step uses. */
typealias NetworkClient = io.ktor.client.HttpClient
