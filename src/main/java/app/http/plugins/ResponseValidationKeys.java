/*
 * Holds a logger named for Ktor's DefaultResponseValidation plugin in the field key, and the
 * ValidateMark attribute key.
 */
package app.http.plugins;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

import io.ktor.util.AttributeKey;

public abstract class ResponseValidationKeys {
    public static final org.slf4j.Logger key = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.DefaultResponseValidation");
    public static final AttributeKey validateMarkKey = new AttributeKey("ValidateMark");
}
