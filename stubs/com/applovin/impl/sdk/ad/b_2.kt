// Stand-in for obfuscated AppLovin ad internals (AppLovin is not served here): no ad is ever
// loaded, so the step has nothing to map and gives nothing.
package com.applovin.impl.sdk.ad

import com.applovin.impl.y4_2

class e_2

object b_2 {
    @JvmStatic
    fun a(ad: e_2, source: y4_2): Any? = null
}
