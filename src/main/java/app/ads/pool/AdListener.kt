package app.ads.pool

/** Hears the steps of one ad session; every member does nothing unless overridden. */
interface AdListener {
    fun onSessionCreated(session: AdSession) {}
    /** The ad loaded. */
    fun onSessionResumed(session: AdSession) {}
    /** The ad is on screen. */
    fun onSessionVisible(session: AdSession) {}
    fun onSessionPaused(session: AdSession) {}
    fun onSessionStopped(session: AdSession) {}
    fun onSessionClosed(session: AdSession) {}
    fun onSessionDestroyed(session: AdSession) {}
    /** The session ended, loaded or not. */
    fun onComplete(session: AdSession) {}
}
