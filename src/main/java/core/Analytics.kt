package core

/** The analytics façade under the name its callers here import. */
typealias Analytics = app.analytics.Analytics
