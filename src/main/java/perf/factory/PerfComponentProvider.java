/*
 * Factory that builds a new PerfComponent on every call to get, pulling each constructor argument
 * from one of seven providers. Nothing is cached here; each get asks every provider again, so
 * whether instances are shared depends on those providers.
 */
package perf.factory;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import factories.Factory;

import memory.MemoryCollector;

import perfdi.PerfProvider;

import provision.Provider;

import results.ProviderResult;

import startup.StartupApp;

import tracing.TraceConfig;

public final class PerfComponentProvider implements Factory {
    public final Provider appProvider;
    public final Provider cpuCollectorProvider;
    public final Provider gaugeCollectorProvider;
    public final Provider memoryCollectorProvider;
    public final Provider remoteConfigProvider;
    public final Provider traceConfigProvider;
    public final Provider sessionManagerProvider;

    /**
     * Parameters arrive as app, cpu, memory, gauge, remote config, trace config and session
     * manager. get passes them to PerfComponent in the same order, so swapping two would mismatch
     * their casts.
     */
    public PerfComponentProvider(PerfProvider appProvider,
                                 PerfProvider cpuCollectorProvider,
                                 PerfProvider memoryCollectorProvider,
                                 PerfProvider gaugeCollectorProvider,
                                 PerfProvider remoteConfigProvider,
                                 PerfProvider traceConfigProvider,
                                 PerfProvider sessionManagerProvider) {
        this.appProvider = appProvider;
        this.cpuCollectorProvider = cpuCollectorProvider;
        this.memoryCollectorProvider = memoryCollectorProvider;
        this.gaugeCollectorProvider = gaugeCollectorProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.traceConfigProvider = traceConfigProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Each provider result is cast to the type PerfComponent expects. A provider that returns
        // another type fails here with a ClassCastException.
        return new PerfComponent((StartupApp) this.appProvider.get(), (ProviderResult) this.cpuCollectorProvider.get(),
                (MemoryCollector) this.memoryCollectorProvider.get(), (ProviderResult) this.gaugeCollectorProvider.get(),
                (RemoteConfigManager) this.remoteConfigProvider.get(), (TraceConfig) this.traceConfigProvider.get(),
                (SessionManager) this.sessionManagerProvider.get());
    }
}
