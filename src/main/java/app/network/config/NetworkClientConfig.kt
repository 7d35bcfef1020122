package app.network.config

/** ktor's client configuration, under the name the backend client's setup step uses. */
typealias NetworkClientConfig = io.ktor.client.HttpClientConfig<*>
