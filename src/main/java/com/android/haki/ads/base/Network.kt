/*
 * Ad networks keyed by a string value; HakiAdView picks one by its declaration index.
 */
package com.android.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class Network(val value: String) {
    ADMOB("admob"),
    APPLOVIN("applovin"),

    ; companion object : EnumeratedEntity<Network, String>(Network::value)
}
