package app.ads.pool

/** One ad of a placement, under the name the App Open show step uses. */
typealias Ad = com.android.haki.ads.base.Ad
