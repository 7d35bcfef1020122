package app.flowutil;

import system.SystemProps;

public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = 0;
        // Property lookup with 16 and the bounds 1 to Integer.MAX_VALUE.
        SystemProps.intProp(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}
