/*
 * Receives a provider's completion and passes the value from ProviderResult.get to
 * HashUtils.process.
 */
package app.concurrent;

import executors.ExecutorConfig;

import java.util.concurrent.ExecutorService;

import provider.ProviderCallback;
import provider.ProviderResult;

import tasks.TaskRunner;

import util.HashUtils;

public final class TaskCallback implements ProviderCallback {
    public ExecutorService executor;
    /**
     * Fixed at construction: 0 takes the first case and any other value takes the default branch,
     * and both branches make the same call.
     */
    public final int kind;

    public TaskCallback(ExecutorConfig executorConfig, TaskRunner taskRunner, int i) {
        this.kind = i;
    }

    @Override
    public final void onComplete(ProviderResult providerResult) {
        switch (this.kind) {
            case 0:
                HashUtils.process(providerResult.get());
                throw null;
            default:
                HashUtils.process(providerResult.get());
                throw null;
        }
    }
}
