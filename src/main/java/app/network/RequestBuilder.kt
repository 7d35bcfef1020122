package app.network

/** ktor's request builder under the name its callers use. */
typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
