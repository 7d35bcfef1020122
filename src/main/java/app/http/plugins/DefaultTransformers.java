/*
 * Holds, in the field key, a logger named for Ktor's default transformers category.
 */
package app.http.plugins;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

public abstract class DefaultTransformers {
    public static final org.slf4j.Logger key = KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers");
}
