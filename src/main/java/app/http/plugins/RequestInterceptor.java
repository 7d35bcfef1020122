/*
 * Coroutine-style interceptor that may return the suspension marker rather than a value.
 */
package app.http.plugins;

import kotlin.coroutines.Continuation;

public interface RequestInterceptor {
    Object intercept(io.ktor.util.pipeline.PipelineContext pipelinecontext, Continuation continuation2);
}
