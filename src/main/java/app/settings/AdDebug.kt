package app.settings

import sdk.AdsSdk
import java.util.concurrent.atomic.AtomicBoolean

/** Ad debugging: while on, every loaded ad labels its container with its placement (or why it is empty). */
object AdDebug {
    /** On by default in a debuggable build. */
    val enabled = AtomicBoolean(AdsSdk.isDebug())
}
