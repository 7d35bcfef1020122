/*
 * Carries three optional timeouts in milliseconds alongside references to Ktor's HttpTimeout
 * plugin and a TimeoutPlugin attribute key.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public final class TimeoutConfig2 {
    public static final io.ktor.client.plugins.HttpTimeout.Plugin plugin = io.ktor.client.plugins.HttpTimeout.Plugin;
    public static final AttributeKey key = new AttributeKey("TimeoutPlugin");

    public final Long requestTimeoutMillis;
    public final Long connectTimeoutMillis;
    public final Long socketTimeoutMillis;

    /**
     * Values are stored as given; boxed Longs let any of them be null.
     */
    public TimeoutConfig2(Long requestTimeoutMillis, Long connectTimeoutMillis, Long socketTimeoutMillis) {
        this.requestTimeoutMillis = requestTimeoutMillis;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.socketTimeoutMillis = socketTimeoutMillis;
    }
}
