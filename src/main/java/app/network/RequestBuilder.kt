package app.network

/** ktor's request builder, under the name the session client's header step uses. */
typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
