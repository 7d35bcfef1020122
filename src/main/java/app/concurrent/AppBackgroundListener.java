/*
 * Forwards the app's background state to the analytics tracker under the single key
 * "app_in_background". Entering the background calls start with that key, and returning to the
 * foreground calls stop with it.
 */
package app.concurrent;

import analytics.AnalyticsTracker;

import appstate.BackgroundListener;

public final class AppBackgroundListener implements BackgroundListener {
    public final AnalyticsTracker tracker;

    public AppBackgroundListener(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        AnalyticsTracker analyticsTracker = this.tracker;
        if (inBackground) {
            analyticsTracker.start("app_in_background");
        } else {
            analyticsTracker.stop("app_in_background");
        }
    }
}
