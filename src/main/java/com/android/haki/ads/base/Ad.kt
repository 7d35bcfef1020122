package com.android.haki.ads.base

import android.content.Context
import app.ads.pool.AdListener
import app.ads.pool.AdRequest

/**
 * One ad of a placement. [load] requests it, tells [listener] how the session goes and ends by
 * calling onCompleted with the AdSession.
 */
interface Ad {
    fun type(): AdType
    fun network(): Network?
    fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit)
}

interface AppOpen : Ad
interface Banner : Ad
interface BannerAdaptive : Ad
interface BannerAdaptiveRectangle : Ad
interface BannerCollapsible : Ad
interface Interstitial : Ad
interface Native : Ad
interface Rewarded : Ad
