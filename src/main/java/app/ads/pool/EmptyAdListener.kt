package app.ads.pool

import com.google.android.gms.ads.AdListener

/** A banner listener that ignores every callback; set before destroy so nothing arrives after. */
class EmptyAdListener : AdListener()
