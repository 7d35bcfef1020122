package app.result

/** The activity-result callbacks (kind 3: the default-dialer role request) live in MultiDispatchListener. */
typealias LauncherCallback = app.dispatch.MultiDispatchListener
