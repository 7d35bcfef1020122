/*
 * One factory class serves several bindings, picked by an integer kind given at construction. For
 * kinds 0 to 6 the module is an AppModule, and get returns either one of its fields (appConfig,
 * dependency, result, extra) or a process-wide singleton (PerfConfig, RemoteConfigManager,
 * SessionManager). Every one of those values goes through Preconditions.checkNotNull before it is
 * returned. Any other kind treats the module as a Provider and delegates to its get.
 */
package app.perf;

import appstate.AppConfig;

import checks.Preconditions;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import dependencies.ComponentDependency;

import di.Provider;

import inject.Factory;

import modules.AppModule;

import perfconfig.PerfConfig;

import provider.ProviderResult;

public final class ComponentProvider implements Factory {
    public final int kind;
    public final Object module;

    /**
     * The kind must match the type of obj: 0 to 6 need an AppModule and any other value needs a
     * Provider, or the cast in get throws ClassCastException.
     */
    public ComponentProvider(Object obj, int i) {
        this.kind = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((AppModule) this.module).getClass();
                // The cast and getClass call just above make a null module, or one that is not an
                // AppModule, fail here, even though the value comes from the singleton and not
                // from the module.
                PerfConfig instance = PerfConfig.getInstance();
                Preconditions.checkNotNull(instance);
                return instance;
            case 1:
                AppConfig appConfig = (AppConfig) ((AppModule) this.module).appConfig;
                Preconditions.checkNotNull(appConfig);
                return appConfig;
            case 2:
                ComponentDependency dependency = (ComponentDependency) ((AppModule) this.module).dependency;
                Preconditions.checkNotNull(dependency);
                return dependency;
            case 3:
                ProviderResult providerResult = (ProviderResult) ((AppModule) this.module).result;
                Preconditions.checkNotNull(providerResult);
                return providerResult;
            case 4:
                ((AppModule) this.module).getClass();
                RemoteConfigManager instance2 = RemoteConfigManager.getInstance();
                Preconditions.checkNotNull(instance2);
                return instance2;
            case 5:
                ((AppModule) this.module).getClass();
                SessionManager instance3 = SessionManager.getInstance();
                Preconditions.checkNotNull(instance3);
                return instance3;
            case 6:
                ProviderResult providerResult2 = (ProviderResult) ((AppModule) this.module).extra;
                Preconditions.checkNotNull(providerResult2);
                return providerResult2;
            // Example: kind 7 lands here and returns whatever the wrapped Provider yields, with no
            // null check.
            default:
                return ((Provider) this.module).get();
        }
    }
}
