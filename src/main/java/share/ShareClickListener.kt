package share

/** The click switchboard under the name the success screen's share buttons use (kind 5 logs the share click, then shares). */
typealias ShareClickListener = app.ads.interceptor.ClickHandler
