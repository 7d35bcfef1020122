/*
 * Stands for a slot that gets no ad, and each subclass names why: it is disabled locally, remotely
 * or per placement, or EMPTY was requested. load builds a failed AdSession that carries the
 * message and delivers it at once, so callers take their usual failure path without any network
 * call.
 */
package com.android.haki.ads.base

import android.content.Context
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.ads.pool.SessionResult

/** An ad that is not requested; loading it fails at once with [message] as the reason. */
sealed class EmptyAd(val message: String) : Ad {
    class LocalDisabled(message: String) : EmptyAd(message)
    class RemoteDisabled(message: String) : EmptyAd(message)
    class PlacementDisabled(message: String) : EmptyAd(message)
    class Requested(message: String) : EmptyAd(message)

    override fun type() = AdType.EMPTY

    override fun network(): Network? = null

    override fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit) {
        val session = AdSession().apply {
            ad = this@EmptyAd
            result = SessionResult.FAILED
            detail = message
        }
        // The listener hears of the session before onCompleted, the order that Ad's load contract
        // gives.
        listener.onSessionCreated(session)
        onCompleted(session)
    }

    override fun toString() = "${javaClass.simpleName}($message)"
}
