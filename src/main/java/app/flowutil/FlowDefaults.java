/*
 * Holds the default flow concurrency, read once from a system property, with a default of 16 and
 * bounds of 1 and Integer.MAX_VALUE.
 */
package app.flowutil;

import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
