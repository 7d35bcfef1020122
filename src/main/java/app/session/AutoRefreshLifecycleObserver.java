/*
 * Lifecycle callbacks tied to a SessionManager2's refresh job. On stop, when that job exists and
 * is still active, it logs at debug level and launches a CancelAutoRefreshJob in the stored scope,
 * which does the actual cancelling. The handler must be a SessionManager2, since both callbacks
 * cast it.
 */
package app.session;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.Job;

import config.LogDefaults;
import diagnostics.Logger;
import logging.LogLevel;
import scopes.ScopeImpl;

public final class AutoRefreshLifecycleObserver implements androidx.lifecycle.e_2 {
    public final AutoRefreshHandler handler;
    public final CoroutineScope scope;

    public AutoRefreshLifecycleObserver(AutoRefreshHandler handler, ScopeImpl scope) {
        this.handler = handler;
        this.scope = scope;
    }

    @Override
    public final void onStart(androidx.lifecycle.w_2 owner) {
        SessionManager2 manager = (SessionManager2)this.handler;
        Job refreshJob = manager.refreshJob;
        if(refreshJob == null || !refreshJob.isActive()) {
            throw null;
        }

    }

    @Override
    public final void onStop(androidx.lifecycle.w_2 owner) {
        AutoRefreshHandler handler = this.handler;
        Job refreshJob = ((SessionManager2)handler).refreshJob;
        // With no job, or one that is no longer active, nothing is cancelled.
        if(refreshJob != null && refreshJob.isActive()) {
            Logger logger = SessionManagerLogger.logger;
            LogLevel debug = LogLevel.DEBUG;
            // A logger with no level of its own falls back to LogDefaults.level. The message is
            // written only when DEBUG does not compare below that level.
            LogLevel minLevel = (LogLevel)logger.level;
            if(minLevel == null) {
                minLevel = LogDefaults.level;
            }
            if(debug.compareTo(minLevel) >= 0) {
                logger.log(debug, null, "Cancelling auto refresh because app is switching to the background");
            }
            CancelAutoRefreshJob cancelJob = new CancelAutoRefreshJob(handler, null);
            // Cancelling runs in a launched coroutine, so onStop returns before the job is
            // actually cancelled.
            CoroutineBuilders.launch(this.scope, null, null, cancelJob, 3);
        }

    }
}
