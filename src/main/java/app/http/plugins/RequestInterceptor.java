package app.http.plugins;

import Q9.Continuation;

public interface RequestInterceptor {
    /**
     * The continuation parameter lets the call suspend and resume later.
     */
    Object intercept(R8.d_2 pipelinecontext, Continuation continuation2);
}
