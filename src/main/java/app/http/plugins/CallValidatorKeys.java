/*
 * Holds a logger named for the Ktor HttpCallValidator plugin in the field key, and the
 * ExpectSuccessAttributeKey attribute key.
 */
package app.http.plugins;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

import io.ktor.util.AttributeKey;

public abstract class CallValidatorKeys {
    public static final org.slf4j.Logger key = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpCallValidator");
    public static final AttributeKey expectSuccessKey = new AttributeKey("ExpectSuccessAttributeKey");
}
